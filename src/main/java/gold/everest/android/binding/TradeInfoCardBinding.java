/*
 * Binds a ProfitRankLList leaderboard entry to a card of three text views: getSn goes to
 * mTextRank, getDisplayName to mTextName and formatTotalValue to mTextScore. setLeaderboard stores
 * the entry, sets bit 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * takes and clears the bits under the lock; if either bit is set, it rewrites all three views
 * together.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.leaderboard.ProfitRankLList;

public class TradeInfoCardBinding extends ItemLeaderboardWinnersBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the container is found by id, in slot 4; slot 0 is the root and slots 1 to 3 are
        // the tagged text views, for five slots in all.
        sViewsWithIds.put(R.id.layout, 4);
    }

    private final ConstraintLayout mRoot;
    /**
     * Starts with every bit set and reads as pending until the constructor's invalidateAll sets it
     * to 0x2.
     */
    private long mDirtyFlags = -1L;

    public TradeInfoCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void setLeaderboard(ProfitRankLList leaderboard) {
        this.mLeaderboard = leaderboard;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = (long) 0x2L;
        }
        requestRebind();
    }

    private TradeInfoCardBinding(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[1]);
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag((Object) null);
        this.mTextRank.setTag((Object) null);
        this.mTextName.setTag((Object) null);
        this.mTextScore.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read into a local once, so all three values come from the same entry even if the setter
        // runs again during the pass.
        ProfitRankLList leaderboard = this.mLeaderboard;

        java.lang.String rank = null;
        java.lang.String name = null;
        java.lang.String score = null;
        long dirtyFlagsAnd3 = dirtyFlags & 0x3L;
        if (dirtyFlagsAnd3 != 0) {
            // A null entry leaves rank, name and score null, so all three views are cleared.
            if (leaderboard != null) {
                // read leaderboard.getScore()
                score = leaderboard.formatTotalValue();
                // read leaderboard.getName()
                name = leaderboard.getDisplayName();
                // read leaderboard.getRank()
                rank = leaderboard.getSn();
            }
        }

        // Both bits lead to the same work, so there is no per-view mask. Example: a setLeaderboard
        // call gives 0x1, 0x1 & 0x3 is nonzero, and all three texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mTextRank, rank);
            TextViewBindingAdapter.setText(this.mTextName, name);
            TextViewBindingAdapter.setText(this.mTextScore, score);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes are never handled here.
        return false;
    }
}
