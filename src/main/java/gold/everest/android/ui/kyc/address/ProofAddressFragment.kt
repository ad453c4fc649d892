/*
 * Runs the proof-of-address page of a KYC flow: the user picks an album image or takes a photo,
 * and the image's resulting name ends up in the shared `kycData.fourthPhoto`. When the cached
 * upload type is "1", the picked image is saved through `ImageUtils` and sent by `OssUploader`
 * using credentials from `realNameConfig`. Otherwise it goes through `viewModel.uploadImage` for
 * section 3. `realNameConfig` is filled by the `operateResult` observer, and an upload that gets
 * an empty URL is parked in `isPendingUpload`/`pendingImagePath` until fresh config arrives. Next
 * either submits section 3 or moves to the following page, and the `submitData` observer shows the
 * completion dialog; the parent fragment is cast to `UploadInfoFragment` throughout.
 */
package gold.everest.android.ui.kyc.address

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.KycButtonsBinding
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
import kotlinx.android.synthetic.main.fragment_kyc_proof_address.*
import gold.everest.android.kyc.RealNameConfig
import com.tbruyelle.rxpermissions2.RxPermissions
import com.timmy.tdialog.TDialog
import org.json.JSONObject

class ProofAddressFragment : BaseFragment<KycButtonsBinding>(), InjectableFragment {

    /**
     * Scoped to the parent fragment so every page hosted by it shares one `KycViewModel` and
     * `kycData`; `parentFragment!!` throws if this fragment is not nested.
     */
    val viewModel: KycViewModel by lazy {
        ViewModelProviders.of(parentFragment!!, viewModelFactory).get(KycViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_kyc_proof_address

    override fun isDataBound(): Boolean = true

    /**
     * Stays null unless storage permission is granted in `setupViews`, in which case picking,
     * taking photos and result handling silently do nothing through the safe calls.
     */
    var photoPicker: PhotoPicker? = null
    var bottomSheet: TDialog? = null

    /**
     * Set by `uploadToOss` when it gets an empty URL and cleared by the `operateResult` observer,
     * which then retries with `pendingImagePath`.
     */
    var isPendingUpload = false
    var pendingImagePath = ""
    /**
     * Holds a default `RealNameConfig` until `operateResult` delivers one, and is replaced on
     * every delivery.
     */
    var realNameConfig = RealNameConfig()

    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        // The photo is taken only when the camera grant arrives; a denial or an error only shows a
        // snackbar.
        RxPermissions(requireActivity())
                .request(Manifest.permission.CAMERA)
                .subscribe({ granted ->
                    if (granted) {
                        photoPicker?.takePhoto()
                    } else {
                        SnackbarUtils.showSnackbar(view, getString(R.string.no_camera_permission), false)
                    }
                }, { throwable ->
                    SnackbarUtils.showSnackbar(view, throwable.localizedMessage, false)
                    throwable.printStackTrace()
                })
    }

    private fun showImageSourceDialog() {
        val activity = requireActivity()
        val items = arrayListOf(getString(R.string.select_from_albums), getString(R.string.take_photo))
        // Positions match the order of `items`: 0 opens the album picker and 1 asks for the
        // camera, and the sheet is dismissed after either choice.
        bottomSheet = ListItemDialog(activity, items, 0, object : ItemSelectionListener {
            override fun onItemSelected(data: ArrayList<String>, position: Int) {
                when (position) {
                    0 -> photoPicker?.pickImage()
                    1 -> requestCameraPermission()
                }
                bottomSheet?.dismiss()
            }
        }).show()
    }

    @SuppressLint("CheckResult")
    override fun setupViews() {

        binding.kycModel = viewModel

        RxPermissions(requireActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe({ granted ->
                    if (granted) {
                        photoPicker = PhotoPicker(this)
                    } else {
                        SnackbarUtils.showSnackbar(view, getString(R.string.no_storage_permission), false)
                    }
                })

        btn_upload.setOnClickListener(View.OnClickListener {
            showImageSourceDialog()
        })

        btnBack.setOnClickListener {
            // `dec()` on a null value leaves `lastSection` null.
            viewModel.lastSection.value = viewModel.lastSection.value?.dec() // previous section
            (parentFragment as UploadInfoFragment).goToPreviousPage()
        }

        btnNext.setOnClickListener {
            // Blocks moving on until an upload has set `fourthPhoto`, either in `uploadToOss` or
            // in the `uploadImageResult` observer.
            if (viewModel.kycData.fourthPhoto.isEmpty()) {
                SnackbarUtils.showSnackbar(view, getString(R.string.please_upload_a_file), false)
                return@setOnClickListener
            }

            // On the last section the data is submitted as section 3, and the flow continues in
            // the `submitData` observer; otherwise section 4 is recorded and the pager advances.
            if (viewModel.isCurrentSectionLast) {
                viewModel.submitSection(3)
            } else {
                viewModel.lastSection.value = 4 // next section
                (parentFragment as UploadInfoFragment).goToNextPage()
            }
        }

        // The view model is shared, so results for other sections are ignored here.
        viewModel.submitData.observe(viewLifecycleOwner, Observer { data ->
            if (data.section != 3) return@Observer
            AnalyticsTracker.track(requireActivity(), AnalyticsTracker.ScreenName.KYC_SUCCESS.value)

            (parentFragment as UploadInfoFragment).markStepsCompleted()

            val content: String
            // Only `isEdd == 1` picks the EDD message; any other value gets the CDD text.
            if (viewModel.kycData.isEdd == 1)
                content = getString(R.string.msg_kyc_edd_sumitted_pending)
            else
                content = getString(R.string.msg_kyc_cdd_sumitted_pending)

            val backBtnText = getString(R.string.back_to_dashboard)
            val dialog = OpenTradeNoticeDialog(
                    requireContext(),
                    true,
                    content, backBtnText, getString(R.string.done_button), false)
            dialog.setFirstClickListener {
                // Inside `HomeActivity` the home fragment is swapped in; from any other host a
                // `HomeActivity` is started with the `SHOW_DASHBOARD` extra and the current
                // activity is finished.
                if (activity is HomeActivity) {
                    (activity as HomeActivity).replaceFragment(null, GoldHomeFragment())
                } else {
                    val homeIntent = Intent(requireContext(), HomeActivity::class.java)
                    homeIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                    homeIntent.putExtra("SHOW_DASHBOARD", true)
                    startActivity(homeIntent)
                    requireActivity().finish()
                }
            }
            dialog.setSecondClickListener {
                (parentFragment as UploadInfoFragment).showSubmittedSuccess()
            }
            dialog.build().show()

        })

        // check operation
        if (viewModel.cache().getAppUploadImgType() == "1") {
            // Asks for upload config early so `realNameConfig` is usually ready before the first
            // direct upload.
            viewModel.requestOperation("1")
        }

        viewModel.operateResult.observe(viewLifecycleOwner, Observer {
            realNameConfig = it
            // The flag is cleared before retrying, so a second empty URL parks the upload again
            // and triggers another config request.
            if (isPendingUpload) {
                isPendingUpload = false
                uploadToOss(pendingImagePath)
            }
        })

        viewModel.uploadImageResult.observe(viewLifecycleOwner, Observer { imageResult ->

            if (imageResult.section != 3) return@Observer

            // Rebuilt from its string form so `org.json` lookups can be used.
            val data = JSONObject(imageResult.jsonObject.toString())

            if (data.has("filenameStr")) {
                val filenameStr = data.getString("filenameStr")
                if (TextUtils.isEmpty(filenameStr)) {
                    SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
                    return@Observer
                }
                SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_success), true)
                // Drops any query string, e.g. "kyc/a.jpg?sig=1" becomes "kyc/a.jpg".
                viewModel.kycData.fourthPhoto = filenameStr.substringBefore("?")
            } else {
                SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
            }
        })
    }

    private fun uploadToOss(path: String) {
        // On the empty-URL branch the loading indicator is not hidden here; it stays up until the
        // retried upload returns.
        baseAction.showLoading()
        // Called inline, and its result picks the case: empty means request config and retry,
        // "error" means failure, and anything else is the uploaded URL.
        val imageUrl = OssUploader.uploadImage(
                path,
                realNameConfig.accessKeyId,
                realNameConfig.accessKeySecret,
                realNameConfig.bucketName,
                realNameConfig.endpoint,
                realNameConfig.securityToken,
                realNameConfig.folder)

        if (TextUtils.isEmpty(imageUrl)) {
            // no upload URL: request a new upload config and retry once it arrives
            isPendingUpload = true
            pendingImagePath = path
            viewModel.requestOperation("1")
            return
        } else if (imageUrl == "error") {
            SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
            baseAction.hideLoading()
            return
        }
        viewModel.kycData.fourthPhoto = path
        viewModel.kycData.fourthPhoto = imageUrl.substring(imageUrl.indexOf(realNameConfig.folder))
        baseAction.hideLoading()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoPicker?.onActivityResult(requestCode, resultCode, data, object : PhotoPicker.ImageListener {
            override fun onImageReady(bitmap: Bitmap?, filePath: String?) {
                // Same upload-type check as in `setupViews`: type "1" saves the image first and
                // uploads the saved path directly; otherwise a non-empty path goes to the view
                // model for section 3.
                if (viewModel.cache().getAppUploadImgType() == "1") {
                    ImageUtils.saveImage(filePath!!, object : StringCallback {
                        override fun onResult(result: String) {
                            uploadToOss(result)
                        }
                    })
                } else {
                    if (!filePath.isNullOrEmpty()) {
                        viewModel.uploadImage(filePath, 3)
                    }
                }
                // Stores only the file name, e.g. "/sdcard/pics/p.jpg" gives "p.jpg", or "" for a
                // null path; this runs whatever the upload's outcome.
                viewModel.kycData.fourthPhotoPath = filePath?.run { substring(filePath.lastIndexOf("/") + 1) } ?: ""
            }
        })
    }
}
