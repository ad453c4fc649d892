/*
 * Binds a layout whose one variable, a title string, drives an image and a text view, and whose
 * third bound view gets a fixed string resource. Setting the title marks bit 0x1 and schedules a
 * rebind, and invalidateAll marks 0x2. executeBindings snapshots and clears the flags under the
 * instance lock, then updates only the views whose bits are set. Eighteen view slots come from
 * mapBindings and most are passed to the TitleBinding constructor.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.util.ViewUtils;

public class BankAccountNoticeBindingImpl extends TitleBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array mapBindings returns. Slots 0 to 3 are absent
     * because those views are found by binding tag rather than by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.include3, 4);
        sViewsWithIds.put(R.id.container_notice, 5);
        sViewsWithIds.put(R.id.ic_info2, 6);
        sViewsWithIds.put(R.id.textView122, 7);
        sViewsWithIds.put(R.id.textView1, 8);
        sViewsWithIds.put(R.id.tvBankName, 9);
        sViewsWithIds.put(R.id.lb_account_num, 10);
        sViewsWithIds.put(R.id.tvAccountNo, 11);
        sViewsWithIds.put(R.id.textView110, 12);
        sViewsWithIds.put(R.id.tv_bank_statement_name, 13);
        sViewsWithIds.put(R.id.textView1120, 14);
        sViewsWithIds.put(R.id.ll_bottom_btn, 15);
        sViewsWithIds.put(R.id.btn_confirm, 16);
        sViewsWithIds.put(R.id.btn_edit, 17);
    }
    private final ConstraintLayout root;
    private final TextView accountNumberText;

    public BankAccountNoticeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count: the highest index used, 17, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BankAccountNoticeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[16]
            , (AppCompatButton) bindings[17]
            , (ConstraintLayout) bindings[5]
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (View) bindings[4]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[13]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the tags that located these views during mapping, so they stay untagged
        // afterward.
        this.iconView.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.accountNumberText = (TextView) bindings[3];
        this.accountNumberText.setTag(null);
        this.actionText.setTag(null);
        // Registers this binding on the root so it can be looked up from that view; invalidateAll
        // then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks only bit 0x1, so the next pass refreshes the icon and the account number text but
     * leaves actionText alone. requestRebind schedules executeBindings rather than running it
     * inline.
     */
    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    /**
     * True while any dirty bit remains, including the all-ones starting value that the constructor
     * replaces through invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Assigns rather than ORs, so a pending 0x1 is overwritten. Nothing is lost, because 0x2 & 0x3
     * is nonzero and the title-driven views still refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * The parent was given 0 observable fields, so no field change can ever arrive here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copying and zeroing the flags under the lock means a setTitle during the pass sets fresh
     * bits for the next pass instead of being cleared.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String titleJavaLangObjectNullString = title;

        // Example: after setTitle alone the flags are 0x1; 0x1 & 0x3 runs this block and 0x1 & 0x2
        // skips the next. After invalidateAll the flags are 0x2 and both blocks run. The same
        // title string is the image source and the account number text, null included.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.loadImage(this.iconView, titleJavaLangObjectNullString, null);
            TextViewBindingAdapter.setText(this.accountNumberText, titleJavaLangObjectNullString);
        }
        // No variable feeds this notice text, so only a full rebind sets it.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewUtils.bindText(this.actionText, this.actionText.getResources().getString(R.string.can_add_only_one_bank_account_notice));
        }
    }
    // bit 0 (0x1L): title changed, bit 1 (0x2L): full rebind
    private  long dirtyFlags = 0xffffffffffffffffL;
}
