/*
 * Lets the user edit their nickname. Done sends the field text to the SettingViewModel when it is
 * not empty and otherwise shows a prompt. Any update result closes the screen.
 */
package gold.everest.android.ui.setting.fragment

import android.view.View
import android.widget.Button
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.components.RightButtonEditText
import gold.everest.android.ui.setting.SettingViewModel

class ChangeNicknameFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {

    /**
     * Scoped to this fragment, so the update result is observed only while this screen exists.
     */
    private val viewModelLazy: SettingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel::class.java)
    }

    override fun getViewModel(): BaseViewModel = viewModelLazy

    override fun setupViews() {
        // Any nicknameUpdateResult emission dismisses the progress indicator and leaves the screen; the
        // emitted value is never inspected.
        viewModelLazy.getNicknameUpdateResult().observe(this, Observer {
            baseAction.dismissLoading()
            requireActivity().onBackPressed()
        })

        requireView().findViewById<Button>(ResourceIds.btnDone).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Only emptiness is checked, so whitespace-only text such as " " is still sent.
                if (requireView().findViewById<RightButtonEditText>(ResourceIds.edt_nickname).text.isNotEmpty()) {
                    // The field is looked up again here, so the submitted text is the value at tap
                    // time.
                    viewModelLazy.updateNickname(requireView().findViewById<RightButtonEditText>(ResourceIds.edt_nickname).text)
                } else {
                    baseAction.showMessage(getString(R.string.please_enter_a_nickname))
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_change_nick_name
    }

    override fun isDataBound(): Boolean = true
}
