/*
 * Binds a daily-limit panel to five variables: subtitle, title, enabled, selected and buy. Each
 * setter stores its value, ORs one bit into mDirtyFlags, notifies its property id and requests a
 * rebind. executeBindings then takes and clears the flags and recomputes only the values whose
 * bits are set. Selection decides the content background, clickability and which panels show,
 * while buy and selection together decide the notice panel. The bits are 0x1 subtitle, 0x2
 * enabled, 0x4 title, 0x8 selected, 0x10 buy and 0x20 full rebind; 0x40 to 0x200 mark which branch
 * of a boolean was taken.
 */
package gold.everest.android.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class DailyLimitBinding3 extends OpenTradeDetailBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots start at 9; slots 1 to 8 are views located by their binding tags rather than by
        // id.
        sViewsWithIds.put(R.id.btn_history, 9);
        sViewsWithIds.put(R.id.dailyLimitLayout, 10);
        sViewsWithIds.put(R.id.imgInfo, 11);
        sViewsWithIds.put(R.id.label_limit, 12);
        sViewsWithIds.put(R.id.ic_info2, 13);
        sViewsWithIds.put(R.id.btnOpenDiligence, 14);
        sViewsWithIds.put(R.id.ic_info3, 15);
        sViewsWithIds.put(R.id.label_limit2, 16);
        sViewsWithIds.put(R.id.tvEddNotice2, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.imgDepositAction, 19);
        sViewsWithIds.put(R.id.txtDepositAction, 20);
    }

    private final androidx.constraintlayout.widget.Group mboundView7;
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x20.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DailyLimitBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    @Override
    public void setSubtitle(String Subtitle) {
        mSubtitle = Subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The argument is the property id passed to change listeners; each setter uses its own id
        // (21, 24, 55, 25, 61).
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Enabled) {
        mEnabled = Enabled;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(55);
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
            // 0x20 alone is enough for a full rebind because every mask tested in executeBindings
            // includes it.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public void setBuy(Boolean Buy) {
        mBuy = Buy;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    private DailyLimitBinding3(
            androidx.databinding.DataBindingComponent bindingComponent,
            View root,
            Object[] infrastructures) {
        super(
                bindingComponent,
                root,
                0,
                (android.widget.LinearLayout) infrastructures[8],
                (androidx.cardview.widget.CardView) infrastructures[9],
                (androidx.appcompat.widget.AppCompatImageButton) infrastructures[14],
                (androidx.appcompat.widget.AppCompatImageButton) infrastructures[6],
                (androidx.constraintlayout.widget.ConstraintLayout) infrastructures[4],
                (androidx.constraintlayout.widget.ConstraintLayout) infrastructures[2],
                (androidx.constraintlayout.widget.ConstraintLayout) infrastructures[10],
                (androidx.appcompat.widget.AppCompatImageView) infrastructures[13],
                (androidx.appcompat.widget.AppCompatImageView) infrastructures[15],
                (android.widget.ImageView) infrastructures[19],
                (android.widget.ImageView) infrastructures[11],
                (android.widget.TextView) infrastructures[12],
                (androidx.appcompat.widget.AppCompatTextView) infrastructures[16],
                (android.view.View) infrastructures[18],
                (android.widget.TextView) infrastructures[1],
                (android.widget.TextView) infrastructures[5],
                (androidx.appcompat.widget.AppCompatTextView) infrastructures[3],
                (androidx.appcompat.widget.AppCompatTextView) infrastructures[17],
                (android.widget.TextView) infrastructures[20]);
        // These views were found through their binding tags, so the tags are cleared once mapping
        // is done.
        contentLayout.setTag(null);
        closeButton.setTag(null);
        leftPanel.setTag(null);
        rightPanel.setTag(null);
        mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) infrastructures[0];
        mboundView0.setTag(null);
        mboundView7 = (androidx.constraintlayout.widget.Group) infrastructures[7];
        mboundView7.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        tradeButtonText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSelected(Boolean Selected) {
        mSelected = Selected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the flags under the lock means a setter running during the
            // rebind sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String subtitle = mSubtitle;
        Boolean enabled = mEnabled;
        java.lang.String title = mTitle;
        Boolean selected = mSelected;
        Boolean buy = mBuy;
        boolean clickable = false;
        // A null enabled unboxes to false, so notEnabled becomes true and the close button shows;
        // enabled true gives false and hides it.
        boolean notEnabled = (dirtyFlags & 0x22L) != 0
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(!ViewDataBinding.safeUnbox(enabled))) : false;
        // title is the format argument of the notice string, which is built only when title
        // changed or on a full rebind.
        java.lang.String notice = (dirtyFlags & 0x24L) != 0
                ? this.tradeButtonText.getResources().getString(R.string.edd_daily_deposit_withdrawal_notice, title)
                : null;
        long selectedFlags = dirtyFlags & 0x28L;
        Drawable background;
        boolean notSelected;
        boolean isSelected;
        // When selection is dirty, selected true picks bg_button_disable and makes clickable
        // false, while false or null picks bg_button_primary and makes clickable true.
        if (selectedFlags != 0) {
            isSelected = ViewDataBinding.safeUnbox(selected);
            if (selectedFlags != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            background = ViewDataBinding.getDrawableFromResource(this.contentLayout,
                    isSelected ? R.drawable.bg_button_disable : R.drawable.bg_button_primary);
            notSelected = !isSelected;
            clickable = ViewDataBinding.safeUnbox(Boolean.valueOf(notSelected));
        } else {
            // These defaults apply only when selection is not dirty; the 0x28 block that writes
            // background and clickability is then skipped, and notSelected is read again below
            // when buy is true.
            background = null;
            notSelected = false;
            isSelected = false;
        }
        long buyFlags = dirtyFlags & 0x38L;
        boolean isBuy;
        if (buyFlags != 0) {
            // A null buy counts as false, which later forces showNotice to false.
            isBuy = ViewDataBinding.safeUnbox(buy);
            if (buyFlags != 0) {
                if (isBuy) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
        } else {
            isBuy = false;
        }
        // the notice depends on the selection state even when only the buy flag changed
        if ((dirtyFlags & 0x200L) != 0) {
            isSelected = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x28L) != 0) {
                if (isSelected) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            notSelected = !isSelected;
        }
        long noticeFlags = dirtyFlags & 0x38L;
        // Worked example: buy true and selected false give showNotice true; selected true, or buy
        // false or null, gives false.
        boolean showNotice = noticeFlags != 0
                ? ViewDataBinding.safeUnbox(Boolean.valueOf(isBuy ? notSelected : false)) : false;

        if ((0x28L & dirtyFlags) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, background);
            this.contentLayout.setClickable(clickable);
            // leftPanel follows isSelected and mboundView7 follows clickable, which is its
            // opposite, so a selection change flips both.
            gold.everest.android.util.ViewUtils.setVisible(this.leftPanel, isSelected);
            gold.everest.android.util.ViewUtils.setVisible(this.mboundView7, clickable);
        }
        if ((0x22L & dirtyFlags) != 0) {
            gold.everest.android.util.ViewUtils.setVisible(this.closeButton, notEnabled);
        }
        if ((0x20L & dirtyFlags) != 0) {
            // On a full rebind leftPanel is enabled unconditionally; no variable controls it.
            gold.everest.android.util.ViewUtils.setEnabled(this.leftPanel, true);
        }
        if (noticeFlags != 0) {
            gold.everest.android.util.ViewUtils.setVisible(this.rightPanel, showNotice);
        }
        if ((0x21L & dirtyFlags) != 0) {
            // The same subtitle fills both text views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, subtitle);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tradeButtonText, notice);
        }
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        return false;
    }
}
