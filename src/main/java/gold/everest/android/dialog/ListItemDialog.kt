/*
 * Bottom-aligned list picker: bindView builds a StringDialogAdapter over items with the given
 * selectedIndex, attaches it to the RecyclerView and reports taps to listener.
 */
package gold.everest.android.dialog

import android.content.Context
import android.view.Gravity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import gold.everest.android.R
import gold.everest.android.base.BaseDialog2
import gold.everest.android.dialog.adapter.StringDialogAdapter

/**
 * 通用列表选择弹窗
 */
class ListItemDialog(
    val context: Context,
    val items: ArrayList<String>,
    val selectedIndex: Int,
    val listener: ItemSelectionListener
) : BaseDialog2(context) {

    override fun layoutRes() = R.layout.dialog_list_item

    override fun gravity() = Gravity.BOTTOM

    override fun widthRatio() = 1f

    override fun bindViewListener() = object : com.timmy.tdialog.listener.OnBindViewListener {
        override fun bindView(viewHolder: com.timmy.tdialog.base.BindViewHolder?) {

            // A new adapter is made on each bindView call, so it always starts from the
            // constructor's selectedIndex, not from earlier taps.
            val adapter = StringDialogAdapter(items, selectedIndex)

            val recyclerView = viewHolder?.getView<RecyclerView>(R.id.recycler_view)
            recyclerView?.layoutManager = LinearLayoutManager(context)
            recyclerView?.adapter = adapter
            adapter.bindToRecyclerView(recyclerView)
            // A fixed size lets RecyclerView skip relayout when the adapter's contents change but
            // the view's own size does not.
            recyclerView?.setHasFixedSize(true)

            // The full list and the tapped position go to the listener; the dialog is not
            // dismissed here.
            adapter.setOnItemClickListener { _, _, position ->
                listener.onItemSelected(items, position)
            }

        }
    }
}
