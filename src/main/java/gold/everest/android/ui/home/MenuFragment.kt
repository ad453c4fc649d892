/*
 * Side menu fragment for HomeActivity: it builds a list of MenuItem rows, sends row taps to
 * screens in the activity, and shows the user's summary, balance and a timed banner from
 * HomeViewModel. setupViews wires views, observers and click listeners, then builds the list. Each
 * row's callback passes its index to selectMenuItem. That method moves the highlight through
 * selectedIndex, resets and sets two shared-preference screen flags, swaps the activity's fragment
 * or starts an activity, and then closes the drawer. The leaderboards observer inserts or removes
 * its row at runtime and shifts selectedIndex so the highlight stays on the same row.
 */
package gold.everest.android.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.binding.AbstractHomeBinding
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.config.AppConfig
import gold.everest.android.ieo.IeoDetail
import gold.everest.android.factory.app.GoldHomeFragment
import gold.everest.android.factory.app.GoldHomeFragment2
import gold.everest.android.factory.auth.LeaderboardFragment
import gold.everest.android.invite.InviteFriendFragment
import gold.everest.android.factory.otc.OtcMarketFragment
import gold.everest.android.factory.otc.OtcOrdersFragment
import gold.everest.android.factory.storage.NewsFeedFragment
import gold.everest.android.ui.assetlist.AssetListFragment
import gold.everest.android.ui.funds.FundMainFragment
import gold.everest.android.ui.home.widgets.MenuGridAdapter
import gold.everest.android.ui.home.widgets.MenuItem
import gold.everest.android.ui.kyc.DueDiligenceQuestionFragment
import gold.everest.android.ui.kyc.KycSubmittedSuccessFragment
import gold.everest.android.ui.onboard.OnBoardActivity
import gold.everest.android.ui.rewards.IeoSubscribedFragment
import gold.everest.android.ui.rewards.InitialDetailFragment
import gold.everest.android.ui.rewards.RewardsFragment
import gold.everest.android.ui.setting.SettingsActivity
import gold.everest.android.ui.setting.WebviewActivity
import gold.everest.android.ui.setting.fragment.TermsPoliciesFragment
import gold.everest.android.ui.summary.SummaryFragment
import gold.everest.android.ui.summary.SummaryFragment2
import gold.everest.android.util.AnalyticsTracker
import gold.everest.android.util.EverestLog
import gold.everest.android.util.LanguageManager
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit

class MenuFragment : BaseFragment<AbstractHomeBinding>(), InjectableFragment {
    /**
     * Map from view id to view, filled lazily by getViewById. It is cleared in onViewDestroyed so
     * views from an old hierarchy are not reused.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Position in menuItems of the highlighted row. It starts at 0, the GOLD row that is built as
     * selected. It must be shifted whenever rows are inserted or removed before it.
     */
    private var selectedIndex = 0
    /**
     * Timer for the banner countdown. Only one runs at a time because startCountdown cancels the
     * previous one, and onPause and onStop also cancel it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Rows shown by menuAdapter. The adapter is built over this same list, so later edits appear
     * only after notifyDataSetChanged.
     */
    private val menuItems = ArrayList<MenuItem>()

    /**
     * Row kinds that selectMenuItem switches on. SETTING is handled there but has no row built in
     * buildMenuItems.
     */
    enum class MenuItemType {
        GOLD, SUMMARY, OTCMarket, OTCOrders, NEWS_FEED, REWARDS, INVITE_FRIENDS, Leaderboards, WITHDRAW, ASSETS, KYC, Feedback, HELP, ABOUT, SETTING, LOGOUT, TERMCONDITION
    }

    private var menuAdapter: MenuGridAdapter? = null
    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Runs the setup in this order: data binding variables, flag icon, background, observers,
     * click listeners, the activity's backHandler, and finally the menu rows.
     */
    override fun setupViews() {
        Log.d("MenuinitView", "initView")
        binding.homeViewModel = viewModel
        binding.summary = viewModel.summary

        // Set virtual market flag icon based on current language
        val language = LanguageManager.currentLanguage
        // Only the default language gets the alternate flag image. The fallback language and every
        // other language use the standard one.
        val imageViewResource: Int = if (language == LanguageManager.fallbackLanguage) {
            R.drawable.ic_virtualmarket
        } else if (language == LanguageManager.defaultLanguage) {
            R.drawable.ic_virtualmarket_zh
        } else {
            R.drawable.ic_virtualmarket
        }
        val flagImageView = getViewById(gold.everest.android.ResourceIds.virtual_flag_img) as ImageView?
        flagImageView?.setImageResource(imageViewResource)

        setupGradientBackground()
        observeViewModel()
        setupClickListeners()

        // Register drawer listener so home view model data reloads when drawer opens
        (activity as HomeActivity).backHandler = gold.everest.android.ui.home.DrawerListener(activity as HomeActivity)

        // Rows are built last. The leaderboard row is included only if leaderboardsEnabled already
        // holds true here; the observer adds or removes it later.
        buildMenuItems()
    }

    /**
     * Paints the top container with a seven-stop, top-to-bottom gradient taken from color
     * resources. requireContext throws if the fragment is not attached.
     */
    private fun setupGradientBackground() {
        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.blackTwenty),
                ContextCompat.getColor(requireContext(), R.color.blackSevenTeen),
                ContextCompat.getColor(requireContext(), R.color.blackTwentyOne),
                ContextCompat.getColor(requireContext(), R.color.background_black_fourteen),
                ContextCompat.getColor(requireContext(), R.color.background_black),
                ContextCompat.getColor(requireContext(), R.color.blackTFour),
                ContextCompat.getColor(requireContext(), R.color.blackTwoTwo)
            )
        )
        (getViewById(gold.everest.android.ResourceIds.container_top) as ConstraintLayout).background = gradientDrawable
    }

    /**
     * Every shortcut here closes the drawer after acting. The avatar, status and nickname areas
     * all open SettingsActivity with no extras; only the gear passes MAIN_SETTINGS.
     */
    private fun setupClickListeners() {
        // Close menu
        (getViewById(gold.everest.android.ResourceIds.btn_close) as ImageButton).setOnClickListener { closeMenu() }

        // Coin / deposit
        (getViewById(gold.everest.android.ResourceIds.coin_container) as ConstraintLayout).setOnClickListener { openDepositScreen() }

        // Settings shortcuts
        (getViewById(gold.everest.android.ResourceIds.img_avatar) as AppCompatImageView).setOnClickListener {
            baseAction.openActivity(SettingsActivity::class.java)
            closeMenu()
        }
        (getViewById(gold.everest.android.ResourceIds.container_user_status) as ConstraintLayout).setOnClickListener {
            baseAction.openActivity(SettingsActivity::class.java)
            closeMenu()
        }
        (getViewById(gold.everest.android.ResourceIds.container_nickname) as LinearLayout).setOnClickListener {
            baseAction.openActivity(SettingsActivity::class.java)
            closeMenu()
        }
        (getViewById(gold.everest.android.ResourceIds.btn_settings) as AppCompatImageButton).setOnClickListener {
            // The gear opens the settings hub (MainSettingFragment) above the account settings
            baseAction.openActivity(SettingsActivity::class.java, android.os.Bundle().apply { putBoolean(SettingsActivity.MAIN_SETTINGS, true) })
            closeMenu()
        }
    }

    /**
     * Order matters. GOLD is built selected at index 0 to match selectedIndex, and the optional
     * leaderboard row sits at index 3, the same position the leaderboards observer inserts at.
     * Each clickable row forwards its own index to selectMenuItem.
     */
    private fun buildMenuItems() {
        // Build the menu items using class-level menuItems list
        menuItems.add(
            MenuItem(
                MenuItemType.GOLD, true,
                R.drawable.ic_menu_gold, getString(R.string.gold_exchange)
            ) { selectMenuItem(it) })
        menuItems.add(
            MenuItem(
                MenuItemType.SUMMARY, false,
                R.drawable.ic_menu_summary, getString(R.string.menu_trading_history)
            ) { selectMenuItem(it) })
        menuItems.add(
            MenuItem(
                MenuItemType.REWARDS, false,
                R.drawable.ic_menu_reward, getString(R.string.menu_rewards_title)
            ) { selectMenuItem(it) })
        // With leaderboards on, the rows run GOLD 0, SUMMARY 1, REWARDS 2, Leaderboards 3,
        // INVITE_FRIENDS 4. With leaderboards off, INVITE_FRIENDS moves up to 3.
        if (viewModel.leaderboardsEnabled.value == true) {
            menuItems.add(
                MenuItem(
                    MenuItemType.Leaderboards, false,
                    R.drawable.ic_leadermenu, getString(R.string.menu_leaderboards_title)
                ) { selectMenuItem(it) })
        }
        // Invite Friends
        menuItems.add(
            MenuItem(
                MenuItemType.INVITE_FRIENDS, false,
                R.drawable.ic_menu_invite_friend, getString(R.string.menu_invite_friend_title)
            ) { selectMenuItem(it) })

        // News Feeds
        menuItems.add(
            MenuItem(
                MenuItemType.NEWS_FEED, false,
                R.drawable.ic_menu_asset_list, getString(R.string.menu_news_feed_title)
            ) { selectMenuItem(it) })

        // Rows of the screens selectMenuItem opens
        menuItems.add(MenuItem(MenuItemType.OTCMarket, false, R.drawable.ic_menu_asset_list, getString(R.string.title_Transfer_EGT)) { selectMenuItem(it) })
        menuItems.add(MenuItem(MenuItemType.OTCOrders, false, R.drawable.ic_menu_summary, getString(R.string.title_Transfer_EGT_History)) { selectMenuItem(it) })
        menuItems.add(MenuItem(MenuItemType.WITHDRAW, false, R.drawable.ic_menu_gold, getString(R.string.withdrawal)) { selectMenuItem(it) })
        menuItems.add(MenuItem(MenuItemType.ASSETS, false, R.drawable.ic_menu_asset_list, getString(R.string.asset_information)) { selectMenuItem(it) })
        menuItems.add(MenuItem(MenuItemType.KYC, false, R.drawable.ic_menu_invite_friend, getString(R.string.kyc)) { selectMenuItem(it) })

        // Feedback
        menuItems.add(
            MenuItem(
                MenuItemType.Feedback, false,
                R.drawable.ic_feedback, getString(R.string.menu_news_feedback_title)
            ) { selectMenuItem(it) })

        // Help
        menuItems.add(
            MenuItem(
                MenuItemType.HELP, false,
                R.drawable.ic_menu_help, getString(R.string.help_label)
            ) { selectMenuItem(it) })

        menuItems.add(MenuItem(MenuItemType.ABOUT, false, R.drawable.ic_menu_help, getString(R.string.menu_about_us_title)) { selectMenuItem(it) })
        menuItems.add(MenuItem(MenuItemType.TERMCONDITION, false, R.drawable.ic_menu_help, getString(R.string.terms_policies_title)) { selectMenuItem(it) })

        // Log out
        menuItems.add(
            MenuItem(
                MenuItemType.LOGOUT, false,
                R.drawable.ic_menu_logout, getString(R.string.menu_logout_title)
            ) { selectMenuItem(it) })

        // Version label (non-clickable)
        menuItems.add(
            MenuItem(
                MenuItemType.LOGOUT, false,
                null, "v1.17.5(158)", NoOpIntListener
            )
        )

        // The adapter is created once over the shared menuItems list. Later inserts, removals and
        // selection changes reach the screen only through notifyDataSetChanged.
        menuAdapter = MenuGridAdapter(requireContext(), menuItems)
        (getViewById(gold.everest.android.ResourceIds.lv_menu_function) as ListView).adapter =
            menuAdapter
    }

    /**
     * Opens the funds screen in deposit mode. Deposit is not a row, so the current row is
     * unhighlighted, but selectedIndex itself is kept.
     */
    private fun openDepositScreen() {
        clearCurrentScreenFlags()
        val fundMainFragment = FundMainFragment()
        // Pass isDeposit=true as a fragment argument
        fundMainFragment.arguments = bundleOf("EXTRA_IS_DEPOSIT" to true)
        (activity as HomeActivity).replaceFragment(null, fundMainFragment)
        menuItems[selectedIndex].selected = false
        menuAdapter?.notifyDataSetChanged()
        closeMenu()
    }

    /**
     * Handles a tap on the row at index. It resets both screen flags, moves the highlight unless
     * the row is SETTING, HELP, ABOUT or LOGOUT, opens the target, and always closes the drawer.
     * The type is read from menuItems, so index must be valid for the current list.
     */
    private fun selectMenuItem(index: Int) {
        EverestLog.debug("Idx:$index")
        val isBeta =
            viewModel.dataManager().publicInfoManager.isBeta()
        Log.d("isSysBetaMenu","Value is $isBeta")
        // Both flags are reset first so that only the GOLD or SUMMARY branch below can set one
        // back to true. Every other target leaves both flags false.
        clearCurrentScreenFlags()

        val selectedItemType = menuItems[index].type

        // Don't update selection highlight for non-tab items
        if (selectedItemType != MenuItemType.SETTING && selectedItemType != MenuItemType.HELP &&
            selectedItemType != MenuItemType.ABOUT && selectedItemType != MenuItemType.LOGOUT
        ) {
            // Example: moving from row 0 to row 2 clears row 0, sets row 2 and stores 2. Tapping
            // the same row again simply keeps it selected.
            if (selectedIndex != index) {
                menuItems[selectedIndex].selected = false
            }
            menuItems[index].selected = true
            selectedIndex = index
            menuAdapter?.notifyDataSetChanged()
        }

        when (selectedItemType) {
            // GOLD marks home as current. With theme switching allowed, the stored
            // localThemeSimpleUI choice picks the screen: true, which is also the value when
            // nothing is saved, opens GoldHomeFragment2 with switch title Pro, and false opens
            // GoldHomeFragment with title Lite. With switching disabled, it always opens
            // GoldHomeFragment.
            MenuItemType.GOLD -> {
                val activity = activity as HomeActivity
                if (!AppConfig.isThemeSwitchDisabled()) {
                    //update flag
                    val context: Context = activity
                    val preference = context.getSharedPreferences("isCurrentScreenSummary", Context.MODE_PRIVATE)
                    // Saving boolean - true/false
                    val editor = preference.edit()
                    editor.putBoolean("isCurrentScreenSummary", false) // value to store
                    editor.apply()
                    val preferenceHome = context.getSharedPreferences("isCurrentHome", Context.MODE_PRIVATE)
                    // Saving boolean - true/false
                    val editorHome = preferenceHome.edit()
                    editorHome.putBoolean("isCurrentHome", true) // value to store
                    editorHome.apply()
                    val pref = context
                        .getSharedPreferences("localThemeSimpleUI", Context.MODE_PRIVATE);
                    val isSimple: Boolean = pref.getBoolean("localThemeSimpleUI", true);
                    if (isSimple) {
                        activity.updateSwitchTitle("Pro")
                        activity.replaceFragment(null, GoldHomeFragment2())
                    } else {
                        activity.updateSwitchTitle("Lite")
                        activity.replaceFragment(null, GoldHomeFragment())
                    }

                } else {
                    activity.replaceFragment(null, GoldHomeFragment())

                }

            }
            // SUMMARY mirrors GOLD with the flags swapped: isCurrentScreenSummary becomes true and
            // isCurrentHome false. The same theme choice picks SummaryFragment2 or
            // SummaryFragment.
            MenuItemType.SUMMARY -> {
                val activity = activity as HomeActivity
                if (!AppConfig.isThemeSwitchDisabled()) {
                    val context: Context = activity
                    val preference = context.getSharedPreferences("isCurrentScreenSummary", Context.MODE_PRIVATE)
                    // Saving boolean - true/false
                    val editor = preference.edit()
                    editor.putBoolean("isCurrentScreenSummary", true) // value to store
                    editor.apply()
                    val preferenceHome = context.getSharedPreferences("isCurrentHome", Context.MODE_PRIVATE)
                    // Saving boolean - true/false
                    val editorHome = preferenceHome.edit()
                    editorHome.putBoolean("isCurrentHome", false) // value to store
                    editorHome.apply()
                    val pref = context
                        .getSharedPreferences("localThemeSimpleUI", Context.MODE_PRIVATE);
                    val isSimple: Boolean = pref.getBoolean("localThemeSimpleUI", true);
                    if (isSimple) {
                        activity.updateSwitchTitle("Pro")
                        activity.replaceFragment(null, SummaryFragment2())
                    } else {
                        activity.updateSwitchTitle("Lite")
                        activity.replaceFragment(null, SummaryFragment())
                    }

                } else {
                    activity.replaceFragment(null, SummaryFragment())

                }
            }
            MenuItemType.OTCMarket -> (activity as HomeActivity).replaceFragment(
                null,
                OtcMarketFragment()
            )
            MenuItemType.OTCOrders -> (activity as HomeActivity).replaceFragment(
                null,
                OtcOrdersFragment()
            )

            MenuItemType.NEWS_FEED -> {
                (activity as HomeActivity).replaceFragment(null, NewsFeedFragment())
            }
            // Withdraw reuses the funds screen with EXTRA_IS_DEPOSIT set to false, the counterpart
            // of openDepositScreen.
            MenuItemType.WITHDRAW -> {
                val activity = activity as HomeActivity
                val fundMainFragment = FundMainFragment()
                fundMainFragment.arguments = bundleOf("EXTRA_IS_DEPOSIT" to false)
                activity.replaceFragment(null, fundMainFragment)
            }
            MenuItemType.REWARDS -> {
                (activity as HomeActivity).replaceFragment(null, RewardsFragment())
            }
            MenuItemType.Leaderboards -> {
                (activity as HomeActivity).replaceFragment(null, LeaderboardFragment())
            }
            MenuItemType.ASSETS -> {
                (activity as HomeActivity).replaceFragment(null, AssetListFragment())
            }
            // Level 1 opens nothing but still closes the drawer. Level 0 opens the submitted
            // screen, and a null level or any other value opens the due diligence questions.
            MenuItemType.KYC -> {
                val level = viewModel.level
                if (level != null && level == 1) {
                    // Nothing to open for level 1
                } else if (level != null && level == 0) {
                    (activity as HomeActivity).replaceFragment(
                        null,
                        KycSubmittedSuccessFragment()
                    )
                } else {
                    (activity as HomeActivity).replaceFragment(
                        null,
                        DueDiligenceQuestionFragment()
                    )
                }
            }
            // Feedback opens a view intent for a form chosen by the same language test as the flag
            // icon. It records the HELP screen name.
            MenuItemType.Feedback -> {
                // Open beta feedback form based on current language
                val currentLang = LanguageManager.currentLanguage
                val feedbackUrl: String = if (currentLang == LanguageManager.fallbackLanguage) {
                    "https://www.company.example/beta-feedback-en"
                } else if (currentLang == LanguageManager.defaultLanguage) {
                    "https://www.company.example/beta-feedback-cn"
                } else {
                    "https://www.company.example/beta-feedback-en"
                }
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(feedbackUrl)
                startActivity(intent)
                AnalyticsTracker.trackScreen(
                    requireActivity(),
                    AnalyticsTracker.ScreenName.HELP.value
                )
            }
            // Help and About load their page inside WebviewActivity through the URL_EXTRA and
            // SCREEN_TITLE_EXTRA extras rather than an external view intent. Only Help picks its
            // page by language.
            MenuItemType.HELP -> {
                // Open help page based on current language
                val currentLang = LanguageManager.currentLanguage
                val helpUrl: String = if (currentLang == LanguageManager.fallbackLanguage) {
                    "https://help.company.example/app-launch/"
                } else if (currentLang == LanguageManager.defaultLanguage) {
                    "https://help.company.example/zh/app-launch-cn/"
                } else {
                    "https://help.company.example/app-launch/"
                }
                val bundle = Bundle()
                bundle.putString("URL_EXTRA", helpUrl)
                bundle.putString(
                    "SCREEN_TITLE_EXTRA",
                    getString(R.string.menu_help_title)
                )
                baseAction.openActivityWithExtras(WebviewActivity::class.java, bundle)
                AnalyticsTracker.trackScreen(
                    requireActivity(),
                    AnalyticsTracker.ScreenName.HELP.value
                )
            }
            MenuItemType.ABOUT -> {
                val bundle = Bundle()
                bundle.putString(
                    "URL_EXTRA",
                    "http://www.company-info.example/appabout/"
                )
                bundle.putString(
                    "SCREEN_TITLE_EXTRA",
                    getString(R.string.menu_about_us_title)
                )
                baseAction.openActivityWithExtras(WebviewActivity::class.java, bundle)
                AnalyticsTracker.trackScreen(
                    requireActivity(),
                    AnalyticsTracker.ScreenName.ABOUT_US.value
                )
            }
            // Logout clears the session through the view model, starts OnBoardActivity with the
            // given intent flags and finishes the activity. closeMenu below still runs afterward.
            MenuItemType.LOGOUT -> {
                viewModel.logout()
                baseAction.navigateWithFlags(OnBoardActivity::class.java, 335577088)
                activity?.finish()
            }
            MenuItemType.TERMCONDITION -> (activity as HomeActivity).replaceFragment(null, TermsPoliciesFragment())
            MenuItemType.INVITE_FRIENDS -> (activity as HomeActivity).replaceFragment(null, InviteFriendFragment())
            else -> {}
        }
        // Reached for every type, including those that open nothing.
        closeMenu()
    }

    /**
     * Delegates to the host activity; the cast requires this fragment to live inside HomeActivity.
     */
    private fun closeMenu() {
        Log.d(">>", "closeMenu")
        (activity as HomeActivity).closeMenuDrawer()
    }

    /**
     * Sets both screen flags to false. selectMenuItem, openDepositScreen and both reward openers
     * call it first. activity!! throws if the fragment is detached.
     */
    private fun clearCurrentScreenFlags() {
        activity!!.getSharedPreferences("isCurrentScreenSummary", Context.MODE_PRIVATE).edit()
            .putBoolean("isCurrentScreenSummary", false).apply()
        activity!!.getSharedPreferences("isCurrentHome", Context.MODE_PRIVATE).edit()
            .putBoolean("isCurrentHome", false).apply()
    }

    /**
     * Opens the detail page for the banner's project, passing the project id and START_FROM_MENU
     * true as arguments.
     */
    private fun openRewardProject(projectId: Int) {
        clearCurrentScreenFlags()
        val activity = requireActivity() as HomeActivity
        val rewardDetailFragment = InitialDetailFragment()
        val bundle = Bundle()
        bundle.putInt("PROJECT_ID_EXTRA", projectId)
        bundle.putBoolean("START_FROM_MENU", true)
        rewardDetailFragment.arguments = bundle
        activity.replaceFragment(null, rewardDetailFragment)
    }

    /**
     * Uses the same argument bundle as openRewardProject but opens the subscribed screen. The
     * banner picks this one when the user has a positive invested amount.
     */
    private fun openRewardHistory(projectId: Int) {
        clearCurrentScreenFlags()
        val activity = requireActivity() as HomeActivity
        val rewardDetailFragment = IeoSubscribedFragment()
        val bundle = Bundle()
        bundle.putInt("PROJECT_ID_EXTRA", projectId)
        bundle.putBoolean("START_FROM_MENU", true)
        rewardDetailFragment.arguments = bundle
        activity.replaceFragment(null, rewardDetailFragment)
    }

    /**
     * Stops the countdown while paused. Only startCountdown creates a new timer.
     */
    override fun onPause() {
        super.onPause()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }
    /**
     * Reloads leaderboard flags, balance, primary data and user each time the fragment resumes.
     * The observers in observeViewModel render primaryData, userProfile and leaderboardsEnabled.
     */
    override fun onResume() {

        super.onResume()
        Log.d("MenuFragment", "onResume")
        Log.d(
            "",
            "get_level_user_local " + viewModel.checkLeaderboards()
        )
        viewModel.loadLeaderboardFlags()
        viewModel.loadAccountBalance()
        viewModel.loadPrimaryData()
        viewModel.loadUser()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home_menu
    }

    override fun isDataBound(): Boolean {
        return true
    }

    /**
     * Created on first access to viewModel through ViewModelInitializer, which asks
     * ViewModelProvider for the HomeViewModel scoped to this fragment.
     */
    private val viewModelLazy: Lazy<HomeViewModel> =
        lazy(ViewModelInitializer(this))

    val viewModel: HomeViewModel
        get() = viewModelLazy.value

    /**
     * Registers three observers bound to the fragment's lifecycle: the banner, the profile summary
     * and the leaderboard row. The leaderboard observer edits menuItems and selectedIndex
     * directly.
     */
    fun observeViewModel() {
        // IEO bar observer
        viewModel.primaryData.observe(this, object : Observer<IeoDetail?> {
            override fun onChanged(ieo: IeoDetail?) {
                // A null value leaves the banner as it was. Example: an endTime 90 000 ms after
                // now gives timeLeft 90 000, so the banner shows and counts down 90 seconds. An
                // end time already passed hides the banner.
                if (ieo != null) {
                    val date = Date()
                    val time = date.time
                    val timeLeft = ieo.endTime - time
                    if (timeLeft > 0) {
                        (getViewById(gold.everest.android.ResourceIds.container_ioe) as ConstraintLayout).visibility =
                            View.VISIBLE
                        (getViewById(gold.everest.android.ResourceIds.container_ioe) as ConstraintLayout).setOnClickListener {
                            closeMenu()
                            // A missing invested amount counts as 0 and opens the project page.
                            // Any positive amount opens the subscription history instead.
                            if ((ieo.myInvestAmount ?: 0.0) > 0.0) {
                                openRewardHistory(ieo.id)
                            } else {
                                openRewardProject(ieo.id)
                            }
                        }
                        // Each new value restarts the countdown from its own timeLeft, because
                        // startCountdown cancels the old timer.
                        startCountdown(requireContext(), timeLeft)
                    } else {
                        (getViewById(gold.everest.android.ResourceIds.container_ioe) as ConstraintLayout).visibility =
                            View.GONE
                    }
                }
            }
        })

        // User profile observer
        viewModel.userProfile.observe(this) { s ->
            binding.summary = s
            val lv = viewModel.level
        }

        // Leaderboards observer
        viewModel.leaderboardsEnabled.observe(this, object : Observer<Boolean> {
            override fun onChanged(s: Boolean?) {

                // Only true adds the row; false or null takes the removal path.
                if (true == s) {
                    var leaderboardItem: MenuItem? = null
                    for (menuItem in menuItems) {
                        if (menuItem.type === MenuItemType.Leaderboards) {
                            leaderboardItem = menuItem
                            break
                        }
                    }
                    // The search keeps the row from being added twice, for example when
                    // buildMenuItems already added it.
                    if (leaderboardItem == null) {
                        menuItems.add(
                            3,
                            MenuItem(
                                MenuItemType.Leaderboards,
                                false,
                                R.drawable.ic_leadermenu,
                                getString(R.string.menu_leaderboards_title)
                            ) { selectMenuItem(it) })
                        // Inserting at 3 pushes later rows down, so a selection at 3 or above
                        // moves by one to stay on the same row. For example, a selected
                        // INVITE_FRIENDS at 3 becomes 4.
                        if (selectedIndex >= 3) selectedIndex++
                        menuAdapter?.notifyDataSetChanged()
                    }
                } else {
                    var leaderboardItem: MenuItem? = null
                    for (menuItem in menuItems) {
                        if (menuItem.type === MenuItemType.Leaderboards) {
                            leaderboardItem = menuItem
                            break
                        }
                    }
                    if (leaderboardItem != null) {
                        val removedIndex = menuItems.indexOf(leaderboardItem)
                        menuItems.remove(leaderboardItem)
                        // Only rows after the removed one shift up. A selection at 5 becomes 4,
                        // while one at 3 or below keeps its index.
                        if (selectedIndex > removedIndex) selectedIndex--
                        menuAdapter?.notifyDataSetChanged()
                    }
                }
            }
        })

    }

    /**
     * Ticks every 1000 ms for timeLeft ms and writes the remaining time into binding.title.
     */
    private fun startCountdown(context: Context, timeLeft: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timeLeft, 1000) {
            override fun onTick(l: Long) {
                // Splits l into days, hours, minutes and seconds by subtracting each whole unit in
                // turn. Example: l of 90 061 000 gives 1 day with 3 661 000 left, then 1 hour with
                // 61 000 left, then 1 minute and 1 second. The title reads (1d 1h 1m 1s) followed
                // by the lowercased left string.
                val days = TimeUnit.MILLISECONDS.toDays(l)
                val diffMillis = l - TimeUnit.DAYS.toMillis(days)
                val hours = TimeUnit.MILLISECONDS.toHours(diffMillis)
                val diffMillis2 = diffMillis - TimeUnit.HOURS.toMillis(hours)
                val minutes = TimeUnit.MILLISECONDS.toMinutes(diffMillis2)
                val diffMillis3 = diffMillis2 - TimeUnit.MINUTES.toMillis(minutes)
                val seconds = TimeUnit.MILLISECONDS.toSeconds(diffMillis3)
                binding.title = "(" + days + "d " + hours + "h " + minutes + "m " + seconds + "s " + context.getString(R.string.left)
                    .lowercase(Locale.getDefault()) + ")"
            }

            // When time runs out, the title is emptied and the banner hidden. Any exception raised
            // here is logged rather than thrown.
            override fun onFinish() {
                try {
                    binding.title = ""
                    (getViewById(gold.everest.android.ResourceIds.container_ioe) as ConstraintLayout?)?.visibility =
                        View.GONE
                } catch (e: Exception) {
                    EverestLog.error(e.message)
                }
            }
        }.start()
    }

    /**
     * Hands off to onViewDestroyed so the view cache is emptied along with the view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    /**
     * Returns the view for viewId from the cache or from the current view. It returns null without
     * caching when the fragment has no view. An id that is not found is stored as null and
     * searched again on the next call.
     */
    fun getViewById(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view: View? = viewCache!![viewId]
        if (view == null) {
            val mainView = this.view ?: return null
            view = mainView.findViewById(viewId)
            viewCache!![viewId] = view
        }
        return view
    }

    override fun onViewDestroyed() {
        viewCache?.clear()
    }
}
