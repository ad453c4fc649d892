// Stand-in for TDialog (com.timmy.tdialog 2.x): gives the views of a TDialog's layout by id.
package com.timmy.tdialog.base;

import android.util.SparseArray;
import android.view.View;

public class BindViewHolder {

    private final View rootView;
    private final SparseArray<View> views = new SparseArray<>();

    public BindViewHolder(View rootView) {
        this.rootView = rootView;
    }

    /** The view with this id in the dialog's layout, or null. */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }
}
