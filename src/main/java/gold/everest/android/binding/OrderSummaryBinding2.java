/*
 * Binds an order summary screen. A PositionViewModel item is forwarded to an included card-summary
 * binding, and a SummaryViewModel's title, subtitle and showing-open-orders LiveData drive three
 * text views. Setters and LiveData callbacks set bits in mDirtyFlags and request a rebind: 0x1
 * item, 0x2 subtitle data, 0x4 open-orders data, 0x8 title data, 0x10 summary and 0x20 full
 * invalidation. executeBindings snapshots and clears the bits, re-reads and re-registers only the
 * LiveData they call for, writes the matching views, then runs the included binding's pending
 * work. The included binding also shares invalidation, pending checks and the lifecycle owner that
 * LiveData observation needs.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import gold.everest.android.R;
import gold.everest.android.ui.common.position.PositionViewModel;
import gold.everest.android.ui.summary.SummaryViewModel;

public class OrderSummaryBinding2 extends OrderSummaryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the inner LinearLayout, includes the card-summary layout, whose binding lands in
        // slot 5 of the 19-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, new String[]{"layout_gold_card_summary_simpleui"}, new int[]{5},
                new int[]{R.layout.layout_gold_card_summary_simpleui});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.layout_back_btn, 7);
        sViewsWithIds.put(R.id.icon_back, 8);
        sViewsWithIds.put(R.id.tv_back, 9);
        sViewsWithIds.put(R.id.title_summary_sm, 10);
        sViewsWithIds.put(R.id.layout_btn_buy, 11);
        sViewsWithIds.put(R.id.btn_buy, 12);
        sViewsWithIds.put(R.id.layout_btn_sell, 13);
        sViewsWithIds.put(R.id.btn_sell, 14);
        sViewsWithIds.put(R.id.radiogroupopenordersrhistory, 15);
        sViewsWithIds.put(R.id.btn_open_order, 16);
        sViewsWithIds.put(R.id.btn_history, 17);
        sViewsWithIds.put(R.id.list_summary_order, 18);
    }

    private final LinearLayout mRoot;
    private final CardSummaryBinding mLayoutSummary;
    private final TextView mTitleText;
    private final TextView mSubtitleText;
    private final TextView mEmptyText;
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x20.
     */
    private long mDirtyFlags = -1L;

    public OrderSummaryBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    /**
     * Called for observable slot 2, which executeBindings registers with the showing-open-orders
     * LiveData. Bit 0x4 re-reads that value and rewrites mEmptyText; field ids other than 0 return
     * false.
     */
    private boolean onChangeModelEmpty(MutableLiveData<Boolean> empty, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for observable slot 1, which is registered with the summary's subtitle LiveData, so
     * bit 0x2 refreshes mSubtitleText.
     */
    private boolean onChangeModelTitle(MutableLiveData<String> title, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(PositionViewModel item) {
        // Registers the item as observable slot 0, so its property changes reach onFieldChange;
        // this replaces any earlier item's registration.
        updateRegistration(0, item);
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work in the included card-summary binding, which keeps its own
        // flags.
        if (mLayoutSummary.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = (long) 0x20L;
        }
        // Propagated so the included card is fully redrawn in the same pass.
        mLayoutSummary.invalidateAll();
        requestRebind();
    }

    private OrderSummaryBinding2(DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        super(bindingComponent, root, 4
                , (android.widget.Button) bindings[12]
                , (android.widget.RadioButton) bindings[17]
                , (android.widget.RadioButton) bindings[16]
                , (android.widget.Button) bindings[14]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[13]
                , (com.jaychang.srv.SimpleRecyclerView) bindings[18]
                , (android.widget.RadioGroup) bindings[15]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]);
        // Slot 0 is the SwipeRefreshLayout root passed to the superclass; slot 1 is the inner
        // LinearLayout that carries the include.
        this.mRoot = (android.widget.LinearLayout) bindings[1];
        this.mRoot.setTag((Object) null);
        this.mLayoutSummary = (gold.everest.android.binding.CardSummaryBinding) bindings[5];
        // Registers the included binding as a child of this one.
        setContainedBinding(mLayoutSummary);
        this.mTitleText = (android.widget.TextView) bindings[2];
        this.mTitleText.setTag((Object) null);
        this.mSubtitleText = (android.widget.TextView) bindings[3];
        this.mSubtitleText.setTag((Object) null);
        this.mEmptyText = (android.widget.TextView) bindings[4];
        this.mEmptyText.setTag((Object) null);
        this.mSwipeRefresh.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setSummary(SummaryViewModel summary) {
        this.mSummary = summary;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding also needs the owner for any LiveData it observes.
        this.mLayoutSummary.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots are assigned in setItem and executeBindings: 0 is the item, 1 the subtitle data, 2
        // the showing-open-orders data and 3 the title data.
        switch (localFieldId) {
            case 0:
                return onChangeItemSelection((PositionViewModel) object, fieldId);
            case 1:
                return onChangeModelTitle((MutableLiveData<String>) object, fieldId);
            case 2:
                return onChangeModelEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeModelSubtitle((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItemSelection(PositionViewModel item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Called for slot 3, the title LiveData, so bit 0x8 refreshes mTitleText.
     */
    private boolean onChangeModelSubtitle(MutableLiveData<String> subtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;

                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        PositionViewModel item = this.mItem;
        java.lang.String empty;
        java.lang.String title = null;
        SummaryViewModel summary = this.mSummary;
        java.lang.String subtitle = null;
        boolean emptyValue = false;
        int emptyValue1 = 0;
        // 0x3E covers every summary-related bit plus invalidation. An item-only change (0x1) skips
        // all LiveData reads and leaves only the card update below.
        long dirtyFlagsAnd3E = dirtyFlags & 0x3EL;
        if (dirtyFlagsAnd3E != 0) {
            // 0x32 combines subtitle data, summary and invalidation; any of them re-reads the
            // subtitle.
            if ((dirtyFlags & 0x32L) != 0) {
                // read summary.getSubtitle()
                LiveData<String> subtitleData = null;
                if (summary != null) {
                    subtitleData = summary.getSubtitle();
                }
                // Pointing slot 1 at the current LiveData replaces the observer on any earlier
                // summary's data. With a null summary, null is registered and the subtitle stays
                // null.
                updateLiveDataRegistration(1, subtitleData);
                if (subtitleData != null) {
                    // read summary.getSubtitle().getValue()
                    subtitle = subtitleData.getValue();
                }
            }

            long dirtyFlagsAnd34 = dirtyFlags & 0x34L;
            if (dirtyFlagsAnd34 != 0) {

                LiveData<Boolean> showingOpenOrdersData = null;
                if (summary != null) {
                    // read summary.getShowingOpenOrders()
                    showingOpenOrdersData = summary.getShowingOpenOrders();
                }
                // Registered in slot 2, so a later value change sets 0x4 and rewrites only
                // mEmptyText.
                updateLiveDataRegistration(2, showingOpenOrdersData);
                java.lang.Boolean empty1 = null;
                if (showingOpenOrdersData != null) {
                    // read summary.getShowingOpenOrders().getValue()
                    empty1 = showingOpenOrdersData.getValue();
                }

                // A null summary, LiveData or value leaves emptyValue false, so the end-of-history
                // message is chosen.
                if (empty1 != null) {
                    emptyValue = empty1;
                }
                // Example: a value of true picks you_have_no_more_open_orders, while false or null
                // picks end_of_history. The 0x80 and 0x40 bits go only into the local snapshot,
                // which none of the masks below test.
                if (dirtyFlagsAnd34 != 0) {
                    if (emptyValue) {
                        dirtyFlags |= 0x80L;
                        emptyValue1 = R.string.you_have_no_more_open_orders;
                    } else {
                        dirtyFlags |= 0x40L;
                        emptyValue1 = R.string.end_of_history;
                    }
                }

                if (emptyValue) {
                    empty = this.mEmptyText.getResources().getString(emptyValue1);
                } else {
                    empty = this.mEmptyText.getResources().getString(emptyValue1);
                }
            } else {
                empty = null;
            }
            long dirtyFlagsAnd38 = dirtyFlags & 0x38L;
            if (dirtyFlagsAnd38 != 0) {

                LiveData<String> titleData = null;
                if (summary != null) {
                    // read summary.getTitle()
                    titleData = summary.getTitle();
                }
                updateLiveDataRegistration(3, titleData);
                if (titleData != null) {
                    // read summary.getTitle().getValue()
                    title = titleData.getValue();
                }
            }
        } else {
            empty = null;
        }
        // 0x21 means the item was replaced or everything was invalidated, so the card receives the
        // current item, null included.
        long dirtyFlagsAnd21 = dirtyFlags & 0x21L;
        if (dirtyFlagsAnd21 != 0) {

            this.mLayoutSummary.setItem(item);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.mTitleText, title);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mSubtitleText, subtitle);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.mEmptyText, empty);
        }
        // Runs after this layout's own writes, so the card applies the item just passed to it.
        ViewDataBinding.executeBindingsOn(this.mLayoutSummary);
    }
}
