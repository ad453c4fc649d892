/*
 * Declares a binding around a swipe-to-refresh list backed by a PointsViewModel variable. Only the
 * SwipeRefreshLayout is kept as a field; both SimpleRecyclerView arguments and the card view are
 * dropped.
 */
package gold.everest.android.binding;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jaychang.srv.SimpleRecyclerView;

import gold.everest.android.points.PointsViewModel;

public abstract class RecyclerBinding extends ViewDataBinding {
    protected PointsViewModel listItem;
    public final SwipeRefreshLayout refreshLayout;

    protected RecyclerBinding(Object bindingComponent, View root, int localFieldCount, SimpleRecyclerView recyclerView, SimpleRecyclerView recyclerViewContainer, CardView cardView, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.refreshLayout = refreshLayout;
    }
    /**
     * Returns the protected field as it stands, null until assigned.
     */
    public PointsViewModel getListItem() { return listItem; }
    public abstract void setListItem(PointsViewModel ListItem);
}
