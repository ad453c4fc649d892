/*
 * Binds one banner advert to a layout holding a single image view, and loads the advert's image
 * URL into that view. A 64-bit dirty mask records what changed. setBanner and invalidateAll set
 * bits in it and request a rebind. executeBindings later copies and clears the mask under the
 * object lock and then pushes the value to the view. Both bits lead to the same single image load.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.homepage.HomepageIndexBean;
import gold.everest.android.util.ViewUtils;

public class ImageCardBinding extends BannerHomeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new banner and bit 0x2 marks a full invalidate. Starting at -1 makes every
     * bit dirty until the constructor's invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;

    public ImageCardBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The root is scanned into two slots: slot 0 is the root ConstraintLayout and slot 1 is
        // the banner image handed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ImageCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.bannerImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than ORing drops any pending banner bit. That is fine, because
                // 0x2 alone still passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBanner(@Nullable HomepageIndexBean.CmsAdvert Banner) {
        this.banner = Banner;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HomepageIndexBean.CmsAdvert banner = this.banner;
        java.lang.String bannerImageUrl = null;


        if ((dirtyFlags & 0x3L) != 0) {

            // Either bit (mask 0x3) recomputes the URL. A null banner yields a null URL, and that
            // null is still passed to ViewUtils.loadImage.
            bannerImageUrl = banner != null ? banner.getImageUrl() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewUtils.loadImage(this.bannerImage, bannerImageUrl, null);
        }
    }
}
