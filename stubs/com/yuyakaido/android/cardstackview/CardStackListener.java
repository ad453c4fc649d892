// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view 2.x): told what happens to the cards.
package com.yuyakaido.android.cardstackview;

import android.view.View;

public interface CardStackListener {

    /** The top card is being dragged; ratio is how far, as a share of the view's size. */
    void onCardDragging(Direction direction, float ratio);

    void onCardSwiped(Direction direction);

    /** The last swiped card came back on top. */
    void onCardRewound();

    /** A dragged card was let go short of the swipe threshold and went back. */
    void onCardCanceled();

    void onCardAppeared(View view, int position);

    void onCardDisappeared(View view, int position);
}
