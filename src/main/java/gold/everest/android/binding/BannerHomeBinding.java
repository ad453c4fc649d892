/*
 * Declares the binding for the item_banner_home layout: one ImageView field and a banner advert
 * variable whose setter a concrete binding supplies. The static bind methods attach a binding to a
 * view already inflated from that layout.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.homepage.HomepageIndexBean;

public abstract class BannerHomeBinding extends ViewDataBinding {
    protected HomepageIndexBean.CmsAdvert banner;
    public final ImageView bannerImage;
    protected BannerHomeBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView bannerImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.bannerImage = bannerImage;
    }

    @Deprecated
    public static BannerHomeBinding bind(View view, Object bindingComponent) {
        // The layout id picks the binding class, so the cast holds only for a view inflated from
        // item_banner_home.
        return (BannerHomeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_banner_home);
    }

    public static BannerHomeBinding bind(View view) {
        // Uses the default component from DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setBanner(HomepageIndexBean.CmsAdvert Banner);

    /**
     * Returns the protected field as it stands, null until assigned.
     */
    public HomepageIndexBean.CmsAdvert getBanner() {
        return banner;
    }
}
