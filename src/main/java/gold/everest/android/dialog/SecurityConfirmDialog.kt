/*
 * Builds a bottom-anchored, full-width confirmation sheet that collects up to six verification
 * inputs: a password and five codes, shown only where the constructor flags ask for them. The base
 * dialog calls bindView, which looks up the views, sets their visibility and wires each button to
 * a stored callback that callers supply through the setters. When a send-code button is tapped the
 * caller is notified and can then start the matching countdown, which locks that button for sixty
 * seconds and shows the seconds left. Next validates in a fixed order, hands an Inputs bundle to
 * the confirm callback and dismisses, and dismissal cancels every running timer.
 */
package gold.everest.android.dialog

import android.content.Context
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import gold.everest.android.R
import gold.everest.android.base.BaseDialog2
import gold.everest.android.components.RightButtonEditText
import gold.everest.android.util.ClipboardUtil
import gold.everest.android.util.ToastUtil

/**
 * Each need flag decides both whether its field is visible and whether validateInputs requires it;
 * a false flag hides the field with GONE and skips its check.
 */
class SecurityConfirmDialog(
    private val context: Context,
    private val needPassword: Boolean,
    private val needSmsCode: Boolean,
    private val needGoogleCode: Boolean,
    private val needEmailCode: Boolean,
    private val needNewEmailCode: Boolean,
    private val needNewSmsCode: Boolean
) : BaseDialog2(context) {

    /**
     * All views are lateinit and assigned only in bindView, so calling a countdown starter before
     * the view is bound throws UninitializedPropertyAccessException.
     */
    private lateinit var btnCancel: AppCompatImageButton
    private lateinit var edtPwd: AppCompatEditText
    private lateinit var edtSmsCode: RightButtonEditText
    private lateinit var edtGlCode: RightButtonEditText
    private lateinit var edtEmailCode: RightButtonEditText
    private lateinit var edtNewEmailCode: RightButtonEditText
    private lateinit var edtNewSMSCode: RightButtonEditText
    private lateinit var btnNext: Button

    // newSmsCode is kept alongside the other codes
    class Inputs(
        val password: String,
        val smsCode: String,
        val glCode: String,
        val emailCode: String,
        val newEmailCode:String,
        val newSmsCode: String
    )

    /**
     * Null until setOnConfirm is called; Next still validates and dismisses when it is null.
     */
    private var onConfirm: ((Inputs) -> Unit)? = null
    /**
     * Held so dismissDialog can cancel a countdown still running when the sheet closes; a
     * CountDownTimer keeps ticking on its own until cancelled.
     */
    private var smsTimer: CountDownTimer? = null
    private var newSmsTimer :CountDownTimer? = null
    private var emailTimer :CountDownTimer? = null
    private var newEmailTimer : CountDownTimer? = null

    /**
     * Default to empty lambdas, so a right-button tap does nothing until a setter supplies a
     * callback; passing null through a setter has the same effect because of the safe call.
     */
    private var onSmsCodeClick: (() -> Unit)? = {}
    private var onEmailCodeClick: (() -> Unit)? = {}
    private var onNewEmailCodeClick: (() -> Unit)? = {}
    private var onNewSmsCodeClick: (() -> Unit)? = {}
    private var onCancel: (() -> Unit)? = {}

    override fun layoutRes(): Int? {
        return R.layout.dialog_security_confirm
    }

    override fun gravity(): Int? {
        return Gravity.BOTTOM
    }

    override fun widthRatio(): Float? {
        return 1f
    }

    /**
     * Called by the dialog library once the layout is inflated; every other method reads the views
     * found here.
     */
    override fun bindViewListener(): com.timmy.tdialog.listener.OnBindViewListener {
        return object : com.timmy.tdialog.listener.OnBindViewListener {
            override fun bindView(holder: com.timmy.tdialog.base.BindViewHolder) {
                btnCancel = holder.getView<AppCompatImageButton>(R.id.btn_cancel)
                btnNext = holder.getView<Button>(R.id.btn_next)
                edtPwd = holder.getView<AppCompatEditText>(R.id.edt_password)
                edtSmsCode = holder.getView<RightButtonEditText>(R.id.edt_sms_code)
                edtGlCode = holder.getView<RightButtonEditText>(R.id.edt_google_code)
                edtEmailCode = holder.getView<RightButtonEditText>(R.id.edt_email_code)
                edtNewEmailCode = holder.getView<RightButtonEditText>(R.id.edt_email_code_new)
                edtNewSMSCode = holder.getView<RightButtonEditText>(R.id.edt_sms_code_new)

                // Hidden fields still exist, so the Inputs bundle below still reads their text.
                edtPwd.visibility = if (needPassword) View.VISIBLE else View.GONE
                edtSmsCode.visibility = if (needSmsCode) View.VISIBLE else View.GONE
                edtGlCode.visibility = if (needGoogleCode) View.VISIBLE else View.GONE
                edtEmailCode.visibility = if (needEmailCode) View.VISIBLE else View.GONE
                edtNewEmailCode.visibility = if (needNewEmailCode) View.VISIBLE else View.GONE
                edtNewSMSCode.visibility = if (needNewSmsCode) View.VISIBLE else View.GONE

                // The Google code field's right button pastes into that field through
                // ClipboardUtil instead of notifying the caller.
                edtGlCode.setRightButtonClickEvent {
                    ClipboardUtil.paste(edtGlCode)
                }

                // The cancel callback runs first, while timers are still live and the fragment is
                // still shown.
                btnCancel.setOnClickListener {
                    onCancel?.invoke()
                    dismissDialog()
                }

                btnNext.setOnClickListener {
                    // On the first empty required field validateInputs shows a toast and returns
                    // false, leaving the dialog open for correction.
                    if (!validateInputs()) {
                        return@setOnClickListener
                    }
                    // The bundle carries the text of all six fields, hidden ones included.
                    onConfirm?.invoke(Inputs(
                        password = edtPwd.text.toString(),
                        smsCode = edtSmsCode.text,
                        glCode = edtGlCode.text,
                        emailCode = edtEmailCode.text,
                        newEmailCode = edtNewEmailCode.text,
                        newSmsCode = edtNewSMSCode.text)
                    )
                    // Dismissal follows the callback, so the callback runs while the views are
                    // still attached.
                    dismissDialog()
                }

                // The send-code buttons only notify the caller; none of these handlers starts a
                // countdown, so the caller decides when to call the matching start method.
                edtSmsCode.setRightButtonClickEvent {
                    onSmsCodeClick?.invoke()
                }

                edtEmailCode.setRightButtonClickEvent {
                    onEmailCodeClick?.invoke()
                }

                edtNewEmailCode.setRightButtonClickEvent {
                    onNewEmailCodeClick?.invoke()
                }

                edtNewSMSCode.setRightButtonClickEvent {
                    onNewSmsCodeClick?.invoke()
                }

            }
        }
    }

    /**
     * Checks password, SMS, Google, email, new email, then new SMS, and stops at the first
     * required field that is empty; the new-email and new-SMS checks reuse the email and SMS
     * prompts. Whitespace counts as input because isEmpty, not isBlank, is used.
     */
    private fun validateInputs(): Boolean {
        if (needPassword && edtPwd.text.toString().isEmpty()) {
            ToastUtil.show(context, context.getString(R.string.please_input_password))
            return false
        }
        if (needSmsCode && edtSmsCode.text.isEmpty()) {
            ToastUtil.show(context, context.getString(R.string.please_input_sms_code))
            return false
        }
        if (needGoogleCode && edtGlCode.text.isEmpty()) {
            ToastUtil.show(context, context.getString(R.string.please_input_google_code))
            return false
        }
        if (needEmailCode && edtEmailCode.text.isEmpty()) {
            ToastUtil.show(context, context.getString(R.string.please_input_email_code))
            return false
        }
        if (needNewEmailCode && edtNewEmailCode.text.isEmpty()) {
            ToastUtil.show(context, context.getString(R.string.please_input_email_code))
            return false
        }
        if (needNewSmsCode && edtNewSMSCode.text.isEmpty()) {
            ToastUtil.show(context, context.getString(R.string.please_input_sms_code))
            return false
        }
        return true
    }

    /**
     * Cancelling and nulling the timers before dismissing stops pending ticks from writing to the
     * closed sheet; null timers are skipped by the safe calls, so a second call only repeats the
     * dismiss request.
     */
    fun dismissDialog() {
        smsTimer?.cancel()
        newSmsTimer?.cancel()
        emailTimer?.cancel()
        newEmailTimer?.cancel()
        smsTimer = null
        newSmsTimer = null
        emailTimer = null
        newEmailTimer = null
        getDialogFragment()?.dismiss()
    }

    /**
     * Exposes the constructor context, which this class also uses for string lookups and toasts.
     */
    fun getContext(): Context {
        return context
    }

    fun setOnConfirm(callback: ((Inputs) -> Unit)?) {
        onConfirm = callback
    }

    /**
     * Locks the SMS send button and counts down 60000 ms in 1000 ms ticks; for example, a tick
     * with 42300 ms left shows "42s" at text size 12, since integer division drops the remainder.
     */
    fun startSmsCountdown() {
        edtSmsCode.rightButton?.isClickable = false

        smsTimer = object : CountDownTimer(60000, 1000) {
            // Re-enables the button and restores the smaller size used for the send-code label.
            override fun onFinish() {
                edtSmsCode.rightButton?.isClickable = true
                edtSmsCode.setRightButtonTextSize(9f)
                edtSmsCode.setRightButtonTitle(context.getString(R.string.send_code))
            }

            override fun onTick(millisUntilFinished: Long) {
                // Below one second the division would show "0s", so the send label returns early;
                // the button stays unclickable until onFinish.
                if (millisUntilFinished < 1000) {
                    edtSmsCode.setRightButtonTextSize(9f)
                    edtSmsCode.setRightButtonTitle(context.getString(R.string.send_code))
                } else {
                    edtSmsCode.setRightButtonTextSize(12f)
                    edtSmsCode.setRightButtonTitle(
                        "${millisUntilFinished / 1000}s"
                    )
                }
            }
        }.apply { start() }
    }
    /**
     * Same 60-second lock and countdown as the SMS version, applied to the email field and stored
     * in emailTimer.
     */
    fun startEmailCountdown() {
        edtEmailCode.rightButton?.isClickable = false

        emailTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                edtEmailCode.rightButton?.isClickable = true
                edtEmailCode.setRightButtonTextSize(9f)
                edtEmailCode.setRightButtonTitle(context.getString(R.string.send_code))
            }

            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished < 1000) {
                    edtEmailCode.setRightButtonTextSize(9f)
                    edtEmailCode.setRightButtonTitle(context.getString(R.string.send_code))
                } else {
                    edtEmailCode.setRightButtonTextSize(12f)
                    edtEmailCode.setRightButtonTitle(
                        "${millisUntilFinished / 1000}s"
                    )
                }
            }
        }.apply { start() }
    }

    /**
     * Same 60-second lock and countdown again, applied to the new-email field and stored in
     * newEmailTimer.
     */
    fun startNewEmailCountdown() {
        edtNewEmailCode.rightButton?.isClickable = false

        newEmailTimer = object : CountDownTimer(60000, 1000) {
            override fun onFinish() {
                edtNewEmailCode.rightButton?.isClickable = true
                edtNewEmailCode.setRightButtonTextSize(9f)
                edtNewEmailCode.setRightButtonTitle(context.getString(R.string.send_code))
            }

            override fun onTick(millisUntilFinished: Long) {
                if (millisUntilFinished < 1000) {
                    edtNewEmailCode.setRightButtonTextSize(9f)
                    edtNewEmailCode.setRightButtonTitle(context.getString(R.string.send_code))
                } else {
                    edtNewEmailCode.setRightButtonTextSize(12f)
                    edtNewEmailCode.setRightButtonTitle(
                        "${millisUntilFinished / 1000}s"
                    )
                }
            }
        }.apply { start() }
    }

    /**
     * The listeners read these callback fields at tap time, so setters work whether called before
     * or after bindView.
     */
    fun setOnSmsCodeClick(callback: (() -> Unit)?) {
        onSmsCodeClick = callback
    }

    fun setOnEmailCodeClick(callback: (() -> Unit)?) {
        onEmailCodeClick = callback
    }

    fun setOnNewEmailCodeClick(callback: (() -> Unit)?) {
        onNewEmailCodeClick = callback
    }

    fun setOnNewSmsCodeClick(callback: (() -> Unit)?) {
        onNewSmsCodeClick = callback
    }

    /**
     * Invoked only by the cancel button, before dismissal; calling dismissDialog from elsewhere
     * does not run it.
     */
    fun setOnCancel(callback: (() -> Unit)?) {
        onCancel = callback
    }
}
