/*
 * Abstract binding for an e-mail entry layout: it exposes the RightButtonEditText as a public
 * field and keeps an email flag that a subclass stores through setEmail and getEmail reads back,
 * null until set.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.RightButtonEditText;

public abstract class AbstractEmailInputBinding extends ViewDataBinding {

	/**
	 * Holds the last value passed to setEmail; subclasses must write it here for getEmail to
	 * return it.
	 */
	protected Boolean email;
	public final RightButtonEditText emailInput;

	protected AbstractEmailInputBinding(Object _bindingComponent, View _root, int _localFieldCount
			, Button btnDone
			, RightButtonEditText emailInput
			) {
		super(_bindingComponent, _root, _localFieldCount
		);
		this.emailInput = emailInput;
	}

	public abstract void setEmail(Boolean email) ;

    public Boolean getEmail() {
        return email;
    }
}
