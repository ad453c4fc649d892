// Stand-in for jaychang SimpleRecyclerView (com.jaychang:simplerecyclerview 2.x): one row of a SimpleRecyclerView, holding its item and making and binding its own view holder.
package com.jaychang.srv;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class SimpleCell<T, VH extends SimpleViewHolder> {

    private final T item;
    private OnCellClickListener<T> onCellClickListener;

    public SimpleCell(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    /** Cells with the same id in one list stand for the same row (see addOrUpdateCell). */
    public long getItemId() {
        return item == null ? 0 : item.hashCode();
    }

    public void setOnCellClickListener(OnCellClickListener<T> onCellClickListener) {
        this.onCellClickListener = onCellClickListener;
    }

    OnCellClickListener<T> getOnCellClickListener() {
        return onCellClickListener;
    }

    public abstract int getLayoutRes();

    /** cellView is getLayoutRes() inflated into parent (not attached). */
    public abstract VH onCreateViewHolder(ViewGroup parent, View cellView);

    /** payload is null for a full bind, or what Updatable.getChangePayload gave. */
    public abstract void onBindViewHolder(VH holder, int position, Context context, Object payload);

    public interface OnCellClickListener<T> {
        void onCellClicked(T item);
    }
}
