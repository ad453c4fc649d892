/*
 * Abstract binding for a title bar with a left button and two images, keeping its title and
 * subtitle text views and two string fields that subclasses fill through the abstract setters.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TitleSubtitleBinding extends ViewDataBinding {
  protected String mSubtitle;

  protected String mTitle;

  public final TextView subtitleText;

  public final TextView titleText;

  protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLeft, ImageView imgLeft, ImageView imgRight, TextView subtitleText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public abstract void setFirstValue(String firstValue);

  public abstract void setSecondValue(String secondValue);

  /**
   * getFirstValue returns mSubtitle and getSecondValue returns mTitle; neither field is assigned
   * in this class.
   */
  public String getFirstValue() {
    return mSubtitle;
  }

  public String getSecondValue() {
    return mTitle;
  }
}
