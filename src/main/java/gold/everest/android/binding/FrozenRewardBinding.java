/*
 * Binds a summary row to a PointsViewModel, showing its total, frozen and latest reward points in
 * three text views. The model is observed through local slot 0, registered by setModel. A change
 * notification sets one dirty bit per field id; setModel or a whole-object change sets bit 1.
 * executeBindings re-reads only the getters whose masks those bits hit, then writes the matching
 * views.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.ui.rewards.earn.BalanceTextFormatter;

public class FrozenRewardBinding extends SummaryItemBinding {


    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 4 to 11 of the 12-slot array that mapBindings returns.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView2;
    /**
     * The bits are: 1 for the model replaced or wholly changed, 2 for field 73, 4 for field 42, 8
     * for field 32, and 16 for full invalidation. The value stays -1 until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public FrozenRewardBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 lies in all three read masks (0x13, 0x15, 0x19), so this forces every value to be
            // re-read and written.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, the model; any other slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeModel((gold.everest.android.points.PointsViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(gold.everest.android.points.PointsViewModel Model, int fieldId) {
        // fieldId 0 means the whole model changed, and bit 1 is in every mask. For example, field
        // 42 sets bit 4; only mask 0x15 matches, so only getLatestPointReward is re-read and only
        // labelText is written.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 73) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 42) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Unlisted field ids return false, so they trigger no rebind.
        return false;
    }

    @Override
    public void setModel(@Nullable gold.everest.android.points.PointsViewModel Model) {
        // Moves the observer to the new model, or drops it for null, before the field is stored.
        // Changes in the previous model then stop marking this binding dirty.
        updateRegistration(0, Model);
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically, so notifications that arrive during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String egtUnits = null;
        String lastPointRewardText = null;
        String egtUnitsText = null;
        gold.everest.android.points.PointsViewModel value = model;

        // 0x1f is the union of the three read masks. With a null model every string stays null and
        // is still written.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x13L) != 0 && value != null) {
                // read Model.totalPoints2
                egtUnits = value.getTotalPoints();
            }
            // 0x19 is 16, 8 and 1, so field 32 drives the frozen points value.
            if ((dirtyFlags & 0x19L) != 0 && value != null) {
                // read Model.frozenPoints2
                egtUnitsText = value.getFrozenPoints();
            }
            if ((dirtyFlags & 0x15L) != 0 && value != null) {
                // read Model.latestPointReward2
                lastPointRewardText = value.getLatestPointReward();
            }
        }
        // Frozen points are formatted by BalanceTextFormatter.setPointsLabel into mboundView2,
        // which is the view in slot 3.
        if ((dirtyFlags & 0x19L) != 0) {

            BalanceTextFormatter.setPointsLabel(this.mboundView2, egtUnitsText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.labelText, lastPointRewardText);
        }
        // 0x13 is 16, 2 and 1: field 73 re-reads getTotalPoints, which is shown in valueText.
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, egtUnits);
        }
    }

    private FrozenRewardBinding(DataBindingComponent bindingComponent, View v0,
                                Object[] bindings) {
        // Passes 1 as the observable slot count for the single model registration; slots 2 and 3
        // are bound here rather than passed up.
        super(bindingComponent, v0, 1
                , (android.view.View) bindings[10]
                , (android.view.View) bindings[8]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
        );
        // setTag(null) clears the layout tags that mapBindings used to locate these views.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView2.setTag(null);
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(v0);
        // Schedules the first full pass with bit 16.
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_unit_guide, 4);
        sViewsWithIds.put(R.id.text_you_have, 5);
        sViewsWithIds.put(R.id.imv_egt, 6);
        sViewsWithIds.put(R.id.tv_egt, 7);
        sViewsWithIds.put(R.id.divider0, 8);
        sViewsWithIds.put(R.id.textView15, 9);
        sViewsWithIds.put(R.id.divider, 10);
        sViewsWithIds.put(R.id.frozenReward, 11);
    }
}
