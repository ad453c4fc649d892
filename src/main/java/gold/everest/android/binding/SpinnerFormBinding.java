/*
 * Abstract base for the splash binding. The constructor takes the sign-in and sign-up buttons, two
 * images, the language spinner, two labels and an offset layout. It forwards only the root and
 * field count and stores none of them.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.SelectorSpinner;

/**
 * Base of the splash layout (activity_splash): no variables; the views are looked up by the screen.
 */
public abstract class SpinnerFormBinding extends ViewDataBinding {
    /**
     * Eight views arrive in slot order; this class keeps no reference to any of them.
     */
    protected SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnSignIn
            , Button btnSignUp
            , ImageView imageView
            , ImageView imageView2
            , SelectorSpinner spinnerLanguage
            , TextView textView2
            , AppCompatTextView textView5
            , ConstraintLayout viewNeedOffset
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
