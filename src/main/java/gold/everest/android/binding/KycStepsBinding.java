package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.components.step_view.StepView;
import gold.everest.android.components.view_pager.WrapContentViewPager;
import gold.everest.android.ui.kyc.KycViewModel;

/**
 * Binding for the KYC steps layout. It binds no values, so the dirty flags only track the initial
 * pass.
 */
public class KycStepsBinding extends AbstractKycBinding {
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.include2, 2);
		sViewsWithIds.put(R.id.textView104, 3);
		sViewsWithIds.put(R.id.line222, 4);
		sViewsWithIds.put(R.id.step_view, 5);
		sViewsWithIds.put(R.id.view_pager, 6);
	}

	private final ConstraintLayout mRoot;
	private long mDirtyFlags = -1L;

	public KycStepsBinding(DataBindingComponent bindingComponent, View root) {
		// 7 must stay above the highest slot used, which is 6.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,sIncludes,sViewsWithIds));
	}

	private KycStepsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 means no LiveData is observed, matching the onFieldChange below that always
		// returns false.
		super(bindingComponent, root, 0
			, (View) bindings[2]
			, (View) bindings[4]
			, (ScrollView) bindings[0]
			, (StepView) bindings[5]
			, (TextView) bindings[3]
			, (WrapContentViewPager) bindings[6]
		);
		mRoot = (ConstraintLayout) bindings[1];
		mRoot.setTag(null);
		scrollView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override public void setKycViewModel(KycViewModel viewModel) {
		// no view in this layout is bound to the view model
	}

	/**
	 * There is nothing to bind. Clearing the flags is what lets hasPendingBindings() report no pending work after
	 * the first pass.
	 */
	@Override protected void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

	@Override public boolean hasPendingBindings() {
		synchronized (this) {
			return mDirtyFlags != 0;
		}
	}

	@Override public void invalidateAll() {
		synchronized (this) {
			mDirtyFlags = 0x02;
		}
		requestRebind();
	}
	@Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
