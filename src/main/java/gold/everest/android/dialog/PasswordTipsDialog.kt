/*
 * Shows a centred tips dialog that lists three steps: nickname, Google and real name. Each step is
 * marked complete or unfinished by its icon and text colour, and cancel and setup buttons sit
 * below. The overrides give the base dialog its layout, centre gravity and width ratio. The bind
 * listener, once run, fills the button fields and sets each step's look. Each button runs its
 * callback and then dismisses the dialog fragment.
 */
package gold.everest.android.dialog

import android.content.Context
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import com.timmy.tdialog.base.BindViewHolder
import com.timmy.tdialog.listener.OnBindViewListener
import gold.everest.android.R
import gold.everest.android.base.BaseDialog2
import gold.everest.android.util.ColorResolver

class PasswordTipsDialog(context: Context,val nicknameDone:Boolean,val googleDone:Boolean, val realnameDone:Boolean) : BaseDialog2(context) {

    /**
     * Filled only when the bind listener runs, so they stay unset until the dialog view has been
     * bound.
     */
    private lateinit var btnCancel: TextView
    private lateinit var btnSetup: TextView
    /**
     * Both callbacks start as no-op objects. Only the setup one can be replaced, and a null
     * callback turns the click into a plain dismiss.
     */
    private var setupCallback: (() -> Unit)? = DefaultSetupAction
    private var cancelCallback: (() -> Unit)? = DefaultCancelAction

    override fun bindViewListener(): OnBindViewListener? {
        return object : OnBindViewListener {
            override fun bindView(holder: BindViewHolder) {
                btnCancel = holder.getView(R.id.btn_cancel)
                btnSetup = holder.getView(R.id.btn_setup)
                // Each step is styled explicitly both ways: unfinished gets the unfinished icon
                // and gray_86 text, finished gets the complete icon and bg_ocher text.
                if (!nicknameDone){
                    // The ?. call skips a step whose view the holder returns as null instead of
                    // throwing.
                    holder.getView<ImageView>(R.id.iv_nickname)?.setImageResource(R.drawable.fiat_unfinished)
                    holder.getView<TextView>(R.id.tv_nickname)?.setTextColor(ColorResolver.getColor(R.color.gray_86))
                }else{
                    holder.getView<ImageView>(R.id.iv_nickname)?.setImageResource(R.drawable.fiat_complete)
                    holder.getView<TextView>(R.id.tv_nickname)?.setTextColor(ColorResolver.getColor(R.color.bg_ocher))
                }
                if (!googleDone){
                    holder.getView<ImageView>(R.id.iv_google)?.setImageResource(R.drawable.fiat_unfinished)
                    holder.getView<TextView>(R.id.tv_google)?.setTextColor(ColorResolver.getColor(R.color.gray_86))
                }else{
                    holder.getView<ImageView>(R.id.iv_google)?.setImageResource(R.drawable.fiat_complete)
                    holder.getView<TextView>(R.id.tv_google)?.setTextColor(ColorResolver.getColor(R.color.bg_ocher))
                }
                if (!realnameDone){
                    holder.getView<ImageView>(R.id.iv_realname_certification)?.setImageResource(R.drawable.fiat_unfinished)
                    holder.getView<TextView>(R.id.tv_realname_certification)?.setTextColor(ColorResolver.getColor(R.color.gray_86))
                }else{
                    holder.getView<ImageView>(R.id.iv_realname_certification)?.setImageResource(R.drawable.fiat_complete)
                    holder.getView<TextView>(R.id.tv_realname_certification)?.setTextColor(ColorResolver.getColor(R.color.bg_ocher))
                }

                btnCancel.setOnClickListener {
                    this@PasswordTipsDialog.cancelCallback?.invoke()
                    dismissPopup()
                }
                // Callbacks are read at click time, so calling setSetupCallback after binding
                // still takes effect.
                btnSetup.setOnClickListener {
                    this@PasswordTipsDialog.setupCallback?.invoke()
                    dismissPopup()
                }
            }
        }
    }

    override fun layoutRes(): Int {
        return R.layout.layout_fiat_password_tips
    }
    override fun gravity(): Int {
        return Gravity.CENTER
    }

    /**
     * The base dialog receives 0.8 here, so the dialog takes four fifths of whatever width that
     * ratio is applied to.
     */
    override fun widthRatio(): Float {
        return .8f
    }

    /**
     * Does nothing when getDialogFragment returns null.
     */
    fun dismissPopup() {
        getDialogFragment()?.dismiss()
    }

    fun setSetupCallback(t: (() -> Unit)?) {
        this.setupCallback = t
    }

    private object DefaultSetupAction : () -> Unit {
        override operator fun invoke() {
            doNothing()
        }

        private fun doNothing()  { }
    }


    private object DefaultCancelAction : () -> Unit {
        override operator fun invoke() {
            doNothing()
        }

        private fun doNothing() { }
    }


}
