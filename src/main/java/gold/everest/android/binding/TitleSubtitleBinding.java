package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Only the subtitle and title views are kept. The two string values are supplied through the
 * abstract setters.
 */
public abstract class TitleSubtitleBinding extends ViewDataBinding {
  protected String mFirstValue;

  protected String mSecondValue;

  public final TextView mSubtitle;

  public final TextView mTitle;

  protected TitleSubtitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLeft, ImageView imgLeft, ImageView imgRight, TextView mSubtitle, TextView mTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mSubtitle = mSubtitle;
    this.mTitle = mTitle;
  }

  public abstract void setFirstValue(String firstValue);

  public abstract void setSecondValue(String secondValue);
}
