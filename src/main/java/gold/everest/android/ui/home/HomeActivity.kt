/*
 * Runs the app's home screen: it swaps fragments into the content container and fills the toolbar
 * balances, lucky wheel badge and alert icon from HomeViewModel LiveData. It also drives the
 * currency and language spinners, the drawer and the Lite/Pro switch. setupViews wires the
 * observers, the local broadcast receiver and the first fragment once; after that, onResume and
 * the receiver ask the view model to reload, and the observers push the results into views. The
 * mode choice lives in the "localThemeSimpleUI" preference, where true maps to the empty mode
 * string and false to "Lite", and shouldUseLiteUI, saveThemeSetting, navigateByTheme and
 * onNewIntent all read or flip that one flag.
 */
package gold.everest.android.ui.home

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.SimpleViewBinding
import gold.everest.android.components.SelectorSpinner
import gold.everest.android.config.AppConfig
import gold.everest.android.dialog.AnnouncementDialog
import gold.everest.android.dialog.UpdateNoticeDialog
import gold.everest.android.factory.analytics.NotificationFragment
import gold.everest.android.factory.app.GoldHomeFragment
import gold.everest.android.factory.app.GoldHomeFragment2
import gold.everest.android.factory.network.LuckyWheelFragment
import gold.everest.android.role.AppVersion
import gold.everest.android.ui.common.ActionListener
import gold.everest.android.ui.funds.FundMainFragment
import gold.everest.android.ui.home.widgets.bindPoints
import gold.everest.android.ui.home.widgets.bindSubtitle
import gold.everest.android.ui.home.widgets.bindTitle
import gold.everest.android.ui.rewards.IeoSubscribedFragment
import gold.everest.android.ui.rewards.InitialDetailFragment
import gold.everest.android.ui.summary.SummaryFragment
import gold.everest.android.ui.summary.SummaryFragment2
import gold.everest.android.util.format.ActivityLauncher
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.EverestLog
import gold.everest.android.util.LanguageManager
import gold.everest.android.util.VersionUtils

/**
 * Uses R.layout.activity_home and hands the lazily built HomeViewModel to BaseActivity through
 * getBaseViewModel.
 */
class HomeActivity : BaseActivity<SimpleViewBinding>() {

    /**
     * Built on first access with the factory from getViewModelFactory; the observers, the receiver
     * and onResume all go through this property, so they share one HomeViewModel instance for the
     * activity.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, getViewModelFactory()).get(HomeViewModel::class.java)
    }
    /**
     * Set by the first back press at the root of the back stack and cleared 2000 ms later by a
     * posted Handler task; a second press while it is true lets the activity close.
     */
    private var backPressArmed = false
    /**
     * Invoked when the drawer finishes opening; while it is null, opening the drawer runs nothing
     * extra.
     */
    var backHandler: ActionListener? = null

    /**
     * Current mode string, "" when the simple UI flag is true and "Lite" when it is false; it is
     * re-read in setupSwitchButtons and onResume and replaced by saveThemeSetting's result on each
     * switch tap.
     */
    var themeMode: String = ""

    /**
     * Maps the stored flag to the mode string; a missing preference defaults to true, so a first
     * launch gets "" rather than "Lite". The preference file and the key share the same name.
     */
    private fun shouldUseLiteUI(): String {
        return if (getSharedPreferences("localThemeSimpleUI", Context.MODE_PRIVATE)
            .getBoolean("localThemeSimpleUI", true)) ""
        else "Lite"
    }

    /**
     * Runs on each local broadcast with action "ACTION_RECEIVED_NOTIFICATION" and re-requests
     * user, balance, status and lucky wheel data, so the observers from observeViewModel update
     * the toolbar. It is registered in setupViews and removed in releaseResources.
     */
    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.d("handleBroadcastReceiver", "onReceive")
            viewModel.loadUser()
            viewModel.loadAccountBalance()
            viewModel.loadStatus()
            viewModel.loadLuckyWheelData()
            viewModel.loadLuckyWheelConfig()
        }
    }

    /**
     * After each back stack change, whatever fragment now sits in container_content is refreshed
     * if it is an IeoSubscribedFragment or a GoldHomeFragment; any other fragment, or an empty
     * container, is left alone. setupViews calls this once, and each further call would add
     * another listener.
     */
    private fun registerBackStackListener() {
        Log.d("MainActivity", "handleBackStackListener")
        supportFragmentManager.addOnBackStackChangedListener {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.container_content)
            if (currentFragment is IeoSubscribedFragment) {
                currentFragment.reloadData()
            } else if (currentFragment is GoldHomeFragment) {
                currentFragment.viewModel.refresh()
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun hasBackButton(): Boolean = false

    /**
     * Acts only when the launching intent has IEO_EVENT set to true, and SUBSCRIBED_IEO_EVENT then
     * picks the subscribed view or the detail view. Both fragments get the same arguments:
     * PROJECT_ID_EXTRA from viewModel.getCachedLevel() and START_FROM_MENU set to true.
     */
    private fun openIeoEventFragment() {
        if (intent.getBooleanExtra("IEO_EVENT", false)) {
            if (intent.getBooleanExtra("SUBSCRIBED_IEO_EVENT", false)) {
                val fragment = IeoSubscribedFragment()
                val bundle = Bundle()
                bundle.putInt("PROJECT_ID_EXTRA", viewModel.getCachedLevel())
                bundle.putBoolean("START_FROM_MENU", true)
                fragment.arguments = bundle
                showFragment(null, fragment)
            } else {
                val fragment = InitialDetailFragment()
                val bundle = Bundle()
                bundle.putInt("PROJECT_ID_EXTRA", viewModel.getCachedLevel())
                bundle.putBoolean("START_FROM_MENU", true)
                fragment.arguments = bundle
                showFragment(null, fragment)
            }
        }
    }

    /**
     * The icon and its title do the same thing: flip the saved mode, then re-show the matching
     * fragment. themeMode is read from preferences first so that the first tap flips the stored
     * value; for example, a stored true gives "", and the tap then saves false and returns "Lite".
     */
    private fun setupSwitchButtons() {
        themeMode = shouldUseLiteUI()

        findViewById<ImageButton>(R.id.icon_Switch).setOnClickListener {
            themeMode = saveThemeSetting(themeMode)
            navigateByTheme(themeMode)
        }

        findViewById<TextView>(R.id.icon_switch_title).setOnClickListener {
            themeMode = saveThemeSetting(themeMode)
            navigateByTheme(themeMode)
        }
    }

    /**
     * Each observer is tied to this activity's lifecycle, so views are touched only while it is
     * active. Balances go through the bindTitle, bindSubtitle and bindPoints helpers, and a null
     * value is skipped, which leaves the previous text in place.
     */
    private fun observeViewModel() {
        Log.d("LWHome", "initObservers")
        viewModel.totalBalance.observe(this) {
            it?.let {
                Log.d("HomeActivityEGT",
                    "${it}")
                bindTitle(findViewById<AppCompatTextView>(R.id.tv_egt), it)
            }
        }

        viewModel.localBalance.observe(this) {
            it?.let {
                Log.d("HomeActivitycash",
                    "Cash" + "${it}")
                bindSubtitle(findViewById<AppCompatTextView>(R.id.totalCashBalanceTxtView), it)
            }
        }

        viewModel.gpsBalance.observe(this) {
            it?.let {
                Log.d("HomeActivityPnts",
                    "points" + "${it}")
                bindPoints(findViewById<AppCompatTextView>(R.id.totalPointsBalanceTxtView), it)
            }
        }

        // The badge shows totalCount as plain text; unlike the balance observers, this one has no
        // null check on the emitted value.
        viewModel.luckyWheelData.observe(this) {
            Log.d("LWHomeTotalCount", it.toString())
            Log.d("LWHomeTotalCount", it.totalCount.toString())

            findViewById<TextView>(R.id.textViewBadgeCount).text = it.totalCount.toString()
        }
        // Each notification update switches the alert button between the ic_alert_available and
        // ic_alert drawables, based on isUnread.
        viewModel.notificationData.observe(this) {
            if (it.isUnread) {
                findViewById<ImageButton>(R.id.icon_alert_btn).setImageResource(R.drawable.ic_alert_available)
            } else {
                findViewById<ImageButton>(R.id.icon_alert_btn).setImageResource(R.drawable.ic_alert)
            }
        }
        // A pop-up notice is shown only when its id differs from the last id stored. On a
        // mismatch, the new id is saved before the dialog opens. For example, a stored 3 and a
        // notice with id 7 shows the dialog and stores 7, and a later notice with id 7 is skipped.
        // Before anything has been stored, the read defaults to 0, so a notice with id 0 is
        // skipped. Notices whose isPop is not 1 are ignored.
        viewModel.noticeItems.observe(this) {
            Log.d(
                "",
                "NoticeBean Model $it"
            )
            if (it.isPop == 1) {
                val pop_name = it.imgUrl
                val isAnnouncementSkipNumberPref: SharedPreferences =
                    getSharedPreferences(
                        "isAnnouncementSkipNumber",
                        Context.MODE_PRIVATE
                    )
                val isAnnouncementSkipNumber =
                    isAnnouncementSkipNumberPref.getInt(
                        "isAnnouncementSkipNumber",
                        0
                    )
                //save the value of announcements in shared preferences
                if (isAnnouncementSkipNumber != it.id) {
                    getSharedPreferences("isAnnouncementSkipNumber", Context.MODE_PRIVATE)
                        .edit()
                        .putInt(
                            "isAnnouncementSkipNumber",
                            it.id
                        )
                        .apply()

                    AnnouncementDialog(
                        this,
                        pop_name.trim(),
                        it.content.trim(),
                        it.title,
                        it.id.toString()
                    ).build().show()
                }
            }
        }
    }

    /**
     * Picks a fragment from two preference flags. The summary flag wins when both are true, and
     * when neither is set only the switch title changes. A non-empty mode sets the R.string.lite
     * title and shows SummaryFragment or GoldHomeFragment; an empty mode sets R.string.pro and
     * shows SummaryFragment2 or GoldHomeFragment2.
     */
    private fun navigateByTheme(themeMode: String) {
        val isHomeVisible = getSharedPreferences("isCurrentHome", Context.MODE_PRIVATE).getBoolean("isCurrentHome", false)
        val isSummaryVisible = getSharedPreferences("isCurrentScreenSummary", Context.MODE_PRIVATE).getBoolean("isCurrentScreenSummary", false)

        Log.d(">>", "isCurrentScreenSummaryVisible = $isSummaryVisible")

        when {
            isSummaryVisible -> {
                if (themeMode != "") {
                    updateSwitchTitle("Lite")
                    showFragment(null, SummaryFragment())
                } else {
                    updateSwitchTitle("")
                    showFragment(null, SummaryFragment2())
                }
            }

            isHomeVisible -> {
                if (themeMode != "") {
                    updateSwitchTitle("Lite")
                    showFragment(null, GoldHomeFragment())
                    // Only the switch into GoldHomeFragment is tracked, under the
                    // SWITCH_LITE_TO_PRO screen name.
                    AnalyticsTracker.trackScreen(this, AnalyticsTracker.ScreenName.SWITCH_LITE_TO_PRO.value)
                } else {
                    updateSwitchTitle("")
                    showFragment(null, GoldHomeFragment2())
                }
            }

            else -> {
                if (themeMode != "") {
                    updateSwitchTitle("Lite")
                } else {
                    updateSwitchTitle("")
                }
            }
        }
    }

    /**
     * Toggles between the two modes and stores the matching flag: "" becomes "Lite" with false
     * saved, and any other value becomes "" with true saved. apply() writes to disk in the
     * background but updates the in-memory preferences at once, so the log line already reads the
     * new value.
     */
    private fun saveThemeSetting(currentMode: String): String {
        val sharedPreferences = getSharedPreferences("localThemeSimpleUI", Context.MODE_PRIVATE)
        val newMode = if (currentMode == "") {
            sharedPreferences.edit().putBoolean("localThemeSimpleUI", false).apply()
            "Lite"
        } else {
            sharedPreferences.edit().putBoolean("localThemeSimpleUI", true).apply()
            ""
        }
        Log.d(">>", "localThemeSimpleUI = ${sharedPreferences.getBoolean("localThemeSimpleUI", true)}")

        return newMode
    }

    /**
     * With no fragment on the back stack, leaving takes two presses within 2000 ms. The first
     * press shows press_back_again_to_exit and arms the flag, and the posted task disarms it. With
     * entries on the stack, back is passed straight to the superclass.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 0) {
            if (backPressArmed) {
                super.onBackPressed()
            } else {
                backPressArmed = true
                val index = R.string.press_back_again_to_exit;
                ActivityLauncher.showMessage(this, getString(index))
                // Handler() with no arguments binds to the current thread's Looper, here the main
                // thread, so the reset runs on the UI thread.
                Handler().postDelayed({ backPressArmed = false }, 2000)
            }
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Handles intents delivered to the running activity. Each extra is checked on its own, so one
     * intent can lead to several showFragment calls in order: summary, then funds, then dashboard.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        intent?.let {
            if (it.getBooleanExtra("VIEW_SUMMARY_EXTRA", false)) {
                // The HISTORY_TAB_SELECTED boolean from the intent, forwarded unchanged to
                // SummaryFragment.
                val position = it.getBooleanExtra("HISTORY_TAB_SELECTED", false)

                if (!AppConfig.isEnabled()) {
                    // يقرأ قيمة الـ mode من SharedPreferences
                    val sharedPreferences = getSharedPreferences("localThemeSimpleUI", MODE_PRIVATE)!!
                    val useSimpleUI = sharedPreferences.getBoolean("localThemeSimpleUI", true)

                    // On the simple UI path, the history tab argument is set to true instead of
                    // being taken from the intent.
                    if (useSimpleUI) {
                        val summaryFragment = SummaryFragment2()
                        val bundle = Bundle()
                        bundle.putBoolean("HISTORY_TAB_SELECTED", true)
                        summaryFragment.arguments = bundle
                        showFragment(null, summaryFragment)
                    } else {
                        val summaryFragment = SummaryFragment()
                        val bundle = Bundle()
                        bundle.putBoolean("HISTORY_TAB_SELECTED", position)
                        summaryFragment.arguments = bundle
                        showFragment(null, summaryFragment)
                    }
                } else {
                    val summaryFragment = SummaryFragment()
                    val bundle = Bundle()
                    bundle.putBoolean("HISTORY_TAB_SELECTED", position)
                    summaryFragment.arguments = bundle
                    showFragment(null, summaryFragment)
                }
            }

            if (it.getBooleanExtra("VIEW_FUNDS_EXTRA", false)) {
                showFragment(null, FundMainFragment())
            }
            // SHOW_DASHBOARD is acted on only while AppConfig.isEnabled() is false; otherwise the
            // extra has no effect.
            if (!AppConfig.isEnabled()) {
                if (it.getBooleanExtra("SHOW_DASHBOARD", false)) {
                    val sharedPreferences = getSharedPreferences("localThemeSimpleUI", MODE_PRIVATE)!!
                    val useSimpleUI = sharedPreferences.getBoolean("localThemeSimpleUI", true)

                    // يعيد تحميل الشاشة الصحيحة بناءً على القيمة المحفوظة
                    if (useSimpleUI) {
                        updateSwitchTitle("") // تعديل الـ Title للوضع البسيط
                        showFragment(null, GoldHomeFragment2()) // الواجهة البسيطة
                    } else {
                        updateSwitchTitle("Lite") // تعديل الـ Title لوضع Lite
                        showFragment(null, GoldHomeFragment()) // واجهة Lite
                    }
                }
            }
        }
    }

    /**
     * Any non-empty title, not only "Lite", selects R.string.lite, and only the empty string
     * selects R.string.pro.
     */
    fun updateSwitchTitle(title: String) {
        if (title == "") {
            // في حالة الوضع البسيط
            findViewById<TextView>(R.id.icon_switch_title).text = findViewById<TextView>(R.id.icon_switch_title).context.getString(R.string.pro)
        } else {
            // في حالة وضع Lite
            findViewById<TextView>(R.id.icon_switch_title).text = findViewById<TextView>(R.id.icon_switch_title).context.getString(R.string.lite)
        }
    }

    /**
     * Each resume re-requests the data behind the observers, so the version check, user, status,
     * lucky wheel, first notification page and notices refresh whenever the screen returns.
     * themeMode is re-read so that the next switch tap starts from the stored flag.
     */
    override fun onResume() {
        super.onResume()

        viewModel.checkAppVersion()
        viewModel.loadUser()
        viewModel.loadStatus()
        viewModel.loadLuckyWheelData()
        viewModel.loadLuckyWheelConfig()
        viewModel.loadNotificationPage(0)

        Log.d("MainActivity","Resume")

        themeMode = shouldUseLiteUI()

        viewModel.loadNotices()
    }

    /**
     * Pairs with the registerReceiver call in setupViews, using the same receiver instance.
     */
    override fun releaseResources() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver)
    }

    /**
     * One-time wiring, in this order: observers, receiver, toolbar and drawer, first home
     * fragment, menu, currency and language spinners, buttons, drawer listener, back stack
     * listener, announcements, IEO fragment, mode switch and version observer.
     */
    override fun setupViews() {
        observeViewModel()

        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver,
            IntentFilter().apply { addAction("ACTION_RECEIVED_NOTIFICATION") })

        initToolbar()
        initDrawer()

        Log.d(">>", "Menu Selected " + viewModel)

        if (!AppConfig.isEnabled()){
            // The saved mode picks the home: Lite when the simple UI was turned off.
            val savedMode = shouldUseLiteUI()
            updateSwitchTitle(savedMode)
            showFragment(null, if (savedMode == "") GoldHomeFragment2() else GoldHomeFragment())
        } else {
            updateSwitchTitle("") // تعديل الـ Title للوضع البسيط
            // When AppConfig.isEnabled() is true, the saved mode is ignored, and GoldHomeFragment
            // is shown with the pro title.
            showFragment(null, GoldHomeFragment())
        }
        // MenuFragment is added into menu_container with add(), so each run of setupViews adds
        // another instance.
        supportFragmentManager.beginTransaction().add(R.id.menu_container, MenuFragment()).commit()

        val currencyManager = viewModel.currencyManager
        val countries = currencyManager.marketSort
        var country = currencyManager.currentCountry
        // The flag is loaded only when a current country exists and has a flag URL.
        if (country?.flagUrl != null) {
            loadFlagImage(findViewById(gold.everest.android.R.id.imv_flag_currency), country?.flagUrl!!,"")
        }
        var selected = currencyManager.marketSortIndex

        findViewById<AppCompatImageView>(R.id.imv_flag_currency).setOnClickListener {
            findViewById<SelectorSpinner>(R.id.spn_currency).performClick()
        }
        findViewById<SelectorSpinner>(R.id.spn_currency).setItems(countries, selected)
        findViewById<SelectorSpinner>(R.id.spn_currency).setOnItemSelectedListenter(
            object : SelectorSpinner.ItemSelectedListener {
                // A non-null selection first clears the coin map. When the country has coins, it
                // sets the map to the first coin's symbol and records the country sign. Then the
                // flag is refreshed and the activity restarts with NEW_TASK | CLEAR_TASK, so the
                // whole screen is rebuilt under the new currency. A null country does nothing.
                override fun onItemSelected(pos: Int, country: String?) {
                    if (country != null) {
                        currencyManager.setCurrentCoinMap("")
                        if (currencyManager.getCoinsByName(country).size > 0) {
                            val coins = currencyManager.getCoinsByName(country)
                            if (coins.size > 0) {
                                val selectedCoin = coins.get(0)
                                currencyManager.setCurrentCoinMap(selectedCoin.symbol)
                            }
                            currencyManager.setCountrySign(country)
                        }
                        val countryInfo = currencyManager.findCountry(country)
                        if (countryInfo?.flagUrl != null) {
                            loadFlagImage(findViewById(gold.everest.android.R.id.imv_flag_currency), countryInfo?.flagUrl!!,"")
                        }
                        val homeActivityIntent = Intent(this@HomeActivity, HomeActivity::class.java)
                        homeActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        startActivity(homeActivityIntent)
                    }
                }
            }
        )
        val languageStr = LanguageManager.currentLanguage
        // Maps the current language to a spinner position: defaultLanguage gives 1, and
        // fallbackLanguage or any other value gives 0. fallbackLanguage is checked first, so it
        // wins if both names hold the same value.
        val langIndex = if ((languageStr == LanguageManager.fallbackLanguage)) 0 else if ((languageStr == LanguageManager.defaultLanguage)) 1 else 0

        val languages = resources.getStringArray(R.array.language_names).asList()
        val selectedLanguageIndex = langIndex
        findViewById<SelectorSpinner>(R.id.spn_language).setItems(languages, selectedLanguageIndex)
        findViewById<SelectorSpinner>(R.id.spn_language).setOnItemSelectedListenter(
            object  : SelectorSpinner.ItemSelectedListener {
                override fun onItemSelected(pos: Int, language : String?) {
                    // Positions 0 and 1 relaunch this activity through ActivityLauncher.launch
                    // with the language matching langIndex above; any other position does nothing.
                    when(pos) {
                        0 -> {
                            ActivityLauncher.launch(this@HomeActivity, LanguageManager.fallbackLanguage, HomeActivity::class.java)
                        }
                        1 -> {
                            ActivityLauncher.launch(this@HomeActivity, LanguageManager.defaultLanguage, HomeActivity::class.java)
                        }
                    }
                }
            }
        )

        // The menu icon and the menu button both open the same drawer.
        findViewById<ImageButton>(R.id.image_menu_icon).setOnClickListener {
            openDrawer()
        }

        findViewById<ImageButton>(R.id.image_menu_button).setOnClickListener {
            openDrawer()
        }

        findViewById<ImageButton>(R.id.icon_alert_btn).setOnClickListener {
            openFragment(null, NotificationFragment())
        }

        //Lucky Wheel Feature Flagging
        if (!viewModel.userRepository.getFeatures().isLuckyWheelEnabled()) {
            findViewById<ImageView>(R.id.imageView8).visibility = View.GONE
            findViewById<TextView>(R.id.textViewBadgeCount).visibility = View.GONE
            findViewById<ImageButton>(R.id.icon_luckyWheel_btn).visibility = View.GONE

        } else {
            findViewById<ImageButton>(R.id.icon_luckyWheel_btn).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.imageView8).visibility = View.VISIBLE
            findViewById<TextView>(R.id.textViewBadgeCount).visibility = View.VISIBLE
        }


        // The click listener is set even when the feature is disabled; in that case the button is
        // GONE and cannot be tapped.
        findViewById<ImageButton>(R.id.icon_luckyWheel_btn).setOnClickListener {
            openFragment(null, LuckyWheelFragment())
            EverestLog.debug("icon_luckyWheel_btn clicked")


        }

        // Only onDrawerOpened does any work, calling backHandler when one is set; the other three
        // callbacks are empty.
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerOpened(drawerView: View) {
                backHandler?.onAction()
            }

            override fun onDrawerStateChanged(newState: Int) {

            }

            override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

            }

            override fun onDrawerClosed(drawerView: View) {

            }
        })

        findViewById<AppCompatImageView>(R.id.imv_flag_currency).setOnClickListener{
            findViewById<SelectorSpinner>(R.id.spn_currency).performClick()
        }

        // Registered after the first home fragment is shown. The announcements load and the IEO
        // fragment from the launching intent, if there is one, follow that first fragment.
        registerBackStackListener()
        viewModel.loadAnnouncements()
        openIeoEventFragment()

        // The Lite/Pro switch is shown and gets its click handlers only while
        // AppConfig.isEnabled() is false; otherwise both views are GONE.
        if (!AppConfig.isEnabled()) {
            setupSwitchButtons()
            findViewById<ImageButton>(R.id.icon_Switch).visibility = View.VISIBLE
            findViewById<TextView>(R.id.icon_switch_title).visibility = View.VISIBLE
        } else {
            findViewById<ImageButton>(R.id.icon_Switch).visibility = View.GONE
            findViewById<TextView>(R.id.icon_switch_title).visibility = View.GONE
        }
        // For example, a local code of 10, a remote code of 12 and a skip value of 0 pass every
        // check, so the dialog shows. A remote code of 1 passes the final check even though it is
        // below the local 10. A remote code of 0, or one equal to the local or skipped code, shows
        // nothing.
        viewModel.versionInfo.observe(this) {
            if (it != null) {
                Log.d("newVersionObserver", "$it")
                val localVersion = VersionUtils.getVersionCode(this@HomeActivity)
                Log.d("localVersion<", "${localVersion != it.getVersionCode()}")

                val isbuildForceUpdateSkipNumberPref =
                    getSharedPreferences("isbuildForceUpdateSkipNumber", Context.MODE_PRIVATE)
                val localisbuildForceUpdateSkipNumber =
                    isbuildForceUpdateSkipNumberPref.getInt("isbuildForceUpdateSkipNumber", 0)

                // show the dialog only for a newer (or forced) version that was not skipped
                if (it.getVersionCode() != 0 && localisbuildForceUpdateSkipNumber != it.getVersionCode() && localVersion != it.getVersionCode()
                    && (localVersion < it.getVersionCode() || it.getVersionCode() == 1)) {
                    showUpdateDialog(it)
                }
            }
        }

    }

/**
 * Loads flagUrl into the view, center-cropped with a cross-fade, and requests lowResFlagUrl as a
 * thumbnail with the same crop and fade. Glide scopes the request to the view's context.
 */
fun loadFlagImage(imageView : ImageView, flagUrl : String, lowResFlagUrl : String) {
    Glide.with(imageView.context)
            .load(flagUrl)
            .thumbnail(Glide.with(imageView.context)
                    .load(lowResFlagUrl)
                    .apply(RequestOptions().centerCrop())
                    .transition(DrawableTransitionOptions.withCrossFade()))
            .apply(RequestOptions().centerCrop())
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)

    }

    /**
     * Builds and shows an UpdateNoticeDialog for the given version; the versionInfo observer calls
     * it once the version checks pass.
     */
    private fun showUpdateDialog(it: AppVersion) {
        UpdateNoticeDialog(
            this@HomeActivity,
            it
        ).build().show()
    }

    companion object
}
