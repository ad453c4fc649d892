/*
 * Shows the first bank account entry of the user's account through data binding, with a support
 * email link for requesting changes. setupViews attaches the account observer before calling
 * loadAccount. The back and done buttons both only close the screen.
 */
package gold.everest.android.ui.funds

import android.content.Intent
import android.net.Uri
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.BankAccountBaseBinding

class EditBankAccountActivity : BaseActivity<BankAccountBaseBinding>() {

    val viewModel: FundMainViewModel2 by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(FundMainViewModel2::class.java)
    }

    private fun launchEmailIntent(email: String) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a mailto URI limits the choice to apps that handle email; the address
        // comes from the support_email text.
        intent.data = Uri.parse("mailto:$email")

        startActivity(intent)
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun setupViews() {
        setToolbarTitle(getString(R.string.edit_bank_account))

        findViewById<AppCompatTextView>(ResourceIds.support_email).setOnClickListener {
            launchEmailIntent(findViewById<AppCompatTextView>(ResourceIds.support_email).text.toString())
        }

        findViewById<LinearLayout>(ResourceIds.btn_back).setOnClickListener {
            finish()
        }

        findViewById<Button>(ResourceIds.btn_done).setOnClickListener {
            finish()
        }

        viewModel.getAccount().observe(this, Observer {
            // A null account, a null bankInfos or an empty list all set the binding's viewModel to
            // null.
            binding.viewModel = it?.bankInfos?.firstOrNull()
        })
        viewModel.loadAccount()
    }

    override fun hasToolbar(): Boolean {
        return true
    }

    override fun onSetupComplete() {
        // Nothing
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_edit_bank_account
    }
}
