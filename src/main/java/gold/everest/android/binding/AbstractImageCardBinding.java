/*
 * Abstract binding for an image card layout with no bound variables; it takes two images, a text
 * view and a container from its subclass but keeps none of them as fields, so it only passes the
 * root and local field count up to ViewDataBinding.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractImageCardBinding extends ViewDataBinding {

	protected AbstractImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageView imageView
			, ImageView imageView3
			, AppCompatTextView textView5
			, ConstraintLayout viewNeedOffset
			) {
		super(_bindingComponent, _root, _localFieldCount
		);
	}

}
