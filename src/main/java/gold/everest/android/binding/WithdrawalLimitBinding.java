/*
 * Drives a withdrawal limit card from three parent fields: a subtitle, a Boolean expanded state
 * and a value string. Dirty bits mark what changed, and executeBindings recomputes only the views
 * whose mask includes a set bit: 0x41 for the two subtitle labels, 0x44 for the middle container's
 * background, clickability and the two visibilities, and 0x54 for the limit message. invalidateAll
 * sets 0x40, which lies in all of these masks, so a full refresh updates every view, including the
 * decoration that only that bit applies.
 */
package gold.everest.android.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.util.ViewUtils;

public class WithdrawalLimitBinding extends EgtSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * The group in slot 6 is kept here, outside the parent; its visibility follows the container's
     * clickable state.
     */
    private final Group dailyLimitGroup;

    /**
     * Replaced by 64 (0x40) in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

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

    public WithdrawalLimitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private WithdrawalLimitBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 7 are the views that receive values and slot 0 is the root; the id table
        // covers slots 8 to 18.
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
        this.containerMiddle.setTag(null);
        this.summaryLayout.setTag(null);
        this.statsLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dailyLimitGroup = (Group) bindings[6];
        this.dailyLimitGroup.setTag(null);
        this.labelTop.setTag(null);
        this.labelBottom.setTag(null);
        this.percentText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears together, so a change arriving during the pass sets new bits and is
        // applied on the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        String subtitle = this.mSubtitle;
        Boolean expanded = this.mExpanded;
        String text = this.mValue;

        // A null expanded unboxes to false, so before a value is set the card takes the
        // not-expanded branch.
        final boolean expandedSafe = ViewDataBinding.safeUnbox(expanded);
        Drawable containerMiddleJavaLangObjectNull = null;
        boolean emptyClickable = false;

        // The branch bits added below feed the 0x600 check that decides which message gets
        // formatted.
        if ((dirtyFlags & 0x00000054) != 0L) {
            if ((dirtyFlags & 0x00000044) != 0L) {
                if (expandedSafe) {
                    dirtyFlags |= 0x00000100L;
                } else {
                    dirtyFlags |= 0x00000080L;
                }
            }

            // 0x400 selects the "limit reached" message, 0x200 the "exceeds limit" one
            if ((dirtyFlags & 0x00000054) != 0L) {
                if (expandedSafe) {
                    dirtyFlags |= 0x00000400L;
                } else {
                    dirtyFlags |= 0x00000200L;
                }
            }

            // Example: expanded true gives bg_button_disable and a non-clickable container, while
            // false gives bg_button_primary and a clickable one. The clickable value later drives
            // the daily limit group's visibility, while statsLayout follows expanded, so the two
            // are driven by opposite values.
            if ((dirtyFlags & 0x00000044) != 0L) {
                containerMiddleJavaLangObjectNull =
                        ViewDataBinding.getDrawableFromResource(this.containerMiddle, expandedSafe
                                ? R.drawable.bg_button_disable : R.drawable.bg_button_primary);
                emptyClickable = !expandedSafe;
            }
        }

        String percentTextRightStringYesFormatDailyWithdrawalCompletingEddValPercentTextGetResourcesGetStringRMsgReachedDailyWithdrawalVal =
                null;
        String percentTextPercentTextGetResourcesGetStringRMsgExceedsDailyWithdrawalCompletingEddVal =
                null;
        // Each resource string is looked up only when its bit is set, so a pass formats just one
        // message with the value string.
        if ((dirtyFlags & 0x00000600L) != 0L) {
            if ((dirtyFlags & 0x00000400L) != 0L) {
                percentTextRightStringYesFormatDailyWithdrawalCompletingEddValPercentTextGetResourcesGetStringRMsgReachedDailyWithdrawalVal =
                        this.percentText.getResources()
                                .getString(R.string.msg_reached_daily_withdrawal, text);
            }
            if ((dirtyFlags & 0x00000200L) != 0L) {
                percentTextPercentTextGetResourcesGetStringRMsgExceedsDailyWithdrawalCompletingEddVal =
                        this.percentText.getResources().getString(
                                R.string.msg_exceeds_daily_withdrawal_completing_edd, text);
            }

        }

        String percentTextRightString = null;

        if ((dirtyFlags & 0x00000054) != 0L) {

            // Example: with a value of "500" and expanded false, the text is the exceeds message
            // formatted with "500".
            percentTextRightString =
                    expandedSafe ? percentTextRightStringYesFormatDailyWithdrawalCompletingEddValPercentTextGetResourcesGetStringRMsgReachedDailyWithdrawalVal
                            : percentTextPercentTextGetResourcesGetStringRMsgExceedsDailyWithdrawalCompletingEddVal;
        }
        if ((dirtyFlags & 0x00000044) != 0L) {

            ViewBindingAdapter.setBackground(this.containerMiddle, containerMiddleJavaLangObjectNull);

            this.containerMiddle.setClickable(emptyClickable);
            ViewUtils.setVisible(this.statsLayout, expandedSafe);
            ViewUtils.setVisible(this.dailyLimitGroup, emptyClickable);
        }
        // Only the 0x40 bit from invalidateAll reaches this block, so the decoration is applied on
        // a full refresh and not when a field changes.
        if ((dirtyFlags & 0x00000040) != 0L) {
            ViewUtils.setDecorated(this.summaryLayout, true);
            ViewUtils.setDecorated(this.statsLayout, true);

        }
        // Both labels receive the same subtitle.
        if ((dirtyFlags & 0x00000041) != 0L) {

            TextViewBindingAdapter.setText(this.labelTop, subtitle);
            TextViewBindingAdapter.setText(this.labelBottom, subtitle);
        }
        if ((dirtyFlags & 0x00000054) != 0L) {

            TextViewBindingAdapter.setText(this.percentText, percentTextRightString);
        }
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
            // 0x40 is in the 0x41, 0x44, 0x54 and 0x40 masks, so one call refreshes every view.
            mDirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
