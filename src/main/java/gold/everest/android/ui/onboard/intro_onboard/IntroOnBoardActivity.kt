/*
 * Shows a three-card intro that the user steps through by swiping or with the next and previous
 * buttons, ending with a button that opens the home screen. The card stack's swipe and rewind
 * callbacks keep currentPage in step with the top card and switch the buttons between their normal
 * and last-card states. setupViews runs setupCardStack first, so the buttons act on a stack that
 * already has its layout manager and adapter. The screen has no view model.
 */
package gold.everest.android.ui.onboard.intro_onboard

import android.content.Intent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.databinding.ViewDataBinding
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.CardStackListener
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeableMethod
import gold.everest.android.R
import gold.everest.android.base.BaseActivity
import gold.everest.android.ui.home.HomeActivity
import gold.everest.android.util.AnalyticsTracker
import kotlinx.android.synthetic.main.activity_intro_on_board.*

class IntroOnBoardActivity : BaseActivity<ViewDataBinding>(), CardStackListener {
    // Index of the card on top, from 0 to 2; it goes up on each swipe and down on each rewind.
    private var currentPage = 0
    // Created lazily with this activity as its CardStackListener, so the swipe and rewind
    // callbacks below come back here.
    private val cardStackLayoutManager: CardStackLayoutManager by lazy { CardStackLayoutManager(this, this) }

    override fun getLayoutId(): Int {
        return R.layout.activity_intro_on_board
    }

    override fun initActivityHelper() {
        com.jaeger.library.StatusBarUtil.setTranslucentForImageView(this, null)
    }

    override fun getBaseViewModel() = null

    override fun setupViews() {
        setupCardStack()
        // advance to the next card
        btn_next.setOnClickListener {
            card_stack_view.swipe()
        }

        // bring back the previous card
        btn_previous.setOnClickListener {
            card_stack_view.rewind()
        }
    }

    override fun hasToolbar() = false

    override fun onCardDragging(direction: Direction, ratio: Float) {}

    override fun onCardAppeared(view: View, position: Int) {}

    // After two swipes currentPage is 2 and the last card is on top, so manual dragging is turned
    // off and next becomes the start trading button.
    override fun onCardSwiped(direction: Direction) {
        currentPage++
        btn_previous.visibility = View.VISIBLE
        if (currentPage == 2) {
            cardStackLayoutManager.setSwipeableMethod(SwipeableMethod.Automatic)
            btn_next.text = getString(R.string.start_trading_button)

            // go home
            btn_next.setOnClickListener {
                // Clears the task so that back does not return to the intro, records the
                // onboarding event and closes this screen.
                navigateWithFlags(HomeActivity::class.java,
                        Intent.FLAG_ACTIVITY_NEW_TASK
                                or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                AnalyticsTracker.trackEvent(this, AnalyticsTracker.AnalyticsParam.MERCHANT_ONBOARDING.value)
                finish()
            }
        }
    }

    // a card came back: step one page back
    override fun onCardRewound() {
        // Undoes the last-card state: dragging is allowed again and next swipes once more;
        // rewinding from page 2 gives page 1 with both buttons shown.
        cardStackLayoutManager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
        currentPage--
        btn_next.text = getString(R.string.intro_next_button)
        btn_next.setOnClickListener {
            card_stack_view.swipe()
        }

        if (currentPage == 0) {
            btn_previous.visibility = View.INVISIBLE
        }
    }

    override fun onCardCanceled() {}

    override fun onCardDisappeared(view: View, position: Int) {}

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.trackScreen(this, AnalyticsTracker.ScreenName.INTRO.value)
    }

    private fun setupCardStack() {
        cardStackLayoutManager.run {
            setStackFrom(StackFrom.Top)
            // Two cards are drawn at once, with each lower card offset by 8 and scaled by 0.95,
            // and a drag counts as a swipe once it passes the 0.3 ratio.
            setVisibleCount(2)
            setTranslationInterval(8.0f)
            setScaleInterval(0.95f)
            setSwipeThreshold(0.3f)
            setMaxDegree(30.0f)
            setDirections(Direction.HORIZONTAL)
            setCanScrollHorizontal(true)
            setCanScrollVertical(true)
            setSwipeableMethod(SwipeableMethod.AutomaticAndManual)
            setOverlayInterpolator(LinearInterpolator())
        }
        // card animation: to the left, normal duration, decelerating
        val animationSetting = com.yuyakaido.android.cardstackview.SwipeAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(DecelerateInterpolator())
                .build()
        // swipe() from the next button uses this setting, so button swipes go left.
        cardStackLayoutManager.setSwipeAnimationSetting(animationSetting)

        // set adapter
        card_stack_view.run {
            layoutManager = cardStackLayoutManager
            // Three cards, which matches the last-card check at currentPage 2.
            adapter = IntroAdapter(
                    this@IntroOnBoardActivity,
                    arrayListOf(
                            IntroData(R.drawable.img_intro_onboard_1, "", getString(R.string.onboard_intro_1)),
                            IntroData(R.drawable.img_intro_onboard_2, "", getString(R.string.onboard_intro_2)),
                            IntroData(R.drawable.img_intro_onboard_3, "", getString(R.string.onboard_intro_3))))
            // turn off change animations
            (itemAnimator as? androidx.recyclerview.widget.SimpleItemAnimator)?.setSupportsChangeAnimations(false)
        }

    }

    override fun releaseResources() {
    }

}
