/*
 * Abstract data-binding base for a selector layout of radio buttons, radio groups, a
 * SelectorSpinner and a ViewSwitcher. The constructor receives every view but keeps only the
 * ViewSwitcher as the public switcher field.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.SelectorSpinner;

public abstract class SelectorSwitcherBinding extends ViewDataBinding {
  @NonNull
  public final ViewSwitcher switcher;

  protected SelectorSwitcherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton cardType, RadioButton bankAccount, RadioButton bankCard, RadioButton bankbook,
      ImageView cardIcon, ImageView accountIcon, View scroll, View bottomSelector,
      SelectorSpinner spinner, RadioGroup cardRadio, RadioGroup bankRadio, ConstraintLayout parent,
      ViewSwitcher switcher) {
    super(_bindingComponent, _root, _localFieldCount);
    // The radio buttons, groups, icons, spinner and parent layout are passed in but not stored.
    this.switcher = switcher;
  }
}
