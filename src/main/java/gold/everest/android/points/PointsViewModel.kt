/*
 * Points values kept as strings whose storage DelegateFactory handles, each given a start value
 * and an Int argument.
 */
package gold.everest.android.points

import androidx.databinding.BaseObservable
import gold.everest.android.util.DelegateFactory

class PointsViewModel : BaseObservable() {

    var frozenPoints: String by DelegateFactory("0", 32)
    var totalPoints: String by DelegateFactory("0", 73)
    var latestPointReward: String by DelegateFactory("", 42)
}
