/*
 * Abstract data-binding base for a layout with a starred button and an amount edit field; the
 * constructor takes both views but passes only the component, root and field count to
 * ViewDataBinding.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.RightButtonEditText;

public abstract class ButtonEditBinding extends ViewDataBinding {
  protected ButtonEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton starredBtn, RightButtonEditText amountEdit) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
