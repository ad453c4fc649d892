/*
 * Abstract data-binding base for a labelled edit text with a right-hand button; its constructor
 * hands the three base arguments to ViewDataBinding and keeps only the input label from the views
 * it receives.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.RightButtonEditText;

public abstract class EditTextWithButtonBinding extends ViewDataBinding {
  public final AppCompatTextView mInputLabel;

  protected EditTextWithButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button mBtnRight, RightButtonEditText mValue,
      AppCompatTextView mInputLabel, AppCompatTextView mLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mInputLabel = mInputLabel;
  }
}
