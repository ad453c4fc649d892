/*
 * Abstract binding for a layout that wraps content in a SwipeRefreshLayout. It has no bound
 * variables and keeps only the content LinearLayout and the SwipeRefreshLayout as public fields,
 * so callers can wire refresh listeners and fill content.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class AbstractSwipeRefreshBinding extends ViewDataBinding {

	public final LinearLayout contentLayout;
	public final SwipeRefreshLayout swipeRefresh;

	protected AbstractSwipeRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageView imageView26
			, LinearLayout contentLayout
			, LinearLayout linearLayout6
			, SwipeRefreshLayout swipeRefresh
			) {
		super(_bindingComponent, _root, _localFieldCount
		);
		// The image view and second linear layout passed in are not kept as fields.
		this.contentLayout = contentLayout;
		this.swipeRefresh = swipeRefresh;
	}

}
