/*
 * Defines the binding base for an account detail screen: it keeps references to selected views of
 * the layout and the variables bound into them. The constructor takes every view in a fixed order
 * but stores only ten of them as public fields, so the rest are reachable only through the root
 * view. The two setters are abstract, so a concrete subclass decides how `viewState` and
 * `accountInfo` are stored and when the views refresh; the getters return what that subclass last
 * stored. `loggedIn` and `refreshing` are protected and have no accessor here, so only a subclass
 * can assign them.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.kline.view.KLineChartView;
import gold.everest.android.factory.app.TradingViewModel;
import gold.everest.android.ui.common.position.PositionViewModel;

public abstract class AccountDetailBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout loggedInView;
  public final TextView tvTotalBalanceCash;
  public final ImageView goldPriceText;
  /**
   * Boxed `Boolean`, so it is null until a subclass assigns it.
   */
  protected Boolean loggedIn;
  public final androidx.constraintlayout.widget.ConstraintLayout refreshingView;
  /**
   * Like `loggedIn`, only a subclass writes it; it stays null until then.
   */
  protected Boolean refreshing;
  protected PositionViewModel viewState;
  public final AppCompatTextView kycHintText;
  public final TextView tvTick;
  public final TextView tvAvailableBalance;
  public final TextView tvLiveEgtStatus;
  public final TextView goldChangeView;
  protected TradingViewModel accountInfo;
  public final AppCompatTextView depositHintText;
  /**
   * A subclass must pass the views in exactly this positional order, because each argument lands
   * in the field of the same name. `_localFieldCount` goes to `ViewDataBinding` as the number of
   * observable slots the subclass will register.
   */
  protected AccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout loggedInView
      , androidx.constraintlayout.widget.ConstraintLayout refreshingView
      , android.widget.Button btnLogin
      , android.widget.Button btnLogout
      , androidx.constraintlayout.helper.widget.Flow flowLoginLogout
      , androidx.appcompat.widget.AppCompatImageView iconHistoryRight
      , androidx.appcompat.widget.AppCompatImageView iconOpenSecuritiesRight
      , androidx.appcompat.widget.AppCompatImageView iconPortfolioRight
      , androidx.appcompat.widget.AppCompatImageView iconRefresh
      , android.widget.ImageView goldPriceText
      , android.widget.LinearLayout layoutCheckToday
      , android.widget.LinearLayout layoutDetail
      , android.widget.FrameLayout layoutInfo
      , android.view.View layoutLine
      , android.view.View layoutLine2
      , android.widget.LinearLayout layoutMenu
      , android.widget.LinearLayout layoutWaitingtop
      , com.jaychang.srv.SimpleRecyclerView listHistory
      , android.widget.RelativeLayout listHistoryEmpty
      , android.widget.ProgressBar listHistoryProgress
      , androidx.appcompat.widget.AppCompatTextView depositHintText
      , androidx.appcompat.widget.AppCompatTextView kycHintText
      , android.widget.TextView accountDetailLogoutText2
      , android.widget.TextView accountMarket
      , android.widget.TextView tvTotalBalanceCash
      , android.widget.TextView accountProfit
      , android.widget.TextView tvAvailableBalance
      , android.widget.TextView tvLiveEgtStatus
      , android.widget.TextView goldChangeView
      , android.widget.TextView tvTick
      , android.widget.TextView hypen
      , android.widget.TextView low
      , android.widget.TextView title
      , KLineChartView kChart
      ) {
    // `super` has to come first; the view fields are final, so they can only be set here, after
    // it.
    super(_bindingComponent, _root, _localFieldCount);
    // Only these ten parameters are kept; buttons, icons, layouts, the history list and the chart
    // are accepted but not stored.
    this.loggedInView = loggedInView;
    this.tvTotalBalanceCash = tvTotalBalanceCash;
    this.goldPriceText = goldPriceText;
    this.refreshingView = refreshingView;
    this.kycHintText = kycHintText;
    this.tvTick = tvTick;
    this.tvAvailableBalance = tvAvailableBalance;
    this.tvLiveEgtStatus = tvLiveEgtStatus;
    this.goldChangeView = goldChangeView;
    this.depositHintText = depositHintText;
  }
  /**
   * Abstract, so the concrete binding owns storing the value and scheduling the rebind.
   */
  public abstract void setViewState(PositionViewModel viewState);
  public abstract void setAccountInfo(TradingViewModel accountInfo);

  /**
   * Returns whatever the subclass last stored, or null before any call to `setViewState`.
   */
  public PositionViewModel getViewState() {
    return viewState;
  }

  /**
   * Null until `setAccountInfo` has stored a model through the subclass.
   */
  public TradingViewModel getAccountInfo() {
    return accountInfo;
  }
}
