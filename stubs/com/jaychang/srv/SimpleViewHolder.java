// Stand-in for jaychang SimpleRecyclerView (com.jaychang:simplerecyclerview 2.x): the view holder that SimpleCell creates.
package com.jaychang.srv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SimpleViewHolder extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
