/*
 * Fills an EGT subscription screen from two inputs: an IeoDetail fund model that is observed for
 * changes, and an IoeTime flow model that is only stored when set. Setters and change callbacks OR
 * a bit into mDirtyFlags under the object lock and schedule a rebind. executeBindings takes and
 * clears those bits. When the fund bit or the rebind-all bit is set, it formats the price,
 * discount, supply, details and end-time views from the fund model. When the flow bit or the
 * rebind-all bit is set, it refreshes the countdown from the flow model.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.ieo.IeoDetail;
import gold.everest.android.ieo.IoeTime;
import gold.everest.android.ui.rewards.earn.BalanceTextFormatter;
import gold.everest.android.util.ViewUtils;

public class EgtSubscribeBinding extends FundFlowBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id rather than by binding tag take slots 9 through 17 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.label_event, 9);
        sViewsWithIds.put(R.id.tvTitle1, 10);
        sViewsWithIds.put(R.id.container_info, 11);
        sViewsWithIds.put(R.id.tvNotes, 12);
        sViewsWithIds.put(R.id.line, 13);
        sViewsWithIds.put(R.id.titleEgtSupply, 14);
        sViewsWithIds.put(R.id.lbEndTime, 15);
        sViewsWithIds.put(R.id.btn_subscribe, 16);
        sViewsWithIds.put(R.id.btnSkip, 17);
    }
    // 0x1: fund model, 0x2: flow model, 0x4: rebind everything
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final TextView discountText;

    public EgtSubscribeBinding(DataBindingComponent bindingComponent, View root) {
        // 18 is the size of the bindings array: slots 0 to 8 come from binding tags, with 0 being
        // the root, and 9 to 17 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private EgtSubscribeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observation slot, which setFundModel uses.
        super(bindingComponent, root, 1
            , (AppCompatButton) bindings[17]
            , (AppCompatButton) bindings[16]
            , (RelativeLayout) bindings[11]
            , (AppCompatTextView) bindings[9]
            , (TextView) bindings[15]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (View) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[12]
            , (TextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[10]
            );
        this.discountPercentText.setTag(null);
        this.pointPriceText.setTag(null);
        this.detailsText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountText = (TextView) bindings[4];
        this.discountText.setTag(null);
        this.egtSupplyText.setTag(null);
        this.endTimeText.setTag(null);
        this.pointCountText.setTag(null);
        this.ieoTimeText.setTag(null);
        setRootTag(root);
        // Sets the rebind-all bit, so the first pass computes every view.
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setFundModel(IeoDetail fundModel) {
        // Registering in slot 0 sends later notices from this fund model to onFieldChange with
        // localFieldId 0. The setter then marks 0x1 and notifies listeners before scheduling the
        // pass.
        updateRegistration(0, fundModel);
        this.fundModel = fundModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setFlowModel(IoeTime flowModel) {
        // Unlike the fund model, the flow model is not registered, so changes inside it reach the
        // countdown only when it is set again or everything is invalidated.
        this.flowModel = flowModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((IeoDetail) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(IeoDetail fundModel, int fieldId) {
        // Only field id 0 marks the bit and returns true; any other id returns false and leaves
        // the flags untouched, so no rebind is scheduled for it.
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
            // Reading and clearing under the lock means a notice arriving during this pass sets
            // fresh bits and gets its own later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IoeTime flowModel = this.flowModel;
        IeoDetail fundModel = this.fundModel;

        String gramPrice = null;
        String details = null;
        String init_price = null;
        String discountPercent = null;
        long end_time = 0;
        String egt_supply = null;
        java.lang.String tvHolderGoldName0 = null;

        // 0x5 is the fund bit 0x1 plus the rebind-all bit 0x4, so these texts are rebuilt on a
        // first or full rebind even when no fund model is set.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null fund model, the strings stay null and end_time stays 0, and those
                // values are passed to the format strings and formatters as they are.
                if (fundModel != null) {
                    gramPrice = fundModel.getPointsPriceText();
                    end_time = fundModel.getEndTime();
                    discountPercent = fundModel.getDiscountPercent();
                    details = fundModel.getDetails();
                    init_price = fundModel.formatInitPrice();
                    egt_supply = fundModel.getTokenAmountText();
                }
                // The same gramPrice string feeds both this per-EGT label and the point count
                // formatter below.
                tvHolderGoldName0 = pointPriceText.getResources().getString(R.string.ieo_point_for_1_egt, gramPrice);
        java.lang.String textViewAndroidTextA = discountPercentText.getResources().getString(R.string.ieo_egt_discount_format3, discountPercent);
        // The discount line takes two format arguments: the formatted initial price and the gold
        // name looked up from resources.
        java.lang.String textViewAndroidTextDiscount0 = discountText.getResources().getString(R.string.ieo_egt_discount_format_gold, init_price, discountText.getResources().getString(R.string.gold));

            if ((dirtyFlags & 0x5L) != 0) {

                TextViewBindingAdapter.setText(this.discountPercentText, textViewAndroidTextA);
                TextViewBindingAdapter.setText(this.pointPriceText, tvHolderGoldName0);
                ViewUtils.setStyledText(this.detailsText, details);
                TextViewBindingAdapter.setText(this.discountText, textViewAndroidTextDiscount0);
                TextViewBindingAdapter.setText(this.egtSupplyText, egt_supply);
                BalanceTextFormatter.setEndTime(this.endTimeText, Long.valueOf(end_time));
                BalanceTextFormatter.setPointCount(this.pointCountText, gramPrice);
            }
        }
        // 0x6 combines the flow bit 0x2 with rebind-all 0x4, so setting only the fund model leaves
        // the countdown alone.
        if ((dirtyFlags & 0x6L) != 0) {

            BalanceTextFormatter.setCountdown(this.ieoTimeText, flowModel);
        }
    }
}
