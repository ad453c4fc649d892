/*
 * Common base for bindings of a form layout with back and next buttons, a text field, a spinner
 * and a few images and texts. Its constructor forwards only the component, root and local field
 * count to ViewDataBinding. The views it receives are not stored, so a subclass that needs one
 * must keep its own reference.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.SelectorSpinner;

public abstract class FormBaseBinding extends ViewDataBinding  {

    protected FormBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnBack
        , Button btnNext
        , EditText edtField
        , ImageView imageView
        , ImageView imageView2
        , LinearLayout linearLayout7
        , SelectorSpinner spinnerLanguage
        , TextView textView99
        , ConstraintLayout viewNeedOffset
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
