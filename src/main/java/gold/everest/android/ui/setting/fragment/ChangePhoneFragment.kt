/*
 * Shows the user's phone number and a support email address the user can tap to write to; nothing
 * here sends a phone change request. setupViews fills the phone field from the activity-scoped
 * SettingViewModel, makes the support email label open a mail composer addressed to its text, and
 * makes Done simply go back.
 */
package gold.everest.android.ui.setting.fragment

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import androidx.appcompat.widget.AppCompatTextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.components.RightButtonEditText
import gold.everest.android.ui.setting.SettingViewModel

class ChangePhoneFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {

    private val viewModelLazy: SettingViewModel by lazy {
        // Scoped to the activity, so currentUser comes from the instance shared with other
        // fragments that request it at activity scope.
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(SettingViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel = viewModelLazy

    /**
     * ACTION_SENDTO with a mailto: URI is handled only by email apps; when none is installed,
     * startActivity throws ActivityNotFoundException.
     */
    private fun startEmailIntent(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:$email")
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No mail app is installed; the tap does nothing.
        }
    }

    override fun setupViews() {
        // With a null user or null phone, the field is set to an empty string.
        requireView().findViewById<RightButtonEditText>(ResourceIds.edt_phone).setText(viewModelLazy.currentUser?.phone ?: "")

        requireView().findViewById<AppCompatTextView>(ResourceIds.support_email).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The recipient is whatever text the label shows at tap time, used verbatim in the
                // mailto: URI.
                val email = requireView().findViewById<AppCompatTextView>(ResourceIds.support_email)
                startEmailIntent(email = email.text.toString())
            }
        })

        requireView().findViewById<Button>(ResourceIds.btnDone).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Done only navigates back; no data is saved.
                requireActivity().onBackPressed()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_phone_num
    }

    override fun isDataBound(): Boolean = true
}
