/*
 * Collects an enhanced due-diligence submission: the user picks occupation, annual income and
 * other income from spinners, attaches photos, then submits. setupViews wires the spinners,
 * buttons and LiveData observers, then calls fetchImages to load the option lists. Each spinner
 * stores the code of the entry whose name matches the picked label, and validatePage gates
 * submitKyc. Choosing a photo sets uploadAction first, so whichever upload path finishes later
 * knows which field to fill. When getAppUploadImgType is "1", images go through OssUploader using
 * uploadConfig from operateResult; otherwise they go through viewModel.uploadImage and come back
 * in uploadImageResult.
 */
package gold.everest.android.ui.kyc

import gold.everest.android.kyc.RealNameConfig
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.components.SelectorSpinner
import gold.everest.android.dialog.ItemSelectionListener
import gold.everest.android.dialog.ListItemDialog
import gold.everest.android.dialog.OpenTradeNoticeDialog
import gold.everest.android.factory.app.GoldHomeFragment
import gold.everest.android.kyc.KycInfo
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.util.ImageUtils
import gold.everest.android.util.LanguageManager
import gold.everest.android.util.OssUploader
import gold.everest.android.util.PhotoPicker
import gold.everest.android.util.SnackbarUtils
import gold.everest.android.util.StringCallback
import org.json.JSONObject

/**
 * Enhanced due diligence (EDD) form: occupation, income sources and supporting photos.
 */
class DueDiligenceFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {

    /**
     * Built on first access with viewModelFactory and scoped to this fragment, so viewModelFactory
     * must already be set before anything touches viewModel.
     */
    val viewModel: KycViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(KycViewModel::class.java)
    }

    /**
     * Stays null if storage permission is denied, in which case the safe calls in toPhotoOption
     * and onActivityResult do nothing.
     */
    var imagePicker: PhotoPicker? = null
    /**
     * Selected option codes, empty until a spinner reports a label that matches an entry;
     * validatePage requires occupational and annualIncome.
     */
    var occupational = ""
    var annualIncome = ""
    var other = ""
    /**
     * 0 targets the occupation photo and 1 the other photo; toPhotoOption sets it, and every
     * upload result reads it.
     */
    var uploadAction = 0
        private set
    var picDialog: com.timmy.tdialog.TDialog? = null
        private set
    /**
     * Uploaded file names passed to submitKyc; an empty value means nothing has been uploaded yet.
     */
    var occupationPhoto = ""
    var otherPhoto = ""

    override fun getLayoutId(): Int = R.layout.fragment_due_diligence
    override fun isDataBound(): Boolean = true
    override fun getViewModel(): BaseViewModel = viewModel

    @SuppressLint("CheckResult")
    override fun setupViews() {
        requireView().findViewById<TextView>(R.id.tv_title)
            .text = getString(R.string.ecdd_title)

        // Permission is requested each time the views are set up, and the picker exists only once
        // it is granted.
        com.tbruyelle.rxpermissions2.RxPermissions(requireActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { granted: Boolean ->
                if (granted) { imagePicker = PhotoPicker(this) }
                else { SnackbarUtils.showSnackbar(view, getString(R.string.no_storage_permission), false) }
            }

        // Occupation spinner
        run {
            val spinner = requireView().findViewById<SelectorSpinner>(R.id.spinnerOccupation)
            spinner.resetSpinnerLayout()
            // Starts empty; the thirdImageList observer fills it later.
            spinner.setItems(ArrayList(), 0)
            spinner.setOnItemSelectedListenter(object : SelectorSpinner.ItemSelectedListener{
                @Override
                override fun onItemSelected(position: Int, value: String?) {
                    // Maps the shown label back to its code by the first entry with that name
                    // across the whole unfiltered list. For example, picking a label whose entry
                    // has code "X" sets occupational to "X". A null list or no match gives "",
                    // which validatePage rejects.
                    val list = viewModel.thirdImageList.value
                    occupational = if (list != null) {
                        list.firstOrNull { it.name == value }?.code ?: ""
                    } else { "" }
                }
            })
        }

        // Annual income spinner
        run {
            val spinner = requireView().findViewById<SelectorSpinner>(R.id.spinnerAnnualIncome)
            spinner.resetSpinnerLayout()
            spinner.setItems(ArrayList(), 0)
            spinner.setOnItemSelectedListenter(object : SelectorSpinner.ItemSelectedListener{
                @Override
                override fun onItemSelected(position: Int, value: String?) {
                    // Same lookup as for occupation, but against secondImageList and into
                    // annualIncome.
                    val list = viewModel.secondImageList.value
                    annualIncome = if (list != null) {
                        list.firstOrNull { it.name == value }?.code ?: ""
                    } else { "" }
                }
            })
        }

        // Other income spinner
        run {
            val spinner = requireView().findViewById<SelectorSpinner>(R.id.spinnerOtherIncome)
            spinner.resetSpinnerLayout()
            spinner.setItems(ArrayList(), 0)
            spinner.setOnItemSelectedListenter(object : SelectorSpinner.ItemSelectedListener{
                @Override
                override fun onItemSelected(position: Int, value: String?) {
                    // Same lookup against firstImageList into other. validatePage never checks
                    // other, so it can be submitted empty.
                    val list = viewModel.firstImageList.value
                    other = if (list != null) {
                        list.firstOrNull { it.name == value }?.code ?: ""
                    } else { "" }
                }
            })
        }

        // The argument becomes uploadAction: 0 for occupation, 1 for other.
        requireView().findViewById<Button>(R.id.btn_upload_occupation).setOnClickListener { v -> toPhotoOption(0) }
        requireView().findViewById<Button>(R.id.btn_upload_other).setOnClickListener { v -> toPhotoOption(1) }
        requireView().findViewById<LinearLayout>(R.id.btn_back).setOnClickListener { v -> requireActivity().onBackPressed() }
        requireView().findViewById<Button>(R.id.btnBack).setOnClickListener { v -> requireActivity().onBackPressed() }
        // Submits only after validatePage passes; the submitResult observer handles the reply.
        requireView().findViewById<Button>(R.id.btnNext).setOnClickListener { v ->
            if (validatePage()) {
                viewModel.submitKyc(occupationPhoto, otherPhoto, occupational, annualIncome, other)
            }
        }

        // Only direct-upload mode needs upload credentials up front; they arrive through
        // operateResult.
        if (viewModel.cache().getAppUploadImgType() == "1") {
            viewModel.requestOperation("1")
        }

        // Each new config replaces uploadConfig. If handleUploadedPath parked a path for lack of a
        // config, it is retried once here with the fresh one.
        viewModel.operateResult.observe(this, object : Observer<RealNameConfig?> {
            override fun onChanged(data: RealNameConfig?) {
                uploadConfig = data!!
                if (this@DueDiligenceFragment.pendingUpload) {
                    pendingUpload = false
                    handleUploadedPath(this@DueDiligenceFragment.pendingPath)
                }
            }
        })

        viewModel.submitResult.observe(this, object : Observer<Any?> {
            override fun onChanged(data: Any?) {
                baseAction.dismissLoading()
                // Offers two exits: the first button goes back to the dashboard, the second opens
                // the submitted page with IS_PEP set to true.
                val dialog = OpenTradeNoticeDialog(requireContext(), true, getString(R.string.msg_kyc_edd_sumitted_pending), getString(R.string.back_to_dashboard), getString(R.string.done_button), false)
                dialog.setFirstClickListener {
                    // Inside HomeActivity the dashboard fragment is swapped in. Otherwise a
                    // single-top HomeActivity is started with SHOW_DASHBOARD and this activity
                    // finishes.
                    if (this@DueDiligenceFragment.requireActivity() is HomeActivity) {
                        (requireActivity() as HomeActivity).showFragment(null, GoldHomeFragment())
                    } else {
                        val homeIntent = Intent(requireContext(), HomeActivity::class.java)
                        homeIntent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                        homeIntent.putExtra("SHOW_DASHBOARD", true)
                        startActivity(homeIntent)
                        requireActivity().finish()
                    }
                }
                dialog.setSecondClickListener {
                    // A host other than HomeActivity is cast to DueDiligenceActivity, so this
                    // fragment must live in one of those two.
                    if (this@DueDiligenceFragment.requireActivity() is HomeActivity) {
                        val bundle = Bundle()
                        bundle.putBoolean("IS_PEP", true)
                        (requireActivity() as HomeActivity).showFragment(null, KycSubmittedSuccessFragment().apply { arguments = bundle })
                    } else {
                        val bundle = Bundle()
                        bundle.putBoolean("IS_PEP", true)
                        (requireActivity() as DueDiligenceActivity).replaceFragment(KycSubmittedSuccessFragment().apply { arguments = bundle })
                    }
                }
                dialog.build().show()
            }
        })

        viewModel.uploadImageResult.observe(this, object : Observer<KycViewModel.DataUploadImageWrapper?> {
            override fun onChanged(data: KycViewModel.DataUploadImageWrapper?) {
                // The reply is re-parsed to read filenameStr. A missing or empty value counts as a
                // failure and leaves both photo fields unchanged.
                val json = JSONObject(data!!.jsonObject.toString())
                if (json.has("filenameStr")) {
                    val fileNameStr = json.getString("filenameStr")
                    if (TextUtils.isEmpty(fileNameStr)) {
                        SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
                    } else {
                        SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_success), true)
                        when (this@DueDiligenceFragment.uploadAction) {
                            // Drops the query string, so "a/b.jpg?x=1" becomes "a/b.jpg".
                            0 -> this@DueDiligenceFragment.occupationPhoto = fileNameStr.substringBefore("?")
                            1 -> this@DueDiligenceFragment.otherPhoto = fileNameStr.substringBefore("?")
                        }
                    }
                } else { SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false) }
            }
        })

        // Each list observer shows only entries in the current language, by name, and resets to
        // position 0; null payloads are ignored. firstImageList feeds other income,
        // secondImageList annual income and thirdImageList occupation.
        viewModel.firstImageList.observe(this, object : Observer<ArrayList<KycInfo>?> {
            override fun onChanged(data: ArrayList<KycInfo>?) {
                if (data != null) {
                    val filtered = filterIndustryByLanguage(data)
                    val items = filtered.map { it.name ?: "" }
                    this@DueDiligenceFragment.requireView().findViewById<SelectorSpinner>(R.id.spinnerOtherIncome).setItems(items, 0)
                }
            }
        })
        
        viewModel.thirdImageList.observe(this, object : Observer<ArrayList<KycInfo>?> {
            override fun onChanged(data: ArrayList<KycInfo>?) {
                if (data != null) {
                    val filtered = filterIndustryByLanguage(data)
                    val items = filtered.map { it.name ?: "" }
                    this@DueDiligenceFragment.requireView().findViewById<SelectorSpinner>(R.id.spinnerOccupation).setItems(items, 0)
                }
            }
        })
        viewModel.secondImageList.observe(this, object : Observer<ArrayList<KycInfo>?> {
            override fun onChanged(data: ArrayList<KycInfo>?) {
                if (data != null) {
                    val filtered = filterIndustryByLanguage(data)
                    val items = filtered.map { it.name ?: "" }
                    this@DueDiligenceFragment.requireView().findViewById<SelectorSpinner>(R.id.spinnerAnnualIncome).setItems(items, 0)
                }
            }
        })
        
        // Called after every observer is attached, so the loaded lists reach the spinners.
        viewModel.fetchImages()
    }

    /**
     * Set when an upload is parked to wait for a fresh uploadConfig; the operateResult observer
     * consumes it.
     */
    var pendingPath = ""
        private set
    var pendingUpload = false
    /**
     * Default config until operateResult delivers one. An upload with it that returns empty
     * triggers the refresh-and-retry path.
     */
    var uploadConfig: RealNameConfig = RealNameConfig()

    // Keeps only the entries in the app's current language (Chinese or English)
    private fun filterIndustryByLanguage(data: ArrayList<KycInfo>): List<KycInfo> {
        // Any language other than zh_CN or zh (case-insensitive) shows en_US entries; "ZH", for
        // example, keeps the zh_CN ones. Entries tagged with any other lang never appear.
        return if (!LanguageManager.currentLanguage.equals("zh_CN", ignoreCase = true)
            && !LanguageManager.currentLanguage.equals("zh", ignoreCase = true)) {
            data.filter { it.lang == "en_US" }
        } else {
            data.filter { it.lang == "zh_CN" }
        }
    }

    /**
     * Records the target photo before showing the album-or-camera chooser, because the later
     * results depend on it.
     */
    private fun toPhotoOption(type: Int) {
        uploadAction = type
        val context = context!!
        val items = arrayListOf(getString(R.string.select_from_albums), getString(R.string.take_photo))
        picDialog = ListItemDialog(context, items, 0, object : ItemSelectionListener {
            @Override
            override fun onItemSelected(items: ArrayList<String>, selection: Int) {
                // Selection 0 opens the album and 1 the camera after a permission check; the
                // dialog closes either way.
                if (selection == 0) { imagePicker?.pickImage() }
                else if (selection == 1) { requestCamera() }
                picDialog?.dismiss()
            }
        }).show()
    }

    @SuppressLint("CheckResult")
    private fun requestCamera() {
        // Camera permission is asked on every camera choice; a stream error shows its message in a
        // snackbar.
        com.tbruyelle.rxpermissions2.RxPermissions(requireActivity()).request(Manifest.permission.CAMERA).subscribe({ granted: Boolean ->
            if (granted) { imagePicker?.takePhoto() }
            else { SnackbarUtils.showSnackbar(view, getString(R.string.no_camera_permission), false) }
        }, { throwable: Throwable ->
            SnackbarUtils.showSnackbar(view, throwable.localizedMessage, false)
            throwable.printStackTrace()
        })
    }

    /**
     * Uploads a local file with uploadConfig's credentials and stores the returned key in the
     * photo field chosen by uploadAction, managing the loading indicator on every exit.
     */
    fun handleUploadedPath(path: String) {
        baseAction.showLoading()
        val uploadHelper = OssUploader.uploadImage(
            path,
            uploadConfig.accessKeyId,
            uploadConfig.accessKeySecret,
            uploadConfig.bucketName,
            uploadConfig.endpoint,
            uploadConfig.securityToken,
            uploadConfig.folder
        )
        // A null or empty result parks the path, requests a new config and lets the operateResult
        // observer retry. The literal "error" just reports failure.
        if (uploadHelper.isNullOrEmpty()) {
            // Refresh the upload config; its observer retries this path
            pendingUpload = true
            this.pendingPath = path
            viewModel.requestOperation("1")
            baseAction.dismissLoading()
            return
        } else if (uploadHelper == "error") {
            SnackbarUtils.showSnackbar(view, getString(R.string.image_upload_failed), false)
            baseAction.dismissLoading()
            return
        }

        // uploadAction is read when the upload completes, so a toPhotoOption call made in the
        // meantime changes which field receives this result.
        when (this.uploadAction) {
            0 -> {
                this.occupationPhoto = path
                // Keeps the returned string from the first occurrence of uploadConfig.folder, e.g. if
                // d() starts at index 20, the first 20 characters are dropped.
                this.occupationPhoto = uploadHelper!!.substring(uploadHelper.indexOf(uploadConfig.folder))
            }
            1 -> {
                this.otherPhoto = path
                this.otherPhoto = uploadHelper!!.substring(uploadHelper.indexOf(uploadConfig.folder))
            }
        }
        baseAction.dismissLoading()
    }

    /**
     * Checks run in order and only the first failing message is shown; other income and the other
     * photo are not required.
     */
    private fun validatePage(): Boolean {
        if (this.occupational.isEmpty()) {
            SnackbarUtils.showSnackbar(view, getString(R.string.msg_please_select_occupation), false)
            return false
        }
        if (annualIncome.isEmpty()) {
            SnackbarUtils.showSnackbar(view, getString(R.string.msg_please_select_annual_income), false)
            return false
        }
        if (this.occupationPhoto.isEmpty()) {
            SnackbarUtils.showSnackbar(view, getString(R.string.upload_photo_required), false)
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 222 with RESULT_OK closes this page via back; every other result goes to
        // the picker.
        if (requestCode == 222 && resultCode == Activity.RESULT_OK) {
            requireActivity().onBackPressed()
            return
        }

        imagePicker?.onActivityResult(requestCode, resultCode, data, object : PhotoPicker.ImageListener{
            @Override
            override fun onImageReady(bitmap: Bitmap?, realPath: String?) {
                // In direct mode the image is saved first and the saved copy is uploaded.
                // Otherwise it goes to the server with type 1, and the result arrives in
                // uploadImageResult.
                if (viewModel.cache().getAppUploadImgType() == "1") {
                    ImageUtils.saveImage(realPath!!, object : StringCallback {
                        @Override
                        override fun onResult(path: String) { handleUploadedPath(path) }
                    })
                } else {
                    if (realPath != null && !realPath.isEmpty()) { viewModel.uploadImage(realPath, 1) }
                }

                // Shows the local path in the current target's label straight away, whatever the
                // upload outcome.
                when (this@DueDiligenceFragment.uploadAction) {
                    0 -> this@DueDiligenceFragment.requireView().findViewById<TextView>(R.id.tv_upload_occupation).text = realPath
                    1 -> this@DueDiligenceFragment.requireView().findViewById<TextView>(R.id.tv_upload).text = realPath
                }
            }
        })
    }

    @Override
    override fun onDestroyView() { super.onDestroyView() }

    companion object
}
