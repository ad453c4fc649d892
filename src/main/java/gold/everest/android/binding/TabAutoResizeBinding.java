/*
 * Keeps the AutoResizeTextView quote text of a tabbed trade screen and the TradeViewModel it binds
 * from. The model is stored in the viewModel field but set through the abstract setOpenTradeModel,
 * and no getter is declared. The containers, text, spinner, tab layout and view pager passed to
 * the constructor are not kept as fields.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import gold.everest.android.components.AutoResizeTextView;
import gold.everest.android.components.view_pager.WrapContentViewPager;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

public abstract class TabAutoResizeBinding extends ViewDataBinding {
  protected TradeViewModel viewModel;
  @NonNull
  public final AutoResizeTextView quoteText;

  protected TabAutoResizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstContainer, ConstraintLayout secondContainer, AppCompatTextView text,
      Spinner spinner, TabLayout tabLayout, AutoResizeTextView quoteText,
      WrapContentViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.quoteText = quoteText;
  }

  public abstract void setOpenTradeModel(@Nullable TradeViewModel openTradeModel);
}
