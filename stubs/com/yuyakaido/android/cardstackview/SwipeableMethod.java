// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view 2.x): which swipes are allowed: Automatic only by CardStackView.swipe(), AutomaticAndManual also by dragging.
package com.yuyakaido.android.cardstackview;

public enum SwipeableMethod {
    AutomaticAndManual, Automatic;

    boolean canSwipeManually() {
        return this == AutomaticAndManual;
    }
}
