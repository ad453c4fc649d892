/*
 * Abstract base for the bind-phone binding. Its constructor takes the done button, the phone
 * field, the country picker and its container, passes only the root and field count up, and keeps
 * none of them.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import gold.everest.android.components.RightButtonEditText;

/**
 * Base of the bind-phone layout (fragment_bind_phone_num): no variables.
 */
public abstract class PhoneInputBinding extends ViewDataBinding {
    protected PhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnDone
            , RightButtonEditText edtPhone
            , CountryCodePicker pickCountry
            , LinearLayout pickCountrycontainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
