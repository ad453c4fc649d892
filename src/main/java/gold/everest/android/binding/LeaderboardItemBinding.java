/*
 * Abstract data-binding base for one leaderboard row bound to a ProfitRankLList entry. It keeps
 * the row root and three text views as public fields and leaves setEntry abstract. Static bind
 * helpers attach a binding to a view already inflated from item_leaderboard_toplowest.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;
import gold.everest.android.leaderboard.ProfitRankLList;

public abstract class LeaderboardItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView valueText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @Bindable
  protected ProfitRankLList entry;

  protected LeaderboardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout iconLayout, ConstraintLayout itemRoot, AppCompatTextView titleText,
      AppCompatTextView valueText, AppCompatTextView subtitleText) {
    // iconLayout is accepted but not stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRoot = itemRoot;
    this.titleText = titleText;
    this.valueText = valueText;
    this.subtitleText = subtitleText;
  }

  public abstract void setEntry(@Nullable ProfitRankLList entry);

  public static LeaderboardItemBinding bind(@NonNull View view) {
    // Delegates with the default DataBindingComponent held by DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LeaderboardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view passed in must come from the
    // item_leaderboard_toplowest layout.
    return (LeaderboardItemBinding)ViewDataBinding.bind(component, view, R.layout.item_leaderboard_toplowest);
  }

  public ProfitRankLList getEntry() {
    return entry;
  }
}
