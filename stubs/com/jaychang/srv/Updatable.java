// Stand-in for jaychang SimpleRecyclerView (com.jaychang:simplerecyclerview 2.x): a cell that SimpleRecyclerView.addOrUpdateCell can update in place.
package com.jaychang.srv;

public interface Updatable<T> {

    /** True when newItem shows the same as this cell's item, so nothing needs redrawing. */
    boolean areContentsTheSame(T newItem);

    /** What is handed to onBindViewHolder as the payload when the item is replaced by newItem. */
    Object getChangePayload(T newItem);
}
