package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import gold.everest.android.components.view_pager.WrapContentViewPager;
import gold.everest.android.asset.AssetItem;

/**
 * Binds one asset item and exposes an image and nine text views from the layout.
 */
public abstract class ItemStateBinding extends ViewDataBinding {
    protected AssetItem itemState;
    public final ImageView imageView;
    public final TextView textView25222;
    public final TextView textView28;
    public final TextView textView30;
    public final TextView textView32;
    public final TextView textView34;
    public final TextView textView42;
    public final TextView textView43;
    public final TextView textView44;
    public final TextView textView45;

    /**
     * Most views here are TextViews passed by position, so a swapped argument compiles and
     * silently binds the wrong text; only ten are stored.
     */
    protected ItemStateBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier1, CardView cardView2, CardView cardView3, ImageView image1, ImageView imageView, View view, TabLayout textView66, TextView textView25, TextView textView25222, TextView textView27, TextView textView28, TextView textView29, TextView textView30, TextView textView31, TextView textView32, TextView textView33, TextView textView34, TextView textView35, TextView textView36, TextView textView37, TextView textView38222, TextView textView39, TextView textView40, TextView textView41, TextView textView4111, TextView textView42, TextView textView4333, TextView textView6666, TextView textView6666222, TextView textView43, TextView textView44, TextView textView45, TextView textView46, WrapContentViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView25222 = textView25222;
        this.textView28 = textView28;
        this.textView30 = textView30;
        this.textView32 = textView32;
        this.textView34 = textView34;
        this.textView42 = textView42;
        this.textView43 = textView43;
        this.textView44 = textView44;
        this.textView45 = textView45;
    }
    public abstract void setItemState(AssetItem ItemState);
}
