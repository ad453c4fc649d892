/*
 * Shows the two uploaded-file paths of a KYC income form, or an upload prompt when a path is
 * empty. The paths come from the KycFormState held by the bound KycViewModel. setViewModel marks
 * bit 2 and invalidateAll marks bit 16. executeBindings registers the form state in observable
 * slot 0, so its later property changes come back through onFieldChange as bit 1, 4 or 8. Masks
 * 0x17 and 0x1b then split the work: bit 4 refreshes only the occupation label and bit 8 only the
 * other-income label.
 */
package gold.everest.android.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.components.SelectorSpinner;
import gold.everest.android.kyc.KycFormState;
import gold.everest.android.ui.kyc.KycViewModel;

public class KycIncomeBinding extends BaseKycIncomeBinding {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Lists only views without binding expressions, in slots 3 to 9; slots 0 to 2 are found by
     * tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spinnerOccupation, 3);
        sViewsWithIds.put(R.id.spinnerAnnualIncome, 4);
        sViewsWithIds.put(R.id.btn_upload_occupation, 5);
        sViewsWithIds.put(R.id.spinnerOtherIncome, 6);
        sViewsWithIds.put(R.id.btn_upload_other, 7);
        sViewsWithIds.put(R.id.btnBack, 8);
        sViewsWithIds.put(R.id.btnSubmit, 9);
    }
    
    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;
    public KycIncomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, the two file labels and the seven views in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    @Override
    public void setViewModel(@Nullable KycViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }
    @Override
    public  boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public  void invalidateAll() {
        synchronized(this) {
            // 0x10 lies in every mask used by executeBindings, so it forces a full pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    private KycIncomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which holds the view model's form state.
        super(bindingComponent, root, 1
                , (Button) bindings[8]
                , (Button) bindings[9]
                , (Button) bindings[5]
                , (Button) bindings[7]
                , (SelectorSpinner) bindings[4]
                , (SelectorSpinner) bindings[3]
                , (SelectorSpinner) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tvOccupationFile.setTag(null);
        this.tvOtherIncomeFile.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; changes from any other slot are ignored.
        switch (localFieldId) {
            case 0 :
        { return onChangeViewModelKycData((KycFormState) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeViewModelKycData(KycFormState ViewModelKycData, int fieldId) {
        // Field id 0 marks bit 1, which both label masks include, so both labels refresh; ids 28
        // and 62 mark the narrower bits 4 and 8.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (fieldId == 28) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        if (fieldId == 62) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KycViewModel viewModel = mViewModel;
        boolean otherIncomePathEmpty = false;
        String occupationText = null;
        String otherIncomeText;
        String occupationPath;
        boolean occupationPathEmpty;
        // 0x1f is the union of all five bits, so any change fetches and registers the form state.
        // A null view model gives a null form state, and registering null in slot 0 stops
        // listening to any earlier form state.
        if ((dirtyFlags & 0x1fL) != 0) {
            KycFormState kycData;
            if (viewModel != null) {
                kycData = viewModel.getKycData();
            } else {
                kycData = null;
            }
            updateRegistration(0, kycData);
            // 0x1b is 16|8|2|1: the other-income path is reread for bit 8 or a broader bit, never
            // for bit 4 alone.
            long otherIncomeFlags = dirtyFlags & 0x1bL;
            if (otherIncomeFlags != 0) {
                if (kycData != null) {
                    otherIncomeText = kycData.getSixthPhotoPath();
                } else {
                    otherIncomeText = null;
                }
                otherIncomePathEmpty = TextUtils.isEmpty(otherIncomeText);
                if (otherIncomeFlags != 0) {
                    dirtyFlags |= otherIncomePathEmpty ? 0x40L : 0x20L;
                }
            } else {
                otherIncomeText = null;
                otherIncomePathEmpty = false;
            }
            // 0x17 is 16|4|2|1. Example: the form state notifies field 28, which sets bit 4; 4 &
            // 0x17 is non-zero, so the occupation path is reread, while 4 & 0x1b is 0, so the
            // other-income label is untouched.
            long occupationFlags = dirtyFlags & 0x17L;
            if (occupationFlags != 0) {
                if (kycData != null) {
                    occupationPath = kycData.getFifthPhotoPath();
                } else {
                    occupationPath = null;
                }
                occupationPathEmpty = TextUtils.isEmpty(occupationPath);
                if (occupationFlags != 0) {
                    dirtyFlags |= occupationPathEmpty ? 0x100L : 0x80L;
                }
            } else {
                occupationPath = null;
                occupationPathEmpty = false;
            }
        } else {
            occupationPath = null;
            otherIncomeText = null;
            occupationPathEmpty = false;
        }
        long otherIncomeDirty = dirtyFlags & 0x1bL;
        if (otherIncomeDirty != 0) {
            // A non-empty path stays as the label text; an empty or null path is replaced by the
            // please_upload_a_file_optional string.
            if (otherIncomePathEmpty) {
                otherIncomeText = this.tvOtherIncomeFile.getResources().getString(R.string.please_upload_a_file_optional);
            }
        } else {
            otherIncomeText = null;
        }
        long occupationDirty = dirtyFlags & 0x17L;
        if (occupationDirty != 0) {
            // A null or empty occupation path shows the please_upload_a_file string; otherwise the
            // path itself is shown.
            occupationText = occupationPathEmpty ? this.tvOccupationFile.getResources().getString(R.string.please_upload_a_file) : occupationPath;
        }
        if (occupationDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOccupationFile, occupationText);
        }
        if (otherIncomeDirty != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOtherIncomeFile, otherIncomeText);
        }
    }
}
