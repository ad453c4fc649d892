/*
 * Shows a project's subscribed screen. It reads a project id and a menu flag from the arguments,
 * binds the view model to the layout, and loads the balance and reward data. Each balance emission
 * restarts a countdown to the project's end time and sets the formatted investment amount as the
 * status text. The single countdownTimer field means only one timer runs; pause and stop cancel
 * it. The subscribe button opens InitialDetailFragment on HomeActivity with the same project id.
 */
package gold.everest.android.ui.rewards

import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Shader
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.RewardsDetailBinding
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.ieo.IoeTime
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.NumberUtil as BigDecimalUtils

import java.util.Date
import java.util.concurrent.TimeUnit

class IeoSubscribedFragment : BaseFragment<RewardsDetailBinding>(), InjectableFragment {

    /**
     * Null only when the fragment has no arguments; with arguments but no id key, Bundle.getInt
     * yields 0.
     */
    var projectId: Int? = null
        private set
    private var startFromMenu: Boolean = false
    private var countDownTimer: CountDownTimer? = null

    override fun getViewModel(): BaseViewModel = viewModel
    val viewModel: RewardsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(RewardsViewModel::class.java)
    }

    /**
     * Runs after the view exists, since every step uses requireView(); the balance is requested
     * only when a project id is present.
     */
    override fun setupViews() {
        requireView().findViewById<TextView>(R.id.tv_title)
            .text = getString(R.string.title_initial_exchange_offering)
        applyTextShader()
        projectId = arguments?.getInt("PROJECT_ID_EXTRA")
        startFromMenu = arguments?.getBoolean("START_FROM_MENU") ?: false
        // The toolbar is hidden when the screen is opened from the menu
        requireView().findViewById<View>(R.id.mToolbar).visibility = if (startFromMenu) View.GONE else View.VISIBLE
        setupClickListeners()
        observeRewards()
        binding.rewardDetail = viewModel
        projectId?.let { viewModel.loadBalance(it) }
        viewModel.loadRewardData()
    }

    /**
     * Repeats the two loading calls from setupViews without rebinding views or listeners, so
     * results again reach the existing observer.
     */
    fun reloadData() {
        projectId?.let { viewModel.loadBalance(it) }
        viewModel.loadRewardData()
    }

    override fun getLayoutId() = R.layout.fragment_ieo_subscribed

    override fun isDataBound() = true

    private fun observeRewards() {
        viewModel.balance.observe(this, Observer {
            // Example: an end time 90000 ms after now gives timeToEnd 90000 and starts a 90 s
            // countdown; a past or current end time starts no new timer.
            val timeToEnd = it.endTime - Date().time
            if (it != null) {
                if (timeToEnd > 0) {
                    startCountdown(timeToEnd)
                }
                // Falls back to "0" when the amount cannot be formatted
                binding.status = it.myInvestAmount?.toString()?.let { amount ->
                    try {
                        // The amount is scaled to the cached coin precision, printed without
                        // exponent, then formatted; any exception shows "0", while a null amount
                        // leaves status null.
                        BigDecimalUtils.showSNormal(
                            BigDecimalUtils.parseScaled(
                                    amount,
                                    PublicInfoCache.coinPrecision
                                )
                                .toPlainString()
                        )
                    } catch (e: Exception) {
                        "0"
                    }
                }
            }
        })
    }

    private fun setupClickListeners() {
        requireView().findViewById<LinearLayout>(R.id.btn_back).setOnClickListener {
            requireActivity().onBackPressed()
        }
        requireView().findViewById<AppCompatButton>(R.id.btn_subscribe).setOnClickListener {
            // A missing project id opens the details screen with id 0.
            openDetails(projectId ?: 0)
        }
    }

    private fun applyTextShader() {
        // The tiled bitmap becomes the text paint's shader, so the title's glyphs are filled with
        // the image repeated on both axes.
        val bitmap = BitmapFactory.decodeResource(resources, R.drawable.bg_ieo_text_shader)
        val shader = BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        requireView().findViewById<AppCompatTextView>(R.id.textView21)
            .setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        requireView().findViewById<TextView>(R.id.textView21).paint.shader = shader
    }

    private fun startCountdown(timeToEnd: Long) {
        // Cancelling first keeps a later balance emission from leaving an older timer ticking
        // alongside the new one.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeToEnd, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Splits the remainder unit by unit. Example: 90061000 ms gives 1 day, leaving
                // 3661000 (1 hour), then 61000 (1 minute), then 1000 (1 second).
                val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                val hoursLeft = millisUntilFinished - TimeUnit.DAYS.toMillis(days)
                val hours = TimeUnit.MILLISECONDS.toHours(hoursLeft)
                val minutesLeft = hoursLeft - TimeUnit.HOURS.toMillis(hours)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(minutesLeft)
                val secondsLeft = minutesLeft - TimeUnit.MINUTES.toMillis(minutes)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(secondsLeft)
                binding.rewardInfo = IoeTime(days.toInt(), hours.toInt(), minutes.toInt(), seconds.toInt())
            }

            override fun onFinish() {
                // Clearing rewardInfo lets the layout drop the countdown once it reaches zero.
                binding.rewardInfo = null
            }
        }
        countDownTimer?.start()
    }

    /**
     * onResume does not restart the timer; a new one starts only when the balance observer runs
     * again.
     */
    override fun onPause() {
        super.onPause()
        countDownTimer?.cancel()
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(requireActivity(), AnalyticsTracker.ScreenName.IOE_DETAILS.value)
    }

    private fun openDetails(id: Int) {
        (requireActivity() as HomeActivity).showFragment(null, InitialDetailFragment().apply {
            arguments = Bundle().apply {
                putInt("PROJECT_ID_EXTRA", id)
            }
        })
    }

    companion object

}
