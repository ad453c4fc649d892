/*
 * Binds the EDD limit layout to four values: mDepositText (bit 1), mButtonEnabled (bit 4),
 * mNoticeMessage (bit 16) and mLimitVisible (bit 32). Each of their setters stores the value, ORs
 * its bit into mDirtyFlags under the lock, notifies listeners and requests a rebind.
 * executeBindings swaps the mask for 0 and recomputes only the outputs whose masks overlap the
 * bits it took; bit 64, set by invalidateAll, is in every mask and forces a full pass.
 * mNoticeMessage feeds both the deposit notice and the limit notice, and mButtonEnabled chooses
 * the limit message and styles the submit button.
 */
package gold.everest.android.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.util.ViewUtils;

public class EddLimitBinding extends BaseEddLimitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Supplies slots 10 to 22; slots 0 to 9 are located through binding tags, which the
     * constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_history, 10);
        sViewsWithIds.put(R.id.dailyLimitLayout, 11);
        sViewsWithIds.put(R.id.imgInfo, 12);
        sViewsWithIds.put(R.id.label_limit, 13);
        sViewsWithIds.put(R.id.ic_info2, 14);
        sViewsWithIds.put(R.id.btnOpenDiligence, 15);
        sViewsWithIds.put(R.id.ic_info3, 16);
        sViewsWithIds.put(R.id.label_limit2, 17);
        sViewsWithIds.put(R.id.btnOpenDiligence2, 18);
        sViewsWithIds.put(R.id.ic_info4, 19);
        sViewsWithIds.put(R.id.tvEddNotice3, 20);
        sViewsWithIds.put(R.id.btn_open_edd3, 21);
        sViewsWithIds.put(R.id.line, 22);
    }

    // views
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final Group mGroup;

    public EddLimitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 23 slots, indices 0 to 22, matching the id table and the casts in the
        // private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    @Override
    public void setDepositText(@Nullable java.lang.String depositText) {
        this.mDepositText = depositText;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setButtonEnabled(@Nullable Boolean ButtonEnabled) {
        this.mButtonEnabled = ButtonEnabled;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

@Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 alone triggers every block of executeBindings, because each mask includes it.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    private EddLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; none are registered, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[9]
                , (CardView) bindings[10]
                , (AppCompatImageButton) bindings[15]
                , (AppCompatImageButton) bindings[18]
                , (AppCompatImageButton) bindings[21]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[11]
                , (AppCompatImageView) bindings[14]
                , (AppCompatImageView) bindings[16]
                , (AppCompatImageView) bindings[19]
                , (ImageView) bindings[12]
                , (TextView) bindings[13]
                , (AppCompatTextView) bindings[17]
                , (View) bindings[22]
                , (TextView) bindings[1]
                , (TextView) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[20]
        );
        this.btnSubmit.setTag(null);
        this.layoutLimitInfo.setTag(null);
        this.layoutReachedLimit.setTag(null);
        this.layoutDepositNotice.setTag(null);
        // The root and mGroup are kept in this class rather than passed to the base constructor,
        // and their tags are cleared here as well.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mGroup = (Group) bindings[8];
        this.mGroup.setTag(null);
        this.tvLimitDaily.setTag(null);
        this.tvLimitDailyDetail.setTag(null);
        this.tvDepositNotice.setTag(null);
        this.tvLimitNotice.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with 64 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void setLimitVisible(@Nullable Boolean LimitVisible) {
        this.mLimitVisible = LimitVisible;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the mask under the lock keeps bits set by later setter calls for the
        // next pass instead of erasing them.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean boolIsReached = false;
        java.lang.String strLimitDaily = this.mDepositText;

        String strLimiDailytoCompleteFormatted = null;
        Drawable drawableButtonSubmit = null;
        java.lang.Boolean boolIsEnableButton = this.mButtonEnabled;
        java.lang.String strAmountLimit = this.mNoticeMessage;
        java.lang.Boolean boolLimitVisible = this.mLimitVisible;
        boolean boolLimitVisible1 = false;

        String strDepositNotice = null;
        String strReachedFormatted = null;
        boolean boolEnableBtn = false;
        String strLimiDailytoCompleteFormatted2 = null;
        // 84 is 64|16|4, and a null mButtonEnabled unboxes to false. Example: setNoticeMessage
        // alone sets bit 16, so this block picks 1024 or 512 for the limit text, while 16 & 68 is
        // 0 and the button is left unchanged.
        if ((dirtyFlags & 84L) != 0) {


            boolIsReached = ViewDataBinding.safeUnbox(boolIsEnableButton);
            if ((dirtyFlags & 68L) != 0) {
                if (boolIsReached) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            // 1024 selects the "reached" message, 512 the "exceeds" message
            if ((dirtyFlags & 84L) != 0) {
                if (boolIsReached) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            if ((dirtyFlags & 68L) != 0) {
                // A true mButtonEnabled gives the disabled background and a non-clickable button;
                // false gives the primary background and a clickable one.
                drawableButtonSubmit = ViewDataBinding.getDrawableFromResource(btnSubmit, boolIsReached ? R.drawable.bg_button_disable : R.drawable.bg_button_primary);
                // read boolEnableBtn
                boolEnableBtn = ViewDataBinding.safeUnbox(!boolIsReached);
            }
        }
        // 80 is 64|16: the deposit notice is formatted with mNoticeMessage on a full rebind or
        // when that message changes.
        if ((dirtyFlags & 80L) != 0) {
                strDepositNotice = tvDepositNotice.getResources().getString(R.string.edd_daily_deposit_withdrawal_notice, strAmountLimit);
        }
        if ((dirtyFlags & 96L) != 0) {
            // A null mLimitVisible unboxes to false, which hides layoutDepositNotice.
            boolLimitVisible1 = ViewDataBinding.safeUnbox(boolLimitVisible);
        }
        // One of 1024 and 512 was set above whenever 84 overlapped, so only the chosen limit
        // message is formatted, again with mNoticeMessage.
        if ((dirtyFlags & 1536L) != 0) {
            if ((dirtyFlags & 1024L) != 0) {
                strReachedFormatted = tvLimitNotice.getResources().getString(R.string.msg_reached_daily_withdrawal, strAmountLimit);
            }
            if ((dirtyFlags & 512L) != 0) {
                strLimiDailytoCompleteFormatted2 = tvLimitNotice.getResources().getString(R.string.msg_exceeds_daily_withdrawal_completing_edd, strAmountLimit);
            }
        }
        if ((dirtyFlags & 84L) != 0) {
            if (boolIsReached) {
                strLimiDailytoCompleteFormatted = strReachedFormatted;
            } else {
                strLimiDailytoCompleteFormatted = strLimiDailytoCompleteFormatted2;
            }
        }
        if ((dirtyFlags & 68L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(btnSubmit, drawableButtonSubmit);

            this.btnSubmit.setClickable(boolEnableBtn);

            // layoutReachedLimit follows mButtonEnabled while mGroup follows its negation, so the
            // two are never shown together.
            ViewUtils.setVisible(this.layoutReachedLimit, boolIsReached);

            ViewUtils.setVisible(this.mGroup, boolEnableBtn);
        }
        // Layout-change animation is enabled only on a full rebind.
        if ((dirtyFlags & 64L) != 0) {
            ViewUtils.setAnimateLayoutChanges(this.layoutLimitInfo, true);
            ViewUtils.setAnimateLayoutChanges(this.layoutReachedLimit, true);
        }
        if ((dirtyFlags & 96L) != 0) {
              ViewUtils.setVisible(this.layoutDepositNotice, boolLimitVisible1);
        }
        if ((dirtyFlags & 65L) != 0) {
            // The same deposit text fills both the summary label and the detail label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitDaily, strLimitDaily);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitDailyDetail, strLimitDaily);
        }
        if ((dirtyFlags & 80L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDepositNotice, strDepositNotice);
        }
        if ((dirtyFlags & 84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitNotice, strLimiDailytoCompleteFormatted);
        }
    }

    @Override
    public void setNoticeMessage(@Nullable java.lang.String NoticeMessage) {
        // Bit 16 is covered by masks 84 and 80, so the deposit notice and the limit notice are
        // both re-formatted with the new message.
        this.mNoticeMessage = NoticeMessage;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(83);

        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int rawInput, Object object, int sourceId) {
        return false;
    }

    @Override
    public void setAutoRefresh(@Nullable Boolean autoRefresh) {
        this.mAutoRefresh = autoRefresh;
    }

    @Override
    public void setShowHint(@Nullable Boolean ShowHint) {
        this.mShowHint = ShowHint;
    }
}
