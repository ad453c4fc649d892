/*
 * Fills a leaderboard row from a ProfitRankLList. setEntry stores the entry and marks it dirty,
 * requestRebind schedules a later executeBindings, and that method reads three strings from the
 * entry and writes them into the row's text views. The mDirtyFlags bitmask is the state shared
 * between the setter and the binder, guarded by synchronizing on this.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.leaderboard.ProfitRankLList;

/**
 * Binds one ProfitRankLList to three text views. There are 0 observed fields, so only setEntry or
 * invalidateAll cause a rebind.
 */
public class ItemLeaderboardWinnersBindingImpl extends LeaderboardItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The layout view has an id but no binding expression, so mapBindings finds it by id and
        // puts it at index 4 of the five-slot bindings array.
        sViewsWithIds.put(R.id.layout, 4);
    }
    // state
    private long mDirtyFlags = -1L;

    public ItemLeaderboardWinnersBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemLeaderboardWinnersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        );
        // Clears the tags mapBindings used to locate these views; setRootTag then stores this
        // binding on the root so it can be fetched from that view later.
        this.itemRoot.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means rebind everything and bit 0x1 is raised by setEntry; executeBindings
            // tests both with mask 0x3, so either one refreshes all three texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEntry(ProfitRankLList Leaderboard) {
        this.entry = Leaderboard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared under the lock, so a setEntry arriving mid-bind raises
            // a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProfitRankLList Leaderboard = entry;
        java.lang.String leaderboardTitle = null;
        java.lang.String leaderboardSubtitle = null;
        java.lang.String leaderboardUserValue = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null entry all three strings stay null and the text views are set with
                // null. Mapping by the code: titleText gets getDisplayName, valueText gets
                // formatTotalValue, subtitleText gets getSn.
                if (Leaderboard != null) {
                    // read entry.subtitle
                    leaderboardSubtitle = Leaderboard.getSn();
                    // read entry.title
                    leaderboardTitle = Leaderboard.formatTotalValue();
                    // read entry.value
                    leaderboardUserValue = Leaderboard.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, leaderboardUserValue);
            TextViewBindingAdapter.setText(this.valueText, leaderboardTitle);
            TextViewBindingAdapter.setText(this.subtitleText, leaderboardSubtitle);
        }
    }
}
