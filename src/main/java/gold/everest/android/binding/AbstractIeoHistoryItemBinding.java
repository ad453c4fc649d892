/*
 * Abstract binding for the IEO history list item, holding one bound IeoHistory that a subclass
 * sets through setIeoItem and getIeoItem returns. The static bind methods attach a binding to a
 * view that has already been inflated.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.ieo.IeoHistory;

public abstract class AbstractIeoHistoryItemBinding extends ViewDataBinding {

	protected IeoHistory ieoItem;

	protected AbstractIeoHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
			, LinearLayout containerItem
			) {
		super(_bindingComponent, _root, _localFieldCount
		);
	}

	public abstract void setIeoItem(IeoHistory ieoItem) ;
	/**
	 * Binds through ViewDataBinding.bind with the item_ieo_history layout id and casts the result,
	 * so the view must be the root of that layout.
	 */
	@Deprecated
	public static AbstractIeoHistoryItemBinding bindWith(View view, Object bindingComponent) {
			return (AbstractIeoHistoryItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.item_ieo_history);
	}
	/**
	 * Uses the app-wide default binding component from DataBindingUtil, which is null unless one
	 * has been set.
	 */
	public static AbstractIeoHistoryItemBinding bind(View view) {
			return bindWith(view, DataBindingUtil.getDefaultComponent());
	}

    public IeoHistory getIeoItem() {
        return ieoItem;
    }
}
