package gold.everest.android.dialog.adapter

import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import gold.everest.android.R

open class StringDialogAdapter(data: ArrayList<String>, private val selectedIndex: Int) :
    com.chad.library.adapter.base.BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_string_dialog_adapter, data) {

    override fun convert(helper: BaseViewHolder?, item: String?) {
        helper?.setText(R.id.tv_content, item)
        // Only the row where helper.layoutPosition equals selectedIndex is ocher. If selectedIndex matches no
        // row, every row is black.
        if (helper != null && selectedIndex == helper.layoutPosition) {
            helper.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, R.color.bg_ocher))
        } else {
            helper?.setTextColor(R.id.tv_content, ContextCompat.getColor(mContext, android.R.color.black))
        }
    }
}
