/*
 * Shows an announcement image in an AlertDialog; tapping the image closes the dialog and, when
 * HTML content is present, opens ItemDetailActivity. The builder property reads dialogView while
 * the object is being constructed. That forces the lazy view to inflate and the Glide load to
 * start at construction, not when the dialog is shown.
 */
package gold.everest.android.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import gold.everest.android.R
import gold.everest.android.base.BaseDialog
import gold.everest.android.ui.common.item_detail.ItemDetailActivity

@SuppressLint("InflateParams")
class AnnouncementDialog(
    context: Context,
    url: String,
    htmlContent: String,
    title: String,
    id: String,
    private val forced: Boolean = false
) : BaseDialog() {

    /**
     * Assigned inside the dialogView lazy block; read it only after dialogView has been evaluated.
     */
    private lateinit var announcement_image: AppCompatImageView

    override val dialogView by lazy {
        @SuppressLint("InflateParams") val view =
            LayoutInflater.from(context).inflate(R.layout.dialog_new_announcement_notice, null)
        announcement_image = view.findViewById(R.id.dialog_announcement_image)
        loadImageWithGlide(announcement_image, url, "")


        // Dismisses first, then launches; an empty htmlContent only closes the dialog. Otherwise
        // id, title and htmlContent from the constructor are passed on, with true as the fourth
        // argument.
        announcement_image.setOnClickListener {
            Log.d("", "htmlContent |$htmlContent|")
            Log.d("", "htmlContent ${htmlContent != "" && htmlContent != null}")

            dismissDialog()
            if (htmlContent != "") {
                if (htmlContent != null) {
                    ItemDetailActivity.launch(context, id, title, true, htmlContent);
                }
            }
        }

        view
    }

    override val builder = AlertDialog.Builder(context)
        .setView(dialogView)

    /**
     * Returns false when forced is true, telling BaseDialog the announcement must not be
     * cancelable.
     */
    override fun cancelable() = !forced

    // 调用父类
    fun dismissDialog() {
        // Does nothing when the base class holds no dialog.
        dialog()?.dismiss()
    }

    /**
     * Loads url into view center-cropped with a crossfade, plus a thumbnail request for type that
     * uses the same options.
     */
    private fun loadImageWithGlide(view: ImageView, url: String, type: String) {
        Glide.with(view.context)
            .load(url)
            .thumbnail(
                Glide.with(view.context).load(type).apply(RequestOptions().centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade())
            )
            .apply(RequestOptions().centerCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(view)
    }

}
