/*
 * Lists legal documents, and each row opens WebviewActivity with a page address and a title. The
 * address is chosen by comparing the current language with the default language. The default
 * language gets the zh page and every other language gets the en page. Each tap logs its own
 * analytics screen view, separate from the view this screen logs on resume.
 */
package gold.everest.android.ui.setting.fragment

import android.os.Bundle
import android.widget.LinearLayout
import androidx.databinding.ViewDataBinding
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.setting.WebviewActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.LanguageManager

/**
 * shows the user term, privacy and other related policies related info
 */
class TermsPoliciesFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {

    override fun getLayoutId() = R.layout.fragment_term_policy
    override fun isDataBound() = false
    /**
     * No view model is used, so the base class receives null.
     */
    override fun getViewModel() = null

    override fun setupViews() {
        // The language is read once, when the views are set up, so every later tap uses that
        // value.
        val lang = LanguageManager.currentLanguage

        view!!.findViewById<LinearLayout>(R.id.btn_user_agreement).setOnClickListener {
            // Every row follows the same pattern: pick the address by language, open it, then log
            // a screen view for that document.
            startWebviewActivity(if (lang == LanguageManager.defaultLanguage) {
                "https://www.legal.example/zh/user-agreement/"
            } else {
                "https://www.legal.example/en/user-agreement"
            }, getString(R.string.user_agreement_label))
            // Logged after the activity is started, once per tap.
            AnalyticsTracker.screenView(
                requireActivity(),
                AnalyticsTracker.ScreenName.USER_AGREEMENT.description
            )
        }
        view!!.findViewById<LinearLayout>(R.id.btn_end_user).setOnClickListener {
            startWebviewActivity(
                if (lang == LanguageManager.defaultLanguage) {
                    "https://www.legal.example/zh/end-user-license-agreement/"
                } else {
                    "https://www.legal.example/en/end-user-license-agreement/"
                },
                getString(R.string.end_user_license_agreement_label)
            )
            AnalyticsTracker.screenView(
                requireActivity(),
                AnalyticsTracker.ScreenName.END_USER_LICENSE.description
            )
        }
        view!!.findViewById<LinearLayout>(R.id.btn_privacy).setOnClickListener {
            startWebviewActivity(
                if (lang == LanguageManager.defaultLanguage) {
                    "https://www.legal.example/zh/privacy-policy/"
                } else {
                    "https://www.legal.example/en/privacy-policy/"
                }, getString(R.string.privacy_policy_label)
            )
            AnalyticsTracker.screenView(
                requireActivity(),
                AnalyticsTracker.ScreenName.PRIVACY_POLICY.description
            )
        }
        view!!.findViewById<LinearLayout>(R.id.btn_cookie).setOnClickListener {
            startWebviewActivity(
                if (lang == LanguageManager.defaultLanguage) {
                    "https://www.legal.example/zh/cookie-policy/"
                } else {
                    "https://www.legal.example/en/cookie-policy/"
                }, getString(R.string.cookie_policy_label)
            )
            AnalyticsTracker.screenView(
                requireActivity(),
                AnalyticsTracker.ScreenName.COOKIE_POLICY.description
            )
        }
    }

    /**
     * Packs the address and title into a bundle and hands it to baseAction.startActivity. The
     * receiving activity gets them only under these exact key strings.
     */
    private fun startWebviewActivity(url: String, title: String) {
        val bundle = Bundle()
        bundle.putString("URL_EXTRA", url)
        bundle.putString("SCREEN_TITLE_EXTRA", title)
        baseAction.startActivity(WebviewActivity::class.java, bundle)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }


    override fun onViewDestroyed() {
    }

    override fun onResume() {
        super.onResume()
        // Logs this screen again each time the user returns from a document page.
        AnalyticsTracker.screenView(requireActivity(), AnalyticsTracker.ScreenName.TERM_AND_POLICIES.description)
    }

}
