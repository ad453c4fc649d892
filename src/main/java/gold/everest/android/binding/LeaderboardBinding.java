/*
 * Binds the leaderboard header and the user's own position card to two LiveData values from the
 * view model, writing each value into a visible text view and its hidden twin. setViewModel stores
 * the model and marks it dirty. executeBindings then fetches the header and summary LiveData,
 * registers them as local fields 0 and 1, and copies their contents into text. Later LiveData
 * changes return through onFieldChange, which sets bit 0x1 for the header or 0x2 for the summary
 * so only that half is rebound. Bit 0x4 means a new view model and 0x8 means invalidateAll; either
 * one refreshes both halves.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import gold.everest.android.R;
import gold.everest.android.leaderboard.PersonalInfo;
import gold.everest.android.leaderboard.TradeRank;

public class LeaderboardBinding extends TabPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Bits: 0x1 header LiveData, 0x2 summary LiveData, 0x4 view model, 0x8 full invalidation.
     */
    private long mDirtyFlags = -1L;

    /**
     * Root view from slot 0 of the bindings array; only its tag is touched.
     */
    private final ConstraintLayout mRootLayout;

    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 13 to 33 hold views found by id. Slots 1 to 12 are the bound text views, located
        // through layout tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topleaderboardcontenthidden, 13);
        sViewsWithIds.put(R.id.imageViewbghidden, 14);
        sViewsWithIds.put(R.id.imageViewlogohidden, 15);
        sViewsWithIds.put(R.id.yourpositioninfotitlehidden, 16);
        sViewsWithIds.put(R.id.yourpositioninfohidden, 17);
        sViewsWithIds.put(R.id.topleaderboardcontentgoldhidden, 18);
        sViewsWithIds.put(R.id.txtWinTitlehidden, 19);
        sViewsWithIds.put(R.id.imageView11hidden, 20);
        sViewsWithIds.put(R.id.egsearchicon, 21);
        sViewsWithIds.put(R.id.imageView26, 22);
        sViewsWithIds.put(R.id.topleaderboardcontent, 23);
        sViewsWithIds.put(R.id.txtWinTitle, 24);
        sViewsWithIds.put(R.id.textViewMoreInfo, 25);
        sViewsWithIds.put(R.id.imageView11, 26);
        sViewsWithIds.put(R.id.yourpositioninfotitle, 27);
        sViewsWithIds.put(R.id.yourpositioninfo, 28);
        sViewsWithIds.put(R.id.imgInfo, 29);
        sViewsWithIds.put(R.id.imgInfoToolTip, 30);
        sViewsWithIds.put(R.id.tab_layout, 31);
        sViewsWithIds.put(R.id.tabs, 32);
        sViewsWithIds.put(R.id.leaderboard_view_pager, 33);
    }

    public LeaderboardBinding(final DataBindingComponent bindingComponent,
                              @NonNull final View root) {
        // 34 slots: root at 0, tagged text views at 1 to 12, id views at 13 to 33.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }

    private LeaderboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields, the header and summary LiveData. Each slot is cast to the
        // type at its position, so the argument order must match the parent constructor exactly.
        super(bindingComponent, root, 2
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[26]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[22]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[15]
                , (Space) bindings[29]
                , (android.widget.ImageView) bindings[30]
                , (androidx.viewpager.widget.ViewPager) bindings[33]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[31]
                , (com.google.android.material.tabs.TabLayout) bindings[32]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[23]
                , (androidx.cardview.widget.CardView) bindings[18]
                , (androidx.cardview.widget.CardView) bindings[13]
                , (android.widget.LinearLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[19]
                , (android.widget.LinearLayout) bindings[28]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[27]
                , (android.widget.LinearLayout) bindings[16]
        );
        // Clears the binding tags on the twelve bound text views and the root so they are not
        // matched again.
        this.rankText.setTag(null);
        this.rankTextHidden.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.nicknameText.setTag(null);
        this.nicknameTextHidden.setTag(null);
        this.totalValueText.setTag(null);
        this.totalValueTextHidden.setTag(null);
        this.messageText.setTag(null);
        this.messageTextHidden.setTag(null);
        this.dateRangeText.setTag(null);
        this.dateRangeTextHidden.setTag(null);
        this.titleText.setTag(null);
        this.titleTextHidden.setTag(null);
        setRootTag(root);
        // Bit 0x8 makes the first executeBindings fill both the header and the summary views.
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
            // Replaces any pending bits rather than adding to them. 0x8 is included in every mask
            // executeBindings tests, so nothing is lost.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Local ids follow the registration calls in executeBindings: 0 is the header LiveData and
        // 1 is the summary LiveData.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((androidx.lifecycle.MutableLiveData) object,fieldId);
            case 1 :
                return onChangeTab((androidx.lifecycle.MutableLiveData) object,fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(androidx.lifecycle.MutableLiveData<TradeRank> HeaderLiveData, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the LiveData value itself. Setting bit 0x1 and returning true makes
            // the library schedule a rebind of the header views only.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeTab(androidx.lifecycle.MutableLiveData<PersonalInfo> TabLiveData, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x2 limits the rebind to the rank, nickname and total value views.
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable final gold.everest.android.factory.auth.LeaderboardFragmentViewModel viewModel) {
        // The field is assigned before the flag is set, so a bind started by requestRebind sees
        // the new model.
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        // Bit 0x4 is in both masks 0xd and 0xe, so a new view model re-registers both LiveData
        // sources.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so both halves of the pass use the same model.
        final gold.everest.android.factory.auth.LeaderboardFragmentViewModel viewModel = this.viewModel;
        java.lang.String totalValue = null;
        java.lang.String title = null;
        java.lang.String message = null;
        java.lang.String rank = null;
        java.lang.String nickname = null;
        java.lang.String dateRange = null;
        boolean hasNickname = false;
        int totalValueColor = 0;
        int totalValueHiddenColor = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd is header (0x1), view model (0x4) and invalidate (0x8) combined.
            if ((dirtyFlags & 0xdL) != 0) {
                LiveData<TradeRank> viewModelGetHeaderLiveData = null;
                if (viewModel != null) {
                    // With a null view model the LiveData stays null. The registration below then
                    // drops any earlier observer for slot 0, and the header strings stay null.
                    viewModelGetHeaderLiveData = viewModel.getInfoLive();
                }
                // Registering under id 0 is what routes later changes of this LiveData to
                // onChangeHeader.
                updateLiveDataRegistration(0, viewModelGetHeaderLiveData);
                TradeRank headerValue = viewModelGetHeaderLiveData == null ? null : viewModelGetHeaderLiveData.getValue();
                java.lang.String end = null;
                java.lang.String start = null;
                if (headerValue != null) {
                    end = headerValue.getEndDate();
                    title = headerValue.getTitle();
                    start = headerValue.getStartDate();
                    message = headerValue.getMessage();
                }
                // Joins the two dates with a spaced dash: a start of A and an end of B give "A -
                // B".
                dateRange = start + " - " + end;
            }
            // 0xe is summary (0x2), view model (0x4) and invalidate (0x8) combined.
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData<PersonalInfo> viewModelGetTabLiveData = null;
                if (viewModel != null) {
                    viewModelGetTabLiveData = viewModel.getSummaryLive();
                }
                // Id 1 routes later summary changes to onChangeTab.
                updateLiveDataRegistration(1, viewModelGetTabLiveData);
                PersonalInfo tabValue = viewModelGetTabLiveData == null ? null : viewModelGetTabLiveData.getValue();
                boolean isProfit = false;
                if (tabValue != null) {
                    rank = tabValue.getUserRank();
                    nickname = tabValue.getNickName();
                    // isProfit stays false when there is no summary, so the total is then colored
                    // as a loss.
                    isProfit = tabValue.isNonNegative();
                    totalValue = tabValue.formatTotalValue();
                }
                if((dirtyFlags & 0xeL) != 0) {
                    if(isProfit) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                    if(isProfit) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // A null nickname, including the case with no summary at all, makes hasNickname
                // false.
                hasNickname = nickname != null;
                // darkAquamarine for a non-negative total and dustyRed otherwise, each resolved
                // through its own view.
                totalValueColor = isProfit ? ViewDataBinding.getColorFromResource(this.totalValueText, R.color.darkAquamarine) : ViewDataBinding.getColorFromResource(this.totalValueText, R.color.dustyRed);
                totalValueHiddenColor = isProfit ? ViewDataBinding.getColorFromResource(this.totalValueTextHidden, R.color.darkAquamarine) : ViewDataBinding.getColorFromResource(this.totalValueTextHidden, R.color.dustyRed);
                if((dirtyFlags & 0xeL) != 0) {
                    if(hasNickname) {
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
        }
        // A missing nickname is shown as a single blank
        if ((dirtyFlags & 0xeL) != 0) {
            if (!hasNickname) {
                nickname = " ";
            }
        } else {
            // When the summary half is not dirty, the nickname is not written, because the setText
            // block below tests the same mask.
            nickname = null;
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Each value goes to both the visible view and its hidden twin so the two cards match.
            TextViewBindingAdapter.setText(this.rankText, rank);
            TextViewBindingAdapter.setText(this.rankTextHidden, rank);
            TextViewBindingAdapter.setText(this.nicknameText, nickname);
            TextViewBindingAdapter.setText(this.nicknameTextHidden, nickname);
            TextViewBindingAdapter.setText(this.totalValueText, totalValue);
            this.totalValueText.setTextColor(totalValueColor);
            TextViewBindingAdapter.setText(this.totalValueTextHidden, totalValue);
            this.totalValueTextHidden.setTextColor(totalValueHiddenColor);
        }
        // Header views are rewritten only for the 0xd bits, so a summary-only change leaves them
        // untouched.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.messageText, message);
            TextViewBindingAdapter.setText(this.messageTextHidden, message);
            TextViewBindingAdapter.setText(this.dateRangeText, dateRange);
            TextViewBindingAdapter.setText(this.dateRangeTextHidden, dateRange);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.titleTextHidden, title);
        }
    }
}
