/*
 * Bottom, full-width dialog that collects an SMS code and a Google code, with a paste button on
 * the Google field and a 60-second resend countdown on the SMS field. bindView assigns the
 * lateinit views and then starts the countdown, so startCountDown must not run before bindView.
 * Confirming passes both texts to onConfirm and then dismisses, and dismissDialog cancels the
 * timer before closing.
 */
package gold.everest.android.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.widget.Button
import gold.everest.android.R
import gold.everest.android.base.BaseDialog2
import gold.everest.android.components.RightButtonEditText
import gold.everest.android.util.ClipboardUtil

class UnbindVerifyDialog(val context: Context) : BaseDialog2(context) {

    private lateinit var edtSMS: RightButtonEditText
    private lateinit var edtGoogleCode: RightButtonEditText
    private lateinit var btnNext: Button
    private lateinit var btnCancel: Button
    /**
     * Kept so dismissDialog can stop the ticks from updating the SMS field after the dialog
     * closes.
     */
    private var countDownTimer: CountDownTimer? = null
    var onConfirm: ((String, String) -> Unit)? = null
    var onCancel: (() -> Unit)? = {

    }

    override fun layoutRes() = R.layout.dialog_unbind_gg_verify

    override fun widthRatio() = 1f

    override fun gravity() = Gravity.BOTTOM

    override fun bindViewListener() = object : com.timmy.tdialog.listener.OnBindViewListener {
        override fun bindView(holder: com.timmy.tdialog.base.BindViewHolder) {
            edtSMS = holder.getView(R.id.edt_sms_code)
            edtGoogleCode = holder.getView(R.id.edt_google_code)
            btnNext = holder.getView(R.id.btn_next)
            btnCancel = holder.getView(R.id.btn_cancel)

            edtGoogleCode.isFocusable = true
            edtGoogleCode.isFocusableInTouchMode = true
            edtGoogleCode.setRightButtonClickEvent {
                ClipboardUtil.paste(edtGoogleCode)
            }

            btnCancel.setOnClickListener {
                dismissDialog()
            }
            btnNext.setOnClickListener {
                onConfirm?.invoke(edtSMS.text, edtGoogleCode.text)
                dismissDialog()
            }
            // The SMS field's right button is clickable only after the countdown finishes, and
            // pressing it calls onCancel rather than restarting the timer.
            edtSMS.setRightButtonClickEvent {
                onCancel?.invoke()
            }
            startCountDown()
        }
    }

    fun dismissDialog() {
        countDownTimer?.cancel()
        getDialogFragment()?.dismiss()
    }

    fun startCountDown() {
        // The resend button stays disabled until onFinish re-enables it.
        edtSMS.rightButton?.isClickable = false
        countDownTimer = object : CountDownTimer((60 * 1000).toLong(), (1 * 1000).toLong()) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division floors the remaining time, so 45200 ms shows "(45s) " followed
                // by the resend text; below 1000 ms only the resend text shows.
                if (millisUntilFinished < 1 * 1000) {
                    edtSMS.setRightButtonTitle(context.getString(R.string.resend))
                } else {
                    edtSMS.setRightButtonTitle("(" + millisUntilFinished / (1 * 1000) + "s) " + context.getString(R.string.resend))
                }
            }

            override fun onFinish() {
                edtSMS.rightButton?.isClickable = true
                edtSMS.setRightButtonTitle(context.getString(R.string.resend))
            }
        }.start()
    }
}
