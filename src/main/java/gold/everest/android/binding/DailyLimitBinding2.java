/*
 * Binds a daily-limit card layout to its title, code, subtitle and selected values, switching the
 * card between a selected and an unselected look. The constructor maps the layout's views through
 * mapBindings, clears their binding tags and calls invalidateAll, which sets the full-rebind bit
 * 0x800 and schedules executeBindings. executeBindings takes and clears mDirtyFlags under the
 * object's lock, then updates only the views whose mask bits are set. The selected value decides
 * the container background, its clickability, which of rightLayout and availableGroup is shown,
 * and which withdrawal message the footer shows.
 */
package gold.everest.android.binding;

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

import gold.everest.android.R;
import gold.everest.android.util.ViewUtils;

public class DailyLimitBinding2 extends CardFormBinding
{
    /**
     * No included layouts are used here, so this stays null when passed to mapBindings.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Maps layout view ids to their slots in the bindings array, for views that are found by id
     * rather than by binding tag.
     */
    private static final SparseIntArray sViewsWithIds;
    
    /**
     * Bit set of pending updates; starting at -1 marks every bit pending, and the constructor's
     * invalidateAll then narrows it to 0x800. It is read and written only inside synchronized
     * (this).
     */
    private long mDirtyFlags = -1L;
    
    private final ConstraintLayout rootView;
    
    /**
     * Held only in this class; its visibility is driven by the inverse of selected.
     */
    private final Group availableGroup;
    
    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this)
        {
            // Any set bit, including one that executeBindings has not consumed yet, counts as
            // pending.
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
            // Assigns rather than ORs, so earlier bits are dropped; 0x800 alone is enough because
            // every mask that tests incoming bits in executeBindings includes it.
            mDirtyFlags = 0x800L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId )
    {
        // Returns false for every field, so no observable field of this binding ever triggers a
        // rebind.
        return false;
    }
    
    public DailyLimitBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        // mapBindings fills a 23-slot array: slot 0 is the root, slots 10 to 22 come from
        // sViewsWithIds, and the rest come from the layout's binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private DailyLimitBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Hands the mapped views to the base class in its parameter order; each cast must match
        // the view type that the layout puts in that slot, or a ClassCastException is thrown.
        super(bindingComponent, root, 0
              , (LinearLayout) bindings[9]
              , (CardView) bindings[10]
              , (AppCompatImageButton) bindings[18]
              , (AppCompatImageButton) bindings[21]
              , (ConstraintLayout) bindings[7]
              , (ConstraintLayout) bindings[4]
              , (ConstraintLayout) bindings[11]
              , (AppCompatImageView) bindings[16]
              , (AppCompatImageView) bindings[19]
              , (ImageView) bindings[12]
              , (TextView) bindings[14]
              , (TextView) bindings[13]
              , (AppCompatTextView) bindings[17]
              , (TextView) bindings[15]
              , (View) bindings[22]
              , (TextView) bindings[2]
              , (TextView) bindings[1]
              , (TextView) bindings[5]
              , (AppCompatTextView) bindings[6]
              , (AppCompatTextView) bindings[20]
              , (TextView) bindings[3]
        );
        // Clears the binding tags that mapBindings used, on the views this class updates.
        this.container.setTag(null);
        this.leftLayout.setTag(null);
        this.rightLayout.setTag(null);
        this.rootView = (ConstraintLayout) bindings[0];
        this.rootView.setTag(null);
        this.availableGroup = (Group) bindings[8];
        this.availableGroup.setTag(null);
        this.label1.setTag(null);
        this.label2.setTag(null);
        this.label3.setTag(null);
        this.badge.setTag(null);
        this.footer.setTag(null);
        // Tags the root view with this binding so the binding can be looked up from the view
        // later.
        setRootTag(root);
        // Marks a full rebind so that the first executeBindings sets every bound view.
        invalidateAll();
    }
    
    @Override
    protected void executeBindings()
    {
        long dirtyFlags = 0;
        synchronized (this)
        {
            // Snapshot and clear under the lock, so a setter that runs during this pass keeps its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String title = mTitle;
        java.lang.Boolean selected = mSelected;
        java.lang.String subtitle = mSubtitle;
        java.lang.String code = mCode;
        
        boolean androidxDatabindingViewDataBindingSafeUnboxSelected = false;
        boolean notSelected = false;
        android.graphics.drawable.Drawable androidxDatabindingViewDataBindingSafeUnboxInvFlagSelected = null;
        java.lang.String subtitleDisabledAndSubtitle = null;
        
        java.lang.String r1E1Resources = null;
        java.lang.String enabledState = null;
        java.lang.String invFlagSelectedAndAndEnabledState = null;
        String container = null;
        // Bits 0x800, 0x40 or 0x2 need the selected value; safeUnbox turns a null Boolean into
        // false, so null renders as unselected.
        if ((dirtyFlags & 0x842L) != 0)
        {
            androidxDatabindingViewDataBindingSafeUnboxSelected =
                    ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x802L) != 0)
            {
                if (androidxDatabindingViewDataBindingSafeUnboxSelected)
                {
                    // Bits 0x2000 and 0x1000 record which branch was taken; only the local copy
                    // changes, never mDirtyFlags.
                    dirtyFlags |= 0x2000L;
                }
                else
                {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x842L) != 0)
            {
                if (androidxDatabindingViewDataBindingSafeUnboxSelected)
                {
                    // 0x8000 and 0x4000 choose which footer message to format below; exactly one
                    // of them is set whenever this block runs.
                    dirtyFlags |= 0x8000L;
                }
                else
                {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x802L) != 0)
            {
                // Example: selected true gives bg_button_disable and notSelected false; selected
                // false or null gives bg_button_primary and notSelected true.
                androidxDatabindingViewDataBindingSafeUnboxInvFlagSelected = ViewDataBinding.getDrawableFromResource(this.container,
                        androidxDatabindingViewDataBindingSafeUnboxSelected ? R.drawable.bg_button_disable
                                : R.drawable.bg_button_primary);
                notSelected =
                        ViewDataBinding.safeUnbox(Boolean.valueOf(!androidxDatabindingViewDataBindingSafeUnboxSelected));
            }
        }
        // Only the message whose bit was set is loaded, and each is formatted with subtitle as its
        // argument.
        if ((dirtyFlags & 0xc000L) != 0)
        {
            if ((dirtyFlags & 0x8000L) != 0)
            {
                container = this.footer.getResources().getString(R.string.msg_reached_daily_withdrawal, subtitle);
            }
            if ((dirtyFlags & 0x4000L) != 0)
            {
                enabledState = this.footer.getResources().getString(R.string.msg_exceeds_daily_withdrawal_completing_edd, subtitle);
            }
        }
        if ((dirtyFlags & 0x842L) != 0)
        {
            // Selected picks the reached-limit text; unselected or null picks the exceeds-limit
            // text.
            invFlagSelectedAndAndEnabledState = androidxDatabindingViewDataBindingSafeUnboxSelected ? container : enabledState;
        }
        if ((dirtyFlags & 0xc00L) != 0)
        {
            // label1 shows code formatted by egt_sufix together with the egt string.
            r1E1Resources = label1.getResources().getString(R.string.egt_sufix, code,
                    this.label1.getResources().getString(R.string.egt)
            );
        }

        if ((dirtyFlags & 0x802L) != 0)
        {
            // The container is clickable only when not selected; rightLayout receives selected and
            // availableGroup its inverse, so the two are driven in opposite directions.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.container, androidxDatabindingViewDataBindingSafeUnboxInvFlagSelected);
            this.container.setClickable(notSelected);
            ViewUtils.toggleVisibility(this.rightLayout, androidxDatabindingViewDataBindingSafeUnboxSelected);
            ViewUtils.toggleVisibility(this.availableGroup, notSelected);
        }
        // 0x800 is only set by invalidateAll(), so this part runs on a full rebind
        if ((dirtyFlags & 0x800L) != 0)
        {
            ViewUtils.setLayoutFlag(this.leftLayout, true);
            ViewUtils.setLayoutFlag(this.rightLayout, true);
            // label2 and badge use the fixed arguments 1000 and 0 with the same egt_sufix format,
            // so they need setting only on a full rebind.
            subtitleDisabledAndSubtitle = this.label2.getResources().getString(R.string.egt_sufix, 1000,
                    this.label2.getResources().getString(R.string.egt)
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label2, subtitleDisabledAndSubtitle);
            String subtitleDisabledAndSubtitle2 = this.badge.getResources().getString(R.string.egt_sufix, 0,
                    this.badge.getResources().getString(R.string.egt)
            );
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badge, subtitleDisabledAndSubtitle2);
        }
        if ((dirtyFlags & 0xc00L) != 0)
        {
           androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label1, r1E1Resources);
        }
        if ((dirtyFlags & 0x801L) != 0)
        {
            // label3 takes title unchanged whenever bit 0x1 or 0x800 is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label3, title);
        }
        if ((dirtyFlags & 0x842L) != 0)
        {
            // The footer gets the message chosen above, so a null selected shows the exceeds-limit
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footer, invFlagSelectedAndAndEnabledState);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each index here must agree with the cast that the private constructor applies to that
        // slot.
        sViewsWithIds.put(R.id.btn_history, 10);
        sViewsWithIds.put(R.id.dailyLimitLayout, 11);
        sViewsWithIds.put(R.id.imgInfo, 12);
        sViewsWithIds.put(R.id.label_limit, 13);
        sViewsWithIds.put(R.id.label_available_request, 14);
        sViewsWithIds.put(R.id.label_requested, 15);
        sViewsWithIds.put(R.id.ic_info3, 16);
        sViewsWithIds.put(R.id.label_limit2, 17);
        sViewsWithIds.put(R.id.btnOpenDiligence2, 18);
        sViewsWithIds.put(R.id.ic_info4, 19);
        sViewsWithIds.put(R.id.tvEddNotice3, 20);
        sViewsWithIds.put(R.id.btn_open_edd3, 21);
        sViewsWithIds.put(R.id.line, 22);
    }
}
