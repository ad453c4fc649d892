/*
 * Binds the transfer detail form. The bound values are the card number from a BankInfoDetail
 * model, a hint string, an amount title built from the selected currency, and two Boolean flags.
 * The flags decide the amount text color and which buttons and warnings are shown or enabled. Each
 * setter stores its value, sets one dirty bit and requests a rebind. invalidateAll sets 0x10,
 * which is part of every mask, so the first pass writes everything. The add-bank button state
 * depends on both flags, so a change to either one recomputes it.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.util.ViewUtils;

public class TransferDetailBinding extends EditAmountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Bits: 0x1 model, 0x2 hint, 0x4 the enabled field, 0x8 the enabledFlag field, 0x10 full
     * invalidation. Bits 0x20 to 0x100 are raised only within executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mRootLayout;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 25 come from ids; slots 1 to 7 are tagged views.
        sViewsWithIds.put(R.id.include3, 8);
        sViewsWithIds.put(R.id.scroll_view, 9);
        sViewsWithIds.put(R.id.container_content, 10);
        sViewsWithIds.put(R.id.ic_info2, 11);
        sViewsWithIds.put(R.id.tvEddNotice, 12);
        sViewsWithIds.put(R.id.btn_add_bank, 13);
        sViewsWithIds.put(R.id.textView108, 14);
        sViewsWithIds.put(R.id.textView109, 15);
        sViewsWithIds.put(R.id.btn_copy, 16);
        sViewsWithIds.put(R.id.textView112, 17);
        sViewsWithIds.put(R.id.textView113, 18);
        sViewsWithIds.put(R.id.textView114, 19);
        sViewsWithIds.put(R.id.ic_info3, 20);
        sViewsWithIds.put(R.id.label_limit, 21);
        sViewsWithIds.put(R.id.tvEddNotice2, 22);
        sViewsWithIds.put(R.id.btnOpenDiligence, 23);
        sViewsWithIds.put(R.id.textView116, 24);
        sViewsWithIds.put(R.id.edt_transaction_no, 25);
    }

    public TransferDetailBinding(final DataBindingComponent bindingComponent,
                                 @NonNull final View root) {
        // 26 slots: root at 0, tagged views at 1 to 7, id views at 8 to 25.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private TransferDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[13]
                , (android.widget.Button) bindings[7]
                , (android.widget.ImageButton) bindings[16]
                , (androidx.appcompat.widget.AppCompatImageButton) bindings[23]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (gold.everest.android.components.RightButtonEditText) bindings[6]
                , (gold.everest.android.components.RightButtonEditText) bindings[25]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
                , (android.view.View) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
                , (androidx.core.widget.NestedScrollView) bindings[9]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        );
        // Clears tags on the views this binding writes to, so they are not matched again.
        this.addBankButton.setTag(null);
        this.copyButton.setTag(null);
        this.warningView.setTag(null);
        this.edtAmount.setTag(null);
        this.mRootLayout = (android.widget.LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.amountTitleText.setTag(null);
        this.displayCardNoText.setTag(null);
        this.hintText.setTag(null);
        setRootTag(root);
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
            // 0x10 forces every block in executeBindings to run on the next pass.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void setHint(@Nullable final String Hint) {
        this.hint = Hint;
        synchronized(this) {
            // Bit 0x2 limits the rebind to the hint text.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setEnabledFlag(@Nullable final Boolean EnabledFlag) {
        // Writes the enabled field. executeBindings reads it under bit 0x4 for the warning
        // visibility, the amount color and the add-bank state.
        this.enabled = EnabledFlag;
        synchronized(this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable final Boolean enabled) {
        // Writes the enabledFlag field. executeBindings reads it under bit 0x8 for the copy button
        // visibility and the add-bank state.
        this.enabledFlag = enabled;
        synchronized(this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setEditModel(@Nullable final gold.everest.android.bank.model.BankInfoDetail editModel) {
        this.model = editModel;
        synchronized(this) {
            // Bit 0x1 refreshes only the displayed card number.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All four fields are copied to locals once, so the pass works from one snapshot.
        final java.lang.Boolean enabled = this.enabled;
        final java.lang.Boolean enabledFlag = this.enabledFlag;
        final gold.everest.android.bank.model.BankInfoDetail model = this.model;
        final java.lang.String hint = this.hint;
        java.lang.String displayCardNo = null;
        java.lang.String expectedAmountTitle = null;
        int amountNewTxtColor = 0;
        boolean getEnabled0 = false;
        java.lang.Boolean getEnabled4 = null;
        boolean apply0 = false;
        boolean apply2 = false;
        boolean invoke3 = false;
        java.lang.Boolean getEnabled5 = null;

        if ((dirtyFlags & 0x11L) != 0) {
            // A null model leaves the card number text null.
            if (model != null) {
                displayCardNo = model.getDisplayCardNo();
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns a null Boolean into false. An unset flag therefore hides the warning
            // and colors the amount charcoalGreyThree.
            getEnabled0 = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x14L) != 0) {
                if(getEnabled0) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            amountNewTxtColor = ViewDataBinding.getColorFromResource(this.edtAmount, getEnabled0 ? R.color.darkCoral : R.color.charcoalGreyThree);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Also turns null into false. The result is boxed back, so getEnabled4 is never null
            // after this point.
            getEnabled4 = ViewDataBinding.safeUnbox(enabledFlag);
            if((dirtyFlags & 0x1cL) != 0) {
                if(getEnabled4) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {
                // The copy button is shown only when enabledFlag is false or null.
                invoke3 = !getEnabled4;
            }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            java.lang.String currencyCode = gold.everest.android.cache.PublicInfoCache.getSelectedCurrencyCode();
            // Built only on full invalidation, so a currency change appears only after
            // invalidateAll. With code EUR, the transferred_amount label is followed by " (EUR)".
            expectedAmountTitle = this.amountTitleText.getResources().getString(R.string.transferred_amount) + " (" + currencyCode + ")";
        }
        // 0x100 was raised above only when enabledFlag is true. The enabled value is read again
        // here because the 0x14 block is skipped when only enabledFlag changed.
        if ((dirtyFlags & 0x100L) != 0) {
            getEnabled0 = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x14L) != 0) {
                if(getEnabled0) {
                    dirtyFlags |= 0x40L;
                }
                else {
                    dirtyFlags |= 0x20L;
                }
            }
            apply2 = !getEnabled0;
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (getEnabled4 == null) {
                apply0 = false;
            } else {
                apply0 = getEnabled4;
            }
            // The add-bank button is enabled only when enabledFlag is true and enabled is false.
            // In that case 0x100 is set, apply2 becomes true, and so does getEnabled5; every other
            // pair gives false.
            if (apply0) {
                getEnabled5 = apply2;
            } else {
                getEnabled5 = false;
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            if (getEnabled5 == null) {
                apply0 = false;
            } else {
                apply0 = getEnabled5;
            }
            this.addBankButton.setEnabled(apply0);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Runs only on full invalidation, before the visibility calls below set each view's
            // shown state.
            ViewUtils.applyInitialState(this.copyButton, true);
            ViewUtils.applyInitialState(this.warningView, true);
            TextViewBindingAdapter.setText(this.amountTitleText, expectedAmountTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewUtils.setVisible(this.copyButton, invoke3);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The warning is visible exactly when enabled unboxes to true.
            ViewUtils.setVisible(this.warningView, getEnabled0);
            this.edtAmount.setTextColor(amountNewTxtColor);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Written when the model changes or on full invalidation.
            TextViewBindingAdapter.setText(this.displayCardNoText, displayCardNo);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Written only when setHint or invalidateAll has marked the hint dirty.
            TextViewBindingAdapter.setText(this.hintText, hint);
        }
    }
}
