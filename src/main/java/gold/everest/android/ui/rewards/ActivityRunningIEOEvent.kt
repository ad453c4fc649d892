/*
 * Runs a countdown screen for the event whose id comes from the "PROJECT_ID_EXTRA" extra.
 * setupViews observes RewardsViewModel.balance and then calls loadBalance. Each emitted detail is
 * bound, restarts the countdown to its endTime, and updates the subscribed flag. Both buttons open
 * HomeActivity and close this screen, and the subscribe button passes the flag on as an extra. The
 * timer is cancelled in releaseResources.
 */
package gold.everest.android.ui.rewards

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Shader
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.FundFlowBinding
import gold.everest.android.ieo.IoeTime
import gold.everest.android.ui.home.HomeActivity
import java.util.Date
import java.util.concurrent.TimeUnit

class ActivityRunningIEOEvent : BaseActivity<FundFlowBinding>() {
    private var countDownTimer: CountDownTimer? = null
    /**
     * Becomes true once the latest loaded detail shows a positive myInvestAmount. A null amount
     * counts as 0.0.
     */
    private var subscribed = false

    val viewModel: RewardsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(RewardsViewModel::class.java)
    }

    override fun getBaseViewModel(): BaseViewModel? = viewModel

    override fun getLayoutId(): Int = R.layout.activity_ieo_running

    override fun hasToolbar(): Boolean = true

    override fun setupViews() {
        val eventId = intent.getIntExtra("PROJECT_ID_EXTRA", 0)
        // getIntExtra returns the default 0 when the extra is absent, so 0 is treated as having no
        // event and the screen closes.
        if (eventId == 0) {
            finish()
            return
        }

        viewModel.balance.observe(this, Observer {
            it?.let { ieoDetail ->
                val time = ieoDetail.endTime - Date().time
                binding.setFundModel(ieoDetail)
                if (time > 0)
                    startCountdown(time)
                subscribed = (ieoDetail.myInvestAmount ?: 0.0) > 0
            }
        })

        findViewById<AppCompatButton>(R.id.btn_subscribe).setOnClickListener {
            val intent = Intent(this, HomeActivity::class.java).apply {
                // FLAG_ACTIVITY_SINGLE_TOP lets a HomeActivity already at the top of the task
                // receive these extras instead of a new copy being created.
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra("IEO_EVENT", true)
                putExtra("SUBSCRIBED_IEO_EVENT", subscribed)
            }
            startActivity(intent)
            finish()
        }

        findViewById<AppCompatButton>(R.id.btnSkip).setOnClickListener {
            navigateToWithExtras(HomeActivity::class.java)
            finish()
        }

        applyTextShader()

        viewModel.loadBalance(eventId)
    }

    private fun applyTextShader() {
        val shader = BitmapShader(
            BitmapFactory.decodeResource(resources, R.drawable.bg_ieo_text_shader),
            Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
        findViewById<AppCompatTextView>(R.id.label_event).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        findViewById<AppCompatTextView>(R.id.label_event).paint.apply {
            this.shader = shader
        }
    }

    private fun startCountdown(time: Long) {
        // Cancelling first keeps only one timer running when balance emits more than once.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(time, 1000) {
            override fun onFinish() {
                binding.setFlowModel(null)
            }

            override fun onTick(millisUntilFinished: Long) {
                val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                // Here hours holds the milliseconds left after whole days, minutes holds whole
                // hours, seconds holds the milliseconds left after those hours, and missingSeconds
                // holds whole minutes. For 90,061,000 ms the trace gives days 1, hours 3,661,000,
                // minutes 1, seconds 61,000, missingSeconds 1 and finalSecond 1,000, so the result
                // is IoeTime(1, 1, 1, 1).
                val hours = millisUntilFinished - TimeUnit.DAYS.toMillis(days)
                val minutes = TimeUnit.MILLISECONDS.toHours(hours)
                val seconds = hours - TimeUnit.HOURS.toMillis(minutes)
                val missingSeconds = TimeUnit.MILLISECONDS.toMinutes(seconds)
                val finalSecond = seconds - TimeUnit.MINUTES.toMillis(missingSeconds)

                binding.setFlowModel(IoeTime(days.toInt(), minutes.toInt(), missingSeconds.toInt(), TimeUnit.MILLISECONDS.toSeconds(finalSecond).toInt()))
            }
        }.start()
    }

    override fun releaseResources() {
        countDownTimer?.cancel()
    }

    companion object
}
