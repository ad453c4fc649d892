/*
 * Declares an abstract data-binding base for an input row layout. Its constructor takes the row's
 * container, delete button, two edit texts, an image and two labels, but passes only the
 * component, root and slot count to ViewDataBinding.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.RightButtonEditText;

public abstract class EditInputBinding extends ViewDataBinding {

  protected EditInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, Button deleteText, RightButtonEditText labelText,
      RightButtonEditText valueText, ImageView mImageView8, TextView textView3,
      TextView textView4) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
