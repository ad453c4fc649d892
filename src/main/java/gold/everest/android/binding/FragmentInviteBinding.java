/*
 * Displays a UserInfo's invite code and invite link. setViewModel stores the model, sets bit 1 and
 * schedules a rebind, and invalidateAll sets bit 2. executeBindings takes a snapshot of the flags
 * and, when either bit is present, reads both strings and writes them into tvInviteCode and
 * tvInviteLink. The other views of the layout are only captured and passed to the base class.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.role.UserInfo;

public class FragmentInviteBinding extends TradeSummaryBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 10 are fixed by id; slots 1 and 2 are the two text views found by their
        // layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.img_invite, 4);
        sViewsWithIds.put(R.id.tvReferralCodeTitle, 5);
        sViewsWithIds.put(R.id.tvQRCodeTitle, 6);
        sViewsWithIds.put(R.id.imgQRCode, 7);
        sViewsWithIds.put(R.id.textView, 8);
        sViewsWithIds.put(R.id.btn_copy, 9);
        sViewsWithIds.put(R.id.btnShare, 10);
    }
    @NonNull
    private final ScrollView mContainerScroll;
    private long mDirtyFlags = -1L;

    public FragmentInviteBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentInviteBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0,
                (androidx.appcompat.widget.AppCompatImageButton) bindings[9],
                (android.widget.LinearLayout) bindings[10],
                (androidx.appcompat.widget.AppCompatImageView) bindings[4],
                (androidx.appcompat.widget.AppCompatImageView) bindings[7],
                (androidx.appcompat.widget.AppCompatTextView) bindings[8],
                (android.widget.TextView) bindings[2],
                (androidx.appcompat.widget.AppCompatTextView) bindings[6],
                (androidx.appcompat.widget.AppCompatTextView) bindings[1],
                (androidx.appcompat.widget.AppCompatTextView) bindings[5],
                (androidx.appcompat.widget.AppCompatTextView) bindings[3]);
        this.mContainerScroll = (ScrollView) bindings[0];
        this.mContainerScroll.setTag(null);
        // Only these two views receive values, so only their tags are cleared, along with the
        // root's.
        this.tvInviteCode.setTag(null);
        this.tvInviteLink.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable final UserInfo viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // OR-ing keeps a pending invalidateAll bit, so both bits can be present in one pass.
            this.mDirtyFlags |= 1L;
        }
        // Property 22 is announced to listeners before the rebind is requested.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking the snapshot and clearing it under the lock keeps flags set during this pass
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Both values stay null when the model is null, so the two text views are then set with
        // null rather than keeping their old text.
        String viewModelHint = null;
        String viewModelInputHint = null;
        UserInfo viewModel = this.viewModel;
        long dirtyFlagsAndBINDINGS_2 = (dirtyFlags & 3L);
        if (dirtyFlagsAndBINDINGS_2 != 0) {
            if (viewModel != null) {
                // read viewModel.inviteCode
                viewModelHint = viewModel.getInviteCode();
                // read viewModel.inviteLink
                viewModelInputHint = viewModel.getInviteLink();
            }
        }
        // The same mask as above, so a pass with neither bit set leaves both views unchanged.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.tvInviteCode, viewModelHint);
            TextViewBindingAdapter.setText(this.tvInviteLink, viewModelInputHint);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId,
                                    final Object object,
                                    final int fieldId) {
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
            // Sets only bit 2, which replaces any pending bits and causes both invite strings to
            // be read again.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
