/*
 * Abstract binding for an order row that takes an IeoConfirmData as its bound variable through
 * setOrderData. It stores only two of its constructor views as public fields, and no getter for
 * the order data is declared here.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ieo.IeoConfirmData;

public abstract class AbstractOrderItemBinding extends ViewDataBinding {

	protected IeoConfirmData orderData;
	public final TextView statusLabel;
	public final AppCompatTextView actionButton;

	protected AbstractOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
			, Button btnSellAll
			, RelativeLayout containerEntryPrice
			, RelativeLayout containerOrder
			, LinearLayout containerQuantity
			, ImageView goldIcon
			, ImageView icnCurrency
			, View imgGapEntryPriceAndMarketPrice
			, TextView symbolText
			, AppCompatTextView textView29
			, TextView timerText
			, AppCompatTextView tvHolding
			) {
		super(_bindingComponent, _root, _localFieldCount
		);
		// statusLabel is the view passed as timerText and actionButton is the one passed as
		// tvHolding, so the field names differ from the layout ids they refer to.
		this.statusLabel = timerText;
		this.actionButton = tvHolding;
	}

	public abstract void setOrderData(IeoConfirmData orderData) ;

}
