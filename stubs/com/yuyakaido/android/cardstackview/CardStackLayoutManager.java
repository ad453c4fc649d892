// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view 2.x, class com.yuyakaido.android.cardstackview.CardStackLayoutManager): lays a RecyclerView's items out as a stack, the first not-yet-swiped item on top, and swipes the top card by drag or by call. Cards here have no overlay views, so the overlay interpolator is kept but has nothing to fade.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final Context context;
    private final CardStackListener listener;

    private StackFrom stackFrom = StackFrom.None;
    private int visibleCount = 3;
    private float translationInterval = 8.0f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20.0f;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeableMethod swipeableMethod = SwipeableMethod.AutomaticAndManual;
    private Interpolator overlayInterpolator = new LinearInterpolator();
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();

    private int topPosition;
    private int appearedPosition = RecyclerView.NO_POSITION;
    private float dragX;
    private float dragY;
    private boolean animating;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
        requestLayout();
    }

    /** How many cards are drawn, the top one included. */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        requestLayout();
    }

    /** Offset, in dp, of each card behind the one before it. */
    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
        requestLayout();
    }

    /** Each card behind is drawn this much smaller than the one before it (1 - scale per step). */
    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
        requestLayout();
    }

    /** Share of the view's size a card must be dragged to be swiped when let go. */
    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    /** Tilt, in degrees, of a card dragged a full width sideways. */
    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    /** The directions a dragged card may leave in. */
    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
        this.swipeableMethod = swipeableMethod;
    }

    public void setOverlayInterpolator(Interpolator overlayInterpolator) {
        this.overlayInterpolator = overlayInterpolator;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        topPosition = Math.min(topPosition, count);
        int end = Math.min(count, topPosition + visibleCount);
        float interval = translationInterval * context.getResources().getDisplayMetrics().density;
        // The deepest card first, so the top card is drawn last, over the others.
        for (int position = end - 1; position >= topPosition; position--) {
            View card = recycler.getViewForPosition(position);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            int depth = position - topPosition;
            float scale = 1.0f - depth * (1.0f - scaleInterval);
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationX(depth == 0 ? dragX : 0);
            card.setTranslationY(depth == 0 ? dragY : stackFrom == StackFrom.Top ? -depth * interval : 0);
            card.setRotation(depth == 0 ? rotationFor(dragX) : 0);
        }
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        View top = topView();
        if (top != null && appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(top, topPosition);
        }
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && canDrag();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && canDrag();
    }

    /** A drag moves the top card with the finger. */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragX -= dx;
        onDragged();
        return dx;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragY -= dy;
        onDragged();
        return dy;
    }

    /** When the drag ends, a card past the threshold in an allowed direction is swiped; any other goes back. */
    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || (dragX == 0 && dragY == 0) || animating) {
            return;
        }
        View top = topView();
        if (top == null) {
            dragX = 0;
            dragY = 0;
            return;
        }
        Direction direction = dragDirection();
        if (dragRatio() >= swipeThreshold && directions.contains(direction)) {
            throwOut(top, direction, swipeAnimationSetting.duration, swipeAnimationSetting.interpolator);
        } else {
            animating = true;
            top.animate().translationX(0).translationY(0).rotation(0)
                    .setDuration(swipeAnimationSetting.duration)
                    .withEndAction(() -> {
                        animating = false;
                        dragX = 0;
                        dragY = 0;
                        listener.onCardCanceled();
                    });
        }
    }

    void swipe() {
        View top = topView();
        if (top == null || animating) {
            return;
        }
        throwOut(top, swipeAnimationSetting.direction, swipeAnimationSetting.duration, swipeAnimationSetting.interpolator);
    }

    void rewind() {
        if (topPosition == 0 || animating) {
            return;
        }
        topPosition--;
        dragX = 0;
        dragY = 0;
        requestLayout();
        listener.onCardRewound();
    }

    private void throwOut(View top, Direction direction, int duration, Interpolator interpolator) {
        animating = true;
        final int position = topPosition;
        listener.onCardDisappeared(top, position);
        float distanceX = getWidth() * 1.5f;
        float distanceY = getHeight() * 1.5f;
        float toX = direction == Direction.Left ? -distanceX : direction == Direction.Right ? distanceX : top.getTranslationX();
        float toY = direction == Direction.Top ? -distanceY : direction == Direction.Bottom ? distanceY : top.getTranslationY();
        top.animate().translationX(toX).translationY(toY).rotation(rotationFor(toX))
                .setDuration(duration).setInterpolator(interpolator)
                .withEndAction(() -> {
                    animating = false;
                    dragX = 0;
                    dragY = 0;
                    topPosition = position + 1;
                    requestLayout();
                    listener.onCardSwiped(direction);
                });
    }

    private boolean canDrag() {
        return swipeableMethod.canSwipeManually() && !animating && topPosition < getItemCount();
    }

    private void onDragged() {
        View top = topView();
        if (top == null) {
            return;
        }
        top.setTranslationX(dragX);
        top.setTranslationY(dragY);
        top.setRotation(rotationFor(dragX));
        listener.onCardDragging(dragDirection(), dragRatio());
    }

    private Direction dragDirection() {
        if (Math.abs(dragX) >= Math.abs(dragY)) {
            return dragX < 0 ? Direction.Left : Direction.Right;
        }
        return dragY < 0 ? Direction.Top : Direction.Bottom;
    }

    private float dragRatio() {
        float ratioX = getWidth() == 0 ? 0 : Math.abs(dragX) / getWidth();
        float ratioY = getHeight() == 0 ? 0 : Math.abs(dragY) / getHeight();
        return Math.min(1.0f, Math.max(ratioX, ratioY));
    }

    private float rotationFor(float translationX) {
        return getWidth() == 0 ? 0 : maxDegree * Math.max(-1.0f, Math.min(1.0f, translationX / getWidth()));
    }

    /** The top card is the last child laid out. */
    private View topView() {
        return topPosition < getItemCount() && getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }
}
