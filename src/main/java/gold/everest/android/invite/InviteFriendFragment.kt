/*
 * Shows the invite screen for the logged-in user. The binding gets the stored UserInfo read
 * straight from loginManager, not a LiveData value. The invite link becomes a QR image, can be
 * shared as plain text through a chooser, or can be copied from its text view with a snackbar
 * confirmation. The language picks the banner image. Analytics records a share attempt on each
 * share tap and a screen view on each resume.
 */
package gold.everest.android.invite

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.app.ShareCompat
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.ResourceIds
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.TradeSummaryBaseBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.home.HomeViewModel
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.ClipboardUtil
import gold.everest.android.util.LanguageManager
import gold.everest.android.util.SnackbarUtils
import net.glxn.qrgen.android.QRCode

class InviteFriendFragment : BaseFragment<TradeSummaryBaseBinding>(), InjectableFragment {

    /**
     * HomeViewModel is used here only to reach dataManager.
     */
    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel::class.java) }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun getLayoutId(): Int = R.layout.fragment_invite_friend

    override fun isDataBound(): Boolean {
        return true
    }

    override fun setupViews() {
        val rootView = requireView()
        val user = viewModel.dataManager().loginManager.getUserInfo()
        binding.setViewModel(user)
        val inviteLink = user?.inviteLink
        // Without an invite link the QR image view is not set by this code.
        if (inviteLink != null) {
            val qrgEncoder = QRCode.from(inviteLink)
            // The QR bitmap is 400 by 400 pixels.
            qrgEncoder.withSize(400, 400)
            val bitmap = qrgEncoder.bitmap()
            rootView.findViewById<AppCompatImageView>(ResourceIds.imgQRCode).setImageBitmap(bitmap)
        }

        rootView.findViewById<LinearLayout>(ResourceIds.btnShare).setOnClickListener {
            // The share attempt is tracked on every tap, even when no link is shared.
            AnalyticsTracker.trackScreen(
                requireActivity(),
                AnalyticsTracker.ScreenName.INITIATE_SHARE.eventName
            )
            // A null user or null link makes the Elvis yield true, so the negation is false.
            // Sharing runs only for a non-empty link.
            if (!(user?.inviteLink?.isNullOrEmpty() ?: true)) {
                val builder = ShareCompat.IntentBuilder.from(requireActivity())
                builder.setType("text/plain")
                builder.setText(user?.inviteLink!!)
                builder.startChooser()
            }
        }

        rootView.findViewById<AppCompatImageButton>(ResourceIds.btn_copy)
            .setOnClickListener {
                val textView = rootView.findViewById<TextView>(ResourceIds.tvLink)
                // This copies whatever text tvLink currently shows, not user.inviteLink directly.
                ClipboardUtil.copyText(textView)
                val window = requireActivity().window
                // The snackbar is anchored to the activity's decor view, not to this fragment's
                // root view.
                SnackbarUtils.showSnackbar(
                    window.decorView,
                    getString(R.string.common_tip_copySuccess),
                    true
                )
            }

        val currentLanguage = LanguageManager.currentLanguage
        // The _cn image is used only when the current language equals the default and is not the
        // fallback. This is the opposite of the leaderboard's share-image test.
        val imgId = if (currentLanguage != LanguageManager.fallbackLanguage
            && currentLanguage == LanguageManager.defaultLanguage
        ) {
            R.drawable.img_invite_friend_cn
        } else {
            R.drawable.img_invite_friend
        }
        rootView.findViewById<AppCompatImageView>(ResourceIds.img_invite).setImageResource(imgId)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Tracking in onResume logs the screen again each time the user returns to it.
        AnalyticsTracker.trackScreen(
                requireActivity(),
                AnalyticsTracker.ScreenName.INVITE_FRIENDS.eventName
        )
    }

}
