/*
 * Abstract row binding for item_asset: a subclass passes the views to the constructor and
 * implements setAsset, getAsset returns the protected asset field, and the static bind methods
 * attach to an already inflated row view.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.asset.AssetSummary;

/**
 * Base of the asset row layout (item_asset): one variable, the asset.
 */
public abstract class AssetItemBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final ImageView iconView;
    public final TextView titleText;
    public final TextView valueText;
    public final TextView dateText;
    public final TextView subtitleText;
    public final TextView statusText;
    /**
     * Null until assigned; getAsset returns this reference as it is.
     */
    protected AssetSummary asset;

    protected AssetItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageButton closeButton
            , ImageView iconView
            , TextView textView34
            , TextView titleText
            , TextView textView36
            , TextView valueText
            , TextView textView38
            , TextView dateText
            , TextView textView40
            , TextView subtitleText
            , TextView textView42
            , TextView statusText
    ) {
        // _localFieldCount is how many observables the subclass tracks; the base only passes it
        // on.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.iconView = iconView;
        this.titleText = titleText;
        this.valueText = valueText;
        this.dateText = dateText;
        this.subtitleText = subtitleText;
        this.statusText = statusText;
    }

    public abstract void setAsset(AssetSummary asset);

    public AssetSummary getAsset() {
        return asset;
    }

    /**
     * Uses the app-wide component, which is null unless one was set with
     * DataBindingUtil.setDefaultComponent.
     */
    public static AssetItemBinding bind(View view) {
        // Binds with the application's default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast throws ClassCastException if the binding made for the view is of another class.
     */
    public static AssetItemBinding bind(View view, Object component) {
        // The view must have been inflated from item_asset.
        return (AssetItemBinding) bind(component, view, R.layout.item_asset);
    }
}
