/*
 * Abstract data-binding base for a trade entry form with two inputs, labels, a hint and two
 * footers. It keeps eight of the 22 views it receives. It holds a TradeViewModel and an enabled
 * flag for the subclass to bind. Both setters are abstract, so marking dirty and rebinding are
 * left to the subclass; the getters return the stored values directly.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;

public abstract class OpenTradeFormBinding2 extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatEditText inputTwo;
    public final androidx.appcompat.widget.AppCompatEditText inputOne;
    public final androidx.appcompat.widget.AppCompatTextView labelTwo;
    public final androidx.appcompat.widget.AppCompatTextView labelThree;
    public final android.widget.TextView hintText;
    public final androidx.appcompat.widget.AppCompatTextView labelOne;
    public final androidx.appcompat.widget.AppCompatTextView footerOne;
    public final androidx.appcompat.widget.AppCompatTextView footerTwo;
    protected TradeViewModel openTradeModel;
    /**
     * Boxed, so it is null before setEnabled is called or when null is passed; unboxing it without
     * a check would throw.
     */
    protected Boolean enabled;

    /**
     * Stores only the two inputs, three labels, the hint and the two footers. The purchase button,
     * the containers, icGuide and the four plain text views are not kept.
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
            , androidx.appcompat.widget.AppCompatEditText inputOne
            , androidx.appcompat.widget.AppCompatEditText inputTwo
            , android.widget.ImageView icGuide
            , android.widget.LinearLayout containerMessage2
            , androidx.appcompat.widget.AppCompatTextView labelOne
            , androidx.appcompat.widget.AppCompatTextView labelTwo
            , androidx.appcompat.widget.AppCompatTextView labelThree
            , android.widget.TextView hintText
            , androidx.appcompat.widget.AppCompatTextView footerOne
            , androidx.appcompat.widget.AppCompatTextView footerTwo
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.inputTwo = inputTwo;
        this.inputOne = inputOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.hintText = hintText;
        this.labelOne = labelOne;
        this.footerOne = footerOne;
        this.footerTwo = footerTwo;
    }
    public abstract void setOpenTradeModel(TradeViewModel openTradeModel);
    public abstract void setEnabled(Boolean enabled);

    /**
     * Returns whatever the subclass last stored, or null before the first setOpenTradeModel call.
     */
    public TradeViewModel getOpenTradeModel() {
        return openTradeModel;
    }

    public Boolean getEnabled() {
        return enabled;
    }
}
