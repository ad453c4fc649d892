/*
 * Abstract binding for a KYC step layout whose only public view is its ScrollView. Subclasses
 * supply the other views, which are not stored here, and implement setKycViewModel to attach the
 * KycViewModel.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.step_view.StepView;
import gold.everest.android.components.view_pager.WrapContentViewPager;
import gold.everest.android.ui.kyc.KycViewModel;

public abstract class AbstractKycBinding extends ViewDataBinding {

	public final ScrollView scrollView;

	protected AbstractKycBinding(Object _bindingComponent, View _root, int _localFieldCount
			, View footerPanel
			, View headerPanel
			, ScrollView scrollView
			, StepView stepView
			, TextView textView
			, WrapContentViewPager viewPager
			) {
		super(_bindingComponent, _root, _localFieldCount
		);
		this.scrollView = scrollView;
	}

	/**
	 * No getter or field for the view model is declared here, so storing it is left to the
	 * subclass.
	 */
	public abstract void setKycViewModel(KycViewModel kycViewModel) ;

}
