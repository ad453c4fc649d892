/*
 * Binding base for the end-of-list item layout, which carries one `statusText` variable that a
 * subclass sets. The static `inflate` methods do not inflate anything: they bind a view that
 * already exists.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public abstract class EndOfListBinding extends ViewDataBinding {
  protected String statusText;

  protected EndOfListBinding(Object _bindingComponent, View _root, int _localFieldCount
  ) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete binding stores the text and refreshes the view.
   */
  public abstract void setStatusText(String statusText);

  /**
   * Binds an existing view using the default component; the view must come from
   * `item_end_of_list`, or the cast in the overload fails.
   */
  public static EndOfListBinding inflate(View view) {
    return inflate(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EndOfListBinding inflate(View view, Object bindingComponent) {
    // `bind` looks up the binding for this layout id, and the cast assumes it is an
    // `EndOfListBinding`.
    return (EndOfListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.item_end_of_list);
  }

  /**
   * Null until a subclass has stored a status text.
   */
  public String getStatusText() {
    return statusText;
  }
}
