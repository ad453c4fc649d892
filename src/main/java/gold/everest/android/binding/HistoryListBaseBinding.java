/*
 * Abstract binding base for a history list layout that exposes the container and the swipe-refresh
 * layout as public fields for callers to use.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaychang.srv.SimpleRecyclerView;

public abstract class HistoryListBaseBinding extends ViewDataBinding {
    public final LinearLayout historyContainer;
    public final SwipeRefreshLayout swipeRefresh;

    /**
     * Takes every view in the layout's slot order but stores only historyContainer and
     * swipeRefresh.
     */
    protected HistoryListBaseBinding(final Object o, final View view, final int n, final ImageView imageView, final LinearLayout historyContainer, final LinearLayout linearLayout, final SimpleRecyclerView simpleRecyclerView, final SwipeRefreshLayout swipeRefresh, final TextView textView) {
        super(o, view, n);
        this.historyContainer = historyContainer;
        this.swipeRefresh = swipeRefresh;
    }
}
