/*
 * Drives a KYC upload step's two buttons from a KycViewModel. The submit button shows either a
 * formatted next-step label or a plain submit label, and the upload button shows the form's fourth
 * photo path or a prompt to upload a file. Setting the model, invalidating, or a change in one of
 * three observed sources (two integer LiveData and the KycFormState) sets bits in mDirtyFlags and
 * schedules a rebind. executeBindings then takes and clears the bits and re-registers observers on
 * whatever the current model returns. It recomputes and sets only the button whose input bits are
 * dirty.
 */
package gold.everest.android.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import gold.everest.android.R;
import gold.everest.android.kyc.KycFormState;
import gold.everest.android.ui.kyc.KycViewModel;

public class KycUploadBinding extends KycButtonsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two buttons have ids but no expressions; the entries place them in slots 3 and 4
        // for the base class.
        sViewsWithIds.put(R.id.btn_upload, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
    }
    private final ConstraintLayout container;
    // One bit per binding input that still has to be applied to the views.
    private long mDirtyFlags = -1L;

    public KycUploadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private KycUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed sources, local ids 0 to 2 as dispatched in onFieldChange.
        super(bindingComponent, root, 3
            , (Button) bindings[4]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (TextView) bindings[1]
            );
        this.submitButton.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.uploadButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. It belongs to both masks 0x2d and 0x3a, so it
                // rebuilds both buttons.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void setKycModel(KycViewModel KycModel) {
        this.kycModel = KycModel;
        synchronized(this) {
            // 0x8 marks a new model and is also in both masks, so every source is re-read from it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the LiveData from getCurrentSection (bit 0x1), 1 is the KycFormState (bits
        // 0x2 and 0x10), and 2 is the LiveData from getLastSection (bit 0x4). The ids match the
        // registrations made in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeStepCount((androidx.lifecycle.MediatorLiveData<Integer>) object, fieldId);
            case 1 :
                return onChangeKycData((KycFormState) object, fieldId);
            case 2 :
                return onChangeCurrentStep((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStepCount(androidx.lifecycle.MediatorLiveData<Integer> stepCount, int fieldId) {
        // LiveData changes arrive with fieldId 0; any other id is ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeKycData(KycFormState kycData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 30) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCurrentStep(androidx.lifecycle.MutableLiveData<Integer> currentStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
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
        KycViewModel kycModel = this.kycModel;
        Integer stepCount;
        int currentStep;
        boolean hasNextStep;
        String fileNameText;
        boolean fileNameEmpty;

        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x2d combines the two integer LiveData bits, the model bit and the full refresh;
            // only these affect the submit button.
            if ((dirtyFlags & 0x2dL) != 0) {
                LiveData<Integer> stepCountLiveData = null;
                LiveData<Integer> currentStepLiveData = null;
                if (kycModel != null) {
                    stepCountLiveData = kycModel.getCurrentSection();
                    currentStepLiveData = kycModel.getLastSection();
                }
                // Registering on every pass moves the observer to the LiveData the current model
                // returns; with a null model ids 0 and 2 are unregistered.
                updateLiveDataRegistration(0, stepCountLiveData);
                updateLiveDataRegistration(2, currentStepLiveData);

                stepCount = stepCountLiveData != null ? stepCountLiveData.getValue() : null;
                Integer currentStepValue = currentStepLiveData != null ? currentStepLiveData.getValue() : null;
                // A missing value counts as 0, so with no model or no values both sides are 0 and
                // the button falls back to the submit label.
                int stepCountValue = stepCount != null ? stepCount : 0;
                currentStep = currentStepValue != null ? currentStepValue : 0;

                // Example: getCurrentSection holds 3 and getLastSection holds 1, so 3 != 1 and the
                // next-step label is formatted with 1 + 1 = 2 and 3. If both hold 3, the submit
                // label is used.
                hasNextStep = stepCountValue != currentStep;
                if (hasNextStep) {
                        // The 0x200 and 0x100 markers are local to this pass; 0x200 is read below
                        // to decide whether the next-step string is built.
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            } else {
                stepCount = null;
                currentStep = 0;
                hasNextStep = false;
            }

            // 0x3a combines both KycFormState bits, the model bit and the full refresh; only these
            // affect the upload button.
            if ((dirtyFlags & 0x3aL) != 0) {
                KycFormState kycData = null;
                if (kycModel != null) {
                    kycData = kycModel.getKycData();
                }
                // Registration id 1 observes the form state object itself, so its property
                // notifications come back through onChangeKycData.
                updateRegistration(1, kycData);
                fileNameText = kycData != null ? kycData.getFourthPhotoPath() : null;
                // TextUtils.isEmpty also treats a null path as empty, so a missing model or form
                // state leads to the upload prompt.
                fileNameEmpty = TextUtils.isEmpty(fileNameText);
                dirtyFlags |= fileNameEmpty ? 0x80L : 0x40L;
            } else {
                fileNameText = null;
                fileNameEmpty = false;
            }
        } else {
            fileNameText = null;
            stepCount = null;
            fileNameEmpty = false;
            currentStep = 0;
            hasNextStep = false;
        }

        if ((dirtyFlags & 0x3aL) != 0) {
            if (fileNameEmpty) {
                // An empty path is replaced with the upload prompt; any other path is shown as it
                // is.
                fileNameText = uploadButton.getResources().getString(R.string.please_upload_a_file);
            }
        } else {
            fileNameText = null;
        }
        // Built only when the 0x200 marker was set in this pass, that is, when the two integers
        // differ.
        String nextStepText = (dirtyFlags & 0x200L) != 0
                ? submitButton.getResources().getString(R.string.text_format_button_next, currentStep + 1, stepCount)
                : null;
        String submitButtonText = null;
        if ((dirtyFlags & 0x2dL) != 0) {
            submitButtonText = hasNextStep ? nextStepText : submitButton.getResources().getString(R.string.submit_button);
        }

        // Each button is set only when its own mask matched, so a form-state change leaves the
        // submit text alone and vice versa.
        if ((dirtyFlags & 0x2dL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.uploadButton, fileNameText);
        }
    }
}
