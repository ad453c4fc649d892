// Stand-in for androidx.databinding:databinding-adapters' Converters (no registry serves it).
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** The conversions the bindings call. */
public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
