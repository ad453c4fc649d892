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

/**
 * Binding base holding chartModel, amountModel and two Boolean flags. Only the two containers, the
 * image and four texts are kept as fields.
 */
public abstract class KLineFragmentBinding extends ViewDataBinding {
  protected TradingViewModel chartModel;
  /**
   * No setters for the two Boolean flags are declared here.
   */
  protected Boolean firstFlag;
  protected PositionViewModel amountModel;
  protected Boolean secondFlag;
  @NonNull
  public final ConstraintLayout firstContainer;
  @NonNull
  public final ConstraintLayout secondContainer;
  @NonNull
  public final ImageView image;
  @NonNull
  public final AppCompatTextView firstText;
  @NonNull
  public final AppCompatTextView secondText;
  @NonNull
  public final TextView thirdText;
  @NonNull
  public final TextView fourthText;

  /**
   * The chart view, recycler view, progress bar, buttons, icons, rows and separators are received
   * but not stored.
   */
  protected KLineFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstContainer, ConstraintLayout secondContainer, Button firstButton,
      Button secondButton, Flow flow, AppCompatImageView firstIcon,
      AppCompatImageView secondIcon, AppCompatImageView thirdIcon, AppCompatImageView fourthIcon,
      ImageView image, LinearLayout firstRow, LinearLayout secondRow, FrameLayout frame,
      View firstSeparator, View secondSeparator, LinearLayout thirdRow,
      SimpleRecyclerView recyclerView, RelativeLayout relativeLayout, ProgressBar progressBar,
      AppCompatTextView firstText, AppCompatTextView secondText, TextView thirdText,
      TextView fourthText, TextView fifthText, TextView sixthText, TextView seventhText,
      KLineChartView chartView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.image = image;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  /**
   * A null value is allowed for both model setters.
   */
  public abstract void setChartModel(@Nullable TradingViewModel chartModel);

  public abstract void setAmountModel(@Nullable PositionViewModel amountModel);
}
