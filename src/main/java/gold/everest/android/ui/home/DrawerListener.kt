/*
 * Action listener tied to HomeActivity. When invoked, it logs the leaderboard check result and
 * asks the activity's view model to reload leaderboard flags, user, balance, primary data and
 * lucky wheel data.
 */
package gold.everest.android.ui.home

import android.util.Log
import gold.everest.android.ui.common.ActionListener

class DrawerListener internal constructor(private val activity: HomeActivity) : ActionListener {
  override fun onAction() {
    Log.d("MenuFragment", "drawerOpen")
    Log.d(
      "",
      "get_level_user_local " + activity.viewModel.checkLeaderboards()
    )
    activity.viewModel.loadLeaderboardFlags()
    activity.viewModel.loadUser()
    activity.viewModel.loadAccountBalance()
    activity.viewModel.loadPrimaryData()
    activity.viewModel.loadLuckyWheelData()
  }
}
