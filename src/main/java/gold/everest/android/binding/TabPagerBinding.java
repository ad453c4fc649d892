package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import gold.everest.android.factory.auth.LeaderboardFragmentViewModel;

/**
 * Keeps twelve of the views passed in. The challenge-prefixed parameters are stored under shorter
 * names, for example challengeProfit as profitText.
 */
public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final TextView profitText;

  @NonNull
  public final TextView volumeText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView changeText;

  @NonNull
  public final TextView highText;

  @NonNull
  public final TextView lowText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView noteText;

  @Bindable
  protected LeaderboardFragmentViewModel viewModel;

  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, TextView rankText, ImageView imageView7, ImageView imageBadge,
      ImageView imageView9, ImageView imageView11, ImageView imageView12, ImageView imageViewTwitter,
      Space spacer, ImageView imageViewStar, ViewPager container, TextView challengeProfit,
      TextView challengeVolume, TextView challengePrice, TextView challengeBalance,
      LinearLayout challengesLayout, TabLayout tabLayout, TextView challengeChange,
      TextView challengeHigh, TextView challengeLow, TextView LeaderboardTitleText,
      TextView githubText, TextView LeaderboardLinkText, TextView SendFeedbackText,
      CardView profileLayout, CardView changesLayout, CardView volumesLayout,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.rankText = rankText;
    this.profitText = challengeProfit;
    this.volumeText = challengeVolume;
    this.priceText = challengePrice;
    this.balanceText = challengeBalance;
    this.changeText = challengeChange;
    this.highText = challengeHigh;
    this.lowText = challengeLow;
    // The leaderboard title, leaderboard link and send feedback views go to summaryText, helpText
    // and noteText. Parameter position, not field name, decides which view lands where.
    this.summaryText = LeaderboardTitleText;
    this.helpText = LeaderboardLinkText;
    this.noteText = SendFeedbackText;
  }

  public abstract void setViewModel(@Nullable LeaderboardFragmentViewModel viewModel);
}
