/*
 * Adapts one NotificationData.NotificationItem to a row in the notification list using the
 * item_notification layout, and NotificationFragment adds one cell per item it receives. The
 * holder creates its binding once per view, and each bind sets the item on it.
 */
package gold.everest.android.notification.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jaychang.srv.SimpleCell
import com.jaychang.srv.SimpleViewHolder
import gold.everest.android.R
import gold.everest.android.binding.NotificationItemBinding
import gold.everest.android.data.model.notification.NotificationData

class NotificationCell(item: NotificationData.NotificationItem) :
    SimpleCell<NotificationData.NotificationItem, SimpleViewHolder>(item) {

    class NotificationHolder(itemView: View) : SimpleViewHolder(itemView) {
        val binding: NotificationItemBinding = NotificationItemBinding.bindWithDefaults(itemView)
    }

    override fun getLayoutRes() = R.layout.item_notification

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int, context: Context, payload: Any?) {
        // The cast relies on onCreateViewHolder returning NotificationHolder for every view of
        // this cell.
        val binding = (holder as NotificationHolder).binding
        binding.notification = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, cellView: View): SimpleViewHolder =
         NotificationHolder(cellView)

}
