/*
 * Shows a UserInfo profile. setViewModel stores the model, sets bit 1 and requests a rebind;
 * executeBindings then writes nickname, email, language, verification type, a prefixed user id and
 * a verified state into the views. invalidateAll sets bit 2, and either bit triggers the full read
 * and write, while bits 4 to 32 live only inside one pass to carry the nickname-null and
 * account-type choices. A null model still writes every view, using nulls, a placeholder nickname
 * and an id of 0.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.role.UserInfo;
import gold.everest.android.util.ViewUtils;

public class FragmentEditProfileBinding extends PriceDetailBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids start at slot 8 because slots 1 to 7 hold the views that mapBindings finds by
        // their layout tags, which the constructor clears below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView24, 8);
        sViewsWithIds.put(R.id.containerNickname, 9);
        sViewsWithIds.put(R.id.btnChangeNickname, 10);
        sViewsWithIds.put(R.id.containerAccount, 11);
        sViewsWithIds.put(R.id.containerAccountType, 12);
    }
    @NonNull
    private final ConstraintLayout mContainerRoot;
    private long mDirtyFlags = -1L;

    public FragmentEditProfileBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private FragmentEditProfileBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatTextView) bindings[10],
                (androidx.appcompat.widget.AppCompatTextView) bindings[7],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[11],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[12],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[9],
                (android.widget.ImageView) bindings[8],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3],
                (androidx.appcompat.widget.AppCompatTextView) bindings[4],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (android.widget.TextView) bindings[1],
                (android.widget.TextView) bindings[2]);
        // These seven views were located through their layout tags, so each tag is cleared once
        // the view has been captured.
        this.tvVerified.setTag(null);
        this.tvNickname.setTag(null);
        this.tvVerificationType.setTag(null);
        this.tvLanguage.setTag(null);
        this.tvEmail.setTag(null);
        this.mContainerRoot = (ConstraintLayout) bindings[0];
        this.mContainerRoot.setTag(null);
        this.tvUserId.setTag(null);
        this.tvNicknameHeader.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final UserInfo viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps any bit that is already pending, so a setter call between passes cannot
            // cancel an earlier invalidateAll.
            this.mDirtyFlags |= 1L;
        }
        // Tells property listeners that property 77 changed; the views themselves are updated only
        // by the scheduled rebind.
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked step keeps any flag that is set during this pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        UserInfo viewModel = this.viewModel;
        // Bit 1 comes from setViewModel and bit 2 from invalidateAll; when both are clear, no view
        // is touched.
        long dirtyFlagsAndBINDINGS_2 = (dirtyFlags & 3L);
        int viewModelAccountType;
        String viewModelLanguage;
        String viewModelEmail;
        String viewModelVerificationType;
        boolean viewModelAccountTypeIs2;
        boolean viewModelNicknameIsNull;
        String editProfileIdViewModelUserId;
        String viewModelNickname;
        if (dirtyFlagsAndBINDINGS_2 != 0) {
            long viewModelUserId;
            if (viewModel != null) {
                // read viewModel.getAccountType()
                viewModelAccountType = viewModel.getAccountType();
                // read viewModel.getLanguage(getRoot().getContext())
                viewModelLanguage = viewModel.getLanguage(getRoot().getContext());
                // read viewModel.getNickname()
                viewModelNickname = viewModel.getNickname();
                // read viewModel.getEmail(getRoot().getContext())
                viewModelEmail = viewModel.getEmail();
                // read viewModel.getUserId()
                viewModelUserId = viewModel.getUid();
                // read viewModel.getVerificationType()
                viewModelVerificationType = viewModel.getVerificationType();
            } else {
                viewModelVerificationType = null;
                viewModelLanguage = null;
                viewModelEmail = null;
                // With a null model the id text becomes the resource prefix followed by 0.
                viewModelUserId = 0;
                viewModelAccountType = 0;
                viewModelNickname = null;
            }

            // read (viewModel.getAccountType()) == (2)
            viewModelAccountTypeIs2 = viewModelAccountType == 2;
            // read (viewModel.getNickname()) == null
            viewModelNicknameIsNull = viewModelNickname == null;
            // read (tvUserId.getResources().getString(R.string.edit_profile_id)) + (viewModel.getUserId())
            editProfileIdViewModelUserId = (tvUserId.getResources().getString(R.string.edit_profile_id)) + (viewModelUserId);
            // Bit 32 marks account type 2 and bit 16 any other type; the verified expression below
            // reads bit 16 before it tests for type 3.
            if (dirtyFlagsAndBINDINGS_2 != 0) {
                dirtyFlags |= viewModelAccountTypeIs2 ? 32L : 16L;
            }
            if ((dirtyFlags & 3L) != 0) {
                // Bit 8 marks a null nickname and bit 4 a present one; these bits are added only
                // to the local copy, never to mDirtyFlags.
                dirtyFlags |= viewModelNicknameIsNull ? 8L : 4L;
            }
        } else {
            viewModelVerificationType = null;
            editProfileIdViewModelUserId = null;
            viewModelNickname = null;
            viewModelAccountTypeIs2 = false;
            viewModelNicknameIsNull = false;
            viewModelLanguage = null;
            viewModelEmail = null;
            viewModelAccountType = 0;
        }
        // Example: account type 3 sets bit 16 and passes the type check, so verified is true; type
        // 1 also sets bit 16 but fails the check, so verified is false.
        long dirtyFlagsAnd3 = 3L & dirtyFlags;
        // without a nickname a placeholder text is shown
        String nicknameText = dirtyFlagsAnd3 != 0 ? viewModelNicknameIsNull ? "No nickname" : viewModelNickname : null;
        // true for account types 2 and 3
        boolean verified = dirtyFlagsAnd3 != 0 ? viewModelAccountTypeIs2 ? true : (dirtyFlags & 16L) != 0 && viewModelAccountType == 3 : false;
        if (dirtyFlagsAnd3 != 0) {
            // The verified state goes through ViewUtils, which receives only the boolean and not
            // the account type.
            ViewUtils.showVisaVerified(this.tvVerified, verified);
            TextViewBindingAdapter.setText(this.tvNickname, nicknameText);
            TextViewBindingAdapter.setText(this.tvVerificationType, viewModelVerificationType);
            TextViewBindingAdapter.setText(this.tvLanguage, viewModelLanguage);
            TextViewBindingAdapter.setText(this.tvEmail, viewModelEmail);
            TextViewBindingAdapter.setText(this.tvUserId, editProfileIdViewModelUserId);
            // The header gets the raw nickname, null included, while tvNickname gets the
            // placeholder in that case.
            TextViewBindingAdapter.setText(this.tvNicknameHeader, viewModelNickname);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId,
                                    final Object object,
                                    final int fieldId) {
        // No observable fields were registered, so this always returns false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2 and replaces any pending bits; executeBindings handles it the same
            // way as a new model.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
