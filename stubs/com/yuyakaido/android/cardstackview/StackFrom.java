// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view 2.x): the side from which the cards behind the top one peek out (None: they sit straight behind it).
package com.yuyakaido.android.cardstackview;

public enum StackFrom {
    None, Top
}
