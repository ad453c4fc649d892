/*
 * Binds the KYC upload screen to a KycViewModel. It watches the view model's current-section and
 * last-section LiveData and its KycFormState, and turns them into the submit button's label, the
 * upload button's text and a fixed HTML date hint. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and rewrites only the views whose bits are set. Bit 0x20 lies in every mask, so the
 * invalidateAll call in the constructor makes the first pass fill every bound view.
 */
package gold.everest.android.binding;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import gold.everest.android.BR;
import gold.everest.android.R;

public class KycUploadBindingImpl extends KycBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views without binding expressions, mapped to fixed slots 4 to 9 of the bindings array that
     * mapBindings fills; slots 0 to 3 hold the tagged views the bindings write to.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(gold.everest.android.R.id.imageView29, 4);
        sViewsWithIds.put(gold.everest.android.R.id.imageView30, 5);
        sViewsWithIds.put(gold.everest.android.R.id.imageView31, 6);
        sViewsWithIds.put(gold.everest.android.R.id.imageView32, 7);
        sViewsWithIds.put(gold.everest.android.R.id.btn_upload, 8);
        sViewsWithIds.put(gold.everest.android.R.id.btnBack, 9);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    private final android.widget.TextView dateText;
    /**
     * Pending-change bits: 0x1 current-section LiveData, 0x2 the KycFormState object, 0x4
     * last-section LiveData, 0x8 a new view model, 0x10 form-state property 64, 0x20 full refresh.
     * executeBindings adds 0x40 to 0x200 only in its local copy, to record which text branch it
     * chose.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public KycUploadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array is sized at 10, one slot per tagged or id-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private KycUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the three cases handled in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.submitButton.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.dateText = (android.widget.TextView) bindings[1];
        this.dateText.setTag(null);
        this.uploadButton.setTag(null);
        // invalidateAll comes last so the first rebind sees every view field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x20, but that bit is inside both the 0x2d and 0x3a masks, so the next
                // pass recomputes the button labels, the upload text and the date hint.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit waits for executeBindings, which zeroes them all at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(gold.everest.android.ui.kyc.KycViewModel ViewModel) {
        // Bit 0x8 falls in both masks, so a new view model makes executeBindings re-fetch and
        // re-register all three observed sources; 82 is the property id reported to listeners.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to the registration calls in executeBindings: 0
        // current section, 1 form state, 2 last section. Returning true marks the change as
        // needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAmount((androidx.lifecycle.MediatorLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelUpload((gold.everest.android.kyc.KycFormState) object, fieldId);
            case 2 :
                return onChangeViewModelStatus((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelAmount(androidx.lifecycle.MediatorLiveData<java.lang.Integer> ViewModelAmount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUpload(gold.everest.android.kyc.KycFormState ViewModelUpload, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatus(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelStatus, int fieldId) {
        if (fieldId == BR._all) {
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
            // Taking and clearing the bits in one locked step means a change arriving during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        gold.everest.android.ui.kyc.KycViewModel ViewModel = viewModel;
        int ViewModelAmountGetValue = 0;
        java.lang.Integer ViewModelAmountValue;
        int ViewModelStatusGetValue;
        int amountDiffersFromStatus;
        java.lang.String ViewModelUploadThirdPhotoPath;
        boolean uploadThirdPhotoPathEmpty;

        // 0x3f covers the six input bits; outside it nothing is recomputed, and the locals get
        // defaults that the later masked writes never use.
        if ((dirtyFlags & 0x3fL) != 0) {
            long amountStatusFlags = dirtyFlags & 0x2dL;
            if (amountStatusFlags != 0) {
                LiveData ViewModelAmount;
                LiveData ViewModelStatus;
                if (ViewModel != null) {
                    ViewModelAmount = ViewModel.getCurrentSection();
                    ViewModelStatus = ViewModel.getLastSection();
                } else {
                    ViewModelAmount = null;
                    ViewModelStatus = null;
                }
                // Registering on every pass keeps slots 0 and 2 observing whatever LiveData the
                // current view model returns, including null when there is no view model.
                updateLiveDataRegistration(0, ViewModelAmount);
                updateLiveDataRegistration(2, ViewModelStatus);
                if (ViewModelAmount != null) {
                    ViewModelAmountValue = (java.lang.Integer) ViewModelAmount.getValue();
                } else {
                    ViewModelAmountValue = null;
                }
                java.lang.Integer ViewModelStatusValue;
                if (ViewModelStatus != null) {
                    ViewModelStatusValue = (java.lang.Integer) ViewModelStatus.getValue();
                } else {
                    ViewModelStatusValue = null;
                }
                // Null values count as 0 on both sides, so a null current section against a last
                // section of 0 compares equal and picks the submit label.
                if (ViewModelAmountValue != null) {
                    ViewModelAmountGetValue = ViewModelAmountValue;
                }
                if (ViewModelStatusValue != null) {
                    ViewModelStatusGetValue = ViewModelStatusValue;
                } else {
                    ViewModelStatusGetValue = 0;
                }
                if (ViewModelAmountGetValue != ViewModelStatusGetValue) {
                    amountDiffersFromStatus = 1;
                } else {
                    amountDiffersFromStatus = 0;
                }
                if (amountStatusFlags != 0) {
                    // 0x80 selects the next-step label, 0x40 the submit label
                    if (amountDiffersFromStatus != 0) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
            } else {
                ViewModelAmountValue = null;
                ViewModelStatusGetValue = 0;
                amountDiffersFromStatus = 0;
            }
            // 0x3a: the form state, its property 64, a new view model or a full refresh.
            long uploadFlags = dirtyFlags & 0x3aL;
            if (uploadFlags != 0) {
                gold.everest.android.kyc.KycFormState ViewModelUpload;
                if (ViewModel != null) {
                    ViewModelUpload = ViewModel.getKycData();
                } else {
                    ViewModelUpload = null;
                }
                // updateRegistration observes the KycFormState object itself, not a LiveData; its
                // changes arrive in onChangeViewModelUpload.
                updateRegistration(1, ViewModelUpload);
                if (ViewModelUpload != null) {
                    ViewModelUploadThirdPhotoPath = ViewModelUpload.getThirdPhotoPath();
                } else {
                    ViewModelUploadThirdPhotoPath = null;
                }
                // TextUtils.isEmpty treats both null and "" as empty, so a missing view model or
                // form state also leads to the upload prompt.
                uploadThirdPhotoPathEmpty = TextUtils.isEmpty(ViewModelUploadThirdPhotoPath);
                if (uploadFlags != 0) {
                    if(uploadThirdPhotoPathEmpty)  {
                        dirtyFlags |= 0x200L;
                    }
                    else  {
                        dirtyFlags |= 0x100L;
                    }
                }
            } else {
                ViewModelUploadThirdPhotoPath = null;
                uploadThirdPhotoPathEmpty = false;
            }
        } else {
            ViewModelUploadThirdPhotoPath = null;
            ViewModelAmountValue = null;
            uploadThirdPhotoPathEmpty = false;
            ViewModelStatusGetValue = 0;
            amountDiffersFromStatus = 0;
        }
        // Built only when 0x80 chose the next-step branch. The format gets the last section plus
        // one and then the current section; for example, last 1 and current 3 give the arguments 2
        // and 3.
        java.lang.String nextButtonText = (dirtyFlags & 0x80L) != 0
                ? submitButton.getResources().getString(R.string.text_format_button_next, Integer.valueOf(ViewModelStatusGetValue + 1), ViewModelAmountValue)
                : null;
        long uploadTextFlags = 0x3aL & dirtyFlags;
        if (uploadTextFlags != 0) {
            // A non-empty path is shown as the upload button's text unchanged; an empty one is
            // replaced by the upload prompt string.
            if (uploadThirdPhotoPathEmpty) {
                ViewModelUploadThirdPhotoPath = uploadButton.getResources().getString(R.string.please_upload_a_file);
            }
        } else {
            ViewModelUploadThirdPhotoPath = null;
        }
        long submitTextFlags = 0x2dL & dirtyFlags;
        // Equal sections give the submit string, and different ones give the next-step text built
        // above.
        java.lang.String submitButtonText = submitTextFlags != 0
                ? amountDiffersFromStatus == 0 ? submitButton.getResources().getString(R.string.submit_button) : nextButtonText
                : null;
        if (submitTextFlags != 0) {
            TextViewBindingAdapter.setText(this.submitButton, submitButtonText);
        }
        // The date hint depends on no input, so only a full refresh (0x20) sets it, parsing the
        // resource string as HTML.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, Html.fromHtml(this.dateText.getResources().getString(R.string.write_down_everest_gold_current_date_)));
        }
        if (uploadTextFlags != 0) {
            TextViewBindingAdapter.setText(this.uploadButton, ViewModelUploadThirdPhotoPath);
        }
    }
}
