// Stands in for kotlinx.android.synthetic.main.activity_intro_on_board (kotlin-android-extensions): the views of layout activity_intro_on_board read by ui/onboard/intro_onboard/IntroOnBoardActivity.kt.
package kotlinx.android.synthetic.main.activity_intro_on_board

import android.app.Activity
import android.widget.Button
import com.yuyakaido.android.cardstackview.CardStackView
import gold.everest.android.R
import kotlinx.android.synthetic.SyntheticViews

// Each property finds its view on an Activity; like the plugin's, the type is a platform type.
val Activity.btn_next get() = SyntheticViews.find<Button>(this, R.id.btn_next)
val Activity.btn_previous get() = SyntheticViews.find<Button>(this, R.id.btn_previous)
val Activity.card_stack_view get() = SyntheticViews.find<CardStackView>(this, R.id.card_stack_view)
