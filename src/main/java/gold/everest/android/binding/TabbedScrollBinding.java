/*
 * Binds four title strings and a currency symbol to a scrolling page with tabs and a pager. Each
 * title setter stores its string, sets its own bit in mDirtyFlags and requests a rebind.
 * executeBindings copies and clears the mask and updates only the title views whose bits are set.
 * The currency symbol comes from PublicInfoCache and is read only on a full invalidate, so it
 * changes on screen only when invalidateAll runs. Nothing is observed, so onFieldChange always
 * returns false.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.tabs.TabLayout;

import gold.everest.android.R;
import gold.everest.android.components.view_pager.WrapContentViewPager;
import gold.everest.android.cache.PublicInfoCache;

public class TabbedScrollBinding extends ViewPagerTabBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views take slots 7 to 16. Slots 1 to 6 are the two tab labels and the four title
        // views, and slot 0 is the NestedScrollView root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout9, 7);
        sViewsWithIds.put(R.id.textView110, 8);
        sViewsWithIds.put(R.id.guideline, 9);
        sViewsWithIds.put(R.id.viewcenter, 10);
        sViewsWithIds.put(R.id.textView112, 11);
        sViewsWithIds.put(R.id.textView77, 12);
        sViewsWithIds.put(R.id.icon_goldbar, 13);
        sViewsWithIds.put(R.id.textView80, 14);
        sViewsWithIds.put(R.id.tabs, 15);
        sViewsWithIds.put(R.id.view_pager, 16);
    }
    // views
    @NonNull
    private final NestedScrollView mScrollView;

    /**
     * Bits: 0x2 third title, 0x4 first, 0x8 second, 0x10 fourth and 0x40 full invalidate. The
     * value -1 keeps everything dirty until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public TabbedScrollBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TabbedScrollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The views are passed to the superclass constructor by slot number.
        super(bindingComponent, root, 0
            , (Guideline) bindings[9]
            , (ImageView) bindings[13]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (LinearLayout) bindings[7]
            , (TabLayout) bindings[15]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[14]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            , (WrapContentViewPager) bindings[16]
            , (View) bindings[10]
            );
        this.tabLabel.setTag(null);
        this.tabLabelCopy.setTag(null);
        this.mScrollView = (NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        this.titleThirdView.setTag(null);
        this.titleSecondView.setTag(null);
        this.titleFourthView.setTag(null);
        this.titleFirstView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, and every mask tested in executeBindings includes it, so all
                // six text views refresh.
                mDirtyFlags = 0x40L;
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
    public void setTitleFirst(@Nullable String TitleFirst) {
        this.titleFirst = TitleFirst;
        synchronized(this) {
            // The title setters differ only in their bit and property id. Each bit is tested,
            // together with 0x40, by exactly one title view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setTitleSecond(@Nullable String TitleSecond) {
        this.titleSecond = TitleSecond;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    @Override
    public void setTitleThird(@Nullable String TitleThird) {
        this.titleThird = TitleThird;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(71);
        super.requestRebind();
    }
    @Override
    public void setTitleFourth(@Nullable String TitleFourth) {
        this.titleFourth = TitleFourth;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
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
        java.lang.String titleThird = this.titleThird;
        java.lang.String tabLabelCopyJavaLangStringTabLabel = null;
        java.lang.String titleFirst = this.titleFirst;
        java.lang.String titleSecond = this.titleSecond;
        java.lang.String titleFourth = this.titleFourth;

        // Example: after setTitleSecond alone the mask is 0x8, which fails this test, so the
        // symbol is not read again and both tab labels keep their text.
        if ((dirtyFlags & 0x40L) != 0) {
        tabLabelCopyJavaLangStringTabLabel = PublicInfoCache.getSelectedCurrencySymbol();

        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Both tab labels receive the same symbol string, which may be null if the cache
            // returns null.
            TextViewBindingAdapter.setText(this.tabLabel, tabLabelCopyJavaLangStringTabLabel);
            TextViewBindingAdapter.setText(this.tabLabelCopy, tabLabelCopyJavaLangStringTabLabel);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            // Mask 0x42 is the third-title bit 0x2 or a full invalidate, and the title is passed
            // on as is, even when null.
            TextViewBindingAdapter.setText(this.titleThirdView, titleThird);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Mask 0x48 is the second-title bit 0x8 or a full invalidate.
            TextViewBindingAdapter.setText(this.titleSecondView, titleSecond);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            // Mask 0x50 is the fourth-title bit 0x10 or a full invalidate.
            TextViewBindingAdapter.setText(this.titleFourthView, titleFourth);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // Mask 0x44 is the first-title bit 0x4 or a full invalidate.
            TextViewBindingAdapter.setText(this.titleFirstView, titleFirst);
        }
    }
}
