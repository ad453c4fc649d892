/*
 * Concrete binding for a screen whose root CoordinatorLayout includes two child layouts: a main
 * section in slot 1 and the bottom cash-balance section in slot 2. It passes the trade view model
 * to both children and hands the cash-balance model to the bottom one as its event handler, then
 * runs each child's own bindings. Dirty bits: 0x1 is a change inside cashBalanceModel, 0x2 a
 * change inside bottomCashBalance, 0x4 a new openTradeModel and 0x8 a full invalidation.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import gold.everest.android.R;
import gold.everest.android.ui.common.position.PositionViewModel;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

public class OpenTradeBinding5 extends OpenTradeBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root at 0 and the two included layouts. setIncludes attaches both to
        // the root at index 0 and places them in slots 1 and 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0
                , new String[]{"layout_open_trade_main_simpleui", "layout_open_trade_bottomcashbalance"}
                , new int[]{1, 2}
                , new int[]{R.layout.layout_open_trade_main_simpleui,
                R.layout.layout_open_trade_bottomcashbalance});
        sViewsWithIds = null;
    }
    // views
    private final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    private final OpenTradeMarketBaseBinding mboundView1;

    private long mDirtyFlags = -1L;


    public OpenTradeBinding5(DataBindingComponent bindingComponent, View root) {
        // sViewsWithIds is null because no view is found by id; only tags and includes fill the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setOpenTradeModel(TradeViewModel openTradeModel) {
        this.openTradeModel = openTradeModel;
        synchronized (this) {
            // Sets bit 0x4, notifies property id 82 and schedules a rebind. The children receive
            // the model only when executeBindings runs.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also returns true while either child still has work, so the answer covers the whole
        // binding tree.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (bottomCashBalance.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidates both children as well, so each child also rebinds in full.
            mDirtyFlags = 0x8L;
        }
        mboundView1.invalidateAll();
        bottomCashBalance.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the observed cashBalanceModel and slot 1 the observed child binding, matching
        // the local field count of 2 given to the base constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeCashBalanceModel((PositionViewModel) object, fieldId);
            case 1 :
                return onChangeBottomCashBalance((OpenTradeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCashBalanceModel(PositionViewModel CashBalanceModel, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit. A change to a single property returns
        // false and schedules nothing.
        if (fieldId == gold.everest.android.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBottomCashBalance(OpenTradeBinding BottomCashBalance, int fieldId) {
        if (fieldId == gold.everest.android.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private OpenTradeBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 2 as the local field count, so the framework keeps the two observable slots that
        // onFieldChange switches on.
        super(bindingComponent, root, 2
                , (OpenTradeBinding) bindings[2]
        );
        this.mboundView1 = (OpenTradeMarketBaseBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.bottomCashBalance.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gold.everest.android.ui.common.position.PositionViewModel cashBalanceModel = this.cashBalanceModel;
        gold.everest.android.ui.opentrade.buylimit.TradeViewModel openTradeModel = this.openTradeModel;

        // Mask 0x9 fires on a cash-balance model change or a full invalidation. For example, 0x8
        // after construction gives 0x8 & 0x9 = 0x8, so the handler is set even while the model is
        // still null.
        if ((dirtyFlags & 0x9L) != 0) {

                bottomCashBalance.setEventHandler(cashBalanceModel);
        }
        // Mask 0xc fires for a new trade model (0x4) or a full invalidation (0x8), and both
        // children receive the same model.
        if ((dirtyFlags & 0xcL) != 0) {

                bottomCashBalance.setViewModel(openTradeModel);
                mboundView1.setViewModel(openTradeModel);
        }
        // Runs the children's pending bindings right after the new values are set, so they update
        // in this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(bottomCashBalance);
    }
}
