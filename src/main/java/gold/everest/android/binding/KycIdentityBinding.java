/*
 * Drives the identity step of a KYC form. It switches titles, hints and sample card images between
 * passport and identity-card wording, shows the section counter on the next button, and mirrors
 * the names, certificate number and photo paths from the view model's KycFormState. Changes arrive
 * through setViewModel or through three observed sources (the passport LiveData, the section
 * LiveData and the form state), each of which ORs bits into mDirtyFlags. executeBindings then
 * copies and clears the mask, fetches again only the values whose bits are set, and writes them to
 * views. Three inverse listeners carry typed text back into the form state.
 */
package gold.everest.android.binding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.hbb20.CountryCodePicker;

import gold.everest.android.R;
import gold.everest.android.components.SelectorSpinner;
import gold.everest.android.kyc.KycFormState;
import gold.everest.android.ui.kyc.KycViewModel;

public class KycIdentityBinding extends KycFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots in the bindings array. These views take slots 12 to 27 and are only
     * handed to the superclass, while slots 0 to 11 hold the root and the views with bound
     * expressions.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.choose_country, 12);
        sViewsWithIds.put(R.id.pick_country, 13);
        sViewsWithIds.put(R.id.btn_help, 14);
        sViewsWithIds.put(R.id.choose_id_type, 15);
        sViewsWithIds.put(R.id.tv1211, 16);
        sViewsWithIds.put(R.id.btn_upload_passport, 17);
        sViewsWithIds.put(R.id.tv2222, 18);
        sViewsWithIds.put(R.id.btn_upload_back_passport, 19);
        sViewsWithIds.put(R.id.choose_gender, 20);
        sViewsWithIds.put(R.id.choose_dob, 21);
        sViewsWithIds.put(R.id.tv_dob, 22);
        sViewsWithIds.put(R.id.choose_nationality, 23);
        sViewsWithIds.put(R.id.pick_nationality, 24);
        sViewsWithIds.put(R.id.tvResidence, 25);
        sViewsWithIds.put(R.id.pick_residence, 26);
        sViewsWithIds.put(R.id.btnBack, 27);
    }
    // views
    @Nullable
    private final EditText mEditTextInput;
    @Nullable
    private final TextView mHintText;
    @Nullable
    private final EditText mEditTextSecond;
    @Nullable
    private final ImageView mIconImage;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @Nullable
    private final ImageView mActionImage;
    @Nullable
    private final TextView mSubtitleText;
    @Nullable
    private final TextView mTitleText;
    // two-way bindings: push edited text back into the view model's form details
    @Nullable
    private InverseBindingListener mTextWatcherB = new InverseBindingListener() {
        @Override
        public void onChange() {
            String certificateNumberText = TextViewBindingAdapter.getTextString(certificateNumberInput);
            KycViewModel viewModel = KycIdentityBinding.this.viewModel;
            if (viewModel != null) {
                KycFormState viewModelS = viewModel.getKycData();
                if (viewModelS != null) {
                    viewModelS.setCertificateNumber(certificateNumberText);
                }
            }
        }
    };
    @Nullable
    private InverseBindingListener mTextWatcherG = new InverseBindingListener() {
        @Override
        public void onChange() {
            String familyNameText = TextViewBindingAdapter.getTextString(mEditTextInput);
            KycViewModel viewModel = KycIdentityBinding.this.viewModel;
            if (viewModel != null) {
                KycFormState viewModelS = viewModel.getKycData();
                if (viewModelS != null) {
                    viewModelS.setFamilyName(familyNameText);
                }
            }
        }
    };
    @Nullable
    private InverseBindingListener mTextWatcherM = new InverseBindingListener() {
        @Override
        public void onChange() {
            String nameText = TextViewBindingAdapter.getTextString(mEditTextSecond);
            KycViewModel viewModel = KycIdentityBinding.this.viewModel;
            if (viewModel != null) {
                KycFormState viewModelS = viewModel.getKycData();
                if (viewModelS != null) {
                    viewModelS.setName(nameText);
                }
            }
        }
    };

    /**
     * Bits: 0x1 passport LiveData, 0x2 section LiveData, 0x4 the form state object, 0x8 a new view
     * model, 0x10 to 0x100 single form-state properties, and 0x200 a full invalidate. The value -1
     * keeps everything dirty until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public KycIdentityBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-eight slots cover the root (0), the bound views (1 to 11) and the sixteen id-only
        // views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private KycIdentityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: slot 0 is the passport LiveData, slot 1
        // the section LiveData and slot 2 the form state, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (Button) bindings[27]
            , (ImageView) bindings[14]
            , (Button) bindings[11]
            , (Button) bindings[19]
            , (Button) bindings[17]
            , (TextView) bindings[12]
            , (RelativeLayout) bindings[21]
            , (SelectorSpinner) bindings[20]
            , (SelectorSpinner) bindings[15]
            , (TextView) bindings[23]
            , (EditText) bindings[1]
            , (CountryCodePicker) bindings[13]
            , (CountryCodePicker) bindings[24]
            , (CountryCodePicker) bindings[26]
            , (TextView) bindings[16]
            , (TextView) bindings[18]
            , (TextView) bindings[22]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[25]
            );
        this.nextButton.setTag(null);
        this.certificateNumberInput.setTag(null);
        this.mEditTextSecond = (EditText) bindings[9];
        this.mEditTextSecond.setTag(null);
        this.mEditTextInput = (EditText) bindings[10];
        this.mEditTextInput.setTag(null);
        this.mHintText = (TextView) bindings[6];
        this.mHintText.setTag(null);
        this.mIconImage = (ImageView) bindings[4];
        this.mIconImage.setTag(null);
        this.mSubtitleText = (TextView) bindings[3];
        this.mSubtitleText.setTag(null);
        this.mTitleText = (TextView) bindings[2];
        this.mTitleText.setTag(null);
        this.mActionImage = (ImageView) bindings[7];
        this.mActionImage.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.firstPhotoPathText.setTag(null);
        this.secondPhotoPathText.setTag(null);
        setRootTag(root);
        // Calling invalidateAll last makes the first executeBindings see bit 0x200, which is the
        // only bit that attaches the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x200 is enough, because every mask tested in executeBindings
                // includes 0x200, so a full invalidate refreshes every bound view.
                mDirtyFlags = 0x200L;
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
    public void setViewModel(@Nullable KycViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model only marks bit 0x8. Its LiveData and form state are registered
            // inside executeBindings, so observation moves to the new objects on the next rebind,
            // not here.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches a change from an observed object by its registration slot. Returning true
        // asks for a rebind; false ignores the event, as for any unknown slot.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeCount((androidx.lifecycle.MediatorLiveData<Integer>) object, fieldId);
            case 2 :
                return onChangeDetails((KycFormState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.lifecycle.MutableLiveData<Boolean> LiveDataBooleanEnabled, int fieldId) {
        // Only fieldId 0 is accepted; it sets bit 0x1 so that the passport-dependent views rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCount(androidx.lifecycle.MediatorLiveData<Integer> LiveDataIntegerCount, int fieldId) {
        // Only fieldId 0 is accepted; it sets bit 0x2, which only the next-button mask 0x20a
        // tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each property id sets its own bit, so executeBindings refreshes only the view whose mask
     * tests that bit. fieldId 15 sets 0x10 (certificate number), 29 sets 0x20 (first photo path),
     * 56 sets 0x40 (second photo path), 46 sets 0x80 (name) and 27 sets 0x100 (family name).
     * fieldId 0 sets 0x4, which every form-state mask tests. Any other id returns false.
     */
    private boolean onChangeDetails(KycFormState KycFormStateDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 15) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that bits flagged while views are being
            // updated land in a fresh mask and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        KycViewModel viewModel = this.viewModel;
        boolean secondPhotoPathEmpty = false;
        String subtitleText;
        Drawable iconImageDrawable;
        String nextButtonText;
        String certificateNumber;
        boolean firstPhotoPathEmpty;
        String secondName;
        String firstPhotoPath;
        String secondPhotoPath;
        String hintText;
        String titleText;
        Drawable actionImageDrawable;
        String familyName;

        // 0x3ff is the union of all ten bits, so with nothing dirty every local stays null and no
        // view is touched.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Mask 0x209 means the passport LiveData, a new view model or a full invalidate. For
            // example, a LiveData emission sets only 0x1, passes this test and fails the 0x20a and
            // 0x3fc tests, so only the five passport-dependent views are redrawn.
            if ((dirtyFlags & 0x209L) != 0) {
                LiveData<Boolean> viewModelPassport = (viewModel != null) ? viewModel.getPassportSelected() : null;
                // Registering on every pass moves the observer from an old view model's LiveData
                // to the current one. A null LiveData clears the slot.
                updateLiveDataRegistration(0, viewModelPassport);
                // safeUnbox turns a missing LiveData or a null value into false, so the
                // identity-card resources are the default.
                boolean passport = safeUnbox(viewModelPassport != null ? viewModelPassport.getValue() : null);
                if ((dirtyFlags & 0x209L) != 0) {
                    if (passport) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Each of the five views picks one of two resources based on the flag. For
                // example, a passport flag of true gives the passport front and back images, and
                // false gives the identity-card ones.
                subtitleText = mSubtitleText.getResources().getString(passport
                        ? R.string.des_passport_photo
                        : R.string.des_indentity_card_photo);
                iconImageDrawable = getDrawableFromResource(mIconImage, passport
                        ? R.drawable.img_passport_front
                        : R.drawable.img_identity_card_front);
                titleText = mTitleText.getResources().getString(passport
                        ? R.string.passport_photo
                        : R.string.indentity_card_photo);
                hintText = mHintText.getResources().getString(passport
                        ? R.string.back_photo_if_available
                        : R.string.back_photo);
                actionImageDrawable = getDrawableFromResource(mActionImage, passport
                        ? R.drawable.img_passport_back
                        : R.drawable.img_identity_card_back);
            } else {
                subtitleText = null;
                iconImageDrawable = null;
                actionImageDrawable = null;
                titleText = null;
                hintText = null;
            }
            if ((dirtyFlags & 0x20aL) != 0) {
                LiveData<Integer> viewModelCount = (viewModel != null) ? viewModel.getCurrentSection() : null;
                updateLiveDataRegistration(1, viewModelCount);
                Integer count = (viewModelCount != null) ? viewModelCount.getValue() : null;
                // The format receives the constant 2 and the current section. The count is null
                // when the LiveData is missing or unset, and it is passed to the format unchanged.
                nextButtonText = nextButton.getResources().getString(R.string.text_format_button_next, 2, count);
            } else {
                nextButtonText = null;
            }
            if ((dirtyFlags & 0x3fcL) != 0) {
                // Mask 0x3fc covers the form-state bits, a new view model and a full invalidate.
                // The form state is registered in slot 2 so that its property changes reach
                // onChangeDetails.
                KycFormState details = (viewModel != null) ? viewModel.getKycData() : null;
                updateRegistration(2, details);
                // Each field is fetched only when its own mask matches. Each mask is the shared
                // 0x4|0x8|0x200 plus one bit: 0x21c adds 0x10, 0x24c adds 0x40, 0x22c adds 0x20,
                // 0x30c adds 0x100 and 0x28c adds 0x80.
                certificateNumber = (dirtyFlags & 0x21cL) != 0 && details != null ? details.getCertificateNumber() : null;
                if ((dirtyFlags & 0x24cL) != 0) {
                    secondPhotoPath = (details != null) ? details.getSecondPhotoPath() : null;
                    // TextUtils.isEmpty treats null and "" alike, so a missing path and an empty
                    // path follow the same branch.
                    secondPhotoPathEmpty = TextUtils.isEmpty(secondPhotoPath);
                    if ((dirtyFlags & 0x24cL) != 0) {
                        dirtyFlags |= secondPhotoPathEmpty ? 0x800L : 0x400L;
                    }
                } else {
                    secondPhotoPath = null;
                    secondPhotoPathEmpty = false;
                }
                if ((dirtyFlags & 0x22cL) != 0) {
                    firstPhotoPath = (details != null) ? details.getFirstPhotoPath() : null;
                    firstPhotoPathEmpty = TextUtils.isEmpty(firstPhotoPath);
                    if ((dirtyFlags & 0x22cL) != 0) {
                        dirtyFlags |= firstPhotoPathEmpty ? 0x200000L : 0x100000L;
                    }
                } else {
                    firstPhotoPath = null;
                    firstPhotoPathEmpty = false;
                }
                // With a null form state both names become null, and that null is what their
                // fields receive.
                familyName = (dirtyFlags & 0x30cL) != 0 && details != null ? details.getFamilyName() : null;
                secondName = (dirtyFlags & 0x28cL) != 0 && details != null ? details.getName() : null;
            } else {
                secondName = null;
                certificateNumber = null;
                secondPhotoPath = null;
                firstPhotoPath = null;
                firstPhotoPathEmpty = false;
                familyName = null;
            }
        } else {
            secondName = null;
            nextButtonText = null;
            certificateNumber = null;
            subtitleText = null;
            iconImageDrawable = null;
            familyName = null;
            actionImageDrawable = null;
            titleText = null;
            hintText = null;
            secondPhotoPath = null;
            firstPhotoPath = null;
            firstPhotoPathEmpty = false;
        }
        // empty photo paths are shown as empty text
        if ((dirtyFlags & 0x24cL) != 0) {
            if (secondPhotoPathEmpty) {
                secondPhotoPath = "";
            }
        } else {
            secondPhotoPath = null;
        }
        // Same rule as the second path: an empty path becomes "", and outside mask 0x22c the value
        // is null and not applied.
        String firstPhotoPathValue = (dirtyFlags & 0x22cL) != 0 ? (firstPhotoPathEmpty ? "" : firstPhotoPath) : null;
        if ((dirtyFlags & 0x20aL) != 0) {
            TextViewBindingAdapter.setText(this.nextButton, nextButtonText);
        }
        if ((dirtyFlags & 0x21cL) != 0) {
            TextViewBindingAdapter.setText(this.certificateNumberInput, certificateNumber);
        }
        // Only a full invalidate attaches the watchers, and the constructor triggers one. Later
        // rebinds without 0x200 leave the same listeners in place.
        if ((dirtyFlags & 0x200L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.certificateNumberInput, null, null, null, mTextWatcherB);
            TextViewBindingAdapter.setTextWatcher(this.mEditTextInput, null, null, null, mTextWatcherG);
            TextViewBindingAdapter.setTextWatcher(this.mEditTextSecond, null, null, null, mTextWatcherM);
        }
        if ((dirtyFlags & 0x30cL) != 0) {
            TextViewBindingAdapter.setText(this.mEditTextInput, familyName);
        }
        // All five passport-dependent views share mask 0x209, so they are always updated together.
        if ((dirtyFlags & 0x209L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, titleText);
            TextViewBindingAdapter.setText(this.mSubtitleText, subtitleText);
            ImageViewBindingAdapter.setImageDrawable(this.mIconImage, iconImageDrawable);
            TextViewBindingAdapter.setText(this.mHintText, hintText);
            ImageViewBindingAdapter.setImageDrawable(this.mActionImage, actionImageDrawable);
        }
        if ((dirtyFlags & 0x28cL) != 0) {
            TextViewBindingAdapter.setText(this.mEditTextSecond, secondName);
        }
        if ((dirtyFlags & 0x22cL) != 0) {
            TextViewBindingAdapter.setText(this.firstPhotoPathText, firstPhotoPathValue);
        }
        if ((dirtyFlags & 0x24cL) != 0) {
            TextViewBindingAdapter.setText(this.secondPhotoPathText, secondPhotoPath);
        }
    }
}
