/*
 * Abstract binding base for a transactions layout with a SimpleRecyclerView list and five text
 * views; its constructor forwards only the component, root view and observable-field count.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jaychang.srv.SimpleRecyclerView;

public abstract class TransactionsBaseBinding extends ViewDataBinding {
    protected TransactionsBaseBinding(final Object o, final View view, final int n, final SimpleRecyclerView simpleRecyclerView, final TextView textView, final TextView textView2, final TextView textView3, final TextView textView4, final TextView textView5) {
        super(o, view, n);
    }
}
