/*
 * Abstract binding for a trade result screen that keeps its label text view and a TradeSuccessData
 * model; subclasses implement setViewModel, and getViewModel returns mOpenTrade, which this class
 * never assigns itself.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.opentrade.TradeSuccessData;

public abstract class OpenTradeResultBinding extends ViewDataBinding {
  protected TradeSuccessData mOpenTrade;

  public final TextView mLabel;

  protected OpenTradeResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnDone, Button btnViewSummary, ImageView imageView3, ImageView imageView5,
      TextView textView, TextView mLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mLabel = mLabel;
  }

  public abstract void setViewModel(TradeSuccessData viewModel);

  public TradeSuccessData getViewModel() {
    return mOpenTrade;
  }
}
