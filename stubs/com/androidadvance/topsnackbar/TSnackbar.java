// Stand-in for TSnackbar (com.androidadvance:topsnackbar, class com.androidadvance.topsnackbar.TSnackbar): a message bar shown at the top of the screen for a while. Its text view carries the app's id "snackbar_text", looked up by name.
package com.androidadvance.topsnackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class TSnackbar {

    public static final int LENGTH_SHORT = -1;

    private static final long SHORT_DURATION_MS = 1500;

    private final ViewGroup parent;
    private final LinearLayout view;

    private TSnackbar(ViewGroup parent, CharSequence text) {
        this.parent = parent;
        Context context = parent.getContext();
        view = new LinearLayout(context);
        view.setGravity(Gravity.CENTER_VERTICAL);
        TextView textView = new TextView(context);
        textView.setId(context.getResources().getIdentifier("snackbar_text", "id", context.getPackageName()));
        textView.setText(text);
        view.addView(textView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** The bar goes into the nearest CoordinatorLayout above view, else the window's content frame. Its one length is LENGTH_SHORT. */
    public static TSnackbar make(View view, CharSequence text, int duration) {
        return new TSnackbar(findParent(view), text);
    }

    public View getView() {
        return view;
    }

    /** Adds the bar at the top of its parent and takes it away after the short duration. */
    public void show() {
        if (view.getParent() == null) {
            ViewGroup.LayoutParams params = view.getLayoutParams() != null ? view.getLayoutParams()
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            parent.addView(view, params);
        }
        view.postDelayed(() -> parent.removeView(view), SHORT_DURATION_MS);
    }

    private static ViewGroup findParent(View view) {
        ViewGroup fallback = null;
        View current = view;
        while (current != null) {
            if (current instanceof CoordinatorLayout) {
                return (ViewGroup) current;
            }
            if (current instanceof FrameLayout) {
                if (current.getId() == android.R.id.content) {
                    return (ViewGroup) current;
                }
                fallback = (ViewGroup) current;
            }
            ViewParent next = current.getParent();
            current = next instanceof View ? (View) next : null;
        }
        if (fallback != null) {
            return fallback;
        }
        if (view instanceof ViewGroup) {
            return (ViewGroup) view;
        }
        throw new IllegalArgumentException("No parent view to show the bar in");
    }
}
