/*
 * Subclasses supply the pages, while this base class hooks setPrimaryItem to push the current
 * fragment's root view to the pager and fails fast when it is placed in any other ViewPager.
 */
package gold.everest.android.components.view_pager;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

/**
 * Must be used with WrapContentViewPager. When a page becomes the current one, its view becomes
 * the view the pager measures its height from.
 */
public abstract class WrapContentPagerAdapter extends FragmentStatePagerAdapter {

    private int currentPosition = -1;

    public WrapContentPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    @Override
    public void setPrimaryItem (ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);

        // Runs after the super call; any container other than WrapContentViewPager throws
        // UnsupportedOperationException on the first primary-item call.
        if (!(container instanceof WrapContentViewPager)) {
            throw new UnsupportedOperationException("ViewPager is not a WrappingViewPager");
        }

        final Fragment fragment = (Fragment) object;
        final WrapContentViewPager pager = (WrapContentViewPager) container;

        // A fragment whose view is not created yet is skipped, leaving the pager measuring its
        // previous view. Otherwise setMeasureView runs on every call, even for an unchanged
        // position, and requests a new layout each time.
        if (null != fragment) {
            final View view = fragment.getView();
            if (null != view) {
                if (position != currentPosition) {
                    currentPosition = position;
                }
                pager.setMeasureView(view);
            }
        }
    }
}
