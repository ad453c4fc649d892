/*
 * Concrete binding for the bank account layout. It maps the inflated views, shows a UserBankInfo's
 * card number, bank sub-name and name, and sets the fixed icon and notice. Setters and
 * invalidateAll only set bits in mDirtyFlags and request a rebind. The framework later calls
 * executeBindings, which takes and clears the bits under the lock and updates only the views whose
 * bits are set. Bit 0x1 marks a new view model and 0x2 a full invalidation.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.bank.model.UserBankInfo;

public class BankAccountBinding extends BankAccountBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the layout ids of untagged views to slots 6 to 14 of the bindings array; slots 0 to 5
     * hold the root and the views found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include3, 6);
        sViewsWithIds.put(R.id.container_notice, 7);
        sViewsWithIds.put(R.id.ic_info2, 8);
        sViewsWithIds.put(R.id.textView1, 9);
        sViewsWithIds.put(R.id.lb_account_num, 10);
        sViewsWithIds.put(R.id.textView110, 11);
        sViewsWithIds.put(R.id.tv1, 12);
        sViewsWithIds.put(R.id.ll_bottom_btn, 13);
        sViewsWithIds.put(R.id.btn_done, 14);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with every bit set, so pending work is reported until the constructor's invalidateAll
     * replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;


    public BankAccountBinding(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for a 15-slot array, just enough for index 14, the highest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    @Override
    public void setViewModel(UserBankInfo viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(76);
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
            // Assigns rather than ORs, which drops other bits. That is enough because
            // executeBindings treats 0x2 as covering both the model texts and the fixed bindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Casts each slot to the view type the base constructor expects; a view of another type in a
     * slot throws ClassCastException here.
     */
    private BankAccountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Button) bindings[14]
                , (ConstraintLayout) bindings[7]
                , (AppCompatImageView) bindings[8]
                , (android.view.View) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (LinearLayout) bindings[13]
                , (AppCompatTextView) bindings[5]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (AppCompatTextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find these views.
        this.rootLayout.setTag(null);
        this.icon.setTag(null);
        this.accountName.setTag(null);
        this.accountNumber.setTag(null);
        this.accountType.setTag(null);
        this.notice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one synchronized block means a setter that runs during
        // the bind sets fresh bits and starts another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelCardNo = null;
        java.lang.String viewModelName = null;
        java.lang.String viewModelBankSub = null;
        gold.everest.android.bank.model.UserBankInfo viewModel = this.viewModel;
        boolean viewModelCardNoNull = false;

        // Mask 0x3 fires for a new model (0x1) or a full invalidation (0x2). For example,
        // construction leaves 0x2; if setViewModel adds 0x1 before the bind, the flags are 0x3 and
        // this block runs once.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.cardNo
                    viewModelCardNo = viewModel.getCardNo();
                    // read viewModel.bankSub
                    viewModelBankSub = viewModel.getBankSub();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                }


                // read viewModel.cardNo == null
                viewModelCardNoNull = viewModelCardNo == null;
            // Records in bit 0x8 or 0x4 whether the card number was null; this changes only the
            // local copy, not mDirtyFlags.
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelCardNoNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null card number, including the null-model case, shows an empty string; the other
            // two texts are passed through and may be null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountNumber, (viewModelCardNoNull) ? "" : viewModelCardNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountName, viewModelBankSub);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.accountType, viewModelName);
        }
        // Runs only after invalidateAll, so the icon visibility and notice text are set at
        // construction and on full invalidations, not on each model change.
        if ((dirtyFlags & 0x2L) != 0) {

            gold.everest.android.util.ViewUtils.setVisible(this.icon, true);
            gold.everest.android.util.ViewUtils.setFormattedText(this.notice, this.notice.getResources().getString(R.string.can_add_only_one_bank_account_notice));
        }
    }
}
