/*
 * Abstract data-binding base for a layout with an image and a container view; the constructor
 * keeps neither view.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, View layout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
