package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import gold.everest.android.components.view_pager.WrapContentViewPager;

/**
 * Carries four tab titles; each implementing class must supply the setters, and the fields stay
 * null until a setter runs.
 */
public abstract class ViewPagerTabBinding extends ViewDataBinding {
    protected String titleFirst;
    protected String titleSecond;
    protected String titleThird;
    protected String titleFourth;
    public final AppCompatTextView label;
    public final AppCompatTextView labelBottom;
    public final TextView textView9;
    public final AppCompatTextView textView23;
    public final AppCompatTextView textView24;
    public final AppCompatTextView textView27;

    /**
     * Only six of the sixteen views are kept as fields; the rest are accepted by position, so the
     * subclass's argument order must follow this list exactly.
     */
    protected ViewPagerTabBinding(Object bindingComponent, View root, int localFieldCount, Guideline barrier2, ImageView image, AppCompatTextView label, AppCompatTextView labelBottom, LinearLayout llytTab, TabLayout tabs, TextView textView, TextView textView7, TextView textView8, TextView textView9, TextView textView20, AppCompatTextView textView23, AppCompatTextView textView24, AppCompatTextView textView27, WrapContentViewPager view, View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.labelBottom = labelBottom;
        this.textView9 = textView9;
        this.textView23 = textView23;
        this.textView24 = textView24;
        this.textView27 = textView27;
    }
    public abstract void setTitleFirst(String TitleFirst);
    public abstract void setTitleSecond(String TitleSecond);
    public abstract void setTitleThird(String TitleThird);
    public abstract void setTitleFourth(String TitleFourth);
}
