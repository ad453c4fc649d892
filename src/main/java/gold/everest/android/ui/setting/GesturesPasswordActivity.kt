/*
 * Runs the gesture lock in one of two modes read from the intent: setting a pattern or unlocking
 * with one. Drawings arrive from the GestureLockView listener in onPatternDrawn, which rejects
 * short ones and starts a request through the view model. Results come back through three LiveData
 * observers registered in setupViews. The success observers close the screen with RESULT_OK, while
 * the error observer keeps it open. firstPattern carries the first of two drawings across calls
 * and is read again when the submit succeeds.
 */
package gold.everest.android.ui.setting

import android.app.Activity
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.wangnan.library.GestureLockView
import com.wangnan.library.listener.OnGestureLockListener
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel

/**
 * The gesture lock. SET_TYPE 0 sets a new pattern under the SET_TOKEN from the login-code check:
 * drawn twice, then sent to the server and kept on the device. Any other SET_TYPE unlocks: the
 * pattern signs in again with the stored account and password (SESSION_TIMEOUT says why).
 * RESULT_OK once done; Back gives RESULT_CANCELED.
 */
class GesturesPasswordActivity : BaseActivity<ViewDataBinding>() {

    companion object {
        /**
         * Compared with the length of the listener's result string; anything shorter is refused on
         * the device without a request.
         */
        private const val MIN_POINTS = 4
        /**
         * How long the lock view stays in its error state after a refused, short or mismatched
         * drawing.
         */
        private const val ERROR_MILLIS = 1000L
    }

    private val viewModel: SettingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(SettingViewModel::class.java)
    }

    /**
     * True only when SET_TYPE is 0; a missing extra defaults to 1, which means unlock mode.
     */
    private var settingPattern = false
    /**
     * Empty when SET_TOKEN is absent; it goes unchanged to submitGesturePwd.
     */
    private var token = ""
    /**
     * Null until the first drawing in set mode, and reset to null on a mismatch so the next
     * drawing counts as the first again.
     */
    private var firstPattern: String? = null

    private lateinit var lockView: GestureLockView
    private lateinit var tipView: TextView

    override fun getLayoutId(): Int = R.layout.activity_gestures_password

    override fun getBaseViewModel(): BaseViewModel = viewModel

    override fun isDataBound(): Boolean = false

    override fun hasToolbar(): Boolean = false

    override fun setupViews() {
        settingPattern = intent.getIntExtra("SET_TYPE", 1) == 0
        token = intent.getStringExtra("SET_TOKEN") ?: ""
        lockView = findViewById<GestureLockView>(R.id.gesture_lock_view)
        tipView = findViewById<TextView>(R.id.tv_gestures_title_second)

        tipView.setText(
            when {
                settingPattern -> R.string.gesture_draw_new
                // Only unlock mode reads SESSION_TIMEOUT; set mode always shows the new-pattern
                // hint.
                intent.getBooleanExtra("SESSION_TIMEOUT", false) -> R.string.gesture_session_timeout
                else -> R.string.gesture_draw_to_unlock
            }
        )
        lockView.setPainter(CircleStyle())
        lockView.setGestureLockListener(object : OnGestureLockListener {
            override fun onComplete(result: String) {
                onPatternDrawn(result)
            }
        })

        // On sign-in success the returned token, when present, is saved and the unlock time
        // recorded before closing.
        viewModel.getLoginResult().observe(this, Observer { result ->
            result?.token?.let { viewModel.api().loginManager.saveToken(it) }
            viewModel.recordUnlockTime()
            setResult(Activity.RESULT_OK)
            finish()
        })
        viewModel.getGesturePwdResult().observe(this, Observer {
            // firstPattern still holds the pattern here because only a mismatch clears it, and a
            // submit happens only when both drawings matched.
            viewModel.saveGesturePwd(firstPattern ?: "")
            setResult(Activity.RESULT_OK)
            finish()
        })
        viewModel.getErrorTokenLiveData().observe(this, Observer { error ->
            lockView.showErrorStatus(ERROR_MILLIS)
            error?.let { errorHandler.showErrorDialog(it.getMessage()) }
        })
    }

    private fun onPatternDrawn(pattern: String) {
        if (pattern.length < MIN_POINTS) {
            tipView.setText(R.string.gesture_too_short)
            lockView.showErrorStatus(ERROR_MILLIS)
            return
        }
        if (!settingPattern) {
            val loginManager = viewModel.api().loginManager
            viewModel.loginWithHandPwd(loginManager.getLoginInfo().account, loginManager.getPassword(), pattern)
            return
        }
        val first = firstPattern
        // Set mode: the first drawing is stored and the view cleared. An equal second drawing is
        // submitted with the token. A different one discards the first, e.g. "1235" then "1236"
        // restarts at the first drawing.
        when {
            first == null -> {
                firstPattern = pattern
                tipView.setText(R.string.gesture_draw_again)
                lockView.clearView()
            }
            first == pattern -> viewModel.submitGesturePwd(token, pattern)
            else -> {
                firstPattern = null
                tipView.setText(R.string.gesture_not_match)
                lockView.showErrorStatus(ERROR_MILLIS)
            }
        }
    }

    /**
     * Back cancels even partway through setting a pattern, so nothing is saved.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
