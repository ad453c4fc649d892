// Stand-in for androidx.databinding:databinding-adapters' CompoundButtonBindingAdapter (no registry serves it).
package androidx.databinding.adapters;

import android.widget.CompoundButton;

/** The CompoundButton setters the bindings call. */
public class CompoundButtonBindingAdapter {

    /** Sets the state only when it differs, so the change listener does not fire for nothing. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
