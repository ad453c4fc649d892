/*
 * Binds a NotificationItem to a row that shows its title and body, plus an icon that is visible
 * only when the item's count is zero. setNotification stores the item in the inherited item field,
 * sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock. If either bit was set, it reads count, title and body and pushes them
 * to the views. The item is not registered as an observable, so changes inside it appear only
 * after setNotification or invalidateAll runs again.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.data.model.notification.NotificationData.NotificationItem;

public class ItemDetailBinding extends NotificationItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the plain image has an id mapping, to slot 4; slots 1 to 3 are the bound views and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.imageView13, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: the item is held as a plain value, not registered for change
        // callbacks, so onFieldChange never sees it.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.iconView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full refresh. Both it and the setter's 0x1 fall inside mask 0x3,
                // so either one triggers the same complete update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setNotification(@Nullable NotificationItem Notification) {
        // The field is written before the flag is set, so a rebind started by that flag reads the
        // new item.
        this.item = Notification;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property-change listeners of this binding that the variable changed; the id is
        // passed as it stands.
        notifyPropertyChanged(22);
        // requestRebind schedules executeBindings instead of running it inline, so several setter
        // calls in a row collapse into one update.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String androidxDatabindingViewDataBindingSafeUnboxNotificationBody = null;
        int androidxDatabindingViewDataBindingSafeUnboxNotificationCount = 0;
        int NotificationIsEmptyViewVISIBLEViewGONE = 0;
        NotificationItem Notification = item;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotificationIsEmpty = false;
        String androidxDatabindingViewDataBindingSafeUnboxNotificationTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the count stays 0, so the icon becomes visible while title and
                // body are set to null.
                if (Notification != null) {
                    // read Notification.count
                    androidxDatabindingViewDataBindingSafeUnboxNotificationCount = Notification.getCount();
                    // read Notification.title
                    androidxDatabindingViewDataBindingSafeUnboxNotificationTitle = Notification.getTitle();
                    // read Notification.body
                    androidxDatabindingViewDataBindingSafeUnboxNotificationBody = Notification.getBody();
                }
            // read Notification.count == 0
            androidxDatabindingViewDataBindingSafeUnboxNotificationIsEmpty = (androidxDatabindingViewDataBindingSafeUnboxNotificationCount) == (0);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxNotificationIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read Notification.count == 0 ? View.VISIBLE : View.GONE
                NotificationIsEmptyViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxNotificationIsEmpty) ? (View.VISIBLE) : (View.GONE));

        }
        // Uses the same mask as the read block, so the views are touched only when the values
        // above were freshly read.
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: count 0 gives isEmpty true and View.VISIBLE; count 3 gives false and
            // View.GONE, which takes the icon out of layout rather than only hiding it.
            this.iconView.setVisibility(NotificationIsEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleText, androidxDatabindingViewDataBindingSafeUnboxNotificationTitle);
            TextViewBindingAdapter.setText(this.bodyText, androidxDatabindingViewDataBindingSafeUnboxNotificationBody);
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
