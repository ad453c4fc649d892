package gold.everest.android.notification.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.jaychang.srv.h_2
import com.jaychang.srv.k_2
import gold.everest.android.R
import gold.everest.android.binding.NotificationItemBinding
import gold.everest.android.data.model.notification.NotificationData

class NotificationCell(item: NotificationData.NotificationItem) :
    h_2<NotificationData.NotificationItem, k_2>(item) {

    class NotificationHolder(itemView: View) : k_2(itemView) {
        val binding: NotificationItemBinding = NotificationItemBinding.bindWithDefaults(itemView)
    }

    override fun c() = R.layout.item_notification

    override fun a(holder: k_2, position: Int, context: Context, payload: Any?) {
        // The cast relies on the factory below always returning a NotificationHolder; a different
        // holder type would throw ClassCastException here.
        val binding = (holder as NotificationHolder).binding
        binding.notification = a()
    }

    override fun a(parent: ViewGroup, cellView: View): k_2 =
         NotificationHolder(cellView)

}
