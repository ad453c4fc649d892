/*
 * Abstract data-binding base for a summary screen with a refreshable list, bound to a
 * SummaryViewModel and a PositionViewModel. Only the SwipeRefreshLayout is kept from the
 * constructor's views. The two view models sit in protected bindable fields with abstract setters
 * and plain getters, which return whatever was last stored there.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.ui.common.position.PositionViewModel;
import gold.everest.android.ui.summary.SummaryViewModel;

public abstract class SummaryListBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Both bindable fields stay null until a subclass's setter assigns them.
   */
  @Bindable
  protected SummaryViewModel summary;

  @Bindable
  protected PositionViewModel commonListener;

  protected SummaryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buyButton, RadioButton timeSpan1, RadioButton timeSpan2, Button backButton,
      ImageView refreshButton, LinearLayout titleLayout, LinearLayout giftLayout,
      LinearLayout packageLayout, SimpleRecyclerView list, SwipeRefreshLayout refresh,
      NestedScrollView sV, TextView textView4, TextView txtSmallReceiptValue) {
    super(_bindingComponent, _root, _localFieldCount);
    // refresh is the only view kept; the buttons, radio buttons, list and scroll view are not
    // stored.
    this.refreshLayout = refresh;
  }

  public abstract void setSummary(@Nullable SummaryViewModel summary);

  public abstract void setCommonListener(@Nullable PositionViewModel commonListener);

  public SummaryViewModel getSummary() {
    return summary;
  }

  public PositionViewModel getCommonListener() {
    return commonListener;
  }
}
