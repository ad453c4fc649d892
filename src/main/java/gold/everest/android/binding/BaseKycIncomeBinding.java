/*
 * Abstract base that a generated subclass extends for the KYC income form. It passes the root and
 * local field count to ViewDataBinding and keeps the two file-name text views as public fields.
 * Storing and observing the view model is left to the subclass's setter.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.components.SelectorSpinner;
import gold.everest.android.ui.kyc.KycViewModel;

/**
 * Base of the KYC income layout (fragment_kyc_income): one variable, the KYC view model.
 */
public abstract class BaseKycIncomeBinding extends ViewDataBinding {
    public final TextView tvOccupationFile;
    public final TextView tvOtherIncomeFile;
    protected KycViewModel mViewModel;

    /**
     * Receives every view of the layout in slot order but keeps only the two file-name text views;
     * the buttons and spinners passed in are not stored by this class.
     */
    protected BaseKycIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button btnBack
            , Button btnSubmit
            , Button btnUploadOccupation
            , Button btnUploadOther
            , SelectorSpinner spinnerAnnualIncome
            , SelectorSpinner spinnerOccupation
            , SelectorSpinner spinnerOtherIncome
            , TextView tvOccupationFile
            , TextView tvOtherIncomeFile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvOccupationFile = tvOccupationFile;
        this.tvOtherIncomeFile = tvOtherIncomeFile;
    }

    public abstract void setViewModel(KycViewModel viewModel);

    /**
     * Returns mViewModel, which stays null until a subclass assigns it.
     */
    public KycViewModel getViewModel() {
        return mViewModel;
    }
}
