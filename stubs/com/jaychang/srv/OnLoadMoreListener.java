// Stand-in for jaychang SimpleRecyclerView (com.jaychang:simplerecyclerview 2.x): asked when the list is scrolled near its end.
package com.jaychang.srv;

public interface OnLoadMoreListener {

    boolean shouldLoadMore();

    void onLoadMore();
}
