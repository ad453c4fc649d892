package gold.everest.android.dialog.adapter

import androidx.core.content.ContextCompat
import f.b.a.c.a.b
import gold.everest.android.R

open class StringDialogAdapter(data: ArrayList<String>, private val selectedIndex: Int) :
    f.b.a.c.a.a<String, b>(R.layout.item_string_dialog_adapter, data) {

    override fun a(helper: b?, item: String?) {
        helper?.a(R.id.tv_content, item)
        // Only the row where helper.k() equals selectedIndex is ocher. If selectedIndex matches no
        // row, every row is black.
        if (helper != null && selectedIndex == helper.k()) {
            helper.b(R.id.tv_content, ContextCompat.getColor(x, R.color.bg_ocher))
        } else {
            helper?.b(R.id.tv_content, ContextCompat.getColor(x, android.R.color.black))
        }
    }
}
