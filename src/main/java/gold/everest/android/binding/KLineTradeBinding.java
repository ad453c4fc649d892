/*
 * Declares an abstract binding for a trade layout with buttons, input rows, a list, tabs, a chart
 * view and a pager. It holds two bound variables: a Quote order item and a TradingViewModel.
 * Subclasses implement both setters, and the getters return the protected fields directly.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import gold.everest.android.components.kline.view.KLineChartView;
import gold.everest.android.components.view_pager.WrapContentViewPager;
import gold.everest.android.factory.app.TradingViewModel;
import gold.everest.android.role.Quote;

public abstract class KLineTradeBinding extends ViewDataBinding {

    /**
     * This field is null until assigned; getOrderItem returns it unchanged.
     */
    protected Quote mOrderItem;

    /**
     * This field is null until assigned; getTradeDetail returns it unchanged.
     */
    protected TradingViewModel mTradeDetail;

    protected KLineTradeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                Button btnConfirmBuy, Button btnConfirmBuy2, Button btnConfirmOpenTrade, Button btnMyTrade, ImageView iconBookmark, ImageView iconCancelTrade, ImageButton imageButton, LinearLayout inputAmount, LinearLayout inputPrice, LinearLayout inputQuantity, RecyclerView recyclerView, SmartTabLayout tabs, TextView goldPriceText, TextView quoteTimeText, KLineChartView openTradePanel, WrapContentViewPager viewPager

    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setOrderItem(@Nullable Quote orderItem);

    public abstract void setTradeDetail(@Nullable TradingViewModel tradingViewModel);

    public Quote getOrderItem() {
        return mOrderItem;
    }

    public TradingViewModel getTradeDetail() {
        return mTradeDetail;
    }
}
