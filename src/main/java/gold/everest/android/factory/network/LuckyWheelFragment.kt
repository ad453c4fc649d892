/*
 * Drives a two-wheel spin screen: the user picks the lucky or super wheel and presses spin. The
 * wheel image then rotates to a slice taken from server config while the roll result is requested.
 * setupViews registers three LiveData observers on the LeaderboardViewModel, starts the ranking
 * and summary loads, paints cached counts from preferences, wires the buttons and selects the
 * lucky wheel. selectedWheel, rewardType and the two reward counts are shared state: applyWheel
 * writes the selection, the summary observer writes the counts, and the spin click and roll
 * observer read both. isSpinning, set while a spin animates, blocks wheel switching and re-spins.
 */
package gold.everest.android.factory.network

import android.util.Log
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.RotateAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import gold.everest.android.R
import gold.everest.android.base.BaseFragment
import gold.everest.android.base.BaseViewModel
import gold.everest.android.callback.InjectableFragment
import gold.everest.android.ui.home.HomeActivity

import java.util.Random

class LuckyWheelFragment : BaseFragment<ViewDataBinding>(), InjectableFragment {

    private val random = Random()

    /**
     * True from the spin animation's onAnimationStart until its onAnimationEnd; the wheel tabs and
     * the spin button ignore clicks while it is set.
     */
    private var isSpinning:Boolean = false;

    /**
     * Remaining spins per wheel, kept as the toString of the server value, so a null count is
     * stored as the text "null". They feed the badges and the remaining-spins label, and a value
     * of exactly "0" makes the spin button return without spinning.
     */
    private var loginRewardCount: String = "0"
    private var tradeRewardCount: String = "0"
    /**
     * Slice index at which each wheel's next spin stops, taken from winRewardNum of loginVo and
     * tradeVo in the config.
     */
    private var luckySpinCount: Int = 0;
    private var superSpinCount: Int = 0;
    /**
     * Last roll result text per wheel; the roll observer turns an empty or missing value into "0"
     * and blanks the field after showing it.
     */
    private var luckyWinPoints: String = "0"
    private var superWinPoints: String = "0"
    /**
     * Reward type sent to loadType when a spin starts. applyWheel keeps it paired with
     * selectedWheel: login_day for the lucky wheel and trade_reward for the super wheel.
     */
    private var rewardType: String = "login_day"
    private var selectedWheel:String = "LuckyWheel";
    override fun getLayoutId(): Int {
        return R.layout.fragment_luckywheel_fragment_one
    }

    /**
     * Returns null, so this fragment hands no view model to the base class and reaches its data
     * through viewModelLazy instead.
     */
    override fun getViewModel(): BaseViewModel? {
        return null
    }

    override fun isDataBound(): Boolean = false


    /**
     * Built on first access from viewModelFactory, so nothing may touch it before that factory is
     * set; setupViews is the first caller.
     */
    val viewModelLazy: LeaderboardViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(
        LeaderboardViewModel::class.java) }


    /**
     * Registers the ranking, summary and roll observers with the fragment as lifecycle owner. It
     * must run before loadRanking, loadSummary and loadType are called so that their results are
     * delivered here.
     */
    private fun initObservers() {
        Log.d("luckyWheel","initObservers");
            viewModelLazy.rankingLiveData.observe(this, Observer { countResponse ->

                Log.d("luckyWheelTotalCount",countResponse.toString() as String);
                Log.d("luckyWheelTotalCount",countResponse.totalCount.toString() as String);

                // The ranking total goes into a badge in the host activity's layout, so this
                // observer requires the fragment to be hosted by HomeActivity.
                val refCode = countResponse.totalCount.toString()
                val  homeActivity =  activity as HomeActivity

                var textView : TextView = homeActivity.findViewById(R.id.textViewBadgeCount);
                textView.text = refCode



            })

        viewModelLazy.summaryLiveData.observe(this, Observer { config ->
            Log.d("luckyWheelConfig",config.toString() as String);

            Log.d("loginRewardCount",config.loginRewardCount.toString() as String);
            Log.d("tradeRewardCount",config.tradeRewardCount.toString() as String);

            loginRewardCount = config.loginRewardCount.toString()
            tradeRewardCount = config.tradeRewardCount.toString()
            var buttonLuckyTxtBadgeCount : TextView = requireView().findViewById(R.id.buttonLuckyTxtBadgeCount);
            buttonLuckyTxtBadgeCount.text = loginRewardCount
            var buttonSuperTxtBadgeCount : TextView = requireView().findViewById(R.id.buttonSuperTxtBadgeCount);
            buttonSuperTxtBadgeCount.text = tradeRewardCount
            // Both loginVo and tradeVo must carry a winRewardNum; if either is absent, the !!
            // throws.
            luckySpinCount = config.loginVo?.winRewardNum?.toInt()!!;
            superSpinCount = config.tradeVo?.winRewardNum?.toInt()!!;

            // Only the selected wheel's button and label are restyled. For example,
            // loginRewardCount 0 greys the button and shows the try-again text, while 3 restores
            // the normal background and the label is formatted with 3. A null count skips the
            // button styling but still updates the label.
            if(selectedWheel.equals("LuckyWheel")){
                val loginCount = config.loginRewardCount
                if (loginCount != null) {
                    if (loginCount.toLong() < 1) {
                        var spinwheel : Button = requireView().findViewById(R.id.spinwheel);
                        spinwheel.text = "Please try again\nnext time!"

                        var spinwheels : Button = requireView().findViewById(R.id.spinwheel);
                        spinwheels.setBackgroundResource(R.drawable.lucky_wheel_graybtnbg);

                    } else {
                        var spinwheels : Button = requireView().findViewById(R.id.spinwheel);
                        spinwheels.setBackgroundResource(R.drawable.lucky_wheel_spinbuttonbg);

                    }
                }
            var luckywheel_label_spin_remaining : TextView = requireView().findViewById(R.id.luckywheel_label_spin_remaining);
                    luckywheel_label_spin_remaining.text = getString(R.string.luckywheel_label_spin_remaining, loginRewardCount)
            }else if(selectedWheel.equals("SuperLuckyWheel")){
                val tradeCount = config.tradeRewardCount
                if (tradeCount != null) {
                    if (tradeCount.toLong() < 1) {

                        var spinwheel : Button = requireView().findViewById(R.id.spinwheel);
                        spinwheel.text = "Please try again\nnext time!"

                        var spinwheels : Button = requireView().findViewById(R.id.spinwheel);
                        spinwheels.setBackgroundResource(R.drawable.lucky_wheel_graybtnbg);

                    } else {
                        var spinwheels : Button = requireView().findViewById(R.id.spinwheel);
                        spinwheels.setBackgroundResource(R.drawable.lucky_wheel_spinbuttonbg);

                    }
                }
                var luckywheel_label_spin_remaining : TextView = requireView().findViewById(R.id.luckywheel_label_spin_remaining);
                luckywheel_label_spin_remaining.text = getString(R.string.luckywheel_label_spin_remaining, tradeRewardCount)
            }

        })

            // Answers the loadType request sent at animation start, so it normally fills the
            // overlay texts while the overlay is still hidden; onAnimationEnd then reveals them.
            viewModelLazy.typeLiveData.observe(this, Observer { rollResponse ->
            Log.d("startLuckyWheelRoll",rollResponse.toString() as String);

            if(selectedWheel.equals("LuckyWheel")){
                // A missing login_day stringifies to "null". That, an empty string and "0" all
                // show the try-again text with 0 points. For example, login_day 50 gives "You have
                // won" and points_content formatted with 50.
                luckyWinPoints = rollResponse.login_day.toString().trim()

                if (luckyWinPoints == "" || luckyWinPoints=="0" || luckyWinPoints=="null") {
                    var spinningWheelOverlay_YouWin : TextView = requireView().findViewById(R.id.spinningWheelOverlay_YouWin);
                    spinningWheelOverlay_YouWin.text = "Please try again"
                    luckyWinPoints = "0";

                } else {
                    var spinningWheelOverlay_YouWin : TextView = requireView().findViewById(R.id.spinningWheelOverlay_YouWin);
                        spinningWheelOverlay_YouWin.text = "You have won"
                }

                    Log.d("tradeWinPoints", "|" + luckyWinPoints + "|");


                var spinningWheelOverlayPoints : TextView = requireView().findViewById(R.id.spinningWheelOverlayPoints);
                spinningWheelOverlayPoints.text = getString(R.string.points_content, luckyWinPoints)


                // Blanked once the text is set, so the field holds no earlier result between
                // spins.
                luckyWinPoints = ""

            }else if(selectedWheel.equals("SuperLuckyWheel")){

                // Same handling as the lucky branch, but reading trade_reward.
                superWinPoints = rollResponse.trade_reward.toString().trim()
                if (superWinPoints == "" || superWinPoints=="0" || superWinPoints=="null") {
                    var spinningWheelOverlay_YouWin : TextView = requireView().findViewById(R.id.spinningWheelOverlay_YouWin);
                    spinningWheelOverlay_YouWin.text = "Please try again"
                    superWinPoints = "0";
                } else {
                    var spinningWheelOverlay_YouWin : TextView = requireView().findViewById(R.id.spinningWheelOverlay_YouWin);
                    spinningWheelOverlay_YouWin.text = "You have won"
                }

                Log.d("tradeWinPoints","|"+superWinPoints+"|");


                var spinningWheelOverlayPoints : TextView = requireView().findViewById(R.id.spinningWheelOverlayPoints);
                spinningWheelOverlayPoints.text = getString(R.string.points_content, superWinPoints)

                superWinPoints = ""

            }

                })
    }


    /**
     * Order matters here. Observers are registered before the first loads, and cached values then
     * paint the badges without waiting for the network. applyWheel runs last, so its label uses
     * the cached login count.
     */
    override fun setupViews() {



                /************* Add closing listener *******/


                requireView().findViewById<ImageButton>(R.id.btn_close).setOnClickListener {
                    activity?.onBackPressed()
                }


        // Both close controls route to the activity's back handling.
        requireView().findViewById<ImageView>(R.id.lucky_wheel_closebtn).setOnClickListener {
            activity?.onBackPressed()
        }


        // The label shows zero until a count is known.
        var stringText : String = getString(R.string.luckywheel_label_spin_remaining, "0")
        var luckywheel_label_spin_remaining : TextView = requireView().findViewById(R.id.luckywheel_label_spin_remaining);
        luckywheel_label_spin_remaining.text = stringText

        initObservers();
        viewModelLazy.loadRanking()
        viewModelLazy.loadSummary()


        // The cached ranking from preferences fills the activity badge at once; the ranking
        // observer overwrites it when loadRanking answers.
        val bRank = viewModelLazy.dataManager().preferencesHelper.getLuckyWheelTotalCount();
        if(bRank != null){
        val getRidValue = bRank.totalCount.toString()
        val  homeActivity =  activity as HomeActivity

        var textView : TextView = homeActivity.findViewById(R.id.textViewBadgeCount);
        textView.text = getRidValue
        }






        // The cached config seeds the counts and stop slices as the summary observer does, with
        // the same winRewardNum requirement. It leaves the spin button's styling to applyWheel.
        val config = viewModelLazy.dataManager().preferencesHelper.getLuckyWheelConfig();

        if(config!=null){
            loginRewardCount = config.loginRewardCount.toString()
            tradeRewardCount = config.tradeRewardCount.toString()

            luckySpinCount = config.loginVo?.winRewardNum?.toInt()!!;
            superSpinCount = config.tradeVo?.winRewardNum?.toInt()!!;
            var buttonLuckyTxtBadgeCount : TextView = requireView().findViewById(R.id.buttonLuckyTxtBadgeCount);
            buttonLuckyTxtBadgeCount.text = loginRewardCount
            var buttonSuperTxtBadgeCount : TextView = requireView().findViewById(R.id.buttonSuperTxtBadgeCount);
            buttonSuperTxtBadgeCount.text = tradeRewardCount

        }



        // The wheel tabs switch the selection only when no spin is running, so selectedWheel and
        // rewardType cannot change between loadType and the roll result.
        val loginRewardCountView : TextView = requireView().findViewById(R.id.buttonLucky)
        loginRewardCountView.setOnClickListener {
            if(!isSpinning){
                applyWheel("LuckyWheel");
            }

        }

        val tradeRewardCountView : TextView = requireView().findViewById(R.id.buttonSuper)
        tradeRewardCountView.setOnClickListener {
            if(!isSpinning){
                applyWheel("SuperLuckyWheel");
            }


        }


        val btnSpin : Button = requireView().findViewById(R.id.spinwheel)
        btnSpin.setOnClickListener {


            // Returns before any animation when the selected wheel's count string is exactly "0".
            // applyWheel's button styling uses a numeric check below 1 instead.
            if(selectedWheel.equals("LuckyWheel")){
                if (loginRewardCount.equals("0")) {
                    return@setOnClickListener
                }

            }else if(selectedWheel.equals("SuperLuckyWheel")){
                if (tradeRewardCount.equals("0")) {
                    return@setOnClickListener
                }
            }


            if(!isSpinning){

                // Hides the result overlay and copies its visibility to both overlay texts, so all
                // three change together.
                requireView().findViewById<ImageView>( R.id.spinningWheelOverlay).visibility = View.INVISIBLE;
                requireView().findViewById<TextView>( R.id.spinningWheelOverlay_YouWin).visibility = requireView().findViewById<ImageView>( R.id.spinningWheelOverlay).visibility
                requireView().findViewById<TextView>( R.id.spinningWheelOverlayPoints).visibility = requireView().findViewById<ImageView>( R.id.spinningWheelOverlay).visibility


                // The value 8 stays only if selectedWheel matches neither wheel name.
                var stopNumber = 8;
                if(selectedWheel.equals("LuckyWheel")){
                    stopNumber = luckySpinCount;
                }else if(selectedWheel.equals("SuperLuckyWheel")){
                    stopNumber = superSpinCount;
                }


                // Angle of the winning slice (45 degrees per slice), spun two extra full turns below
                val stopAngle = 315.0f - stopNumber * 45 - 22

                Log.d("loginRewardwinRewardNum", "loginRewardwinRewardNum="+luckySpinCount)
                Log.d("tradewinRewardNum", "trade_rewardwinRewardNum="+superSpinCount)
                Log.d("stopNumber", "stopNumber="+stopNumber)

                // The rotation runs from 0 to stopAngle plus two full turns. For stopNumber 2,
                // stopAngle is 315 - 90 - 22 = 203, so the wheel turns 923 degrees and, because of
                // fillAfter, rests at 203 degrees.
                val myAnimation = RotateAnimation(0f, stopAngle + 720.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
                myAnimation.duration = 3600L
                myAnimation.fillAfter = true

                // Decelerates over 3.6 seconds, so the wheel slows into its stopping angle.
                myAnimation.interpolator = DecelerateInterpolator()

                myAnimation.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationEnd(animation: Animation) {
                        Log.d("LuckyWheel", "Animation End")
                        // The animation can end after the fragment's view or activity is gone. The
                        // flag is still cleared, but no views are touched.
                        if (view == null || activity == null) {
                            isSpinning = false;
                            return
                        }

                        requireView().findViewById<ImageView>( R.id.spinningWheelOverlay).visibility = View.VISIBLE;
                        requireView().findViewById<TextView>( R.id.spinningWheelOverlay_YouWin).visibility = requireView().findViewById<ImageView>( R.id.spinningWheelOverlay).visibility
                        requireView().findViewById<TextView>( R.id.spinningWheelOverlayPoints).visibility = requireView().findViewById<ImageView>( R.id.spinningWheelOverlay).visibility

                        isSpinning = false;

                        var spinwheel : Button = requireView().findViewById(R.id.spinwheel);
                        spinwheel.text = "Spin Again"


                          // Reloads counts and ranking so the badges and the remaining-spins label
                          // reflect the spin just used, then refreshes the host's view model; the
                          // cast again requires HomeActivity.
                          viewModelLazy.loadSummary()
                          viewModelLazy.loadRanking()

                        val  homeActivity =  activity as HomeActivity
                        homeActivity.viewModel.refresh();



                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                    override fun onAnimationStart(animation: Animation) {
                        // Sets the flag and requests the roll result with the current rewardType,
                        // tying the server request to the start of the spin. The points text is
                        // blanked so that no old result shows when the overlay reappears.
                        isSpinning = true;
                        var spinningWheelOverlayPoints : TextView = requireView().findViewById(R.id.spinningWheelOverlayPoints);
                        spinningWheelOverlayPoints.text = ""

                        viewModelLazy.loadType(rewardType);
                    }
                })
                val spinningWheel : ImageView = requireView().findViewById(R.id.spinningWheel)
                spinningWheel.startAnimation(myAnimation)
            }
        }

        // Starts on the lucky wheel.
        applyWheel("LuckyWheel");

    }

    /**
     * Switches the screen to the named wheel. It records selectedWheel and the matching
     * rewardType, restarts the wheel image with a fresh rotation and hides the result overlay. It
     * then restyles the tabs, the spin button and the remaining-spins label from that wheel's
     * stored count. Counts that do not parse as a number are treated as 0, so "null" or "" grey
     * the button as 0 does.
     */
    private fun applyWheel(wheel:String) {

        selectedWheel = wheel

        // Starts a new rotation on the wheel image, replacing whatever animation an earlier spin
        // left on it.
        val myAnimation = RotateAnimation(0f, 1081f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

        val spinningWheel : ImageView = requireView().findViewById(R.id.spinningWheel)
        spinningWheel.startAnimation(myAnimation)
        requireView().findViewById<ImageView>( R.id.spinningWheelOverlay).visibility = View.INVISIBLE;
        requireView().findViewById<TextView>( R.id.spinningWheelOverlay_YouWin).visibility = requireView().findViewById<ImageView>( R.id.spinningWheelOverlay).visibility
        requireView().findViewById<TextView>( R.id.spinningWheelOverlayPoints).visibility = requireView().findViewById<ImageView>( R.id.spinningWheelOverlay).visibility


        requireView().findViewById<LinearLayout>(R.id.fragment).setBackgroundResource(R.drawable.bg_common_screen)

        if(wheel.equals("LuckyWheel")){
            requireView().findViewById<TextView>(R.id.buttonLucky).setBackgroundResource(R.drawable.lucky_wheel_fragmentonebg)
            requireView().findViewById<TextView>(R.id.buttonSuper).setBackgroundResource(R.drawable.lucky_wheel_super_fragment2bg_notselected)

            requireView().findViewById<ImageView>(R.id.spinningWheel).setImageResource(R.drawable.lucky_wheel_spinimage);

            var spinwheel : Button = requireView().findViewById(R.id.spinwheel);
            spinwheel.text = "Spin Lucky Wheel"
            rewardType = "login_day"
            var luckywheel_label_spin_remaining : TextView = requireView().findViewById(R.id.luckywheel_label_spin_remaining);
            luckywheel_label_spin_remaining.text = getString(R.string.luckywheel_label_spin_remaining, loginRewardCount)

            // For example, loginRewardCount "2" keeps the normal spin background and text, while
            // "0" replaces the text with the try-again message and greys the button.
            if ((loginRewardCount.toLongOrNull() ?: 0L) < 1) {

                var spinwheel : Button = requireView().findViewById(R.id.spinwheel);
                spinwheel.text = "Please try again\nnext time!"

                var spinwheels : Button = requireView().findViewById(R.id.spinwheel);
                spinwheels.setBackgroundResource(R.drawable.lucky_wheel_graybtnbg);

            } else {
                var spinwheels : Button = requireView().findViewById(R.id.spinwheel);
                spinwheels.setBackgroundResource(R.drawable.lucky_wheel_spinbuttonbg);

            }

        }else if(wheel.equals("SuperLuckyWheel")){
            requireView().findViewById<TextView>(R.id.buttonLucky).setBackgroundResource(R.drawable.lucky_wheel_fragmentonebg_notselected)
            requireView().findViewById<TextView>(R.id.buttonSuper).setBackgroundResource(R.drawable.lucky_wheel_super_fragment2bg)



            requireView().findViewById<ImageView>(R.id.spinningWheel).setImageResource(R.drawable.lucky_wheel_spinimage);

            var spinwheel : Button = requireView().findViewById(R.id.spinwheel);
            spinwheel.text = "Spin Super Lucky Wheel"

            rewardType = "trade_reward"
            var luckywheel_label_spin_remaining : TextView = requireView().findViewById(R.id.luckywheel_label_spin_remaining);
            luckywheel_label_spin_remaining.text = getString(R.string.luckywheel_label_spin_remaining, tradeRewardCount)


            // Same numeric check as the lucky branch, applied to tradeRewardCount.
            if ((tradeRewardCount.toLongOrNull() ?: 0L) < 1) {

                var spinwheel : Button = requireView().findViewById(R.id.spinwheel);
                spinwheel.text = "Please try again\nnext time!"

                var spinwheels : Button = requireView().findViewById(R.id.spinwheel);
                spinwheels.setBackgroundResource(R.drawable.lucky_wheel_graybtnbg);

            } else {
                var spinwheels : Button = requireView().findViewById(R.id.spinwheel);
                spinwheels.setBackgroundResource(R.drawable.lucky_wheel_spinbuttonbg);

            }

        }


    }



    /**
     * Adds nothing to the base teardown. The observers, registered with the fragment as owner,
     * stay until the fragment itself is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
