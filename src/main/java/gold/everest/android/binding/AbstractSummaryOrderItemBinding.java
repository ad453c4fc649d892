/*
 * Abstract binding for a summary order list item, bound to one OrderItem through setOrderItem and
 * read back with getOrderItem. It exposes the price, progress, symbol, time, status and quantity
 * views as public fields. The static bind methods attach it to a view already inflated from
 * item_summary_order.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.order.detail.OrderItem;

public abstract class AbstractSummaryOrderItemBinding extends ViewDataBinding {

	/**
	 * Stays null until setOrderItem runs; a subclass must assign it in that setter for
	 * getOrderItem to return the current item.
	 */
	protected OrderItem orderItem;
	public final TextView totalPrice;
	public final ProgressBar progressBar;
	public final TextView symbolText;
	public final TextView timeText;
	public final AppCompatTextView statusText;
	public final TextView quantityText;

	protected AbstractSummaryOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
			, TextView totalPrice
			, LinearLayout containerOrder
			, ImageView goldIcon
			, ProgressBar progressBar
			, TextView symbolText
			, TextView timeText
			, AppCompatTextView statusText
			, TextView quantityText
			) {
		super(_bindingComponent, _root, _localFieldCount
		);
		this.totalPrice = totalPrice;
		this.progressBar = progressBar;
		this.symbolText = symbolText;
		this.timeText = timeText;
		this.statusText = statusText;
		this.quantityText = quantityText;
	}

	public abstract void setOrderItem(OrderItem orderItem) ;
	/**
	 * Casts whatever ViewDataBinding.bind returns for item_summary_order, so the view passed in
	 * must be the root of that layout.
	 */
	@Deprecated
	public static AbstractSummaryOrderItemBinding bindWith(View view, Object bindingComponent) {
			return (AbstractSummaryOrderItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_summary_order);
	}
	/**
	 * Equivalent to bindWith using the default component registered with DataBindingUtil.
	 */
	public static AbstractSummaryOrderItemBinding bind(View view) {
			return bindWith(view, DataBindingUtil.getDefaultComponent());
	}

    public OrderItem getOrderItem() {
        return orderItem;
    }
}
