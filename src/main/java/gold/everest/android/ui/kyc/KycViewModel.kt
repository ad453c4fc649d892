package gold.everest.android.ui.kyc

import androidx.lifecycle.o
import androidx.lifecycle.q
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import gold.everest.android.base.BaseViewModel
import gold.everest.android.kyc.EcddRequest
import gold.everest.android.kyc.KycFormState
import gold.everest.android.kyc.KycInfo
import gold.everest.android.kyc.KycInfoBean
import realname.sdk.api.data.model.RealNameConfig

/**
 * Holds the KYC form state and exposes each request's result for observers; callers read the
 * outcomes rather than receiving return values.
 */
class KycViewModel(val gson: Gson) : BaseViewModel() {

  data class DataUploadImageWrapper(val jsonObject: JsonObject?, val section: Int)
  /**
   * The section is carried with the result so an observer can tell which step the submit response
   * belongs to.
   */
  data class DataSubmitKYCWrapper(private val data: Any?, val section: Int)

  val canNavigate = q<Boolean>()

  val lastSection = q<Int>()

  val currentSection = o<Int>()

  val firstImageList = q<ArrayList<KycInfo>>()
  val secondImageList = q<ArrayList<KycInfo>>()
  val thirdImageList = q<ArrayList<KycInfo>>()

  init {
    lastSection.a(1)
    currentSection.a(4)
    canNavigate.a(true)
  }

  var kycData = KycFormState()
    private set

  val uploadImageResult = q<DataUploadImageWrapper>()

  val operateResult = q<RealNameConfig>()

  val submitResult = q<Any>()

  val submitData = q<DataSubmitKYCWrapper>()

  /**
   * With the starting values, 4 against 1, this is false until the two sections are set equal.
   */
  val isCurrentSectionLast get() = currentSection.a() == lastSection.a()

  /**
   * Sends the whole kycData whatever the section; the section is only echoed back with the result.
   */
  fun submitSection(section: Int) {
    request(
      kycApi().submitKycForm(kycData),
      object : BaseViewModel.Callback<Any?>() {
        override fun onSuccess(data: Any?) {
          submitData.a(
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

  /**
   * Must match the values set in init so a reset returns to the starting state.
   */
  fun resetSections() {
    lastSection.a(1)
    currentSection.a(4)
    canNavigate.a(true)
  }

  fun uploadImage(path: String, section: Int) {
    request(
      kycApi().uploadKycImage(path),
      object : BaseViewModel.Callback<JsonObject>() {
        override fun onSuccess(data: JsonObject?) {
          uploadImageResult.a(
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
      kycApi().getOperationConfig(operateType),
      object : BaseViewModel.Callback<RealNameConfig>() {
        override fun onSuccess(data: RealNameConfig?) {
          operateResult.a(data)
        }
      }
    )
  }

  fun submitKyc(
    fifthImage: String, sixthImage: String, occupation: String,
    income: String, otherIncome: String,
  ) {
    request(
      kycApi().submitEcdd(
        EcddRequest(
          career = "1", job = occupation,
          annualIncome = income, otherIncome = otherIncome,
          doc1 = fifthImage, doc2 = sixthImage
        )
      ),
      object : BaseViewModel.Callback<Any?>() {

        override fun onSuccess(data: Any?) {
          submitResult.a(data)
        }
      }
    )
  }

  /**
   * Gson needs a subclass to keep the generic ArrayList<KycInfo> type, which erasure would
   * otherwise drop.
   */
  private class ImageListTypeTokenA : TypeToken<ArrayList<KycInfo>>()
  private class ImageListTypeTokenB : TypeToken<ArrayList<KycInfo>>()
  private class ImageListTypeTokenC : TypeToken<ArrayList<KycInfo>>()

  fun fetchImages() {
    request(
      kycApi().getKycInfo(),
      object : BaseViewModel.Callback<KycInfoBean>() {
        override fun onSuccess(bean: KycInfoBean?) {
          // The three properties must be rewritten before parsing, because the gson calls read
          // bean's rewritten fields.
          bean?.apply {
            // Unescape the embedded JSON and rename "value" keys to "name" before parsing
            annualIncomeList =
              bean.annualIncomeList.replace("\\\"", "\"").replace("\\\t", "")
                .replace("\\\n", "").replace("value", "name")
            occupationList = bean.occupationList.replace("\\\"", "\"").replace("\\\t", "")
              .replace("\\\n", "").replace("value", "name")
            otherIncomeList = bean.otherIncomeList.replace("\\\"", "\"").replace("\\\t", "")
              .replace("\\\n", "").replace("value", "name")

            val annualIncomeList =
              gson.fromJson<ArrayList<KycInfo>>(
                bean.annualIncomeList,
                ImageListTypeTokenA().type
              )
            // Lists are assigned crosswise: annual income to second, occupation to third, other
            // income to first.
            secondImageList.a(annualIncomeList)
            val occupationList = gson.fromJson<ArrayList<KycInfo>>(
              bean.occupationList,
              ImageListTypeTokenB().type
            )
            thirdImageList.a(occupationList)
            val otherIncomeList =
              gson.fromJson<ArrayList<KycInfo>>(
                bean.otherIncomeList,
                ImageListTypeTokenC().type
              )
            firstImageList.a(otherIncomeList)
          }
        }
      }
    )
  }

}
