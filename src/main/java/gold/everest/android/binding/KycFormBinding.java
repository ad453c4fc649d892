/*
 * Declares the binding for a KYC form backed by a KycViewModel. The constructor takes twenty
 * views, including spinners and country code pickers, but keeps only four: the next button, the
 * certificate number input and two photo path texts. setViewModel is left to the concrete binding,
 * while getViewModel returns the protected field as it stands, null until assigned.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import gold.everest.android.components.SelectorSpinner;
import gold.everest.android.ui.kyc.KycViewModel;

public abstract class KycFormBinding extends ViewDataBinding {
    protected KycViewModel viewModel;
    public final Button nextButton;
    public final EditText certificateNumberInput;
    public final TextView firstPhotoPathText;
    public final TextView secondPhotoPathText;

    /**
     * Argument order must match the casts in the implementing binding. errorText, infoText and the
     * pickers are dropped here and cannot be reached through this binding.
     */
    protected KycFormBinding(Object bindingComponent, View root, int localFieldCount, Button btnClose, ImageView buyBtn, Button nextButton, Button editBtn, Button transferBtn, TextView dateBirthTitle, RelativeLayout editContainer, SelectorSpinner editContainerSelectorSpinner, SelectorSpinner editContainerSelectorSpinner1, TextView editContainerTextView, EditText certificateNumberInput, CountryCodePicker editTextPickerHide, CountryCodePicker editTextPickerHideView, CountryCodePicker editTextPickerHideView1, TextView editTextTextView, TextView errorText, TextView infoText, TextView firstPhotoPathText, TextView secondPhotoPathText, TextView infoText3) {
        super(bindingComponent, root, localFieldCount);
        this.nextButton = nextButton;
        this.certificateNumberInput = certificateNumberInput;
        this.firstPhotoPathText = firstPhotoPathText;
        this.secondPhotoPathText = secondPhotoPathText;
    }
    public abstract void setViewModel(KycViewModel ViewModel);

    public KycViewModel getViewModel() {
        return viewModel;
    }
}
