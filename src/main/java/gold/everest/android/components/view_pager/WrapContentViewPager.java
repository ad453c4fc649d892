/*
 * ViewPager whose height follows the measured height of one chosen page view, and whose touch
 * paging can be switched off. onMeasure measures that view with an unbounded height. When the
 * pager's layout height is nonzero and the result differs, HeightAnimation steps the layout height
 * toward it instead of jumping. The animating flag, set by onMeasure and by the listener
 * callbacks, stops re-measuring while a transition is under way.
 */
package gold.everest.android.components.view_pager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;

import androidx.viewpager.widget.ViewPager;

public class WrapContentViewPager extends ViewPager implements Animation.AnimationListener {

    private HeightAnimation heightAnimation = new HeightAnimation();
    private boolean animating = false;
    private long animationDuration = 100;
    private boolean scrollable = true;
    private View measuredView;

    public WrapContentViewPager(Context context) {
        super(context);
        heightAnimation.setAnimationListener(this);
    }

    public WrapContentViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        heightAnimation.setAnimationListener(this);
    }

    public void setMeasureView(View view) {
        measuredView = view;
        requestLayout();
    }

    public boolean getScrollable() {
        return this.scrollable;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        animating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationStart(Animation animation) {
        animating = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrollable is false both touch hooks return false, so swipes neither get
        // intercepted nor page; only touch handling is gated.
        return scrollable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // While an animation runs this block is skipped and the incoming spec is used, so the
        // layout height written by applyTransformation drives each frame.
        if (!animating && null != measuredView) {
            // An UNSPECIFIED height lets the view report its natural height whatever the pager's
            // current size, and getMinimumHeight then acts as a floor.
            measuredView.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int measuredHeight = measuredView.getMeasuredHeight();
            if (measuredHeight < getMinimumHeight()) {
                measuredHeight = getMinimumHeight();
            }
            int measureSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
            //get transition effect
            if (getLayoutParams().height != 0 && heightMeasureSpec != measureSpec) {
                heightAnimation.setHeightRange(measuredHeight, getLayoutParams().height);
                heightAnimation.setDuration(animationDuration);
                startAnimation(heightAnimation);
                animating = true;
            } else {
                // A layout height of 0, or an unchanged spec, takes the new exact height at once
                // without animating.
                heightMeasureSpec = measureSpec;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return scrollable && super.onTouchEvent(ev);
    }

    //height animation duration
    public void setAnimationDuration(long duration) {
        this.animationDuration = duration;
    }

    //height animation interpolator
    public void setAnimationInterpolator(Interpolator interpolator) {
        heightAnimation.setInterpolator(interpolator);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    private class HeightAnimation extends Animation {

        private int targetHeight;
        private int startHeight;
        private int heightDelta;

        void setHeightRange(int targetHeight, int startHeight) {
            this.targetHeight = targetHeight;
            this.startHeight = startHeight;
            heightDelta = targetHeight - startHeight;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            // Times at or past 1 snap to the target. Earlier frames add the truncated share of the
            // delta, so start 300 and delta 200 at 0.5 give 400. Each frame requests layout so the
            // pager is measured at the new height.
            if (interpolatedTime >= 1.f) {
                getLayoutParams().height = targetHeight;
            } else {
                int stepHeight = (int) (heightDelta * interpolatedTime);
                getLayoutParams().height = startHeight + stepHeight;
            }
            requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
