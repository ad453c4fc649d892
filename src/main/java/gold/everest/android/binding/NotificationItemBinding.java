/*
 * Declares an abstract binding for a notification item that keeps its icon, title and body views
 * plus a NotificationItem. Static helpers attach it to an already inflated item_notification view.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.data.model.notification.NotificationData.NotificationItem;

public abstract class NotificationItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView bodyText;
    protected NotificationItem item;

    protected NotificationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                      ImageView imageView60, ImageView iconView, TextView titleText,
                                      TextView bodyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * Delegates to bind with DataBindingUtil's app-wide default component, which is null unless
     * one was set.
     */
    public static NotificationItemBinding bindWithDefaults(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationItemBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding class for item_notification. The cast throws
        // ClassCastException if that binding is not a NotificationItemBinding.
        return (NotificationItemBinding) ViewDataBinding.bind(component, view, R.layout.item_notification);
    }

    public abstract void setNotification(@Nullable NotificationItem model);

    /**
     * Returns item, which nothing in this class assigns, so it is null until a subclass sets it.
     */
    public NotificationItem getNotification() {
        return item;
    }
}
