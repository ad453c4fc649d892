package gold.everest.android.base

import android.content.Context
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.timmy.tdialog.TDialog
import com.timmy.tdialog.listener.OnBindViewListener

/**
 * Base of the app's popup dialogs shown as a DialogFragment on the host activity: a subclass
 * gives the layout, where it sits, its share of the screen's width and the binder that wires its
 * views. [hostContext] must be a FragmentActivity.
 */
abstract class BaseDialog2(private val hostContext: Context) {

    abstract fun layoutRes(): Int?

    open fun gravity(): Int? = Gravity.CENTER

    /** Share (0..1) of the screen's width; null keeps the layout's own width. */
    open fun widthRatio(): Float? = null

    abstract fun bindViewListener(): OnBindViewListener?

    private var tDialog: TDialog? = null

    /** The dialog last built, or null before [build]. */
    fun getDialogFragment(): TDialog? = tDialog

    /** Makes the dialog without showing it. */
    fun build(): TDialog {
        val builder = TDialog.Builder((hostContext as FragmentActivity).supportFragmentManager)
        layoutRes()?.let { builder.setLayoutRes(it) }
        gravity()?.let { builder.setGravity(it) }
        widthRatio()?.let { builder.setScreenWidthAspect(hostContext, it) }
        builder.setOnBindViewListener(bindViewListener())
        return builder.create().also { tDialog = it }
    }

    fun show(): TDialog = build().show()

    fun showDialog(): TDialog = show()
}
