/*
 * Abstract binding for an order summary screen with buy and sell buttons, open-order and history
 * radio buttons, a list and a swipe-to-refresh container. Of the views its constructor receives,
 * it keeps only the SwipeRefreshLayout. The protected mItem and mSummary fields hold a
 * PositionViewModel and a SummaryViewModel, and subclasses implement setItem and setSummary.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.ui.common.position.PositionViewModel;
import gold.everest.android.ui.summary.SummaryViewModel;

public abstract class OrderSummaryBinding extends ViewDataBinding {
  protected PositionViewModel mItem;

  public final SwipeRefreshLayout mSwipeRefresh;

  protected SummaryViewModel mSummary;

  protected OrderSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBuy2, RadioButton btnHistory, RadioButton btnOpenOrder, Button btnSell2,
      ImageView iconBackPro, LinearLayout layoutBackBtnPro, LinearLayout layoutBtnBuy,
      LinearLayout layoutBtnSell, SimpleRecyclerView listSummaryOrder, RadioGroup radioGroup,
      SwipeRefreshLayout mSwipeRefresh, NestedScrollView scrollView, TextView titleSummaryPro,
      TextView tvBackPro) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSwipeRefresh = mSwipeRefresh;
  }

  /**
   * Both setters are abstract and this class has no getters, so the stored models are reachable
   * only from subclasses or this package.
   */
  public abstract void setItem(gold.everest.android.ui.common.position.PositionViewModel item);

  public abstract void setSummary(gold.everest.android.ui.summary.SummaryViewModel summary);
}
