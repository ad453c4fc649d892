/*
 * Abstract binding base for a form with a language spinner, two password fields and back and next
 * buttons; its constructor forwards only the component, root view and observable-field count to
 * ViewDataBinding.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.SelectorSpinner;

public abstract class LanguageFormBaseBinding extends ViewDataBinding {
    protected LanguageFormBaseBinding(final Object o, final View view, final int n, final Button btnGoback, final Button btnNext, final EditText edtConfirmPassword, final EditText edtNewPassword, final ImageView imageView, final ImageView imageView2, final SelectorSpinner spinnerLanguage, final TextView textView99, final ConstraintLayout viewNeedOffset) {
        super(o, view, n);
    }
}
