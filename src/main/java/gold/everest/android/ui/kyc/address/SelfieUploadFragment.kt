/*
 * Runs the selfie step (section 2) of a paged KYC flow inside a parent UploadInfoFragment, sharing
 * one KycViewModel with the other pages. The user picks an image from the gallery or camera, and
 * onActivityResult routes it one of two ways. When the cached upload type is "1", it goes to
 * uploadImage, which uploads directly with OssUploader using credentials fetched through
 * requestOperation. Otherwise the view model's uploadImage is called, and the uploadImageResult
 * observer stores the returned file name. Either way the name lands in kycData.thirdPhoto, which
 * the Next button requires before it submits the section or moves the parent to another page.
 */
package gold.everest.android.ui.kyc.address

import gold.everest.android.kyc.RealNameConfig
import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.KycBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.factory.app.GoldHomeFragment
import gold.everest.android.dialog.ItemSelectionListener
import gold.everest.android.dialog.ListItemDialog
import gold.everest.android.dialog.OpenTradeNoticeDialog
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.ui.kyc.UploadInfoFragment
import gold.everest.android.ui.kyc.KycViewModel
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.ImageUtils
import gold.everest.android.util.OssUploader
import gold.everest.android.util.PhotoPicker
import gold.everest.android.util.SnackbarUtils
import gold.everest.android.util.StringCallback
import org.json.JSONObject

class SelfieUploadFragment : BaseFragment<KycBinding>(), InjectableFragment {

    /**
     * Keeps the dialog returned by show() so the item callback can dismiss it after acting on the
     * choice.
     */
    var pickerDialog: com.timmy.tdialog.TDialog? = null
        private set
    /**
     * Stays null until storage permission is granted in setupViews; every use goes through ?., so
     * picking before then does nothing.
     */
    var imagePicker: PhotoPicker? = null
    /**
     * Set together with pendingPath when uploadImage finds no credentials, and consumed by the
     * operateResult observer to retry that path once new credentials arrive.
     */
    public var isPendingUpload = false
    public var pendingPath = ""
        private set
    /**
     * Replaced by each operateResult value; its fields are the credentials, bucket, endpoint and
     * folder handed to OssUploader.
     */
    public var uploadInfo = RealNameConfig()

    /**
     * Scoped to the parent fragment so every KYC page shares one KycViewModel; this fragment must
     * be hosted inside a parent fragment.
     */
    val viewModel: KycViewModel by lazy {
        ViewModelProviders.of(parentFragment!!, viewModelFactory).get(KycViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel? = viewModel
    override fun getLayoutId(): Int = R.layout.fragment_kyc_selfie_upload
    override fun isDataBound(): Boolean = true

    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        // Asked only when the user chooses to take a photo; a denial or an error shows a snackbar
        // instead of opening the camera.
        com.tbruyelle.rxpermissions2.RxPermissions(requireActivity())
                .request(Manifest.permission.CAMERA)
                .subscribe({ granted: Boolean ->
                    if (granted) {
                        imagePicker?.takePhoto()
                    } else {
                        SnackbarUtils.showSnackbar(view, getString(R.string.no_camera_permission), false)
                    }
                }, { e: Throwable ->
                    SnackbarUtils.showSnackbar(view, e.getLocalizedMessage(), false)
                    e.printStackTrace()
                })
    }

    private fun showPickerDialog() {
        // Position 0 opens the gallery and 1 the camera; any other position only dismisses the
        // dialog.
        pickerDialog = ListItemDialog(requireActivity(),
                arrayListOf(getString(R.string.select_from_albums), getString(R.string.take_photo)), 0, object : ItemSelectionListener {
                    override fun onItemSelected(data: ArrayList<String>, position: Int) {
                        if (position == 0) {
                            imagePicker?.pickImage()
                        } else if (position == 1) {
                            requestCameraPermission()
                        }
                        pickerDialog?.dismiss()
                    }
                }).show()
    }

    @SuppressLint("CheckResult")
    override fun setupViews() {
        binding!!.setViewModel(viewModel)

        // Requested on each setupViews call; the picker is created only on grant.
        com.tbruyelle.rxpermissions2.RxPermissions(requireActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe { granted: Boolean ->
                    if (granted) {
                        imagePicker = PhotoPicker(this@SelfieUploadFragment)
                    } else {
                        SnackbarUtils.showSnackbar(view, getString(R.string.no_storage_permission), false)
                    }
                }

        requireView().findViewById<Button>(R.id.btn_upload).setOnClickListener { v: View? -> showPickerDialog() }
        requireView().findViewById<Button>(R.id.btnBack).setOnClickListener {
            // Steps lastSection back by one, e.g. 3 becomes 2; a null value stays null.
            viewModel.lastSection.setValue(viewModel.lastSection.value?.minus(1))
            val einfo = parentFragment as UploadInfoFragment
            einfo.goToPreviousPage()
        }
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener {
            // thirdPhoto is filled only by a successful upload, so Next is refused until one has
            // completed.
            if (TextUtils.isEmpty(viewModel.kycData.thirdPhoto)) {
                SnackbarUtils.showSnackbar(view, getString(R.string.msg_please_choose_selfie_id), false)
            } else {
                // On the last section the data is submitted and the outcome arrives through
                // submitData; otherwise lastSection becomes 3 when canNavigate is true and 4 when
                // it is false or null, and the parent advances in both cases.
                if (viewModel.isCurrentSectionLast) {
                    viewModel.submitSection(2)
                } else {
                    if (viewModel.canNavigate.value == true) {
                        viewModel.lastSection.setValue(3)
                        val einfo = parentFragment as UploadInfoFragment
                        einfo.goToNextPage()
                    } else {
                        viewModel.lastSection.setValue(4)
                        val einfo = parentFragment as UploadInfoFragment
                        einfo.goToNextPage()
                    }
                }
            }
        }
        // submitData is shared across all KYC pages through the view model, so results for other
        // sections are ignored here.
        viewModel.submitData.observe(viewLifecycleOwner, Observer { result ->
            if (result.section != 2) {
                return@Observer
            }

            val einfo = parentFragment as UploadInfoFragment
            einfo.markStepsCompleted()

            // An isEdd value of 1 (a Yes to the PEP question) selects the EDD pending message; any
            // other value selects the CDD one.
            val message: String = if (viewModel.kycData.isEdd == 1) {
                getString(R.string.msg_kyc_edd_sumitted_pending)
            } else {
                getString(R.string.msg_kyc_cdd_sumitted_pending)
            }
            val noticeDialog = OpenTradeNoticeDialog(requireContext(), true,
                    message,
                    getString(R.string.back_to_dashboard), getString(R.string.done_button), false)
            // Inside HomeActivity the dashboard fragment is swapped in directly; from any other
            // activity HomeActivity is started with SHOW_DASHBOARD and the current activity is
            // finished.
            noticeDialog.setFirstClickListener {
                if (activity is HomeActivity) {
                    (activity as HomeActivity).showFragment(null, GoldHomeFragment())
                } else {
                    val intent = Intent(requireContext(), HomeActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("SHOW_DASHBOARD", true)
                    startActivity(intent)
                    requireActivity().finish()
                }
            }
            noticeDialog.setSecondClickListener { (parentFragment as UploadInfoFragment).showSubmittedSuccess() }
            noticeDialog.build().show()

            AnalyticsTracker.trackScreen(requireActivity(), AnalyticsTracker.ScreenName.KYC_SUCCESS.value)
        })

        // Fetches credentials up front for upload type "1" so the first direct upload can use
        // them.
        if (viewModel.cache().getAppUploadImgType() == "1") {
            viewModel.requestOperation("1")
        }

        viewModel.operateResult.observe(viewLifecycleOwner, Observer {
            uploadInfo = it
            // The flag is cleared before retrying so that uploadImage can set it again if the
            // credentials are still missing.
            if (isPendingUpload) {
                isPendingUpload = false
                uploadImage(pendingPath)
            }
        })

        viewModel.uploadImageResult.observe(viewLifecycleOwner, Observer { result ->
            if (result.section != 2) {
                return@Observer
            }

            // Counts as success only when filenameStr is present and non-empty; the query string
            // is dropped, so "kyc/a.jpg?x=1" is stored as "kyc/a.jpg".
            val jsonObject = JSONObject(result.jsonObject.toString())
            if (jsonObject.has("filenameStr")) {
                val fileNameStr = jsonObject.getString("filenameStr")
                if (TextUtils.isEmpty(fileNameStr)) {
                    SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
                } else {
                    SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_success), true)
                    viewModel.kycData.thirdPhoto = fileNameStr.substringBefore("?")
                }
            } else {
                SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
            }
        })
    }

    /**
     * OssUploader's return value selects the outcome: null or empty means no credentials yet, so
     * the upload is queued; "error" means failure; anything else is the uploaded location.
     */
    fun uploadImage(path: String) {
        baseAction!!.showLoading()
        val uploadHelper = OssUploader.uploadImage(path, uploadInfo!!.accessKeyId, uploadInfo!!.accessKeySecret, uploadInfo!!.bucketName, uploadInfo!!.endpoint, uploadInfo!!.securityToken, uploadInfo!!.folder)
        if (uploadHelper.isNullOrEmpty()) {
            // No upload credentials yet: request them and retry once they arrive
            isPendingUpload = true
            pendingPath = path
            viewModel.requestOperation("1")
            return
        } else if (uploadHelper == "error") {
            baseAction!!.hideLoading()
            SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
            return
        }
        viewModel.kycData.thirdPhoto = path

        val index = uploadHelper.indexOf(uploadInfo!!.folder)
        viewModel.kycData.thirdPhoto = uploadHelper.substring(index)
        baseAction!!.hideLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // PhotoPicker decides whether this result belongs to it and calls onImageReady with the
        // chosen image.
        imagePicker?.onActivityResult(requestCode, resultCode, data, object : PhotoPicker.ImageListener {
            override fun onImageReady(bitmap: Bitmap?, path: String?) {
                // For upload type "1" the image is first saved through ImageUtils and the saved
                // path is uploaded directly; otherwise the original path goes to the view model
                // tagged as section 2, and a null or empty path is skipped.
                if (viewModel.cache().getAppUploadImgType() == "1") {
                    ImageUtils.saveImage(path!!, object : StringCallback {
                        override fun onResult(path2: String) {
                            this@SelfieUploadFragment.uploadImage(path2)
                        }
                    })
                } else {
                    if (!path.isNullOrEmpty()) {
                        viewModel.uploadImage(path, 2)
                    }
                }
                // Stores only the file name, e.g. "/sdcard/DCIM/a.jpg" gives "a.jpg", or "" when
                // the path is null; this happens right away, whatever the upload later returns.
                viewModel.kycData.thirdPhotoPath = if (path != null) path.substringAfterLast("/") else ""
            }
        })
    }
}
