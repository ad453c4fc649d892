// Stand-in for androidx.databinding:databinding-adapters' ViewBindingAdapter (no registry serves it).
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.view.View;

/** The View setters the bindings call. */
public class ViewBindingAdapter {

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
