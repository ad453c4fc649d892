/*
 * Abstract binding for the item_vendor layout, exposing an image, a name text and a link text, and
 * holding an AssetDocument vendor that subclasses set through setVendor.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.asset.AssetDocument;

public abstract class ItemVendorBinding extends ViewDataBinding {
  public final ImageView mImage;

  public final TextView mTextName;

  public final TextView tvLink;

  protected AssetDocument mVendor;

  protected ItemVendorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ImageView mImage, TextView mTextName, TextView tvLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mImage = mImage;
    this.mTextName = mTextName;
    this.tvLink = tvLink;
  }

  @Deprecated
  public static ItemVendorBinding bind(View view, Object component) {
    return (ItemVendorBinding)ViewDataBinding.bind(component, view, R.layout.item_vendor);
  }

  /**
   * Binds the already-created view passed in, using the default DataBindingComponent; no layout is
   * inflated here.
   */
  public static ItemVendorBinding inflate(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setVendor(AssetDocument vendor);

  /**
   * Returns mVendor as last stored; this class never writes it, so it is null until a subclass
   * sets it.
   */
  public AssetDocument getVendor() {
    return mVendor;
  }
}
