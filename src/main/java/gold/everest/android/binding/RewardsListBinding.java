/*
 * Binds a points view model to a swipe-refresh screen whose top part includes a banner layout with
 * its own binding. The outer binding owns that child: it passes invalidation, pending checks and
 * its lifecycle owner down, and on each executeBindings it hands the current view model to the
 * child and then runs the child's bindings. The view model is observed in slot 0, so a
 * whole-object change marks it dirty just as setListItem does. The other views are only handed to
 * the superclass.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.R;
import gold.everest.android.points.PointsViewModel;

public class RewardsListBinding extends RecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Six slots in total. The container at slot 1 includes one layout, whose binding is stored
        // in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"layout_banner_rewards"}
            , new int[] {2}
            , new int[] {R.layout.layout_banner_rewards});
    }
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 hold the points history card and the two lists. Slot 0 is the
        // SwipeRefreshLayout root.
        sViewsWithIds.put(R.id.pointsHistory, 3);
        sViewsWithIds.put(R.id.list_reward_earn, 4);
        sViewsWithIds.put(R.id.list_redemption, 5);
    }
    // views
    @NonNull
    private final LinearLayout mContainer;
    @Nullable
    private final SummaryItemBinding mLayoutBannerRewards;

    private long mDirtyFlags = -1L;

    public RewardsListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RewardsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: slot 0, the PointsViewModel.
        super(bindingComponent, root, 1
            , (SimpleRecyclerView) bindings[5]
            , (SimpleRecyclerView) bindings[4]
            , (CardView) bindings[3]
            , (SwipeRefreshLayout) bindings[0]
            );
        this.mContainer = (LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mLayoutBannerRewards = (SummaryItemBinding) bindings[2];
        // Registers the banner binding as a child of this one.
        setContainedBinding(this.mLayoutBannerRewards);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also redraws the banner, even though
        // only bit 0x2 is set here.
        mLayoutBannerRewards.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, so callers checking this binding also
        // see the banner's state.
        if (mLayoutBannerRewards.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setListItem(@Nullable PointsViewModel ListItem) {
        // Registering before storing moves observation from any previous view model to the new
        // one.
        updateRegistration(0, ListItem);
        this.listItem = ListItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so any LiveData it observes follows the same lifecycle.
        mLayoutBannerRewards.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRewards((PointsViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRewards(PointsViewModel Rewards, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Notifications for single properties return false and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PointsViewModel listItem = this.listItem;

        // Either a new view model (0x1) or a full invalidate (0x2) passes the view model, which
        // may be null, to the banner's setModel.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mLayoutBannerRewards.setModel(listItem);
        }
        // Runs on every pass, so the child's own pending changes are applied even when this
        // binding had nothing dirty.
        executeBindingsOn(mLayoutBannerRewards);
    }
}
