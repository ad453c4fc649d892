/*
 * Abstract data-binding base for a newsfeed item. It exposes four views and holds a NoticeInfo
 * model. Static helpers bind an already inflated view against the item_newsfeed layout. setModel
 * is abstract, and getModel returns the field, which is null until set.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.market.bean.NoticeBean.NoticeInfo;

public abstract class NewsfeedItemBinding extends ViewDataBinding {
    public final android.widget.ImageView icon;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView titleText;
    public final android.widget.TextView valueText;
    protected NoticeInfo model;

    protected NewsfeedItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView icon
            , android.widget.ImageView icIcon
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.TextView valueText
     ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }
    public abstract void setModel(NoticeInfo model);
    @Deprecated
    public static NewsfeedItemBinding bind(android.view.View root, java.lang.Object component) {
        return (NewsfeedItemBinding)bind(component, root, R.layout.item_newsfeed);
    }
    /**
     * Same as bind, but uses the app-wide default DataBindingComponent, which is null if none was
     * installed.
     */
    public static NewsfeedItemBinding bindDefault(android.view.View root) {
        return bind(root, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public NoticeInfo getModel() {
        return model;
    }
}
