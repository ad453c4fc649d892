/*
 * Declares the views and variables of a price chart screen: card and chart containers, a price
 * trend image, bank and KYC alert texts, and live price and price change texts. A TradingViewModel
 * and a PositionViewModel are set through abstract setters and read back through plain getters.
 * Two Boolean visibility values are held as protected fields with no setter in this class. The
 * constructor takes the whole view tree in layout order but stores only these seven views.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.components.kline.view.KLineChartView;
import gold.everest.android.factory.app.TradingViewModel;
import gold.everest.android.ui.common.position.PositionViewModel;

public abstract class KLineFragmentBinding extends ViewDataBinding {
  /**
   * The getter returns this field as last stored; it is null until a model has been assigned.
   */
  protected TradingViewModel chartModel;
  /**
   * Boxed Booleans, so null is a third possible state besides true and false.
   */
  protected Boolean cardVisible;
  protected PositionViewModel amountModel;
  protected Boolean chartVisible;
  @NonNull
  public final ConstraintLayout cardLayout;
  @NonNull
  public final ConstraintLayout chartLayout;
  @NonNull
  public final ImageView priceTrendView;
  @NonNull
  public final AppCompatTextView bankAlertText;
  @NonNull
  public final AppCompatTextView kycAlertText;
  @NonNull
  public final TextView livePriceText;
  @NonNull
  public final TextView priceChangeText;

  protected KLineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cardLayout, ConstraintLayout chartLayout, Button firstButton,
      Button secondButton, Flow flow, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon,
      ImageView priceTrendView, LinearLayout firstRow, LinearLayout secondRow, FrameLayout frame,
      View firstSeparator, View secondSeparator, LinearLayout thirdRow,
      SimpleRecyclerView recyclerView, RelativeLayout relativeLayout, ProgressBar progressBar,
      AppCompatTextView bankAlertText, AppCompatTextView kycAlertText, TextView livePriceText,
      TextView priceChangeText, TextView fifthText, TextView sixthText, TextView seventhText,
      KLineChartView chartView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardLayout = cardLayout;
    this.chartLayout = chartLayout;
    this.priceTrendView = priceTrendView;
    this.bankAlertText = bankAlertText;
    this.kycAlertText = kycAlertText;
    this.livePriceText = livePriceText;
    this.priceChangeText = priceChangeText;
  }

  public abstract void setChartModel(@Nullable TradingViewModel chartModel);

  public abstract void setAmountModel(@Nullable PositionViewModel amountModel);

  /**
   * Returns the stored field with no fallback, so callers must handle null before setChartModel
   * has run.
   */
  public TradingViewModel getChartModel() {
    return chartModel;
  }

  /**
   * Works like getChartModel, but for the position model.
   */
  public PositionViewModel getAmountModel() {
    return amountModel;
  }
}
