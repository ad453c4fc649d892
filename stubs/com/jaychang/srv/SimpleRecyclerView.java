// Stand-in for jaychang SimpleRecyclerView (com.jaychang:simplerecyclerview 2.x, class com.jaychang.srv.SimpleRecyclerView): a RecyclerView that lists SimpleCells, with a load-more footer and an auto load-more trigger. Its list direction comes from android:orientation (vertical by default).
package com.jaychang.srv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SimpleRecyclerView extends RecyclerView {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /** Cells use their layout id as view type; ids are positive, so this can't clash. */
    private static final int LOAD_MORE_VIEW_TYPE = -1;

    private final List<SimpleCell> cells = new ArrayList<>();
    private final CellAdapter cellAdapter = new CellAdapter();
    private boolean loadMoreViewShown;
    private int autoLoadMoreThreshold;
    private OnLoadMoreListener onLoadMoreListener;

    public SimpleRecyclerView(Context context) {
        this(context, null);
    }

    public SimpleRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null) {
            int orientation = attrs == null ? VERTICAL : attrs.getAttributeIntValue(ANDROID_NS, "orientation", VERTICAL);
            setLayoutManager(new LinearLayoutManager(context, orientation, false));
        }
        setAdapter(cellAdapter);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                if (dx > 0 || dy > 0) {
                    checkLoadMore();
                }
            }
        });
    }

    public int getAutoLoadMoreThreshold() {
        return autoLoadMoreThreshold;
    }

    /** onLoadMore is asked for once at most this many cells are left below the last one shown. */
    public void setAutoLoadMoreThreshold(int threshold) {
        autoLoadMoreThreshold = threshold;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void addCell(SimpleCell cell) {
        cells.add(cell);
        cellAdapter.notifyItemInserted(cells.size() - 1);
    }

    /**
     * A cell with the same class and item id as one in the list replaces it (rebound with the
     * change payload when the contents differ); any other cell is added at the end.
     */
    public <T extends SimpleCell & Updatable> void addOrUpdateCell(T cell) {
        for (int i = 0; i < cells.size(); i++) {
            SimpleCell old = cells.get(i);
            if (old.getClass() == cell.getClass() && old.getItemId() == cell.getItemId()) {
                Object newItem = cell.getItem();
                boolean same = ((Updatable) old).areContentsTheSame(newItem);
                Object payload = same ? null : ((Updatable) old).getChangePayload(newItem);
                cells.set(i, cell);
                if (!same) {
                    cellAdapter.notifyItemChanged(i, payload);
                }
                return;
            }
        }
        addCell(cell);
    }

    public void removeAllCells() {
        removeAllCells(true);
    }

    /** This list has no empty-state view, so the flag changes nothing here. */
    public void removeAllCells(boolean showEmptyStateView) {
        int count = cells.size();
        cells.clear();
        cellAdapter.notifyItemRangeRemoved(0, count);
    }

    public List<SimpleCell> getAllCells() {
        return new ArrayList<>(cells);
    }

    /** The number of cells (the load-more footer is not counted). */
    public int getItemCount() {
        return cells.size();
    }

    /** A spinning footer after the last cell, until hideLoadMoreView. */
    public void showLoadMoreView() {
        if (!loadMoreViewShown) {
            loadMoreViewShown = true;
            cellAdapter.notifyItemInserted(cells.size());
        }
    }

    public void hideLoadMoreView() {
        if (loadMoreViewShown) {
            loadMoreViewShown = false;
            cellAdapter.notifyItemRemoved(cells.size());
        }
    }

    private void checkLoadMore() {
        if (onLoadMoreListener == null || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int lastShown = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (lastShown == NO_POSITION) {
            return;
        }
        int left = cells.size() - 1 - lastShown;
        if (left <= autoLoadMoreThreshold && onLoadMoreListener.shouldLoadMore()) {
            onLoadMoreListener.onLoadMore();
        }
    }

    private class CellAdapter extends Adapter<ViewHolder> {

        /** Item views that got a cell click listener here, so a later cell without one can clear it. */
        private final Set<View> clickWired = new HashSet<>();

        @Override
        public int getItemCount() {
            return cells.size() + (loadMoreViewShown ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            return position < cells.size() ? cells.get(position).getLayoutRes() : LOAD_MORE_VIEW_TYPE;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == LOAD_MORE_VIEW_TYPE) {
                return new SimpleViewHolder(makeLoadMoreView(parent.getContext()));
            }
            for (SimpleCell cell : cells) {
                if (cell.getLayoutRes() == viewType) {
                    View cellView = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
                    return cell.onCreateViewHolder(parent, cellView);
                }
            }
            throw new IllegalStateException("No cell has layout " + viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            onBindViewHolder(holder, position, new ArrayList<>());
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position, List<Object> payloads) {
            if (position >= cells.size()) {
                return;
            }
            SimpleCell cell = cells.get(position);
            if (cell.getOnCellClickListener() != null) {
                clickWired.add(holder.itemView);
                holder.itemView.setOnClickListener(v -> {
                    int at = holder.getAdapterPosition();
                    if (at != NO_POSITION && at < cells.size()) {
                        SimpleCell clicked = cells.get(at);
                        if (clicked.getOnCellClickListener() != null) {
                            clicked.getOnCellClickListener().onCellClicked(clicked.getItem());
                        }
                    }
                });
            } else if (clickWired.remove(holder.itemView)) {
                holder.itemView.setOnClickListener(null);
                holder.itemView.setClickable(false);
            }
            Object payload = payloads.isEmpty() ? null : payloads.get(payloads.size() - 1);
            cell.onBindViewHolder((SimpleViewHolder) holder, position, holder.itemView.getContext(), payload);
        }

        private View makeLoadMoreView(Context context) {
            FrameLayout footer = new FrameLayout(context);
            boolean vertical = !(getLayoutManager() instanceof LinearLayoutManager)
                    || ((LinearLayoutManager) getLayoutManager()).getOrientation() == VERTICAL;
            footer.setLayoutParams(new RecyclerView.LayoutParams(
                    vertical ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                    vertical ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT));
            ProgressBar spinner = new ProgressBar(context);
            spinner.setIndeterminate(true);
            footer.addView(spinner, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            return footer;
        }
    }
}
