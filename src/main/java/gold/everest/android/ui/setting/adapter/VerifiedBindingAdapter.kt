/*
 * Styles a TextView bound through the bind_verified_status attribute from the user's isVerified
 * flag, setting background, text color and label.
 */
package gold.everest.android.ui.setting.adapter

import android.graphics.Color
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import gold.everest.android.R
import gold.everest.android.role.UserInfo

object VerifiedBindingAdapter {

    @BindingAdapter("bind_verified_status")
    @JvmStatic
    fun bindVerifiedStatus(view: TextView, userInfo: UserInfo?) {
        // A null UserInfo leaves the view unchanged, with whatever text and colors it already had.
        userInfo?.run {
            if (isVerified) {
                view.setBackgroundResource(R.drawable.bg_verified_user)
                view.setTextColor(Color.BLACK)
                view.text = view.context.getString(R.string.verified_user)
            } else {
                // The unverified branch also resets background and color, so a view that earlier
                // showed the verified style loses it when the flag turns false.
                view.setBackgroundColor(ContextCompat.getColor(view.context, R.color.transparent))
                view.setTextColor(ContextCompat.getColor(view.context, R.color.white_transparency))
                view.text = view.context.getString(R.string.non_verified_user)
            }
        }
    }

}
