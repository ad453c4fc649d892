package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

/**
 * Base for the trade entry form. Of the twenty-two views passed in, eight are kept, and subclasses
 * implement the two setters below.
 */
public abstract class OpenTradeFormBinding2 extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatEditText etPrice;
    public final androidx.appcompat.widget.AppCompatEditText etTotal;
    public final androidx.appcompat.widget.AppCompatTextView tvAmountMessage;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final android.widget.TextView tvMessage;
    public final androidx.appcompat.widget.AppCompatTextView tvTotalMessage;
    public final androidx.appcompat.widget.AppCompatTextView headerText;
    public final androidx.appcompat.widget.AppCompatTextView totalText;
    protected TradeViewModel openTradeModel;
    /**
     * Boxed, so enabled is null until setEnabled assigns it.
     */
    protected Boolean enabled;

    /**
     * etTotal comes before etPrice in the argument list, the reverse of the field order.
     * Subclasses must pass views by position.
     */
    protected OpenTradeFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tv1
            , android.widget.TextView tv3
            , android.widget.TextView tv2
            , android.widget.TextView tv4
            , android.widget.Button buttonPurchase
            , androidx.constraintlayout.widget.ConstraintLayout containerAmount
            , android.widget.RelativeLayout containerTotalMessage
            , android.widget.LinearLayout linearLayoutCompat
            , androidx.constraintlayout.widget.ConstraintLayout containerMessage
            , androidx.constraintlayout.widget.ConstraintLayout container
            , android.widget.LinearLayout linearLayout
            , androidx.constraintlayout.widget.ConstraintLayout container2
            , androidx.appcompat.widget.AppCompatEditText etTotal
            , androidx.appcompat.widget.AppCompatEditText etPrice
            , android.widget.ImageView icGuide
            , android.widget.LinearLayout containerMessage2
            , androidx.appcompat.widget.AppCompatTextView tvTotalMessage
            , androidx.appcompat.widget.AppCompatTextView tvAmountMessage
            , androidx.appcompat.widget.AppCompatTextView titleText
            , android.widget.TextView textMessage
            , androidx.appcompat.widget.AppCompatTextView headerText
            , androidx.appcompat.widget.AppCompatTextView totalText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etPrice = etPrice;
        this.etTotal = etTotal;
        this.tvAmountMessage = tvAmountMessage;
        this.titleText = titleText;
        // The tvMessage field holds the view passed as textMessage.
        this.tvMessage = textMessage;
        this.tvTotalMessage = tvTotalMessage;
        this.headerText = headerText;
        this.totalText = totalText;
    }
    public abstract void setOpenTradeModel(TradeViewModel openTradeModel);
    public abstract void setEnabled(Boolean enabled);
}
