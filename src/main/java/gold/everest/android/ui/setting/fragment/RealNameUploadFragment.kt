/*
 * Collects three identity-document photos (front, back and handheld) for a real-name check, then
 * submits them with the name and certificate data passed in as arguments. Tapping a slot records
 * uploadType and opens a source dialog. The picked or captured image comes back through
 * onActivityResult, where the cached app upload type chooses one of two routes: a direct
 * object-storage upload through OssUploader in uploadImage, or a Base64 upload whose reply arrives
 * on getJsonLiveData. Either route stores a remote file reference in the matching path field, and
 * the close buttons clear it. Upload credentials come from getOperateLiveData, and an upload tried
 * before they arrive is parked and retried when they do.
 */
package gold.everest.android.ui.setting.fragment

import gold.everest.android.kyc.RealNameConfig
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.dialog.ItemSelectionListener
import gold.everest.android.dialog.ListItemDialog
import gold.everest.android.ui.setting.SettingViewModel
import gold.everest.android.ui.setting.SettingsActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.ImageUtils
import gold.everest.android.util.OssUploader
import gold.everest.android.util.PhotoPicker
import gold.everest.android.util.SnackbarUtils
import gold.everest.android.util.StringCallback
import org.json.JSONObject

/**
 * isDataBound returns false, so every view here is looked up with findViewById on the inflated
 * layout rather than through a binding.
 */
class RealNameUploadFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {

    /**
     * Stays null until the storage permission is granted in setupViews; until then the album and
     * camera choices do nothing because both are called through ?.
     */
    private var photoHelper: PhotoPicker? = null
    /**
     * Slot index: 0 front, 1 back, 2 handheld. It is set when the dialog opens and read later when
     * the image or upload reply comes back.
     */
    private var uploadType: Int = 0
    /**
     * Kept so the selection listener can dismiss the dialog after an item is chosen.
     */
    private var pickerDialog: com.timmy.tdialog.TDialog? = null
    /**
     * True while an OSS upload waits for realNameConfig; the operate observer clears it and
     * retries pendingPath.
     */
    private var pendingUpload: Boolean = false

    val viewModel: SettingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel::class.java)
    }
    private var pendingPath: String = ""
    /**
     * These three hold the remote reference returned by an upload, not the local file. An empty
     * string means the slot is unfilled, which blocks the next button.
     */
    private var frontImagePath: String = ""
    private var backImagePath: String = ""
    private var handheldImagePath: String = ""
    private var realName: String = ""
    private var certNum: String = ""
    /**
     * The "+86" default only survives when there is no arguments bundle; with a bundle lacking
     * "area_info", loadArguments sets it to "".
     */
    private var areaCode: String = "+86"
    private var credentialsType: Int = 1
    /**
     * Starts empty; it is replaced by the first value from getOperateLiveData.
     */
    private var realNameConfig: RealNameConfig = RealNameConfig()

    /**
     * Missing string keys become "" and a missing "credentials_type" becomes 1. If arguments is
     * null, every field keeps its declared default.
     */
    private fun loadArguments() {
        arguments?.let {
            areaCode = it.getString("area_info") ?: ""
            certNum = it.getString("cert_num") ?: ""
            realName = it.getString("real_name") ?: ""
            credentialsType = it.getInt("credentials_type", 1)
        }
    }

    /**
     * The returned subscription is not kept, hence the CheckResult suppression. The camera opens
     * only on grant and only if photoHelper exists.
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        com.tbruyelle.rxpermissions2.RxPermissions(requireActivity()).request(arrayOf("android.permission.CAMERA"))
            .subscribe({ granted ->
                if (granted) {
                    photoHelper?.takePhoto()
                } else {
                    SnackbarUtils.showSnackbar(view, getString(R.string.no_camera_permission), false)
                }
            }, { throwable ->
                SnackbarUtils.showSnackbar(view, throwable.localizedMessage, false)
                throwable.printStackTrace()
            })
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen on every resume, including returns from the album or camera.
        AnalyticsTracker.trackScreen(requireActivity(), AnalyticsTracker.ScreenName.REAL_NAME_UPLOAD_IMAGE.value)
    }

    /**
     * OssUploader returns a string that picks the case. An empty string means the config is not
     * ready yet, "error" means failure, and anything else is kept from the first occurrence of the
     * folder onward. For example, with folder "kyc" and a return of "x/kyc/a.jpg", the stored
     * value is "kyc/a.jpg".
     */
    fun uploadImage(path: String) {
        getBaseAction().showLoading()
        val uploadHelper = OssUploader.uploadImage(
            path,
            realNameConfig.accessKeyId,
            realNameConfig.accessKeySecret,
            realNameConfig.bucketName,
            realNameConfig.endpoint,
            realNameConfig.securityToken,
            realNameConfig.folder
        )
        // Loading is left showing here. The retry from the operate observer calls this method
        // again, which shows it again and hides it at the end.
        if (TextUtils.isEmpty(uploadHelper)) {
            // Upload config not loaded yet: fetch it and retry once it arrives
            pendingUpload = true
            pendingPath = path
            viewModel.queryOperate("1")
            return
        }
        if (uploadHelper == "error") {
            getBaseAction().hideLoading()
            SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
            return
        }
        // The local path is used only for the preview; the field keeps the remote suffix. An
        // uploadType outside 0..2 fills no slot but still hides loading.
        when (uploadType) {
            0 -> {
                val f_ = RequestOptions()
                    .placeholder(R.drawable.personal_positiveupload)
                    .error(R.drawable.personal_positiveupload)
                frontImagePath = path
                // Keeps only the part of the returned string that starts at the first occurrence
                // of realNameConfig.folder. This suffix is what gets submitted, not the local path.
                frontImagePath = uploadHelper.substring(uploadHelper.indexOf(realNameConfig.folder))
                Glide.with(requireActivity())
                    .load(path)
                    .apply(f_)
                    .into(requireView().findViewById<ImageView>(R.id.iv_frist))
                // Showing the close button lets the user clear this slot again.
                val iv = view?.findViewById<ImageView>(R.id.iv_frist_close)
                iv?.setVisibility(View.VISIBLE)
            }
            1 -> {
                val f_ = RequestOptions()
                    .placeholder(R.drawable.personal_uploadreverse)
                    .error(R.drawable.personal_uploadreverse)
                backImagePath = path
                backImagePath = uploadHelper.substring(uploadHelper.indexOf(realNameConfig.folder))
                Glide.with(requireActivity())
                    .load(path)
                    .apply(f_)
                    .into(requireView().findViewById<ImageView>(R.id.iv_second))
                val iv = view?.findViewById<ImageView>(R.id.iv_second_close)
                iv?.setVisibility(View.VISIBLE)
            }
            2 -> {
                val f_ = RequestOptions()
                    .placeholder(R.drawable.personal_handhelddocuments)
                    .error(R.drawable.personal_handhelddocuments)
                handheldImagePath = path
                handheldImagePath = uploadHelper.substring(uploadHelper.indexOf(realNameConfig.folder))
                Glide.with(requireActivity())
                    .load(path)
                    .apply(f_)
                    .into(requireView().findViewById<ImageView>(R.id.iv_third))
                val iv = view?.findViewById<ImageView>(R.id.iv_third_close)
                iv?.setVisibility(View.VISIBLE)
            }
        }
        getBaseAction().hideLoading()
    }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Arguments are loaded before the button handler can read them, and all observers are
     * registered before queryOperate, so a config reply cannot be missed.
     */
    @SuppressLint("CheckResult")
    override fun setupViews() {
        loadArguments()
        // If this is denied, photoHelper stays null and both image sources stay inert for this
        // fragment's lifetime.
        com.tbruyelle.rxpermissions2.RxPermissions(requireActivity()).request(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"))
            .subscribe { granted ->
                if (granted) {
                    photoHelper = PhotoPicker(this@RealNameUploadFragment)
                } else {
                    SnackbarUtils.showSnackbar(view, getString(R.string.no_storage_permission), false)
                }
            }

        // Close handlers
        view?.findViewById<ImageView>(R.id.iv_frist_close)?.also { iv ->
            iv.setOnClickListener {
                view?.findViewById<ImageView>(R.id.iv_frist_close)?.setVisibility(View.GONE)
                view?.findViewById<ImageView>(R.id.iv_frist)?.setImageResource(R.drawable.personal_positiveupload)
                frontImagePath = ""
            }
        }
        view?.findViewById<ImageView>(R.id.iv_second_close)?.also { iv ->
            iv.setOnClickListener {
                view?.findViewById<ImageView>(R.id.iv_second_close)?.setVisibility(View.GONE)
                view?.findViewById<ImageView>(R.id.iv_second)?.setImageResource(R.drawable.personal_uploadreverse)
                backImagePath = ""
            }
        }
        view?.findViewById<ImageView>(R.id.iv_third_close)?.also { iv ->
            iv.setOnClickListener {
                view?.findViewById<ImageView>(R.id.iv_third_close)?.setVisibility(View.GONE)
                view?.findViewById<ImageView>(R.id.iv_third)?.setImageResource(R.drawable.personal_handhelddocuments)
                handheldImagePath = ""
            }
        }

        // Image slots
        view?.findViewById<ImageView>(R.id.iv_frist)?.also { iv ->
            iv.setOnClickListener { showImageSourceDialog(0) }
        }
        view?.findViewById<ImageView>(R.id.iv_second)?.also { iv ->
            iv.setOnClickListener { showImageSourceDialog(1) }
        }
        view?.findViewById<ImageView>(R.id.iv_third)?.also { iv ->
            iv.setOnClickListener { showImageSourceDialog(2) }
        }

        // Next button
        requireView().findViewById<Button>(R.id.btn_next).setOnClickListener {
            // All three references must be non-empty; otherwise the snackbar below is shown and
            // nothing is sent.
            if (frontImagePath.isNotEmpty() && backImagePath.isNotEmpty() && handheldImagePath.isNotEmpty()) {
                viewModel.submitRealName(
                    areaCode, credentialsType, certNum, realName,
                    frontImagePath, backImagePath, handheldImagePath
                )
                return@setOnClickListener
            }
            SnackbarUtils.showSnackbar(view, getString(R.string.upload_photo_required), false)
        }

        // Any emission is treated as success. The cached user info gets realNameStatus 0 and is
        // saved, then the host activity, cast to SettingsActivity, shows the success fragment.
        viewModel.getSmsVerifyResult().observe(this, object : Observer<Any> {
            override fun onChanged(o: Any?) {
                getBaseAction().hideLoading()
                val userInfo = viewModel.getUserInfo()
                userInfo?.realNameStatus = 0
                viewModel.api().loginManager.saveUserInfo(userInfo)
                val settingsActivity = activity as SettingsActivity
                settingsActivity.showFragment(
                    VerifyRealNameSuccessFragment(),
                    settingsActivity.getString(R.string.real_name_certification_title))
            }
        })

        // Handles the reply to uploadImageData. A non-empty "filenameStr" wins over "filename". If
        // neither yields a value, a failure snackbar is shown and no slot changes.
        viewModel.getJsonLiveData().observe(this, object : Observer<com.google.gson.JsonObject> {
            override fun onChanged(o: com.google.gson.JsonObject?) {
                val json = JSONObject(o.toString())
                json.getString("base_image_url")
                val filename = json.getString("filename")
                var imageUrl: String
                if (json.has("filenameStr")) {
                    val filenameStr = json.getString("filenameStr")
                    if (!TextUtils.isEmpty(filenameStr)) {
                        SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_success), true)
                        imageUrl = filenameStr
                    } else {
                        if (TextUtils.isEmpty(filename)) {
                            SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
                            return
                        }
                        SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_success), true)
                        imageUrl = filename
                    }
                } else {
                    if (TextUtils.isEmpty(filename)) {
                        SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
                        return
                    }
                    SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_success), true)
                    imageUrl = filename
                }
                // The reply goes to whichever slot uploadType names when it arrives.
                when (uploadType) {
                    0 -> {
                        frontImagePath = imageUrl
                        if (TextUtils.isEmpty(frontImagePath))
                            view?.findViewById<ImageView>(R.id.iv_frist)?.setImageResource(R.drawable.personal_positiveupload)
                    }
                    1 -> {
                        backImagePath = imageUrl
                        if (TextUtils.isEmpty(backImagePath))
                            view?.findViewById<ImageView>(R.id.iv_second)?.setImageResource(R.drawable.personal_uploadreverse)
                    }
                    2 -> {
                        handheldImagePath = imageUrl
                        if (TextUtils.isEmpty(handheldImagePath))
                            view?.findViewById<ImageView>(R.id.iv_third)?.setImageResource(R.drawable.personal_handhelddocuments)
                    }
                }
            }
        })

        // The flag is cleared before the retry, so a later config emission does not upload the
        // same file again.
        viewModel.getOperateLiveData().observe(this, object : Observer<RealNameConfig> {
            override fun onChanged(config: RealNameConfig) {
                realNameConfig = config
                if (pendingUpload) {
                    pendingUpload = false
                    uploadImage(pendingPath)
                }
            }
        })

        // With upload type "1", the config is fetched up front, so the first upload usually needs
        // no retry.
        if (viewModel.cache().getAppUploadImgType() == "1") {
            viewModel.queryOperate("1")
        }
    }

    /**
     * uploadType is set before the dialog opens because the result arrives asynchronously and
     * relies on it. Position 0 opens the album; position 1 goes through the camera permission.
     */
    private fun showImageSourceDialog(type: Int) {
        uploadType = type
        // Throws if the fragment is detached when a slot is tapped.
        val dialogContext = context!!
        val items = arrayListOf(
            getString(R.string.select_from_albums),
            getString(R.string.take_photo)
        )
        pickerDialog = ListItemDialog(dialogContext, items, 0, object : ItemSelectionListener {
            override fun onItemSelected(data: ArrayList<String>, position: Int) {
                when (position) {
                    0 -> photoHelper?.pickImage()
                    1 -> requestCameraPermission()
                }
                pickerDialog?.dismiss()
            }
        }).show()
    }

    /**
     * PhotoPicker interprets the request and result codes and calls back with the decoded bitmap
     * and its path. With upload type "1", the image is saved through ImageUtils and the saved path
     * goes to uploadImage; otherwise it is previewed and sent as Base64.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        photoHelper?.onActivityResult(requestCode, resultCode, data, object : PhotoPicker.ImageListener {
            override fun onImageReady(bitmap: Bitmap?, path: String?) {
                if (viewModel.cache().getAppUploadImgType() == "1") {
                    ImageUtils.saveImage(path!!, object : StringCallback {
                        override fun onResult(filePath: String) {
                            uploadImage(filePath)
                        }
                    })
                    return
                }
                // On the Base64 route, the preview is set before the upload reply; the path field
                // is only set later by the JSON observer.
                when (uploadType) {
                    0 -> {
                        val f_ = RequestOptions()
                            .placeholder(R.drawable.personal_positiveupload)
                            .error(R.drawable.personal_positiveupload)
                        Glide.with(activity!!)
                            .load(path)
                            .apply(f_)
                            .into(requireView().findViewById<ImageView>(R.id.iv_frist))
                    }
                    1 -> {
                        val f_ = RequestOptions()
                            .placeholder(R.drawable.personal_uploadreverse)
                            .error(R.drawable.personal_uploadreverse)
                        Glide.with(activity!!)
                            .load(path)
                            .apply(f_)
                            .into(requireView().findViewById<ImageView>(R.id.iv_second))
                    }
                    2 -> {
                        val f_ = RequestOptions()
                            .placeholder(R.drawable.personal_handhelddocuments)
                            .error(R.drawable.personal_handhelddocuments)
                        Glide.with(activity!!)
                            .load(path)
                            .apply(f_)
                            .into(requireView().findViewById<ImageView>(R.id.iv_third))
                    }
                }
                // If encoding yields null, nothing is uploaded. The preview stays, but the slot's
                // path remains empty, so the next button still blocks.
                val encoded = photoHelper?.encodeBitmapToBase64(bitmap)
                if (encoded != null) {
                    viewModel.uploadImageData(encoded)
                }
            }
        })
    }

    /**
     * The layout must contain the slot, close and next-button IDs looked up above, or
     * requireView().findViewById fails at those calls.
     */
    override fun getLayoutId(): Int = R.layout.fragment_real_name_certification_upload_image

    override fun isDataBound(): Boolean = false
}
