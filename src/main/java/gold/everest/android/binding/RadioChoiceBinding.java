/*
 * Abstract base for the KYC question binding. Its constructor takes the continue, help and skip
 * controls, the help container, an included view, the yes and no radio buttons with their group,
 * and two labels. It forwards only the root and field count and keeps none of them.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the KYC question layout (fragment_kyc_main): no variables.
 */
public abstract class RadioChoiceBinding extends ViewDataBinding {
    protected RadioChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnContinue
            , ImageView btnHelp
            , AppCompatButton btnSkip
            , LinearLayout containerHelp
            , View include2
            , RadioButton radNo
            , RadioButton radYes
            , RadioGroup radioGroup
            , TextView textView104
            , TextView textView105
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
