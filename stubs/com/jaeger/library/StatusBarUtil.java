// Stand-in for StatusBarUtil (com.jaeger.statusbarutil:library, class com.jaeger.library.StatusBarUtil): lays the screen under a see-through status bar.
package com.jaeger.library;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class StatusBarUtil {

    /**
     * Makes the status bar translucent so the content (e.g. a top image) shows under it, and
     * moves needOffsetView, when given, down by the status bar's height so it stays clear of it.
     */
    public static void setTranslucentForImageView(Activity activity, View needOffsetView) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (needOffsetView != null && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            params.topMargin += statusBarHeight(activity);
            needOffsetView.setLayoutParams(params);
        }
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
