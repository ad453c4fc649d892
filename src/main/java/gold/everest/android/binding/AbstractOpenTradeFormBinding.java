/*
 * Abstract binding for a trade order form. It holds the TradeViewModel as its one bound variable
 * and exposes seven of the form's views under names of their role rather than their layout ids. A
 * subclass fills viewModel through setViewModel, and getViewModel returns it.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

public abstract class AbstractOpenTradeFormBinding extends ViewDataBinding {

	/**
	 * getViewModel returns this field, so a subclass's setViewModel must assign it for the getter
	 * to reflect the current model.
	 */
	protected TradeViewModel viewModel;
	public final AppCompatEditText amountInput;
	public final AppCompatTextView maxLabel;
	public final AppCompatTextView minLabel;
	public final AppCompatTextView feeLabel;
	public final AppCompatTextView totalLabel;
	public final TextView hintText;
	public final TextView errorText;

	/**
	 * Most views here are not stored; the ones that are take new names, for example edtAmount
	 * becomes amountInput and lbTitleFee becomes feeLabel.
	 */
	protected AbstractOpenTradeFormBinding(Object _bindingComponent, View _root, int _localFieldCount
			, TextView btcTitle
			, TextView tv10
			, Button btnToken
			, ConstraintLayout containerAddTokenAdress
			, LinearLayout containerCurrency
			, ConstraintLayout containerInputAmount
			, RelativeLayout containerNumberOfBtc
			, LinearLayout containerSubmit
			, LinearLayout containerTokenTotal
			, AppCompatEditText edtAmount
			, AppCompatImageView icnClear
			, ImageView img_sort_dowm
			, AppCompatTextView lbMax
			, AppCompatTextView lbMin
			, AppCompatTextView lbTitleFee
			, AppCompatTextView lbTitleTotal
			, TextView tvHint
			, TextView tvSubmitSubTitle
			) {
		super(_bindingComponent, _root, _localFieldCount
		);
		this.amountInput = edtAmount;
		this.maxLabel = lbMax;
		this.minLabel = lbMin;
		this.feeLabel = lbTitleFee;
		this.totalLabel = lbTitleTotal;
		this.hintText = tvHint;
		// errorText holds the view passed as tvSubmitSubTitle, not a view with an error id, so
		// code writing errors through errorText changes that subtitle view.
		this.errorText = tvSubmitSubTitle;
	}

	public abstract void setViewModel(TradeViewModel viewModel) ;

    public TradeViewModel getViewModel() {
        return viewModel;
    }
}
