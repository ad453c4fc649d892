/*
 * Abstract base for the real-name certification binding. Its constructor receives the button, four
 * setting rows, country picker, scroll view and three labels. It forwards only the root and field
 * count and stores no view and no variable.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import gold.everest.android.components.PwdSettingView;

/**
 * Base of the real-name certification layout (fragment_real_name_certification): no variables.
 */
public abstract class PasswordSettingsBinding extends ViewDataBinding {
    /**
     * Ten view parameters, none of them kept as a field.
     */
    protected PasswordSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnNext
            , PwdSettingView chooseCertificateType
            , PwdSettingView chooseCountry
            , CountryCodePicker pickCountry
            , NestedScrollView scrollView
            , PwdSettingView tvCertification
            , TextView tvCountriesTitle
            , TextView tvPrompt
            , TextView tvPromptTitle
            , PwdSettingView tvRealName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
