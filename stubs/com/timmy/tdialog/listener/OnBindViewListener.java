// Stand-in for TDialog (com.timmy.tdialog 2.x): called with the dialog's view holder once its layout is inflated, to look up and wire its views.
package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

public interface OnBindViewListener {

    void bindView(BindViewHolder holder);
}
