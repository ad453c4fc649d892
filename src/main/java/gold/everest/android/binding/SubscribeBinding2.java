/*
 * Binds an action row that shows a label through BalanceTextFormatter.setEgtValue and a countdown
 * from an IoeTime model through BalanceTextFormatter.setCountdown. invalidateAll sets bit 0x8, and
 * both masks in executeBindings include it, so a full rebind updates both views; bit 0x4 alone
 * refreshes only the title, and bit 0x1 alone refreshes only the countdown.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.ieo.IoeTime;
import gold.everest.android.ui.rewards.earn.BalanceTextFormatter;

public class SubscribeBinding2 extends ActionRowBinding
{
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Begins at -1, and the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = -1L;
    
    private final LinearLayout rootView;
    
    private final AppCompatTextView titleView;
    
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (mDirtyFlags != 0)
            {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public void invalidateAll()
    {
        synchronized (this)
        {
            // Assignment drops any pending bits, and 0x8 is in both masks below, so both views
            // still update.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId )
    {
        return false;
    }
    
    public SubscribeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        // Nine slots: 0 is the root, and 1 and 2 come from binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SubscribeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, 0
              , (AppCompatButton) bindings[8]
              , (LinearLayout) bindings[5]
              , (View) bindings[3]
              , (AppCompatTextView) bindings[6]
              , (AppCompatTextView) bindings[7]
              , (AppCompatTextView) bindings[1]
              , (AppCompatTextView) bindings[4]
        );
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.titleView = (AppCompatTextView) bindings[2];
        this.titleView.setTag(null);
        this.actionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so a change that arrives mid-pass keeps its bit
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IoeTime actionModel = mActionModel;
        java.lang.String label = mLabel;

        
        // Mask 0xc covers 0x8 or 0x4. After invalidateAll (0x8) this runs, and so does the
        // countdown block, because 9 is 0x8 plus 0x1.
        if ((dirtyFlags & 0xcL) != 0)
        {
            BalanceTextFormatter.setEgtValue(this.titleView, label);
        }
        
         if ((dirtyFlags & 9L) != 0)
         {
             BalanceTextFormatter.setCountdown(this.actionText, actionModel);
         }
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 are found by these ids; each index must match the cast that the private
        // constructor applies.
        sViewsWithIds.put(R.id.mToolbar, 3);
        sViewsWithIds.put(R.id.tvTitle1, 4);
        sViewsWithIds.put(R.id.ieo_amount_container, 5);
        sViewsWithIds.put(R.id.textView21, 6);
        sViewsWithIds.put(R.id.textView2433, 7);
        sViewsWithIds.put(R.id.btn_subscribe, 8);
    }
}
