/*
 * Abstract data-binding base for a leaderboard screen with a tab layout and view pager, bound to a
 * LeaderboardFragmentViewModel. Its text views come in pairs, each visible field matched by a
 * Hidden counterpart. The constructor stores those twelve text views and drops the images, cards,
 * layouts, pager and tabs. setViewModel is abstract, and no getter for the viewModel field is
 * declared here.
 */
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

public abstract class TabPagerBinding extends ViewDataBinding {
  @NonNull
  public final TextView rankText;

  /**
   * Each Hidden field is a separate TextView parameter stored as given; nothing in this class
   * links its content to its visible partner.
   */
  @NonNull
  public final TextView rankTextHidden;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView nicknameTextHidden;

  @NonNull
  public final TextView totalValueText;

  @NonNull
  public final TextView totalValueTextHidden;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTextHidden;

  @NonNull
  public final TextView dateRangeText;

  @NonNull
  public final TextView dateRangeTextHidden;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView titleTextHidden;

  /**
   * Stays null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected LeaderboardFragmentViewModel viewModel;

  protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView rankText, TextView rankTextHidden, ImageView imageView7, ImageView imageBadge,
      ImageView imageView9, ImageView imageView11, ImageView imageView12, ImageView imageViewTwitter,
      Space spacer, ImageView imageViewStar, ViewPager container, TextView nicknameText,
      TextView nicknameTextHidden, TextView totalValueText, TextView totalValueTextHidden,
      LinearLayout challengesLayout, TabLayout tabLayout, TextView messageText,
      TextView messageTextHidden, TextView dateRangeText, TextView dateRangeTextHidden,
      TextView githubText, TextView titleText, TextView titleTextHidden,
      CardView profileLayout, CardView changesLayout, CardView volumesLayout,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7) {
    // Only the component, root and local field count go to ViewDataBinding; the ImageView,
    // CardView, LinearLayout, ViewPager, TabLayout and Space arguments, plus githubText, are
    // dropped.
    super(_bindingComponent, _root, _localFieldCount);
    this.rankText = rankText;
    this.rankTextHidden = rankTextHidden;
    this.nicknameText = nicknameText;
    this.nicknameTextHidden = nicknameTextHidden;
    this.totalValueText = totalValueText;
    this.totalValueTextHidden = totalValueTextHidden;
    this.messageText = messageText;
    this.messageTextHidden = messageTextHidden;
    this.dateRangeText = dateRangeText;
    this.dateRangeTextHidden = dateRangeTextHidden;
    this.titleText = titleText;
    this.titleTextHidden = titleTextHidden;
  }

  public abstract void setViewModel(@Nullable LeaderboardFragmentViewModel viewModel);
}
