/*
 * Abstract binding for the item_leaderboard_winners layout, holding its rank, name and score text
 * views and a ProfitRankLList model. The static bind method attaches a binding to an existing
 * view, and subclasses implement setLeaderboard to store and show the model.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.leaderboard.ProfitRankLList;

public abstract class ItemLeaderboardWinnersBinding extends ViewDataBinding {
  protected ProfitRankLList mLeaderboard;

  public final AppCompatTextView mTextName;

  public final AppCompatTextView mTextRank;

  public final AppCompatTextView mTextScore;

  protected ItemLeaderboardWinnersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout layout, AppCompatTextView mTextRank,
      AppCompatTextView mTextName, AppCompatTextView mTextScore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mTextRank = mTextRank;
    this.mTextName = mTextName;
    this.mTextScore = mTextScore;
  }

  @Deprecated
  public static ItemLeaderboardWinnersBinding bind(View view, Object component) {
    return (ItemLeaderboardWinnersBinding)ViewDataBinding.bind(component, view, R.layout.item_leaderboard_winners);
  }

  /**
   * Despite the name, nothing is inflated here: the given view is bound through bind using the
   * default DataBindingComponent.
   */
  public static ItemLeaderboardWinnersBinding inflate(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public abstract void setLeaderboard(ProfitRankLList leaderboard);

  /**
   * Returns mLeaderboard as last stored; this class never assigns it, so it stays null until a
   * subclass stores a value.
   */
  public ProfitRankLList getLeaderboard() {
    return mLeaderboard;
  }
}
