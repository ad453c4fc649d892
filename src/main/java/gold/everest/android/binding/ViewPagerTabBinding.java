/*
 * Declares the binding for a tabbed pager header with four title string variables and six kept
 * text views: two tab labels and one view per title. The constructor drops the guideline, image,
 * tab layout, pager, divider and plain labels it receives. Setters are left to the concrete
 * binding, and each getter returns its protected field as it stands, null until assigned.
 */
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

public abstract class ViewPagerTabBinding extends ViewDataBinding {
    protected String titleFirst;
    protected String titleSecond;
    protected String titleThird;
    protected String titleFourth;
    public final AppCompatTextView tabLabel;
    public final AppCompatTextView tabLabelCopy;
    /**
     * titleThirdView is a plain TextView while the other three title views are AppCompatTextView,
     * so code handling all four together must use the TextView type.
     */
    public final TextView titleThirdView;
    public final AppCompatTextView titleSecondView;
    public final AppCompatTextView titleFourthView;
    public final AppCompatTextView titleFirstView;

    /**
     * Argument order must match the casts in the implementing binding. A swap between same-typed
     * views binds a title to the wrong view without any error.
     */
    protected ViewPagerTabBinding(Object bindingComponent, View root, int localFieldCount, Guideline barrier2, ImageView image, AppCompatTextView tabLabel, AppCompatTextView tabLabelCopy, LinearLayout llytTab, TabLayout tabs, TextView textView, TextView textView7, TextView textView8, TextView titleThirdView, TextView textView20, AppCompatTextView titleSecondView, AppCompatTextView titleFourthView, AppCompatTextView titleFirstView, WrapContentViewPager view, View viewDivider) {
        super(bindingComponent, root, localFieldCount);
        this.tabLabel = tabLabel;
        this.tabLabelCopy = tabLabelCopy;
        this.titleThirdView = titleThirdView;
        this.titleSecondView = titleSecondView;
        this.titleFourthView = titleFourthView;
        this.titleFirstView = titleFirstView;
    }
    public abstract void setTitleFirst(String TitleFirst);
    public abstract void setTitleSecond(String TitleSecond);
    public abstract void setTitleThird(String TitleThird);
    public abstract void setTitleFourth(String TitleFourth);

    public String getTitleFirst() {
        return titleFirst;
    }

    public String getTitleSecond() {
        return titleSecond;
    }

    public String getTitleThird() {
        return titleThird;
    }

    public String getTitleFourth() {
        return titleFourth;
    }
}
