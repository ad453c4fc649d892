/*
 * Binds a gold balance card to a PositionViewModel that it observes, so the total-coin text,
 * alternate total, profit text and growth percentage with its trend icon update as the model's
 * properties change. setAmount registers the model in observation slot 0 and marks it dirty; later
 * property changes arrive through onFieldChange and onChangeAmount, which turn each property id
 * into dirty bits. executeBindings then reads only the getters whose bits are set and writes only
 * the matching views, and because bit 0x1 (new model) and 0x80 (invalidateAll) belong to every
 * mask, either one refreshes everything.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.components.AutoResizeTextView;
import gold.everest.android.ui.common.position.PositionViewModel;
import gold.everest.android.ui.summary.cells.TrendIconKt;

public class GoldCardBinding extends CardBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Nineteen views without binding expressions are located by id into slots 6 to 24; slots 0 to
     * 5 are the tagged views that carry expressions.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Growth percentage text; its context also resolves the growth color.
     */
    private final AutoResizeTextView mboundView2;
    /**
     * Trend icon, shown and hidden together with the growth text.
     */
    private final ImageView mboundView3;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x80.
     */
    private long mDirtyFlags = -1L;

    static {
        GoldCardBinding.sViewsWithIds.put(R.id.macardviewcontainer, 6);
        GoldCardBinding.sViewsWithIds.put(R.id.img_black_bg, 7);
        GoldCardBinding.sViewsWithIds.put(R.id.txt_cardtitle, 8);
        GoldCardBinding.sViewsWithIds.put(R.id.gold_card_detail, 9);
        GoldCardBinding.sViewsWithIds.put(R.id.cardviewcontainer, 10);
        GoldCardBinding.sViewsWithIds.put(R.id.txt_gold_balance, 11);
        GoldCardBinding.sViewsWithIds.put(R.id.imageView33, 12);
        GoldCardBinding.sViewsWithIds.put(R.id.imageView6, 13);
        GoldCardBinding.sViewsWithIds.put(R.id.icon_goldbar, 14);
        GoldCardBinding.sViewsWithIds.put(R.id.textViewG, 15);
        GoldCardBinding.sViewsWithIds.put(R.id.titleunrealisedprofilloss, 16);
        GoldCardBinding.sViewsWithIds.put(R.id.divider, 17);
        GoldCardBinding.sViewsWithIds.put(R.id.guideline, 18);
        GoldCardBinding.sViewsWithIds.put(R.id.guideline2, 19);
        GoldCardBinding.sViewsWithIds.put(R.id.tradeHistoryBtn, 20);
        GoldCardBinding.sViewsWithIds.put(R.id.btn_trading_history, 21);
        GoldCardBinding.sViewsWithIds.put(R.id.textView19, 22);
        GoldCardBinding.sViewsWithIds.put(R.id.textView63, 23);
        GoldCardBinding.sViewsWithIds.put(R.id.guidelinecardsplit50pct, 24);
    }

    public GoldCardBinding(final DataBindingComponent bindingComponent, final View root) {
        // 25 is the slot count: six tagged views plus nineteen from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, GoldCardBinding.sIncludes, GoldCardBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long mDirtyFlags;
        // Snapshot and clear under the lock so a change that arrives during binding sets fresh
        // bits for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PositionViewModel mAmountModel = this.mAmountModel;
        String totalBalanceCoin2;
        String formattedTotalBalanceAlt;
        String formattedGrowth;
        String percentText;
        String posProfitText;
        int growthVisibility;
        int growthColor;
        int profitColor;
        // 0xFF covers the eight low bits; outside them nothing reads the model and every value
        // stays null or 0.
        if ((0xFFL & mDirtyFlags) != 0x0L) {
            if ((mDirtyFlags & 0xC1L) != 0x0L && mAmountModel != null) {
                mAmountModel.getUserPositionInfo();
            }
            // Each getter runs only when its own bit, 0x1 or 0x80 is set; for example property id
            // 69 sets 0x1A, which includes 0x8, so the total-coin text is read again.
            totalBalanceCoin2 = (mDirtyFlags & 0x89L) != 0x0L && mAmountModel != null ? mAmountModel.getTotalBalanceCoin() : null;
            formattedTotalBalanceAlt = (mDirtyFlags & 0x83L) != 0x0L && mAmountModel != null ? mAmountModel.getFormattedTotalBalanceAlt() : null;
            if ((mDirtyFlags & 0x91L) != 0x0L && mAmountModel != null) {
                posProfitText = mAmountModel.getPosProfitText();
            }
            else {
                posProfitText = null;
            }
            if ((mDirtyFlags & 0xA1L) != 0x0L && mAmountModel != null) {
                mAmountModel.getTick();
            }
            // The growth mask 0x85 is bit 0x4 plus the shared 0x1 and 0x80; property ids 65, 79
            // and 80 all set 0x4.
            final long growthFlags = mDirtyFlags & 0x85L;
            if (growthFlags != 0x0L) {
                formattedGrowth = mAmountModel != null ? mAmountModel.getFormattedGrowth() : null;
                boolean b;
                // An empty string hides the growth views; a null string counts as not empty, so
                // they stay visible.
                if (formattedGrowth != null) {
                    b = formattedGrowth.isEmpty();
                }
                else {
                    b = false;
                }
                // Extra dirty bits record which branch of the emptiness and sign checks was taken
                if (growthFlags != 0x0L) {
                    long emptyFlag;
                    if (b) {
                        emptyFlag = 2048L;
                    }
                    else {
                        emptyFlag = 1024L;
                    }
                    mDirtyFlags |= emptyFlag;
                }
                boolean notNegative;
                // With no model the value counts as negative, so both colors fall back to
                // dustyRed.
                if (mAmountModel != null) {
                    notNegative = mAmountModel.isNotNegative(formattedGrowth);
                }
                else {
                    notNegative = false;
                }
                if ((mDirtyFlags & 0x85L) != 0x0L) {
                    long signFlag;
                    if (notNegative) {
                        mDirtyFlags |= 0x200L;
                        signFlag = 8192L;
                    }
                    else {
                        mDirtyFlags |= 0x100L;
                        signFlag = 4096L;
                    }
                    mDirtyFlags |= signFlag;
                }
                percentText = formattedGrowth + "%";
                if (b) {
                    // 8 is View.GONE and 0 is View.VISIBLE; for example a growth of "" gives GONE
                    // for both the text and the icon.
                    growthVisibility = 8;
                }
                else {
                    growthVisibility = 0;
                }
                final AutoResizeTextView growthView = this.mboundView2;
                // The same sign test colors both the growth text and the profit text:
                // darkAquamarine when isNotNegative holds, dustyRed otherwise.
                if (notNegative) {
                    growthColor = ViewDataBinding.getColorFromResource(growthView, R.color.darkAquamarine);
                }
                else {
                    growthColor = ViewDataBinding.getColorFromResource(growthView, R.color.dustyRed);
                }
                if (notNegative) {
                    profitColor = ViewDataBinding.getColorFromResource(this.secondaryValueText, R.color.darkAquamarine);
                }
                else {
                    profitColor = ViewDataBinding.getColorFromResource(this.secondaryValueText, R.color.dustyRed);
                }
            }
            else {
                // Placeholders only: the view writes below test the same 0x85 bits, so they are
                // skipped on this path.
                percentText = null;
                formattedGrowth = null;
                growthVisibility = 0;
                growthColor = 0;
                profitColor = 0;
            }
        }
        else {
            percentText = null;
            totalBalanceCoin2 = null;
            formattedTotalBalanceAlt = null;
            formattedGrowth = null;
            posProfitText = null;
            growthVisibility = 0;
            growthColor = 0;
            profitColor = 0;
        }
        // Each view is written only when its own mask matches, so an unrelated property change
        // leaves the other views untouched.
        if ((0x89L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.labelText, totalBalanceCoin2);
        }
        if ((mDirtyFlags & 0x85L) != 0x0L) {
            this.mboundView2.setTextColor(growthColor);
            this.mboundView2.setVisibility(growthVisibility);
            this.mboundView2.setText(percentText);
            this.mboundView3.setVisibility(growthVisibility);
            // Receives the growth string without the "%" suffix.
            TrendIconKt.bindTrendIcon(this.mboundView3, formattedGrowth);
            this.secondaryValueText.setTextColor(profitColor);
        }
        if ((0x83L & mDirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.totalBalanceAltText, formattedTotalBalanceAlt);
        }
        if ((mDirtyFlags & 0x91L) != 0x0L) {
            TextViewBindingAdapter.setText(this.secondaryValueText, posProfitText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x80 lies in every mask in executeBindings, so this rebinds all four expressions.
            this.mDirtyFlags = 128L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0, the PositionViewModel registered by setAmount, is the only slot handled; any
        // other slot is ignored.
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeAmount((PositionViewModel)o, n2);
            }
        }
    }

    @Override
    public void setAmount(final PositionViewModel mAmountModel) {
        // Registers the new model in slot 0, which drops the listener on any previous model so its
        // changes no longer reach this binding.
        this.updateRegistration(0, mAmountModel);
        this.mAmountModel = mAmountModel;
        synchronized (this) {
            // Bit 0x1 is in every mask, so a new model refreshes all views.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * Maps a property id to the bits of the expressions that depend on it and returns true to
     * request a rebind; unknown ids return false and change nothing. Id 0 means all properties
     * changed. Example: id 65 sets 0x16 = 0x2|0x4|0x10, refreshing the alternate total, the growth
     * views and the profit text, but not the total-coin text (0x8).
     */
    private boolean onChangeAmount(final PositionViewModel positionViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 65) {
            synchronized (this) {
                this.mDirtyFlags |= 0x16L;
                return true;
            }
        }
        if (n == 69) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1AL;
                return true;
            }
        }
        if (n == 17) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        if (n == 80) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (n == 79) {
            synchronized (this) {
                this.mDirtyFlags |= 0x14L;
                return true;
            }
        }
        if (n == 81) {
            synchronized (this) {
                this.mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    private GoldCardBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot numbers follow the id map and binding tags, and the argument order has to match
        // CardBaseBinding's parameter list, so the two must change together.
        super(bindingComponent, view, 1, (TextView)array[21], (ConstraintLayout)array[10], (View)array[17], (CardView)array[0], (CardView)array[9], (Guideline)array[18], (Guideline)array[19], (Guideline)array[24], (ImageView)array[14], (TextView)array[4], (ImageView)array[12], (ImageView)array[13], (ImageView)array[7], (ConstraintLayout)array[6], (TextView)array[22], (TextView)array[23], (TextView)array[15], (TextView)array[16], (LinearLayout)array[20], (AutoResizeTextView)array[1], (TextView)array[8], (TextView)array[11], (AutoResizeTextView)array[5]);
        // Clears the binding tags of the six tagged views now that mapBindings has found them.
        this.cardView.setTag((Object)null);
        this.labelText.setTag((Object)null);
        this.mboundView2 = (AutoResizeTextView)array[2];
        this.mboundView2.setTag((Object)null);
        this.mboundView3 = (ImageView)array[3];
        this.mboundView3.setTag((Object)null);
        this.totalBalanceAltText.setTag((Object)null);
        this.secondaryValueText.setTag((Object)null);
        this.setRootTag(view);
        // Schedules the first full bind.
        this.invalidateAll();
    }
}
