/*
 * Shows one project's subscription details. It reads a project id and a flag from the fragment
 * arguments, asks RewardsViewModel to load that project's balance and the reward data, and binds
 * the results to the layout. An observer on the balance runs a one-second countdown to the balance
 * end time, and the lifecycle callbacks below stop and restart it. The amount field writes a
 * rescaled, formatted copy of each edit into amountInput, and the plus and minus buttons step that
 * same value through the view model. Subscribe checks the balance status and isInputValid, then
 * opens ConfirmSubscriptionActivity for a result, and that result decides which fragment
 * HomeActivity shows next.
 */
package gold.everest.android.ui.rewards

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProviders
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.RewardsBaseBinding
import gold.everest.android.cache.PublicInfoCache
import gold.everest.android.ieo.IeoConfirmData
import gold.everest.android.ieo.IoeTime
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.NumberUtil as BigDecimalUtils
import gold.everest.android.util.SnackbarUtils
import gold.everest.android.util.format.removeCommas
import gold.everest.android.dialog.OpenTradeNoticeDialog
import kotlinx.android.synthetic.main.fragment_initial_detail.*
import java.util.Date
import java.util.concurrent.TimeUnit

class InitialDetailFragment : BaseFragment<RewardsBaseBinding>(), InjectableFragment {



    /**
     * True only when the arguments hold START_FROM_MENU set to true. A missing key or a missing
     * bundle gives false, and true hides the toolbar.
     */
    private var startFromMenu: Boolean = false

    companion object {}

    override fun getLayoutId(): Int = R.layout.fragment_initial_detail

    override fun isDataBound(): Boolean = true


    /**
     * Created on first access and kept by lazy, so every later read in this fragment gets the same
     * view model instance.
     */
    val viewModel: RewardsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[RewardsViewModel::class.java]
    }

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * When the id is absent, the screen asks the activity to go back, but listeners and observers
     * are still set up. Only loadBalance is skipped, and loadRewardData runs either way.
     */
    override fun setupViews() {
        tv_title.text = getString(R.string.title_initial_exchange_offering)
        // Bundle.getInt returns 0 for a missing key, so projectId is null only when the arguments
        // bundle itself is null.
        projectId = arguments?.getInt("PROJECT_ID_EXTRA")

        startFromMenu = arguments?.getBoolean("START_FROM_MENU") == true

        mToolbar.visibility = if (startFromMenu) View.GONE else View.VISIBLE

        if (projectId == null) {
            requireActivity().onBackPressed()
        }
        setupClickListeners()
        observeViewModel()
        binding.setRewardsViewModel(viewModel)
        projectId?.let {
            viewModel.loadBalance(it)
        }
        viewModel.loadRewardData()


    }

    /**
     * The remaining time is recomputed from the balance end time and the current clock, so the
     * display accounts for the time spent paused. Nothing starts when no balance is loaded yet or
     * its end time has passed.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(requireActivity(), AnalyticsTracker.ScreenName.IOE_DETAILS.value)
        viewModel.balance.value?.let {
            val remain = it.endTime - Date().time
            if (remain > 0) {
                startCountdown(remain)
            }
        }
    }
    /**
     * Holds at most one timer, because startCountdown cancels the previous one before replacing
     * it. Repeated balance emissions therefore never stack timers.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Set only in setupViews. It is read when building the confirm data and when opening the
     * subscribed fragment, and both places turn null into 0.
     */
    var projectId: Int? = null
        private set

    private fun observeViewModel() {
        // Each non-null balance rebinds item and restarts the countdown. For example, an endTime
        // 90000 ms after now starts a 90-second timer.
        viewModel.balance.observe(this) { item ->
            item?.let {
                val totalRemainDuration = item.endTime - Date().time
                binding.item = item
                if (totalRemainDuration > 0) {
                    startCountdown(totalRemainDuration)
                }
            }
        }
        // With coinPrecision 0 the keyboard offers digits only. Any other precision also allows a
        // decimal sign.
        if (PublicInfoCache.DecimalSettings.coinPrecision == 0){
            edt_egt.inputType = InputType.TYPE_CLASS_NUMBER
        }else{
            edt_egt.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        }
        edt_egt.addTextChangedListener(object :TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            // Text ending in "." is stored exactly as typed so the user can go on entering
            // decimals. Any other text is rescaled to coinPrecision and passed through
            // formatFourDigits, and if either step throws, "0" is stored instead.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val str = s.toString()

                if (str.isNotEmpty() && str.last().toString() == ".") {
                    viewModel.amountInput.value = str
                } else {
                    viewModel.amountInput.value = try {
                        BigDecimalUtils.formatFourDigits(
                            BigDecimalUtils.parseScaled(str, PublicInfoCache.DecimalSettings.coinPrecision).toPlainString()
                        )
                    } catch (e: Exception) {
                        "0"
                    }
                }
                // Moves the caret to the end of the field's text, or to 0 when the text is null.
                edt_egt.setSelection(edt_egt.text?.length?:0)
            }
        })
        // Every emission logs a BUY_IN_IOE event with the entered amount, 0.0 when the amount is
        // empty, and a count of 1. It then runs baseAction.
        viewModel.actionResult.observe(this) {
            AnalyticsTracker.trackEvent(requireActivity(), AnalyticsTracker.Tracker.BUY_IN_IOE.value, Bundle().apply {
                putDouble(
                    AnalyticsTracker.AnalyticsParam.TRADE_VOLUME.value, if (viewModel.amountInput.value.isNullOrEmpty()) {
                        0.0
                    } else {
                        viewModel.amountInput.value!!.removeCommas()!!.toDouble()
                    }
                )
                putInt(AnalyticsTracker.AnalyticsParam.COUNT.value, 1)
            })
            baseAction.execute()
        }
    }



    private fun setupClickListeners() {
        btn_subscribe.isClickable = true

        btn_back.setOnClickListener {
            requireActivity().onBackPressed()
        }
        btn_add_egt.setOnClickListener {
            viewModel.addAmount(viewModel.amountInput, 1)
        }
        btn_minus_egt.setOnClickListener {
            viewModel.subtractAmount(viewModel.amountInput, 1)
        }
        // Clicks are disabled first and re-enabled on every exit path below. Only a loaded balance
        // whose status is 2 goes on; a null balance or any other status shows the not-active
        // snackbar.
        btn_subscribe.setOnClickListener {
            btn_subscribe.isClickable = false
            val balance = viewModel.balance.value
            if (balance == null || balance.status != 2) {
                SnackbarUtils.showSnackbar(
                    requireActivity().window.decorView,
                    getString(R.string.msg_redemption_not_active),
                    false
                )
                btn_subscribe.isClickable = true
                return@setOnClickListener
            }

            // The amount is not null or empty here, because isInputValid returns false in that
            // case.
            if (isInputValid()) {
                val intent = Intent(requireContext(), ConfirmSubscriptionActivity::class.java)
                // Built from the current view model values. A null projectId or initPrice becomes
                // 0, and null points or cost become "0".
                intent.putExtra(
                    "DATA_SUBSCRIPTION", IeoConfirmData(
                        projectId = projectId ?: 0,
                        amount = viewModel.amountInput.value!!.removeCommas()!!.toDouble(),
                        price = viewModel.balance.value?.initPrice ?: 0.toDouble(),
                        points = viewModel.pointsValue.value?:"0",
                        purchaseCost = viewModel.currencyValue.value?:"0"
                    )
                )
                btn_subscribe.isClickable = true
                // Request code 166 is the value onActivityResult checks to recognise this launch.
                startActivityForResult(intent, 166)
            } else {
                btn_subscribe.isClickable = true
            }
        }
    }

    /**
     * Returns false with no dialog when the amount is empty, null or not a number. Otherwise the
     * checks run in order: minimum, maximum, then cash and points. Each failing check shows an
     * OpenTradeNoticeDialog with an OK button and returns false, so at most one dialog appears per
     * call. For example, with a minimum of 10 and an amount of 5, the under-limit message appears
     * with singleAmountRange filled in.
     */
    fun isInputValid(): Boolean {

        if (viewModel.amountInput.value == "" || viewModel.amountInput.value == null) {
            return false
        }

        val contributionValue = viewModel.amountInput.value!!.removeCommas()!!.toDoubleOrNull() ?: return false

        // Without a loaded balance both limits are 0.0. Any positive amount then exceeds the
        // maximum, for example 5 > 0.0 shows the over-limit dialog, while an amount of exactly 0
        // passes both limits.
        val minLimit = viewModel.balance.value?.singleMinAmount?: 0.0
        val maxLimit = viewModel.balance.value?.singleMaxAmount?: 0.0
        val amountRange = viewModel.balance.value?.singleAmountRange ?: ""
        // The currency symbol is stripped from rewardLabel so the rest can be compared as a number
        // with currencyValue.
        val rewardPoint = viewModel.rewardLabel.value?.replace(PublicInfoCache.DecimalSettings.currencySymbol, "")
        val point = viewModel.gpsLatitude.value
        val tokenPriceValue =  viewModel.balance.value?.tokenAmount.toString()
        try {
            BigDecimalUtils.formatMoney(
                BigDecimalUtils.parseScaled(tokenPriceValue, PublicInfoCache.DecimalSettings.pricePrecision)
                    .toPlainString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (contributionValue < minLimit) {
            val confirmDialog2 = OpenTradeNoticeDialog(
                requireContext(),
                false,
                getString(R.string.msg_subscription_under_limit, amountRange),
                "",
                getString(R.string.ok),
                true
            )
            confirmDialog2.setSecondClickListener(MinLimitDialogAction)
            confirmDialog2.show()
            return false
        } else
            if (contributionValue > maxLimit) {
                val confirmDialog2 = OpenTradeNoticeDialog(
                    requireContext(),
                    false,
                    getString(R.string.msg_subscription_over_limit, amountRange),
                    "",
                    getString(R.string.ok),
                    true
                )
                confirmDialog2.setSecondClickListener(MaxLimitDialogAction)

                confirmDialog2.show()

                return false
            }
            // A result of 1 from compareNumbers is what selects each message. The combined case is
            // tested first, so the cash-only and points-only branches below run only when exactly
            // one of the two comparisons gives 1.
            if (BigDecimalUtils.compareNumbers(viewModel.currencyValue.value, rewardPoint) == 1
                && BigDecimalUtils.compareNumbers(viewModel.pointsValue.value, point) == 1
            ) {
                val confirmDialog2 = OpenTradeNoticeDialog(
                    requireContext(),
                    false,
                    getString(
                        R.string.msg_insufficient_cash_point,
                        point, viewModel.rewardLabel.value ?: "0"
                    ),
                    "",
                    getString(R.string.ok),
                    true
                )
                confirmDialog2.setSecondClickListener(InsufficientCashPointDialogAction)
                confirmDialog2.show()
                return false

            }
            else
                if (BigDecimalUtils.compareNumbers(viewModel.currencyValue.value, rewardPoint) == 1) {
                val confirmDialog2 = OpenTradeNoticeDialog(
                    requireContext(),
                    false,
                    getString(
                        R.string.msg_insufficient_cash,
                        viewModel.rewardLabel.value ?: "0"
                    ),
                    "",
                    getString(R.string.ok),
                    true
                )
                confirmDialog2.setSecondClickListener(InsufficientCashDialogAction)
                confirmDialog2.show()
                return false
            }
            else
                if (BigDecimalUtils.compareNumbers(viewModel.pointsValue.value, point) == 1) {
                val confirmDialog2 = OpenTradeNoticeDialog(
                    requireContext(),
                    false,
                    getString(R.string.msg_insufficient_point, point),
                    "",
                    getString(R.string.ok),
                    true
                )
                confirmDialog2.setSecondClickListener(InsufficientPointDialogAction)
                confirmDialog2.show()
                return false

            }

        return true

    }

    /**
     * This object and the four below are passed as the dialogs' second click listeners. Invoking
     * any of them has no effect, so the OK button adds no behaviour of its own.
     */
    private object MinLimitDialogAction : () -> Unit {
        override fun invoke() {
            // DO NOTHING
        }
    }

    private object MaxLimitDialogAction : () -> Unit {
        override fun invoke() {
            // DO NOTHING
        }
    }

    private object InsufficientCashPointDialogAction : () -> Unit {
        override fun invoke() {
            // DO NOTHING
        }
    }

    private object InsufficientCashDialogAction : () -> Unit {
        override fun invoke() {
            // DO NOTHING
        }
    }

    private object InsufficientPointDialogAction : () -> Unit {
        override fun invoke() {
            // DO NOTHING
        }
    }

    /**
     * Ticks every 1000 ms and splits the remaining time into whole units. For example, 90061000 ms
     * gives 1 day, 1 hour, 1 minute and 1 second.
     */
    private fun startCountdown(totalRemainDuration: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(totalRemainDuration, 1000) {
            override fun onFinish() {
                // Clearing listState when the timer ends replaces the last shown time with null.
                binding.listState = null
            }

            override fun onTick(totalTimeRemain: Long) {
                val days = TimeUnit.MILLISECONDS.toDays(totalTimeRemain)
                // Each unit is taken from what remains after the larger units are subtracted, so
                // hours stay below 24, and minutes and seconds below 60.
                val hours = TimeUnit.MILLISECONDS.toHours(totalTimeRemain - TimeUnit.DAYS.toMillis(days))
                val minutes = TimeUnit.MILLISECONDS.toMinutes(totalTimeRemain - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(hours))
                val seconds = TimeUnit.MILLISECONDS.toSeconds(totalTimeRemain - TimeUnit.DAYS.toMillis(days) - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes))
                binding.listState = IoeTime(days.toInt(), hours.toInt(), minutes.toInt(), seconds.toInt())

            }
        }.start()
    }

    /**
     * The timer is cancelled while the fragment is not in front; onResume restarts it from the
     * loaded balance.
     */
    override fun onPause() {
        super.onPause()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }

    /**
     * Cancels on stop as well. Calling cancel on an already cancelled CountDownTimer has no
     * effect, so running after onPause is harmless.
     */
    override fun onStop() {
        super.onStop()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }

    /**
     * Only request code 166 is handled. RESULT_OK opens RewardsFragment, and result code 1 opens
     * IeoSubscribedFragment for the same project. Any other result leaves the screen unchanged.
     * The cast assumes the host is a HomeActivity and throws otherwise.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 166) {
            if (resultCode == Activity.RESULT_OK) {
                (requireActivity() as HomeActivity).openFragment(null, RewardsFragment())
            } else if (resultCode == 1) {
                (requireActivity() as HomeActivity).openFragment(
                    null,
                    IeoSubscribedFragment().apply {
                        arguments = Bundle().apply {
                            // A null projectId is passed on as 0.
                            putInt("PROJECT_ID_EXTRA", this@InitialDetailFragment.projectId ?: 0)
                            putBoolean("START_FROM_MENU", true)
                        }
                    })
            }
        }

    }


}
