package gold.everest.android.data.model.notification

/**
 * Answer of message/user_message: one page of the user's messages. count and total are the number
 * of messages of the asked type; hasAlert and isUnread are set while any of them is unread.
 */
class NotificationData {
    var items: List<NotificationItem>? = null
    var count: Int = 0
    var total: Int = 0
    var hasAlert: Boolean = false
    var isUnread: Boolean = false

    /** One message; status 1 once it has been read. */
    class NotificationItem {
        var id: Long = 0
        var title: String? = null
        var body: String? = null
        var count: Int = 0
        var status: Int = 0
        var ctime: Long = 0
    }

    override fun toString(): String =
        "NotificationData(count=$count, total=$total, hasAlert=$hasAlert, isUnread=$isUnread, items=${items?.size})"
}
