/*
 * Base binding for a layout with wallet, token and withdraw spinners, step buttons and several
 * fee, rate and info texts. The constructor takes all these views in a fixed order but stores none
 * of them. It passes only the component, root and local field count to ViewDataBinding, so a
 * subclass keeps any view it needs. Because many parameters share a type, the argument order alone
 * decides which view each one is.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.SelectorSpinner;

public abstract class PaymentBaseBinding extends ViewDataBinding  {

    protected PaymentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBackToStep1
        , Button btnBackToTop
        , Button btnContinueTrading
        , Button btnNext
        , FrameLayout contentCombobox
        , LinearLayout contentOnlyInfo
        , LinearLayout contentTokenInfo
        , TextView headerText
        , TextView infoText
        , TextView textAmountGold
        , TextView textCommitionTokenFee
        , TextView textExchangeMin
        , TextView textExchangeRate
        , TextView textRemainTokenFee
        , TextView textSubHeader
        , View view11
        , SelectorSpinner walletSpinner
        , SelectorSpinner walletTokenSpinner
        , SelectorSpinner withdrawSpinner
        , TextView withdrawsText
        , TextView errorText
        , TextView footerNote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
