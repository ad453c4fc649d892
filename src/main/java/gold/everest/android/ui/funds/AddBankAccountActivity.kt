/*
 * Collects the details for a new bank account (a bank chosen from a spinner, an account number, a
 * statement name and an uploaded card photo) and passes them on to AddBankAccountConfirmActivity.
 * setupViews wires the screen. It loads the bank list through the view model, and it routes picked
 * or captured photos through PhotoPicker into viewModel.uploadImage. The returned upload name is
 * stored according to photoSource, which showPhotoSourceDialog sets before the picker opens.
 * Continue only proceeds once validateInput passes. A RESULT_OK from the confirm screen closes
 * this activity with RESULT_OK as well.
 */
package gold.everest.android.ui.funds

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.tbruyelle.rxpermissions2.RxPermissions
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.bank.model.BankInfo
import gold.everest.android.components.RightButtonEditText
import gold.everest.android.components.spinner.AwesomeSpinner
import gold.everest.android.dialog.ItemSelectionListener
import gold.everest.android.dialog.ListItemDialog
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.PhotoPicker
import gold.everest.android.util.SnackbarUtils
import org.json.JSONObject

class AddBankAccountActivity : BaseActivity<ViewDataBinding>() {

    companion object {
        /**
         * This request code lets onActivityResult tell the confirm screen's result apart from
         * results that PhotoPicker handles.
         */
        const val REQUEST_ADD_BANK = 111
    }

    /**
     * Stays null until a spinner item matches a loaded bank by accountName, and validateInput
     * rejects a null value.
     */
    var selectedBank: BankInfo? = null
    var imagePicker: PhotoPicker? = null
    var photoChooserDialog: DialogFragment? = null
    /**
     * 0 means the front card photo. The upload observer and onImageReady read this value to decide
     * where a result goes.
     */
    var photoSource: Int = 0
    /**
     * Holds the uploaded file name with any query part stripped. It stays empty until an upload
     * succeeds, and validateInput requires it to be non-empty.
     */
    var firstCardImg = ""
    var imagePath = ""

    /**
     * Created lazily, so the first access (getBaseViewModel or setupViews) builds it from
     * viewModelFactory.
     */
    val viewModel: AddBankAccountViewModel by lazy {
        return@lazy ViewModelProviders.of(this, viewModelFactory).get(AddBankAccountViewModel::class.java)
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun getLayoutId(): Int = R.layout.activity_add_bank_account

    @SuppressLint("CheckResult")
    override fun setupViews() {
        // imagePicker is only created once storage permission is granted. Without it, the
        // pickImage and takePhoto calls through ?. do nothing.
        RxPermissions(this)
            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .subscribe { isGranted ->
                if (isGranted) {
                    imagePicker = PhotoPicker(this@AddBankAccountActivity)
                } else {
                    SnackbarUtils.showSnackbar(window.decorView, getString(R.string.no_storage_permission), false)
                }
            }
        setToolbarTitle(R.string.add_bank_account)
        // If validation fails, a snackbar is shown and nothing is passed on. Otherwise every field
        // is packed under string keys that the confirm activity reads.
        findViewById<Button>(R.id.btn_continue).setOnClickListener {
            if (!validateInput()) {
                return@setOnClickListener
            }
            val extras = Bundle()
            extras.putParcelable("BANK_INFO_EXTRA", selectedBank)
            extras.putString("ACCOUNT_NO_EXTRA", findViewById<RightButtonEditText>(R.id.edt_bank_account_num).text)
            extras.putString(
                "BANK_STATEMENT_NAME",
                findViewById<RightButtonEditText>(R.id.edt_bank_statement_name).text
            )
            extras.putString("FIRST_CARD_IMG", firstCardImg)
            extras.putString("IMAGE_PATH", imagePath)
            navigateForResult(AddBankAccountConfirmActivity::class.java, extras, REQUEST_ADD_BANK)
        }

        // Starts with an empty adapter so the spinner can be shown before the bank list arrives.
        // The banks observer swaps in a filled adapter.
        val adapter = ArrayAdapter<String>(this, R.layout.spinner_text_dropdown, ArrayList())
        findViewById<AwesomeSpinner>(R.id.spinnerSelectBank).setAdapter(adapter)
        findViewById<AwesomeSpinner>(R.id.spinnerSelectBank).setOnSpinnerItemClickListener(object : AwesomeSpinner.OnSpinnerItemClickListener<String> {
            override fun onItemSelected(position: Int, itemAtPosition: String) {
                val banks = viewModel.banks().value
                if (banks != null) {
                    // Banks are matched by display name. With duplicate names the first one wins,
                    // and a name with no match sets selectedBank back to null.
                    selectedBank = banks.firstOrNull {
                        it.accountName == itemAtPosition
                    }
                }
            }
        })
        // Each emission rebuilds the adapter from the bank names, keeping their order, so spinner
        // positions line up with the list. A null list leaves the current adapter in place.
        viewModel.banks().observe(this, Observer { banks ->
            banks?.let {
                val list = ArrayList<String>(it.size)
                it.forEach {
                    list.add(it.accountName)
                }
                val adapter = ArrayAdapter<String>(this@AddBankAccountActivity, R.layout.spinner_text_dropdown, list)
                findViewById<AwesomeSpinner>(R.id.spinnerSelectBank).setAdapter(adapter)
            }
        })
        viewModel.loadBanks()
        findViewById<Button>(R.id.btn_upload_front).setOnClickListener {
            showPhotoSourceDialog(0)
        }

        // A success requires a non-empty "filenameStr" in the response. A missing key or an empty
        // value both show the failure message and leave the stored names unchanged.
        viewModel.uploadedImage().observe(this, Observer { jsonObject ->
            val result = JSONObject(jsonObject.toString())
            if (result.has("filenameStr")) {
                val filename = result.getString("filenameStr")
                if (TextUtils.isEmpty(filename)) {
                    SnackbarUtils.showSnackbar(window.decorView, getString(R.string.image_upload_failed), false)
                } else {
                    SnackbarUtils.showSnackbar(window.decorView, getString(R.string.image_upload_success), true)
                    when (photoSource) {
                        0 -> {
                            // The part from the first "?" onward is dropped, so "a.jpg?sig=1" is
                            // stored as "a.jpg". A name with no "?" is kept whole.
                            firstCardImg = filename.substringBefore("?")
                        }
                        1 -> {
                            setCameraFileName(filename.substringBefore("?"))
                        }
                    }
                }
            } else {
                SnackbarUtils.showSnackbar(window.decorView, getString(R.string.image_upload_failed), false)
            }
        })
    }

    override fun onSetupComplete() {
    }

    // The uploaded name for this slot is not kept.
    fun setCameraFileName(filename: String) {

    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(this, AnalyticsTracker.ScreenName.ADD_BANK_ACCOUNT.screenName)
    }

    /**
     * The checks run in screen order, and the first failure shows its own message and returns
     * false, so the user sees one problem at a time. The account number must not be blank, while
     * the statement name is only checked for being empty.
     */
    private fun validateInput(): Boolean {
        if (findViewById<RightButtonEditText>(R.id.edt_bank_account_num).text.isBlank()) {
            SnackbarUtils.showSnackbar(
                window.decorView,
                getString(R.string.please_input_account_num),
                false
            )
            return false
        }

        if (selectedBank == null) {
            SnackbarUtils.showSnackbar(
                window.decorView,
                getString(R.string.please_select_bank),
                false
            )
            return false
        }

        if (findViewById<RightButtonEditText>(R.id.edt_bank_statement_name).text.isEmpty()) {
            SnackbarUtils.showSnackbar(
                window.decorView,
                getString(R.string.msg_input_bank_statement_name),
                false
            )
            return false
        }

        if (firstCardImg.isEmpty()) {
            SnackbarUtils.showSnackbar(
                window.decorView,
                getString(R.string.upload_photo_required),
                false
            )
            return false
        }
        return true
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        // Unlike the storage request, this one also handles errors: it shows the error's message
        // and prints the stack trace.
        RxPermissions(this)
            .request(Manifest.permission.CAMERA)
            .subscribe({ isGranted ->
                if (isGranted) {
                    imagePicker?.takePhoto()
                } else {
                    SnackbarUtils.showSnackbar(window.decorView, getString(R.string.no_camera_permission), false)
                }
            }, { t ->
                SnackbarUtils.showSnackbar(window.decorView, t.localizedMessage, false)
                t.printStackTrace()
            })
    }

    private fun showPhotoSourceDialog(type: Int) {
        // This is set before the dialog opens, so any later upload result is stored for this slot.
        photoSource = type
        val sourceArr = arrayListOf(
            getString(R.string.select_from_albums),
            getString(R.string.take_photo)
        )
        val listener = object : ItemSelectionListener {
            override fun onItemSelected(data: ArrayList<String>, index: Int) {
                // Index 0 opens the album picker directly. Index 1 asks for camera permission
                // first, and only then takes a photo.
                when (index) {
                    0 -> {
                        imagePicker?.pickImage()
                    }
                    1 -> {
                        requestCameraPermission()
                    }
                }
                photoChooserDialog?.dismiss()
            }
        }

        photoChooserDialog = ListItemDialog(this, sourceArr, 0, listener).show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The activity finishes here, but the result is still offered to imagePicker below. Its
        // own request codes decide whether it acts on the result.
        if (requestCode == REQUEST_ADD_BANK && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }

        imagePicker?.onActivityResult(requestCode, resultCode, data, object : PhotoPicker.ImageListener {
            override fun onImageReady(bitmap: Bitmap?, imagePath: String?) {
                // The upload is skipped for a null or empty path. The path is still shown and
                // stored for slot 0, with null stored as "".
                if (!imagePath.isNullOrEmpty()) {
                    viewModel.uploadImage(imagePath)
                }
                if (photoSource == 0) {
                    findViewById<TextView>(R.id.tv_file_upload).text = imagePath
                    this@AddBankAccountActivity.imagePath = imagePath ?: ""
                }
            }
        })
    }

    override fun hasBackButton(): Boolean = true
}
