/*
 * Base binding for a country-picker layout with a phone-number field. The constructor takes seven
 * views but keeps none as fields, so code reaches them through the root view.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CountryPickerBinding extends ViewDataBinding {
  /**
   * The seven views are accepted only to match the subclass call; none is assigned.
   */
  protected CountryPickerBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.LinearLayout backPick
      , android.widget.Button btnPick
      , android.widget.EditText edtPhoneNumber
      , android.widget.ImageView imageView
      , android.widget.LinearLayout linearLayout2
      , com.hbb20.CountryCodePicker pickCountry
      , android.widget.TextView textView3
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
