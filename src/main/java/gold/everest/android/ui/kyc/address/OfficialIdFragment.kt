/*
 * Collects the identity-document part of a KYC form: issuing country, nationality, residence,
 * document type, gender, date of birth and front and back document photos, writing each choice
 * into the kycData of a KycViewModel shared through the parent fragment. setupViews wires every
 * widget and observer. Photo handling runs from showImageSourceDialog, which records uploadTarget,
 * to onActivityResult. That step either uploads directly through processUploadedPath using the
 * fetched RealNameConfig, or hands the image to the view model and waits for uploadImageResult.
 * uploadTarget, uploadPending and filePath are the state these asynchronous steps share.
 * validateForm gates the Next button and stops at the first missing or invalid field.
 */
package gold.everest.android.ui.kyc.address

import gold.everest.android.kyc.RealNameConfig
import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.hbb20.CountryCodePicker
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.KycFormBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.components.SelectorSpinner
import gold.everest.android.dialog.ItemSelectionListener
import gold.everest.android.dialog.ListItemDialog
import gold.everest.android.ui.kyc.UploadInfoFragment
import gold.everest.android.ui.kyc.KycViewModel
import gold.everest.android.util.CountryDetector
import gold.everest.android.util.DateFormatter
import gold.everest.android.util.ImageUtils
import gold.everest.android.util.OssUploader
import gold.everest.android.util.PhotoPicker
import gold.everest.android.util.SnackbarUtils
import gold.everest.android.util.StringCallback
import io.reactivex.functions.Consumer
import java.util.Calendar
import java.util.Date
import org.json.JSONObject

class OfficialIdFragment() : BaseFragment<KycFormBinding>(), InjectableFragment {

    /**
     * Scoped to the parent fragment, so any fragment that asks the same parent for KycViewModel
     * through this factory gets this instance and its kycData; parentFragment!! throws if this
     * fragment is not nested in another.
     */
    val viewModel: KycViewModel by lazy {
        ViewModelProviders.of(parentFragment!!, viewModelFactory).get(KycViewModel::class.java)
    }

    /**
     * Set only after storage permission is granted in setupViews; while it is null, album picking,
     * camera capture and activity results are all skipped without any message.
     */
    var imageHelper: PhotoPicker? = null

    /**
     * Kept in a field so the item listener inside the dialog can dismiss it once a choice is made.
     */
    var selectorDialog: com.timmy.tdialog.TDialog? = null

    /**
     * 0 means the front photo and 1 the back photo; written by showImageSourceDialog and read
     * later by onActivityResult, processUploadedPath and the uploadImageResult observer to pick
     * which kycData field receives the result.
     */
    var uploadTarget = 0

    /**
     * True while a direct upload is waiting for upload settings; the operateResult observer clears
     * it and retries with filePath.
     */
    var uploadPending = false

    lateinit var countryCode: String

    var filePath = ""

    /**
     * Overwritten by the date picker through calculateAge; validateForm rejects any value under
     * 18.
     */
    var userAge = 20

    /**
     * Supplies the key id, secret, bucket, endpoint, token and folder passed to OssUploader in
     * processUploadedPath; replaced on every operateResult emission.
     */
    var uploadConfig = RealNameConfig()

    override fun getViewModel(): BaseViewModel = viewModel

    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_kyc_official_id

    override fun isDataBound() = true

    @SuppressLint("CheckResult")
    override fun setupViews() {
        binding.viewModel = viewModel
        // countryCode is used below only to choose the default document type: empty selects ID
        // card, any other value selects passport.
        countryCode = CountryDetector.getCountryCode(
            requireContext()
        )
        resetCountryPickers()
        com.tbruyelle.rxpermissions2.RxPermissions(requireActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(granted: Boolean) {
                        if (granted) {
                            imageHelper = PhotoPicker(this@OfficialIdFragment)
                        } else {
                            SnackbarUtils.showSnackbar(view, getString(R.string.no_storage_permission), false)
                        }
                    }

                })

        // set country data
        requireView().findViewById<TextView>(R.id.choose_country).text = requireView().findViewById<CountryCodePicker>(R.id.pick_country).selectedCountryName
        // pick_country stores selectedCountryCode, which in CountryCodePicker is the dialling
        // code, while the nationality and residence pickers below store selectedCountryNameCode,
        // the name code. Each picker writes its initial value once here and again from its change
        // listener on every selection.
        viewModel.kycData.countryCode = requireView().findViewById<CountryCodePicker>(R.id.pick_country).selectedCountryCode
        requireView().findViewById<CountryCodePicker>(R.id.pick_country)
                .setOnCountryChangeListener(object : CountryCodePicker.OnCountryChangeListener {
                    override fun onCountrySelected() {
                        requireView().findViewById<TextView>(R.id.choose_country).text = requireView().findViewById<CountryCodePicker>(R.id.pick_country).selectedCountryName
                        viewModel.kycData.countryCode = requireView().findViewById<CountryCodePicker>(R.id.pick_country).selectedCountryCode
                    }

                })
        requireView().findViewById<TextView>(R.id.choose_nationality).text = requireView().findViewById<CountryCodePicker>(R.id.pick_nationality).selectedCountryName
        viewModel.kycData.nationality = requireView().findViewById<CountryCodePicker>(R.id.pick_nationality).selectedCountryNameCode
        requireView().findViewById<CountryCodePicker>(R.id.pick_nationality)
                .setOnCountryChangeListener(object : CountryCodePicker.OnCountryChangeListener {
                    override fun onCountrySelected() {
                        requireView().findViewById<TextView>(R.id.choose_nationality).text = requireView().findViewById<CountryCodePicker>(R.id.pick_nationality).selectedCountryName
                        viewModel.kycData.nationality = requireView().findViewById<CountryCodePicker>(R.id.pick_nationality).selectedCountryNameCode
                    }

                })
        requireView().findViewById<TextView>(R.id.tvResidence).text = requireView().findViewById<CountryCodePicker>(R.id.pick_residence).selectedCountryName
        viewModel.kycData.resideCountryCode = requireView().findViewById<CountryCodePicker>(R.id.pick_residence).selectedCountryNameCode
        requireView().findViewById<CountryCodePicker>(R.id.pick_residence)
                .setOnCountryChangeListener(object : CountryCodePicker.OnCountryChangeListener {
                    override fun onCountrySelected() {
                        requireView().findViewById<TextView>(R.id.tvResidence).text = requireView().findViewById<CountryCodePicker>(R.id.pick_residence).selectedCountryName
                        viewModel.kycData.resideCountryCode = requireView().findViewById<CountryCodePicker>(R.id.pick_residence).selectedCountryNameCode
                    }

                })


        //type of ID
        requireView().findViewById<SelectorSpinner>(R.id.choose_id_type).resetSpinnerLayout()
        // Spinner index 0 is passport and index 1 is ID card; passport maps to certificateType 2
        // and ID card to 1, both here and in the listener below, and passportSelected mirrors that
        // choice for the bound layout.
        requireView().findViewById<SelectorSpinner>(R.id.choose_id_type).setItems(arrayListOf(getString(R.string.type_certificate_passport), getString(R.string.type_certificate_id_card)), if (countryCode == "") 1 else 0)
        if (countryCode == "") {
            viewModel.kycData.certificateType = 1
            viewModel.passportSelected.value = false
        } else {
            viewModel.kycData.certificateType = 2
            viewModel.passportSelected.value = true
        }
        requireView().findViewById<SelectorSpinner>(R.id.choose_id_type)
                .setOnItemSelectedListenter(object : SelectorSpinner.ItemSelectedListener {
                    override fun onItemSelected(position: Int, item: String?) {
                        // Besides updating the type, choosing passport moves the parent to its
                        // next step and choosing ID card moves it to its previous step, keeping
                        // the parent's step in line with the document type.
                        when (position) {
                            0 -> {
                                viewModel.kycData.certificateType = 2
                                viewModel.passportSelected.value = true
                                (parentFragment as UploadInfoFragment).goToNextStep()
                            }
                            1 -> {
                                viewModel.kycData.certificateType = 1
                                viewModel.passportSelected.value = false
                                (parentFragment as UploadInfoFragment).goToPreviousStep()
                            }
                        }
                    }
                })
        //gender
        requireView().findViewById<SelectorSpinner>(R.id.choose_gender).resetSpinnerLayout()
        requireView().findViewById<SelectorSpinner>(R.id.choose_gender).setItems(arrayListOf(getString(R.string.gender_male), getString(R.string.gender_female)), 1)
        requireView().findViewById<SelectorSpinner>(R.id.choose_gender)
                .setOnItemSelectedListenter(object : SelectorSpinner.ItemSelectedListener {
                    override fun onItemSelected(position: Int, item: String?) {
                        // Position 0 is stored as gender 1 and position 1 as gender 2;
                        // kycData.gender is changed here only through this listener.
                        viewModel.kycData.gender = position + 1
                    }
                })
        requireView().findViewById<RelativeLayout>(R.id.choose_dob).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showDatePicker()
            }

        })
        requireView().findViewById<Button>(R.id.btn_upload_passport).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showImageSourceDialog(0)
            }
        })
        requireView().findViewById<Button>(R.id.btn_upload_back_passport).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showImageSourceDialog(1)
            }
        })
        requireView().findViewById<Button>(R.id.btnBack).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clears kycData before returning to the due-diligence screen, so values entered
                // on this form are not carried back.
                viewModel.resetKycData()
                (parentFragment as UploadInfoFragment).openCustomerDueDiligence()
            }
        })
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // lastSection is set to 2 and the page advances only after every check in
                // validateForm passes.
                if (validateForm()) {
                    viewModel.lastSection.setValue(2)
                    (parentFragment as UploadInfoFragment).goToNextPage()
                }
            }
        })

        // When the direct upload type "1" is configured, upload settings are requested up front so
        // uploadConfig is likely loaded before the first photo; the observer below also covers
        // settings that arrive later.
        if (viewModel.cache().getAppUploadImgType() == "1") {
            viewModel.requestOperation("1")
        }
        viewModel.operateResult.observe(viewLifecycleOwner, object : Observer<RealNameConfig> {
            override fun onChanged(configData: RealNameConfig) {
                uploadConfig = configData
                // Replays a direct upload that processUploadedPath deferred because the settings
                // were not loaded yet.
                if (uploadPending) {
                    uploadPending = false
                    processUploadedPath(filePath)
                }
            }

        })
        viewModel.uploadImageResult.observe(viewLifecycleOwner, object : Observer<KycViewModel.DataUploadImageWrapper> {
            override fun onChanged(data: KycViewModel.DataUploadImageWrapper) {
                // Only results tagged with section 1 are handled, which is the section
                // onActivityResult passes to uploadImage.
                if (data.section != 1) {
                    return
                }
                // Re-parses the payload with org.json; a missing or empty filenameStr is reported
                // as an upload failure.
                val jsonResult = JSONObject(data.jsonObject.toString())
                if (jsonResult.has("filenameStr")) {
                    val fileNameStr: String = jsonResult.getString("filenameStr")
                    if (TextUtils.isEmpty(fileNameStr)) {
                        SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
                        return
                    } else {
                        SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_success), true)
                        when (uploadTarget) {
                            0 -> {
                                // substringBefore drops any query part, so "a/b.jpg?x=1" becomes
                                // "a/b.jpg"; a name without "?" is kept whole.
                                viewModel.kycData.firstPhoto = fileNameStr.substringBefore("?")
                            }
                            1 -> {
                                viewModel.kycData.secondPhoto = fileNameStr.substringBefore("?")
                            }
                        }
                    }
                } else {
                    SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
                }
            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (imageHelper != null) {
            imageHelper!!.onActivityResult(requestCode, resultCode, data, object : PhotoPicker.ImageListener {
                override fun onImageReady(photo: Bitmap?, uri: String?) {
                    // Two upload routes: for type "1" the image is saved to a local path and
                    // uploaded directly by processUploadedPath; otherwise the uri goes to the view
                    // model and the outcome comes back through the uploadImageResult observer.
                    if (viewModel.cache().getAppUploadImgType() == "1") {
                        ImageUtils.saveImage(uri!!, object : StringCallback {
                            override fun onResult(path: String) {
                                processUploadedPath(path)
                            }

                        })
                    } else {
                        if (!uri.isNullOrEmpty()) {
                            viewModel.uploadImage(uri, 1)
                        }
                    }
                    // Keeps the text after the last slash, so "a/b/123" gives "123"; with no slash
                    // lastIndexOf returns -1 and the whole string is kept. The name is stored
                    // whichever route runs and before either upload finishes.
                    val fileName: String? = uri?.let { it.substring(it.lastIndexOf("/") + 1) }
                    when (uploadTarget) {
                        0 -> {
                            viewModel.kycData.firstPhotoPath = fileName ?: ""
                        }
                        1 -> {
                            viewModel.kycData.secondPhotoPath = fileName ?: ""
                        }
                    }
                }
            })
        }

    }


    private fun showDatePicker() {
        // The dialog opens on today's month and day but 20 years back, and maxDate set below
        // blocks future dates.
        val minAdulAge = 20
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR) - minAdulAge
        val month = c.get(Calendar.MONTH)
        val day = c.get(Calendar.DAY_OF_MONTH)

        val dpd = DatePickerDialog(requireContext(), R.style.AppDatePickerAlertDialogStyle, object : DatePickerDialog.OnDateSetListener {
            override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                val date: Calendar = Calendar.getInstance()
                date.set(year, monthOfYear, dayOfMonth)
                // userAge is recomputed from the chosen date each time, while the label shows the
                // formatted date that validateForm later checks for emptiness.
                userAge = calculateAge(year, monthOfYear, dayOfMonth)
                requireView().findViewById<TextView>(R.id.tv_dob).text = DateFormatter.formatDate(date.time)
            }
        }, year, month, day)
        dpd.datePicker.maxDate = Date().time
        dpd.show()

    }

    private fun showImageSourceDialog(target: Int) {
        // Recorded before the dialog opens so the later activity result knows whether it belongs
        // to the front (0) or back (1) photo.
        uploadTarget = target
        val selection = ArrayList<String>()
        selection.add(getString(R.string.select_from_albums))
        selection.add(getString(R.string.take_photo))
        selectorDialog = ListItemDialog(requireActivity(), selection,
                0,
                object : ItemSelectionListener {
                    override fun onItemSelected(data: ArrayList<String>, value: Int) {
                        // 0 picks from the album directly, 1 asks for camera permission before
                        // taking a photo; the dialog is dismissed in either case.
                        when (value) {
                            0 -> {
                                if (imageHelper != null) {
                                    imageHelper!!.pickImage()
                                }
                            }
                            1 -> {
                                requestCameraPermission()
                            }
                        }
                        if (selectorDialog != null) {
                            selectorDialog!!.dismiss()
                        }
                    }

                }
        ).show()
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        // On refusal a snackbar explains the missing permission; an error in the permission stream
        // shows its message and prints the stack trace.
        com.tbruyelle.rxpermissions2.RxPermissions(requireActivity())
                .request(Manifest.permission.CAMERA)
                .subscribe(object : Consumer<Boolean> {
                    override fun accept(granted: Boolean) {
                        if (granted) {
                            if (imageHelper != null) {
                                imageHelper!!.takePhoto()
                            }
                        } else {
                            SnackbarUtils.showSnackbar(view, getString(R.string.no_camera_permission), false)
                        }
                    }
                }, object : Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        SnackbarUtils.showSnackbar(view, t.localizedMessage, false)
                        t.printStackTrace()
                    }

                })
    }

    /**
     * Runs before setupViews reads the selected names of these pickers; the residence picker is
     * not touched here.
     */
    private fun resetCountryPickers() {
        requireView().findViewById<CountryCodePicker>(R.id.pick_country).setCustomMasterCountries("")
        requireView().findViewById<CountryCodePicker>(R.id.pick_nationality).setCustomMasterCountries("")
    }

    /**
     * Calls OssUploader.uploadImage and branches on its string result: empty means upload settings
     * are not loaded, "error" means failure, and anything else is taken as the uploaded location.
     */
    fun processUploadedPath(path: String) {
        baseAction.showLoading()
        val uploadHelper = OssUploader.uploadImage(path, uploadConfig.accessKeyId,
                uploadConfig.accessKeySecret,
                uploadConfig.bucketName,
                uploadConfig.endpoint,
                uploadConfig.securityToken,
                uploadConfig.folder)
        if (TextUtils.isEmpty(uploadHelper)) {
            // upload settings not loaded yet: fetch them and retry this path once they arrive
            uploadPending = true
            filePath = path
            viewModel.requestOperation("1")
            return
        } else if ("error" == uploadHelper) {
            SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
            baseAction.hideLoading()
            return
        }
        // The stored value is the result from the first occurrence of uploadConfig.folder onward,
        // so "p/q/kyc/1.jpg" with folder "kyc" becomes "kyc/1.jpg"; uploadTarget again decides
        // front or back.
        when (uploadTarget) {
            0 -> {
                viewModel.kycData.firstPhoto = path
                viewModel.kycData.firstPhoto = uploadHelper.substring(uploadHelper.indexOf(uploadConfig.folder))
            }
            1 -> {
                viewModel.kycData.secondPhoto = path
                viewModel.kycData.secondPhoto = uploadHelper.substring(uploadHelper.indexOf(uploadConfig.folder))
            }
        }
        baseAction.hideLoading()
    }

    /**
     * Subtracts the birth year from the current year, then takes one off if this year's month and
     * day still come before the birthday.
     */
    private fun calculateAge(year: Int, monthOfYear: Int, dayOfMonth: Int): Int {
        val dobCal = Calendar.getInstance()
        val currentCal = Calendar.getInstance()
        dobCal.set(year, monthOfYear, dayOfMonth)
        var age = currentCal.get(Calendar.YEAR) - dobCal.get(Calendar.YEAR)
        // Month and day are packed as month*100 + day so one comparison orders them. Example:
        // today at month index 2, day 5 gives 205; a birth date at month index 2, day 10 gives
        // 210; 205 < 210, so a year difference of 18 becomes 17 and validateForm refuses it.
        if (currentCal.get(Calendar.MONTH) * 100 + currentCal.get(Calendar.DAY_OF_MONTH) < dobCal.get(Calendar.MONTH) * 100 + dobCal.get(Calendar.DAY_OF_MONTH)) {
            age--
        }
        return age
    }

    /**
     * Checks run in a fixed order, and the first failure shows its message and returns false, so
     * the user sees one problem at a time.
     */
    private fun validateForm(): Boolean {
        if (requireView().findViewById<TextView>(R.id.choose_country).text.isNullOrEmpty()) {
            SnackbarUtils.showSnackbar(view, getString(R.string.msg_please_select_id_issue_country), false)
            return false
        }
        if (viewModel.kycData.certificateNumber.isEmpty()) {
            SnackbarUtils.showSnackbar(view, getString(R.string.msg_please_nric_identication_number), false)
            return false
        }
        if (viewModel.kycData.certificateType == null) {
            SnackbarUtils.showSnackbar(view, getString(R.string.msg_please_select_id_type), false)
            return false
        }
        if (viewModel.kycData.firstPhoto.isEmpty()) {
            SnackbarUtils.showSnackbar(view, getString(R.string.msg_please_choose_front_photo), false)
            return false
        }
        // The back photo is required unless canNavigate holds true; a null value counts as not
        // true.
        if (viewModel.canNavigate.value!=true) {
            if (viewModel.kycData.secondPhoto.isEmpty()) {
                SnackbarUtils.showSnackbar(view, getString(R.string.msg_please_choose_back_photo), false)
                return false
            }
        }
        if (viewModel.kycData.name.isEmpty()) {
            SnackbarUtils.showSnackbar(view, getString(R.string.msg_please_input_first_name), false)
            return false
        }
        if (viewModel.kycData.familyName.isEmpty()) {
            SnackbarUtils.showSnackbar(view, getString(R.string.msg_please_input_last_name), false)
            return false
        }
        if (viewModel.kycData.gender == null) {
            SnackbarUtils.showSnackbar(view, getString(R.string.msg_please_select_gender), false)
            return false
        }
        // Date of birth is checked through the label text that the picker fills, and userAge is
        // then held to at least 18.
        if (requireView().findViewById<TextView>(R.id.tv_dob).text.isNullOrEmpty()) {
            SnackbarUtils.showSnackbar(view, getString(R.string.msg_please_select_date_of_birth), false)
            return false
        }
        if (userAge < 18) {
            SnackbarUtils.showSnackbar(view, getString(R.string.msg_age_warning), false)
            return false
        }
        if (requireView().findViewById<TextView>(R.id.choose_nationality).text.isNullOrEmpty()) {
            SnackbarUtils.showSnackbar(view, getString(R.string.nsg_please_select_nationality), false)
            return false
        }
        if (requireView().findViewById<TextView>(R.id.tvResidence).text.isNullOrEmpty()) {
            SnackbarUtils.showSnackbar(view, getString(R.string.msg_please_select_country_residence), false)
            return false
        }
        return true
    }
}
