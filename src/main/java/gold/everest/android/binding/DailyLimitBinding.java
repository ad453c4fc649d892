/*
 * Binds the daily-limit layout to three values that it reads when it rebinds: mLimitDaily,
 * mButtonEnabled and mAmountLimit. Changes are kept as bits in mDirtyFlags. executeBindings takes
 * those bits and clears them under the object lock, then recomputes and pushes only the views
 * whose masks overlap them. invalidateAll sets bit 64, and every mask includes it, so the first
 * pass after construction touches every bound view. mButtonEnabled drives the submit button, the
 * reached-limit panel, a group's visibility and which notice text appears.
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

public class DailyLimitBinding extends BaseDailyLimitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to slots 8 to 18 of the array that
     * mapBindings fills; slots 0 to 7 are found through the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_history, 8);
        sViewsWithIds.put(R.id.dailyLimitLayout, 9);
        sViewsWithIds.put(R.id.imgInfo, 10);
        sViewsWithIds.put(R.id.label_limit, 11);
        sViewsWithIds.put(R.id.ic_info3, 12);
        sViewsWithIds.put(R.id.label_limit2, 13);
        sViewsWithIds.put(R.id.btnOpenDiligence2, 14);
        sViewsWithIds.put(R.id.ic_info4, 15);
        sViewsWithIds.put(R.id.tvEddNotice3, 16);
        sViewsWithIds.put(R.id.btn_open_edd3, 17);
        sViewsWithIds.put(R.id.line, 18);
    }

    /**
     * Bitmask of pending changes, always read and written under synchronized(this); the initial
     * all-ones value is replaced by 64 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final Group mGroup;

    public DailyLimitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills 19 slots, one for each view index used by the id table
        // and the casts in the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private DailyLimitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; none are registered, so onFieldChange
        // has nothing to report.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (CardView) bindings[8]
                , (AppCompatImageButton) bindings[14]
                , (AppCompatImageButton) bindings[17]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[9]
                , (AppCompatImageView) bindings[12]
                , (AppCompatImageView) bindings[15]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (AppCompatTextView) bindings[13]
                , (View) bindings[18]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[16]
        );
        // Clears the binding tags that mapBindings used to locate these views.
        this.btnSubmit.setTag(null);
        this.layoutLimitInfo.setTag(null);
        this.layoutReachedLimit.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mGroup = (Group) bindings[6];
        this.mGroup.setTag(null);
        this.tvLimitDaily.setTag(null);
        this.tvLimitDailyDetail.setTag(null);
        this.tvLimitNotice.setTag(null);
        // Attaches this binding to the root view so the binding can later be fetched from that
        // view.
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }
  /**
   * Stays true while any bit remains; executeBindings resets the mask to 0.
   */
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
            // Assigns rather than ORs, because bit 64 alone reaches every block of
            // executeBindings.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int rawInput, Object object, int sourceId) {
        // No observable objects are registered, so no field change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means bits set by a setter after this point stay
        // in mDirtyFlags for the next pass instead of being erased.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String strReached = null;
        java.lang.String strLimitDaily = this.mLimitDaily;
        Drawable drawableButtonSubmit = null;
        boolean boolEnableBtn = false;
        java.lang.Boolean boolIsReached = this.mButtonEnabled;
        java.lang.String strLimiDailytoComplete = null;
        java.lang.String strAmountLimit = this.mAmountLimit;
        String strLimiDailytoCompleteFormatted = null;
        boolean boolIsReached2 = false;

        // 84 is 64|16|4, so this block runs on a full rebind or when bit 16 or bit 4 is dirty. A
        // null mButtonEnabled unboxes to false. Example: with only bit 16 dirty, the notice text
        // is rebuilt, but 16 & 68 is 0, so the button styling is left alone.
        if ((dirtyFlags & 84L) != 0) {


            boolIsReached2 = ViewDataBinding.safeUnbox(boolIsReached);
            if ((dirtyFlags & 68L) != 0) {
                if (boolIsReached2) {
                    dirtyFlags |= 256L;
                } else {
                    dirtyFlags |= 128L;
                }
            }
            // 1024 selects the "reached" message, 512 the "exceeds" message
            if ((dirtyFlags & 84L) != 0) {
                if (boolIsReached2) {
                    dirtyFlags |= 1024L;
                } else {
                    dirtyFlags |= 512L;
                }
            }

            // 68 is 64|4. A true mButtonEnabled selects the disabled background and makes the
            // button non-clickable; false selects the primary background and makes it clickable.
            if ((dirtyFlags & 68L) != 0) {
                drawableButtonSubmit = ViewDataBinding.getDrawableFromResource(btnSubmit, boolIsReached2 ? R.drawable.bg_button_disable : R.drawable.bg_button_primary);
                // read boolEnableBtn
                boolEnableBtn = ViewDataBinding.safeUnbox(!boolIsReached2);
            }
        }
        // Whenever 84 overlapped, the block above set exactly one of 1024 and 512, so only the
        // chosen notice string is formatted with mAmountLimit.
        if ((dirtyFlags & 1536L) != 0) {
            if ((dirtyFlags & 1024L) != 0) {
                strReached = tvLimitNotice.getResources().getString(R.string.msg_reached_daily_withdrawal, strAmountLimit);
            }
            if ((dirtyFlags & 512L) != 0) {
                strLimiDailytoComplete = tvLimitNotice.getResources().getString(R.string.msg_exceeds_daily_withdrawal_completing_edd, strAmountLimit);
            }
        }
        // Takes whichever string was just built; the other one stays null.
        if ((dirtyFlags & 84L) != 0) {
            if (boolIsReached2) {
                strLimiDailytoCompleteFormatted = strReached;
            } else {
                strLimiDailytoCompleteFormatted = strLimiDailytoComplete;
            }

        }

        if ((dirtyFlags & 68L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(btnSubmit, drawableButtonSubmit);
            this.btnSubmit.setClickable(boolEnableBtn);
            // layoutReachedLimit follows mButtonEnabled and mGroup follows its negation, so the
            // two are never visible together.
            ViewUtils.setVisible(this.layoutReachedLimit, boolIsReached2);
            ViewUtils.setVisible(this.mGroup, boolEnableBtn);
        }
        // Layout-change animation is switched on only during a full rebind.
        if ((dirtyFlags & 64L) != 0) {
            ViewUtils.setAnimateLayoutChanges(this.layoutLimitInfo, true);
            ViewUtils.setAnimateLayoutChanges(this.layoutReachedLimit, true);
        }
        // 65 is 64|1; the same mLimitDaily string fills both the summary label and the detail
        // label.
        if ((dirtyFlags & 65L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitDaily, strLimitDaily);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitDailyDetail, strLimitDaily);
        }
        if ((dirtyFlags & 84L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLimitNotice, strLimiDailytoCompleteFormatted);
        }
    }
}
