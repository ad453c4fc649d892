// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view 2.x): how long a swipe animation runs, in milliseconds.
package com.yuyakaido.android.cardstackview;

public enum Duration {
    Normal(200);

    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
