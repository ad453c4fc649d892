/*
 * Holds the state of a multi-section KYC form and sends its network calls. Each API method passes
 * a call from kycApi() to request() with a callback, and that callback posts the response to its
 * own LiveData for observers. Upload and section-submit responses are wrapped together with the
 * section number that started them. fetchImages cleans three JSON strings in a KycInfoBean, then
 * parses them with Gson into the three option lists. Section navigation uses lastSection and
 * currentSection, and isCurrentSectionLast compares them.
 */
package gold.everest.android.ui.kyc

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import gold.everest.android.base.BaseViewModel
import gold.everest.android.kyc.EcddRequest
import gold.everest.android.kyc.KycFormState
import gold.everest.android.kyc.KycInfo
import gold.everest.android.kyc.KycInfoBean
import gold.everest.android.kyc.RealNameConfig

class KycViewModel(val gson: Gson) : BaseViewModel() {

  /**
   * Carries the section that asked for the upload, so a single observer of uploadImageResult can
   * tell which section the image response belongs to.
   */
  data class DataUploadImageWrapper(val jsonObject: JsonObject?, val section: Int)
  /**
   * Only section is public; the submit response travels with it but cannot be read outside the
   * class.
   */
  data class DataSubmitKYCWrapper(private val data: Any?, val section: Int)

  val canNavigate = MutableLiveData<Boolean>()

  val lastSection = MutableLiveData<Int>()

  /**
   * Starts at 4 while lastSection starts at 1, so isCurrentSectionLast is false until one of them
   * changes.
   */
  val currentSection = MediatorLiveData<Int>()

  /**
   * fetchImages fills these lists: the first with other-income options, the second with
   * annual-income options and the third with occupation options.
   */
  val firstImageList = MutableLiveData<ArrayList<KycInfo>>()
  val secondImageList = MutableLiveData<ArrayList<KycInfo>>()
  val thirdImageList = MutableLiveData<ArrayList<KycInfo>>()

  /**
   * These starting values match resetSections, so a change to one should also be made to the
   * other.
   */
  init {
    lastSection.setValue(1)
    currentSection.setValue(4)
    canNavigate.setValue(true)
  }

  /**
   * submitSection reads this when it is called, and resetKycData replaces it with a fresh
   * KycFormState.
   */
  var kycData = KycFormState()
    private set

  /** Whether the official ID chosen is a passport (certificateType 2) rather than an identity card (1). */
  val passportSelected = MutableLiveData<Boolean>(false)

  val uploadImageResult = MutableLiveData<DataUploadImageWrapper>()

  val operateResult = MutableLiveData<RealNameConfig>()

  val submitResult = MutableLiveData<Any>()

  val submitData = MutableLiveData<DataSubmitKYCWrapper>()

  /**
   * Uses ==, so if both values are null the section also counts as last.
   */
  val isCurrentSectionLast get() = currentSection.value == lastSection.value

  /**
   * The request sends only kycData; section is not sent and is only attached to the posted result.
   */
  fun submitSection(section: Int) {
    request(
      kycApi().submitKycForm(kycData),
      object : BaseViewModel.Callback<Any> {
        override fun onSuccess(data: Any?) {
          submitData.setValue(
            KycViewModel.DataSubmitKYCWrapper(

              data = data, section = section
            )
          )
        }
      }
    )
  }

  fun resetKycData() {
    kycData = KycFormState()
  }

  fun resetSections() {
    lastSection.setValue(1)
    currentSection.setValue(4)
    canNavigate.setValue(true)
  }

  fun uploadImage(path: String, section: Int) {
    request(
      kycApi().uploadImage(path),
      object : BaseViewModel.Callback<JsonObject> {
        override fun onSuccess(data: JsonObject?) {
          uploadImageResult.setValue(
            KycViewModel.DataUploadImageWrapper(
              jsonObject = data,
              section = section
            )
          )
        }
      }
    )
  }

  fun requestOperation(operateType: String) {
    request(
      kycApi().getOperationStatus(operateType),
      object : BaseViewModel.Callback<RealNameConfig> {
        override fun onSuccess(data: RealNameConfig?) {
          operateResult.setValue(data)
        }
      }
    )
  }

  /**
   * isEdd is always "1", and the two image arguments become fifthPhoto and sixthPhoto of the
   * request.
   */
  fun submitKyc(
    fifthImage: String, sixthImage: String, occupation: String,
    income: String, otherIncome: String,
  ) {
    request(
      kycApi().submitEcdd(
        EcddRequest(
          isEdd = "1", occupation = occupation,
          annualIncome = income, otherIncome = otherIncome,
          fifthPhoto = fifthImage, sixthPhoto = sixthImage
        )
      ),
      object : BaseViewModel.Callback<Any> {

        override fun onSuccess(data: Any?) {
          submitResult.setValue(data)
        }
      }
    )
  }

  /**
   * Gson needs these subclasses to keep the ArrayList<KycInfo> element type, which erasure would
   * otherwise drop.
   */
  private class ImageListTypeTokenA : TypeToken<ArrayList<KycInfo>>()
  private class ImageListTypeTokenB : TypeToken<ArrayList<KycInfo>>()
  private class ImageListTypeTokenC : TypeToken<ArrayList<KycInfo>>()

  fun fetchImages() {
    request(
      kycApi().getKycInfo(),
      object : BaseViewModel.Callback<KycInfoBean> {
        override fun onSuccess(bean: KycInfoBean?) {
          bean?.apply {
            // Unescape the embedded JSON and rename "value" keys to "name" before parsing
            annualIncomeList =
              bean.annualIncomeList.replace("\\\"", "\"").replace("\\\t", "")
                .replace("\\\n", "").replace("value", "name")
            occupationList = bean.occupationList.replace("\\\"", "\"").replace("\\\t", "")
              .replace("\\\n", "").replace("value", "name")
            otherIncomeList = bean.otherIncomeList.replace("\\\"", "\"").replace("\\\t", "")
              .replace("\\\n", "").replace("value", "name")

            // The local vals shadow the bean's fields, so these calls parse the cleaned strings
            // written just above.
            val annualIncomeList =
              gson.fromJson<ArrayList<KycInfo>>(
                bean.annualIncomeList,
                ImageListTypeTokenA().type
              )
            secondImageList.setValue(annualIncomeList)
            val occupationList = gson.fromJson<ArrayList<KycInfo>>(
              bean.occupationList,
              ImageListTypeTokenB().type
            )
            thirdImageList.setValue(occupationList)
            val otherIncomeList =
              gson.fromJson<ArrayList<KycInfo>>(
                bean.otherIncomeList,
                ImageListTypeTokenC().type
              )
            // If bean is null, none of the three lists gets a value.
            firstImageList.setValue(otherIncomeList)
          }
        }
      }
    )
  }

}
