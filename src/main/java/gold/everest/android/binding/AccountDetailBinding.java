package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.kline.view.KLineChartView;
import gold.everest.android.factory.app.TradingViewModel;
import gold.everest.android.ui.common.position.PositionViewModel;

/**
 * Base for the account detail layout. It keeps ten views as public fields and four protected
 * variables. Most of the views passed in are dropped.
 */
public abstract class AccountDetailBinding extends ViewDataBinding {
  public final androidx.constraintlayout.widget.ConstraintLayout accountLayout;
  public final TextView accountUnit;
  public final ImageView avatarImage;
  /**
   * Boxed, so it is null rather than false until assigned. The same holds for refreshing below.
   */
  protected Boolean loggedIn;
  public final androidx.constraintlayout.widget.ConstraintLayout loggedOutLayout;
  protected Boolean refreshing;
  protected PositionViewModel viewState;
  public final AppCompatTextView accountId;
  public final TextView accountInvestValue;
  public final TextView accountProfitPercent;
  public final TextView accountProfitUnit;
  public final TextView accountValue;
  /**
   * Assigned through setAccountInfo and null until then.
   */
  protected TradingViewModel mAccountInfo;
  public final AppCompatTextView name;
  /**
   * Callers must pass views in this exact order. kChart, accountProfit, accountMarket and the icon
   * and list views are not kept.
   */
  protected AccountDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
      , androidx.constraintlayout.widget.ConstraintLayout accountDetailLayout
      , androidx.constraintlayout.widget.ConstraintLayout accountDetailLogoutLayout
      , android.widget.Button btnLogin
      , android.widget.Button btnLogout
      , androidx.constraintlayout.helper.widget.Flow flowLoginLogout
      , androidx.appcompat.widget.AppCompatImageView iconHistoryRight
      , androidx.appcompat.widget.AppCompatImageView iconOpenSecuritiesRight
      , androidx.appcompat.widget.AppCompatImageView iconPortfolioRight
      , androidx.appcompat.widget.AppCompatImageView iconRefresh
      , android.widget.ImageView imageView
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
      , androidx.appcompat.widget.AppCompatTextView name
      , androidx.appcompat.widget.AppCompatTextView accountId
      , android.widget.TextView accountDetailLogoutText2
      , android.widget.TextView accountMarket
      , android.widget.TextView accountUnit
      , android.widget.TextView accountProfit
      , android.widget.TextView accountProfitPercent
      , android.widget.TextView accountProfitUnit
      , android.widget.TextView accountValue
      , android.widget.TextView accountInvestValue
      , android.widget.TextView hypen
      , android.widget.TextView low
      , android.widget.TextView title
      , KLineChartView kChart
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    // Several fields are named differently from their source. accountLayout takes
    // accountDetailLayout, loggedOutLayout takes accountDetailLogoutLayout, and avatarImage takes
    // imageView.
    this.accountLayout = accountDetailLayout;
    this.accountUnit = accountUnit;
    this.avatarImage = imageView;
    this.loggedOutLayout = accountDetailLogoutLayout;
    this.accountId = accountId;
    this.accountInvestValue = accountInvestValue;
    this.accountProfitPercent = accountProfitPercent;
    this.accountProfitUnit = accountProfitUnit;
    this.accountValue = accountValue;
    this.name = name;
  }
  public abstract void setViewState(PositionViewModel viewState);
  public abstract void setAccountInfo(TradingViewModel accountInfo);
}
