/*
 * Abstract base holding an IoeTime item and a subtitle string for a subclass to bind, and exposing
 * titleText, one of the ten views its constructor receives. The other nine views are accepted but
 * not stored.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.ieo.IoeTime;

public abstract class IeoSubscribeBinding extends ViewDataBinding {
  /**
   * Passed to BalanceTextFormatter.setCountdown for titleText when the subclass rebinds.
   */
  protected IoeTime mItem;

  /**
   * Passed to BalanceTextFormatter.setEgtValue for an untitled text view in the subclass.
   */
  protected String mSubtitle;

  public final AppCompatTextView titleText;

  protected IeoSubscribeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancelOrder, AppCompatButton btnSubscribe, LinearLayout ieoAmountContainer,
      ImageView imageView35, View mToolbar, TextView textView13, AppCompatTextView textView21,
      AppCompatTextView textView2433, AppCompatTextView titleText, AppCompatTextView tvTitle1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }
}
