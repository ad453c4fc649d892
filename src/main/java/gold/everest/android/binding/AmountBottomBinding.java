/*
 * Binds two text views: the total balance text shows the event handler's total balance cash
 * string, and the egt text shows the trade view model's egt LiveData value run through the
 * egt_sufix format with the egt string. Setters and observer callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes the flags under the lock and
 * refreshes only the text whose bits are set. Observed slot 0 holds the event handler and slot 1
 * holds the egt LiveData, so a change in either triggers a rebind without any setter call.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import gold.everest.android.R;
import gold.everest.android.ui.common.position.PositionViewModel;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

public class AmountBottomBinding extends OpenTradeBinding {

  /**
   * Bit map: 0x1 means the event handler was set or changed as a whole, 0x2 means the egt LiveData
   * value changed, 0x4 means the view model was set, 0x8 means handler property 68 changed, and
   * 0x10 means a full invalidation. It starts at -1 so every bit reads as dirty until the
   * constructor calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mRootLayout;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  public AmountBottomBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    // mapBindings fills an array of 8: slot 0 is the root, slots 1 and 2 are the two TextViews
    // passed to the parent, and slots 3 to 7 come from sViewsWithIds.
    this(component, root, mapBindings(component, root, 8, sIncludes, sViewsWithIds));
  }

  private AmountBottomBinding(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
    // The 2 is the number of observed fields, matching slots 0 and 1 handled in onFieldChange.
    super(component, root, 2
      , (ConstraintLayout) bindings[3], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[7], (TextView) bindings[1], (TextView) bindings[2]
      , (View) bindings[6], (View) bindings[4]);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    // Clears the layout tags that data binding used to locate the root and the two bound text
    // views.
    this.mRootLayout.setTag(null);
    this.totalBalanceText.setTag(null);
    this.egtText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Sets only 0x10, which both masks in executeBindings (0x19 and 0x16) contain, so the next
        // pass refreshes both texts.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void setEventHandler(@Nullable PositionViewModel EventHandler) {
    // Registers the handler in observed slot 0 and replaces any earlier one, so its property
    // changes reach onEventHandlerChanged.
    updateRegistration(0, EventHandler);
    this.eventHandler = EventHandler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }
  @Override
  public void setViewModel(@Nullable TradeViewModel ViewModel) {
    // The view model itself is not registered; only its egt LiveData is observed, and that
    // registration happens in executeBindings.
    this.viewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(82);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onEventHandlerChanged((PositionViewModel) object, fieldId);
      case 1 :
        return onEgtSuffixChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }
  private boolean onEventHandlerChanged(PositionViewModel object, int fieldId) {
    // Field id 0 is the all-properties id and sets the same bit as setEventHandler. Id 68 sets its
    // own bit, which still falls inside mask 0x19, so both cases refresh the balance text.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 68) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onEgtSuffixChanged(MutableLiveData<String> egtValue, int fieldId) {
    // A LiveData update arrives as field id 0 and marks the egt text dirty through 0x2.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so bits set by another thread while binding
    // runs are kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String eventHandlerTotalBalanceCash2 = null;
    PositionViewModel eventHandler = this.eventHandler;
    TradeViewModel viewModel = this.viewModel;
    java.lang.String viewModelEgtText = null;

    // 0x19 = 0x10 | 0x8 | 0x1. Example: only 0x8 set gives 0x8 & 0x19 = 0x8, which is nonzero, so
    // the balance text refreshes; 0x8 & 0x16 = 0, so the egt text is left alone.
    if ((dirtyFlags & 0x19L) != 0) {
        // read eventHandler.totalBalanceCash2
        eventHandlerTotalBalanceCash2 = ((eventHandler != null) ? eventHandler.getTotalBalanceCash() : null);
    }
    // 0x16 = 0x10 | 0x4 | 0x2, covering a full invalidation, a new view model, or a new egt
    // LiveData value.
    if ((dirtyFlags & 0x16L) != 0) {
        // read viewModel.egtValue
        LiveData viewModelEgtValue = ((viewModel != null) ? viewModel.getEgtValue() : null);
        // Re-registers slot 1 on each pass, so a new view model's LiveData replaces the old one; a
        // null view model passes null and clears the slot.
        updateLiveDataRegistration(1, viewModelEgtValue);
        if (viewModelEgtValue != null) {
            viewModelEgtText = (java.lang.String) viewModelEgtValue.getValue();
        }
        // format the value with the egt suffix
        viewModelEgtText = egtText.getResources().getString(R.string.egt_sufix, viewModelEgtText, egtText.getResources().getString(R.string.egt));
    }
    if ((dirtyFlags & 0x19L) != 0) {
        TextViewBindingAdapter.setText(this.totalBalanceText, eventHandlerTotalBalanceCash2);
    }
    if ((dirtyFlags & 0x16L) != 0) {
        TextViewBindingAdapter.setText(this.egtText, viewModelEgtText);
    }
  }
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Maps the untagged layout ids to array slots 3 to 7 for mapBindings.
    sViewsWithIds.put(R.id.container_amountBottom, 3);
    sViewsWithIds.put(R.id.view5, 4);
    sViewsWithIds.put(R.id.textView141, 5);
    sViewsWithIds.put(R.id.view4, 6);
    sViewsWithIds.put(R.id.textView151, 7);
  }
}
