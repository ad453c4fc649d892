/*
 * Binds a summary screen to a SummaryViewModel and a PositionViewModel listener, and drives an
 * included card binding. setSummary and setCommonListener store their inputs and raise dirty bits.
 * executeBindings then reads three LiveData values from the summary, registers them for
 * observation, writes them into three text views and passes the listener to the card. Later
 * LiveData or listener changes return through onFieldChange, which only raises the matching bit,
 * so the next pass refreshes just the affected views. The card is invalidated, checked and
 * executed together with this binding.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import gold.everest.android.R;
import gold.everest.android.ui.common.position.PositionViewModel;
import gold.everest.android.ui.summary.SummaryViewModel;

/**
 * The {@link androidx.databinding.ViewDataBinding} class for {@link SummaryListBinding} layout.
 *
 * @see SummaryListBinding
 */
public class OrderSummaryBindingImpl extends SummaryListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // The card layout is included inside the view at binding index 1, the container, and takes
        // index 5 of the 18-slot array, which matches the count passed to mapBindings.
        sIncludes.setIncludes(1, new String[]{"layout_gold_card_summary_simpleui"}, new int[]{5}, new int[]{R.layout.layout_gold_card_summary_simpleui});
        sViewsWithIds = new SparseIntArray();
        // These views have ids but no expressions; they fill indices 6 to 17 and go straight to
        // the base constructor.
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.layout_back_btn_pro, 7);
        sViewsWithIds.put(R.id.icon_back_pro, 8);
        sViewsWithIds.put(R.id.tv_back_pro, 9);
        sViewsWithIds.put(R.id.title_summary_pro, 10);
        sViewsWithIds.put(R.id.layout_btn_buy, 11);
        sViewsWithIds.put(R.id.btn_buy, 12);
        sViewsWithIds.put(R.id.layout_btn_sell, 13);
        sViewsWithIds.put(R.id.btn_sell, 14);
        sViewsWithIds.put(R.id.btn_open_order, 15);
        sViewsWithIds.put(R.id.btn_history, 16);
        sViewsWithIds.put(R.id.list_summary_order, 17);
    }
    // views
    private final LinearLayout mContainer;
    private final CardSummaryBinding mIncludedCard;
    private final TextView mTextCount;
    private final TextView mTextSubtitle;
    private final TextView mTextEmptyMessage;

    // state
    private long mDirtyFlags = -1L;

    public OrderSummaryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private OrderSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed local fields: slot 0 the listener, 1 title, 2 isEmpty, 3
        // subtitle, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[12]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.RadioButton) bindings[15]
                , (android.widget.Button) bindings[14]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[13]
                , (com.jaychang.srv.SimpleRecyclerView) bindings[17]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
        );
        this.mContainer = (android.widget.LinearLayout) bindings[1];
        this.mContainer.setTag(null);
        this.mIncludedCard = (CardSummaryBinding) bindings[5];
        // Makes the card a child of this binding, so a rebind requested by the card is routed
        // through this binding.
        setContainedBinding(mIncludedCard);
        this.mTextCount = (android.widget.TextView) bindings[2];
        this.mTextCount.setTag(null);
        this.mTextSubtitle = (android.widget.TextView) bindings[3];
        this.mTextSubtitle.setTag(null);
        this.mTextEmptyMessage = (android.widget.TextView) bindings[4];
        this.mTextEmptyMessage.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Flag bits: 0x1 listener, 0x2 title LiveData, 0x4 isEmpty LiveData, 0x8 subtitle
            // LiveData, 0x10 summary, 0x20 everything. The card is reset as well, so both rebind
            // in full.
            mDirtyFlags = 0x20L;
        }
        mIncludedCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the card counts as pending here, because executeBindings runs the card
        // too.
        if (mIncludedCard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration,
            // so each cast matches the object registered in that slot.
            case 0:
                return onChangeHandler((PositionViewModel) object, fieldId);
            case 1:
                return onChangeTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2:
                return onChangeEmptyFlag((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeSubtitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandler(PositionViewModel Handler, int fieldId) {
        // Only fieldId 0, meaning the whole object and the id that LiveData changes report, marks
        // the listener dirty; returning true makes the base class request a rebind, and other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(androidx.lifecycle.MutableLiveData<java.lang.String> Title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEmptyFlag(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSubtitle(androidx.lifecycle.MutableLiveData<java.lang.String> Subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included card can observe LiveData under the same lifecycle as
        // this binding.
        mIncludedCard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setSummary(SummaryViewModel Summary) {
        this.summary = Summary;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setCommonListener(PositionViewModel CommonListener) {
        // Registers the listener in slot 0 so its change notifications reach onChangeHandler; a
        // new object replaces the previous one in that slot.
        updateRegistration(0, CommonListener);
        this.commonListener = CommonListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and cleared under the lock, so changes made during binding raise new
            // bits for a later pass.
            mDirtyFlags = 0;
        }
        gold.everest.android.ui.common.position.PositionViewModel Handler = commonListener;
        java.lang.String SummaryTitle = null;
        gold.everest.android.ui.summary.SummaryViewModel viewModel = summary;
        java.lang.String summaryViewModelTitle = null;
        boolean summaryViewModelIsEmpty = false;
        java.lang.String summaryViewModelSubtitle = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> summaryViewModelTitle1 = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> summaryViewModelIsEmpty1 = null;
        java.lang.Boolean summaryViewModelIsEmptyGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> summaryViewModelSubtitle1 = null;

        // 0x3e covers every bit except the listener's, so the summary reads are skipped when only
        // the listener changed.
        if ((dirtyFlags & 0x3eL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {

                    // read summary.title
                    summaryViewModelTitle1 = (viewModel != null) ? viewModel.getTitle() : null;
                    // Re-points slot 1 at the summary's current title LiveData, or clears it when
                    // the summary is null, so later title changes raise bit 0x2.
                    updateLiveDataRegistration(1, summaryViewModelTitle1);
                    SummaryTitle = (summaryViewModelTitle1 != null) ? summaryViewModelTitle1.getValue() : null;
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    // read summary.isEmpty
                    summaryViewModelIsEmpty1 = (viewModel != null) ? viewModel.getIsEmpty() : null;
                    updateLiveDataRegistration(2, summaryViewModelIsEmpty1);
                    summaryViewModelIsEmptyGetValue = (summaryViewModelIsEmpty1 != null) ? summaryViewModelIsEmpty1.getValue() : null;
                    // A null summary, null LiveData or null value all end as false. Example:
                    // isEmpty true gives you_have_no_more_open_orders, while false or missing
                    // gives end_of_history, read from mTextEmptyMessage's resources.
                    summaryViewModelIsEmpty = (summaryViewModelIsEmptyGetValue != null) ? summaryViewModelIsEmptyGetValue : false;

                if ((dirtyFlags & 0x34L) != 0) {
                    if(summaryViewModelIsEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read summary.isEmpty ? @string/you_have_no_more_open_orders : @string/end_of_history
                    summaryViewModelTitle = ((summaryViewModelIsEmpty) ? (mTextEmptyMessage.getResources().getString(R.string.you_have_no_more_open_orders)) : (mTextEmptyMessage.getResources().getString(R.string.end_of_history)));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    // read summary.subtitle
                    summaryViewModelSubtitle1 = (viewModel != null) ? viewModel.getSubtitle() : null;
                    updateLiveDataRegistration(3, summaryViewModelSubtitle1);
                    summaryViewModelSubtitle = (summaryViewModelSubtitle1 != null) ? summaryViewModelSubtitle1.getValue() : null;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {

                // Runs when the listener or everything is dirty (mask 0x21); the card receives the
                // listener, which may be null.
                this.mIncludedCard.setCommonListener(Handler);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // mTextCount shows the subtitle value and mTextSubtitle the title value; both receive
            // null when the summary or its LiveData is null.
            TextViewBindingAdapter.setText(this.mTextCount, summaryViewModelSubtitle);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.mTextSubtitle, SummaryTitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.mTextEmptyMessage, summaryViewModelTitle);
        }
        // Runs the card's pending bindings last, after it has been given the listener above, so it
        // binds with the current value.
        ViewDataBinding.executeBindingsOn(mIncludedCard);
    }
}
