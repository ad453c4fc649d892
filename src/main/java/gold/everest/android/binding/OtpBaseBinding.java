/*
 * Base binding for a layout with a code field, next and resend buttons, a back area and texts.
 * These views are accepted but not stored; only the component, root and field count reach
 * ViewDataBinding.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OtpBaseBinding extends ViewDataBinding  {

    protected OtpBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout btnBack
        , Button btnNext
        , Button btnResendCode
        , EditText edtOtp
        , ImageView imageView
        , TextView infoOTP
        , TextView textView3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
