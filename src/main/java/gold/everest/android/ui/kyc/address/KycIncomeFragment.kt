/*
 * Collects occupation, annual income and other income choices plus supporting photos for KYC
 * section 4, writing them into the shared KycViewModel's kycData and submitting them with
 * submitSection(4). setupViews wires the spinners, buttons and LiveData observers, then calls
 * fetchImages, whose three lists fill the spinners after filtering by language. Photos come back
 * through onActivityResult. When the cached upload type is "1" they are saved and sent directly
 * with OssUploader using parameters from operateResult; otherwise they go through
 * viewModel.uploadImage and return on uploadImageResult. uploadType, set when a source dialog
 * opens, decides whether the result lands in the fifth or the sixth photo fields.
 */
package gold.everest.android.ui.kyc.address

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.Button
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.BaseKycIncomeBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.components.SelectorSpinner
import gold.everest.android.kyc.KycInfo
import gold.everest.android.factory.app.GoldHomeFragment
import gold.everest.android.dialog.ItemSelectionListener
import gold.everest.android.dialog.ListItemDialog
import gold.everest.android.dialog.OpenTradeNoticeDialog
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.kyc.UploadInfoFragment
import gold.everest.android.ui.kyc.KycViewModel
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.ImageUtils
import gold.everest.android.util.LanguageManager
import gold.everest.android.util.OssUploader
import gold.everest.android.util.PhotoPicker
import gold.everest.android.util.SnackbarUtils
import gold.everest.android.util.StringCallback
import org.json.JSONObject
import gold.everest.android.kyc.RealNameConfig
import com.timmy.tdialog.TDialog
import com.tbruyelle.rxpermissions2.RxPermissions

class KycIncomeFragment : BaseFragment<BaseKycIncomeBinding>(), InjectableFragment {
    /**
     * Scoped to the parent fragment so sibling KYC steps share one KycViewModel and its kycData.
     * Throws if this fragment is not hosted inside another fragment.
     */
    val viewModel: KycViewModel by lazy {
        ViewModelProviders.of(parentFragment!!, viewModelFactory).get(KycViewModel::class.java)
    }


    /**
     * Stays null until storage permission is granted, so the ?. calls on it do nothing when
     * permission was refused.
     */
    var imagePicker: PhotoPicker? = null
    /**
     * 0 routes a picked image to fifthPhoto/fifthPhotoPath and 1 routes it to
     * sixthPhoto/sixthPhotoPath. It is set by showSourceDialog before picking and read when the
     * result arrives; any other value stores nothing.
     */
    var uploadType = 0
    /**
     * Kept as a field so the selection listener inside showSourceDialog can dismiss the dialog it
     * belongs to.
     */
    var optionsDialog: TDialog? = null

    /**
     * Replaced on every operateResult emission and passed field by field to OssUploader in
     * uploadImage.
     */
    var uploadParams = RealNameConfig()
    /**
     * Set together with uploadedPath when OssUploader returns an empty result; the operateResult
     * observer clears it and retries the upload with uploadedPath once new parameters arrive.
     */
    var isUploadSucceeded = false
    var uploadedPath = ""

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_kyc_income
    }

    override fun isDataBound(): Boolean {
        return true
    }

    @SuppressLint("CheckResult")
    override fun setupViews() {
        binding.setViewModel(viewModel)
        // Storage permission is requested on each setupViews call; without it no PhotoPicker
        // exists and both upload buttons open a dialog whose album option does nothing.
        RxPermissions(requireActivity())
            .request(
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .subscribe { granted ->
                if (granted) {
                    imagePicker = PhotoPicker(this)
                } else {
                    SnackbarUtils.showSnackbar(
                        view,
                        getString(R.string.no_storage_permission),
                        false
                    )
                }
            }

        // Button 0 fills the fifth photo fields and button 1 the sixth, through uploadType.
        requireView().findViewById<Button>(R.id.btn_upload_occupation)
            .setOnClickListener { showSourceDialog(0) }
        requireView().findViewById<Button>(R.id.btn_upload_other)
            .setOnClickListener { showSourceDialog(1) }
        requireView().findViewById<SelectorSpinner>(R.id.spinnerOccupation)
            .apply {
                // Spinners start with no items; the matching list observers below fill them once
                // fetchImages delivers data.
                resetSpinnerLayout()
                setItems(ArrayList(), 0)
                setOnItemSelectedListenter(object : SelectorSpinner.ItemSelectedListener {
                    override fun onItemSelected(
                        position: Int,
                        item: String?
                    ) {
                        // Maps the shown name back to its key through thirdImageList, the same
                        // list that fills this spinner. It falls back to "24111" when the list is
                        // not loaded or no entry's name matches.
                        viewModel.kycData.occupation =
                            viewModel.thirdImageList.value?.firstOrNull { it.name == item }?.key
                                ?: "24111"
                    }
                })
            }

        // Defaults are set before any selection, so validateForm's emptiness checks for occupation
        // and annual income pass even if the user never touches the spinners.
        viewModel.kycData.occupation = "24111"
        requireView().findViewById<SelectorSpinner>(R.id.spinnerAnnualIncome)
            .apply {
                resetSpinnerLayout()
                setItems(ArrayList(), 0)
                setOnItemSelectedListenter(object : SelectorSpinner.ItemSelectedListener {
                    override fun onItemSelected(
                        position: Int,
                        item: String?
                    ) {
                        // Looks up the key in secondImageList, which also fills
                        // spinnerAnnualIncome, with "001" as the fallback.
                        viewModel.kycData.annualIncome =
                            viewModel.secondImageList.value?.firstOrNull { it.name == item }?.key
                                ?: "001"
                    }
                })
            }

        viewModel.kycData.occupation = "24111"
        requireView().findViewById<SelectorSpinner>(R.id.spinnerOtherIncome).apply {
            resetSpinnerLayout()
            setItems(ArrayList(), 0)
            setOnItemSelectedListenter(object : SelectorSpinner.ItemSelectedListener {
                override fun onItemSelected(
                    position: Int,
                    item: String?
                ) {
                    // Looks up the key in firstImageList, which also fills spinnerOtherIncome,
                    // with "001" as the fallback.
                    viewModel.kycData.otherIncome =
                        viewModel.firstImageList.value?.firstOrNull { it.name == item }?.key
                            ?: "001"
                }
            })
        }
        viewModel.kycData.annualIncome = "001"

        requireView().findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            // Section number 4 must match the section filters in the submitData and
            // uploadImageResult observers, since the view model is shared with the other KYC
            // steps.
            if (validateForm()) {
                viewModel.submitSection(4)
            }
        }

        requireView().findViewById<Button>(R.id.btnBack).setOnClickListener {
            // If lastSection holds null it stays null. The cast below throws if the parent is not
            // an UploadInfoFragment.
            viewModel.lastSection.value = viewModel.lastSection.value?.minus(1)
            val fragment = parentFragment as UploadInfoFragment
            fragment.goToPreviousPage()
        }

        // submitData is shared by all sections, so responses for other sections are ignored here.
        viewModel.submitData.observe(viewLifecycleOwner) { response ->
            if (response.section != 4)
                return@observe
            val fragment = parentFragment as UploadInfoFragment
            fragment.markStepsCompleted()
            AnalyticsTracker.track(
                requireActivity(), AnalyticsTracker.ScreenName.KYC_SUCCESS.value
            )
            val dialog =
                OpenTradeNoticeDialog(
                    requireContext(),
                    true,
                    getString(R.string.msg_kyc_edd_sumitted_pending),
                    getString(R.string.back_to_dashboard),
                    getString(R.string.done_button),
                    false
                )
            // Inside HomeActivity the content is swapped for GoldHomeFragment. Otherwise
            // HomeActivity is started with SINGLE_TOP and the SHOW_DASHBOARD extra, and the
            // current activity is finished.
            dialog.setFirstClickListener {
                val activity = this.activity
                if (activity is HomeActivity) {
                    activity.replaceFragment(null, GoldHomeFragment())
                } else {
                    val intent = Intent(requireContext(), HomeActivity::class.java).apply {
                        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    }
                    intent.putExtra("SHOW_DASHBOARD", true)
                    startActivity(intent)
                    requireActivity().finish()
                }
            }
            dialog.setSecondClickListener{
                (parentFragment as UploadInfoFragment).showSubmittedSuccess()
            }
            dialog.show()
        }

        // In direct-upload mode upload parameters are fetched up front, so uploadParams is usually
        // filled before the first photo is picked.
        if (viewModel.cache().getAppUploadImgType() == "1") {
            viewModel.requestOperation("1")
        }
        // Each emission replaces uploadParams. The pending flag is cleared before uploadImage
        // runs, so another empty result sets it again and triggers one more parameter request.
        viewModel.operateResult.observe(viewLifecycleOwner) {
            uploadParams = it
            if (isUploadSucceeded) {
                isUploadSucceeded = false
                uploadImage(uploadedPath)
            }
        }

        // Only section 4 responses count. A non-empty filenameStr is stored without its query
        // part, e.g. "k/a.jpg?t=1" becomes "k/a.jpg". A missing or empty filenameStr shows the
        // failure message and leaves the photo fields unchanged.
        viewModel.uploadImageResult.observe(viewLifecycleOwner) {
            if (it.section != 4)
                return@observe
            val str = JSONObject(it.jsonObject.toString())
            if (str.has("filenameStr")) {
                val kycPath = str.getString("filenameStr")
                if (TextUtils.isEmpty(kycPath)) {
                    SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
                } else {
                    SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_success), true)
                    when (uploadType) {
                        0 -> viewModel.kycData.fifthPhoto = kycPath.substringBefore("?")
                        1 -> viewModel.kycData.sixthPhoto = kycPath.substringBefore("?")
                    }
                }
            } else {
                SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
            }
        }

        // A current language of "zh_CN" or "zh" (case ignored) keeps only entries tagged zh_CN;
        // any other language keeps en_US entries. The names then replace the spinner's items with
        // selection index 0.
        viewModel.firstImageList.observe(viewLifecycleOwner) {
            if(it != null) {
                var resultItems: ArrayList<KycInfo>
                resultItems =
                    if (LanguageManager.currentLanguage.equals("zh_CN", ignoreCase = true) || LanguageManager.currentLanguage.equals(
                            "zh",
                            ignoreCase = true
                        )
                    ) {
                        it.filter {
                            it.lang == "zh_CN"
                        } as ArrayList<KycInfo>
                    } else {
                        it.filter {
                            it.lang == "en_US"
                        } as ArrayList<KycInfo>
                    }
                // A null name becomes an empty string, keeping the item count and order equal to
                // the filtered list.
                val items2: ArrayList<String> = ArrayList(resultItems.size)
                for (i in resultItems) {
                    items2.add(i.name ?: "")
                }
                requireView().findViewById<SelectorSpinner>(R.id.spinnerOtherIncome)
                    .setItems(items2, 0)
            }
        }

        // Same language filtering as above; this list feeds spinnerOccupation and also the
        // occupation key lookup.
        viewModel.thirdImageList.observe(viewLifecycleOwner) {
            if(it != null) {
                var resultItems: ArrayList<KycInfo>
                resultItems =
                    if (LanguageManager.currentLanguage.equals("zh_CN", ignoreCase = true) || LanguageManager.currentLanguage.equals(
                            "zh",
                            ignoreCase = true
                        )
                    ) {
                        it.filter {
                            it.lang == "zh_CN"
                        } as ArrayList<KycInfo>
                    } else {
                        it.filter {
                            it.lang == "en_US"
                        } as ArrayList<KycInfo>
                    }
                val items2: ArrayList<String> = ArrayList(resultItems.size)
                for (i in resultItems) {
                    items2.add(i.name ?: "")
                }
                requireView().findViewById<SelectorSpinner>(R.id.spinnerOccupation)
                    .setItems(items2, 0)
            }
        }


        // Same language filtering; this list feeds spinnerAnnualIncome and the annual income key
        // lookup.
        viewModel.secondImageList.observe(viewLifecycleOwner) {
            if(it != null) {
                var resultItems: ArrayList<KycInfo>
                resultItems =
                    if (LanguageManager.currentLanguage.equals("zh_CN", ignoreCase = true) || LanguageManager.currentLanguage.equals(
                            "zh",
                            ignoreCase = true
                        )
                    ) {
                       it.filter {
                            it.lang == "zh_CN"
                        } as ArrayList<KycInfo>
                    } else {
                       it.filter {
                            it.lang == "en_US"
                        } as ArrayList<KycInfo>
                    }
                val items2: ArrayList<String> = ArrayList(resultItems.size)
                for (i in resultItems) {
                    items2.add(i.name ?: "")
                }
                requireView().findViewById<SelectorSpinner>(R.id.spinnerAnnualIncome)
                    .setItems(items2, 0)
            }
        }

        // Called after all observers are registered, so the three lists reach the spinners when
        // they arrive.
        viewModel.fetchImages()


    }


    @SuppressLint("CheckResult")
    private fun requestCamera() {
        // Camera permission is asked on each camera choice. The error callback shows the
        // throwable's message rather than letting the subscription fail.
        RxPermissions(requireActivity())
            .request(
                Manifest.permission.CAMERA
            )
            .subscribe ({ granted ->
                if(granted) {
                    imagePicker?.takePhoto()
                } else {
                    SnackbarUtils.showSnackbar(
                        view,
                        getString(R.string.no_camera_permission),
                        false
                    )
                }
            }, {
                SnackbarUtils.showSnackbar(
                    view,
                    it.localizedMessage,
                    false
                )
                it.printStackTrace()
            })
    }

    /**
     * Loading shows until a result is stored or the "error" branch hides it. On the empty-result
     * branch it stays shown while new parameters are requested.
     */
    fun uploadImage(path: String) {
        baseAction.showLoading()
        val uploadHelper = OssUploader.uploadImage(
            path,
            uploadParams.accessKeyId,
            uploadParams.accessKeySecret,
            uploadParams.bucket,
            uploadParams.endpoint,
            uploadParams.securityToken,
            uploadParams.folder
        )
        if (TextUtils.isEmpty(uploadHelper)) {
            // Fresh upload parameters are requested; the upload is retried when they arrive
            isUploadSucceeded = true
            uploadedPath = path
            viewModel.requestOperation("1")
            return
        } else if (uploadHelper == "error") {
            SnackbarUtils.showSnackbar(
                view,
                getString(R.string.image_upload_failed),
                false
            )
            baseAction.hideLoading()
            return
        }
        // The stored value is the uploader's result from the first occurrence of the folder
        // onward, e.g. "x/kyc/a.jpg" with folder "kyc" gives "kyc/a.jpg".
        when (uploadType) {
            0 -> {
                viewModel.kycData.fifthPhoto = path
                viewModel.kycData.fifthPhoto = uploadHelper.substring(
                    uploadHelper.indexOf(
                        uploadParams.folder
                    )
                )
            }
            1 -> {
                viewModel.kycData.sixthPhoto = path
                viewModel.kycData.sixthPhoto = uploadHelper.substring(
                    uploadHelper.indexOf(
                        uploadParams.folder
                    )
                )
            }
        }
        baseAction.hideLoading()
    }

    /**
     * Checks occupation, annual income and the fifth photo in that order and shows a message for
     * the first empty one only. Other income and the sixth photo are not required.
     */
    fun validateForm(): Boolean {
        with(viewModel.kycData) {
            if (occupation.isEmpty()) {
                SnackbarUtils.showSnackbar(
                    view,
                    getString(R.string.msg_please_select_occupation),
                    false
                )
                return false
            }

            if (annualIncome.isEmpty()) {
                SnackbarUtils.showSnackbar(
                    view,
                    getString(R.string.msg_please_select_annual_income),
                    false
                )
                return false
            }

            if (fifthPhoto.isEmpty()) {
                SnackbarUtils.showSnackbar(
                    view,
                    getString(R.string.upload_photo_required),
                    false
                )
                return false
            }
        }
        return true
    }

    /**
     * The result is handed to imagePicker, so nothing happens when the picker was never created.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        imagePicker?.onActivityResult(requestCode, resultCode, data, object :
            PhotoPicker.ImageListener {
            override fun onImageReady(bitmap: Bitmap?, image: String?) {
                // Direct mode saves the image first and uploads the saved path. The other mode
                // sends only non-empty images through the view model with section 4.
                if(viewModel.cache().getAppUploadImgType() == "1") {
                    ImageUtils.saveImage(image!!, object : StringCallback{
                        override fun onResult(path: String) {
                            uploadImage(path)
                        }
                    })
                } else if (!image.isNullOrEmpty()) {
                    viewModel.uploadImage(image, 4)
                }
                // The file name after the last "/" is stored whatever the upload outcome, e.g.
                // "/p/img.jpg" gives "img.jpg"; a null image stores an empty string.
                val imageName = image?.substring(image.lastIndexOf("/") + 1)
                when (uploadType) {
                    0 -> viewModel.kycData.fifthPhotoPath = imageName ?: ""
                    1 -> viewModel.kycData.sixthPhotoPath = imageName ?: ""
                }
            }
        })
    }

    /**
     * uploadType is set before any picking starts, so the later result is routed to the photo slot
     * of the button that opened this dialog.
     */
    private fun showSourceDialog(type: Int) {
        uploadType = type
        val activity = requireActivity()
        val items = arrayListOf(
            getString(R.string.select_from_albums),
            getString(R.string.take_photo)
        )
        optionsDialog = ListItemDialog(activity, items,
            0, object : ItemSelectionListener {
                override fun onItemSelected(data: java.util.ArrayList<String>, position: Int) {
                    // Position 0 opens the album and 1 asks for camera permission first. The
                    // dialog is dismissed after either choice.
                    when(position) {
                        0 -> {
                            imagePicker?.pickImage()
                        }
                        1 -> requestCamera()
                    }
                    optionsDialog?.dismiss()
                }
            }).show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
