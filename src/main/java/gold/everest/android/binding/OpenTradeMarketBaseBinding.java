/*
 * Binding base for a market-order layout with tabs, a market spinner and a view pager. Only the
 * auto-resizing quote text view is kept as a field, and the abstract setter leaves storing the
 * `TradeViewModel` to a subclass.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.AutoResizeTextView;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

public abstract class OpenTradeMarketBaseBinding extends ViewDataBinding {
  public final AutoResizeTextView quoteText;
  protected TradeViewModel viewModel;
  /**
   * Seven views arrive in fixed order; everything except `quoteText` is used only to satisfy the
   * signature.
   */
  protected OpenTradeMarketBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout containerTab
      , androidx.constraintlayout.widget.ConstraintLayout containerTitle
      , androidx.appcompat.widget.AppCompatTextView lbMarketPrice
      , android.widget.Spinner spinnerSelectMarket
      , com.google.android.material.tabs.TabLayout tabs
      , gold.everest.android.components.AutoResizeTextView quoteText
      , gold.everest.android.components.view_pager.WrapContentViewPager viewPager
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quoteText = quoteText;
  }
  /**
   * A subclass must store the model and schedule the refresh.
   */
  public abstract void setViewModel(TradeViewModel viewModel);
}
