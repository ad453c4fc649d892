/*
 * Abstract binding for a home screen layout with three bound variables: summary, homeViewModel and
 * title. Subclasses implement the setters, and the getters return the protected fields those
 * setters fill. Of the views handed to the constructor, nine are kept as public final fields. The
 * other arguments are not stored by this class.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.role.UserInfo;
import gold.everest.android.ui.home.HomeViewModel;

public abstract class AbstractHomeBinding extends ViewDataBinding {

	protected UserInfo summary;
	protected HomeViewModel homeViewModel;
	/**
	 * getTitle returns this field, so setTitle in a subclass has to assign it here or the getter
	 * keeps returning the old value or null.
	 */
	protected String currentTitle;
	public final ConstraintLayout bottomPanel;
	public final AppCompatImageView backButton;
	public final AppCompatTextView titleText;
	public final AppCompatTextView priceText;
	public final AppCompatTextView balanceText;
	public final AppCompatTextView changeText;
	public final AppCompatTextView tvExperienceTitle;
	public final AppCompatTextView tvGoldValue;
	public final AppCompatTextView tvExperience;

	/**
	 * Only bottomPanel, backButton and the seven text views below become fields; code that needs
	 * any other view passed here has to find it from the root view.
	 */
	protected AbstractHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
			, AppCompatImageButton iconLeft
			, AppCompatImageButton iconRight
			, ConstraintLayout toolbar
			, ConstraintLayout chartContainer
			, LinearLayout containerSummaryTab
			, ConstraintLayout containerPriceInfoList
			, ConstraintLayout bottomPanel
			, AppCompatImageView icnInfo
			, AppCompatImageView icnUsd
			, AppCompatImageView icnChange
			, AppCompatImageView icnVolume
			, AppCompatImageView backButton
			, AppCompatImageView icnHigh
			, AppCompatImageView icnLow
			, View viewInfoDecor
			, ListView listTabPlaceholder
			, AppCompatTextView titleText
			, AppCompatTextView priceText
			, AppCompatTextView balanceText
			, AppCompatTextView changeText
			, AppCompatTextView volumeText
			, AppCompatTextView tvExperienceTitle
			, AppCompatTextView tvGoldValue
			, AppCompatTextView tvExperience
			, AppCompatTextView levelText
			, ImageView arrowUpDown
			) {
		super(_bindingComponent, _root, _localFieldCount
		);
		this.bottomPanel = bottomPanel;
		this.backButton = backButton;
		this.titleText = titleText;
		this.priceText = priceText;
		this.balanceText = balanceText;
		this.changeText = changeText;
		this.tvExperienceTitle = tvExperienceTitle;
		this.tvGoldValue = tvGoldValue;
		this.tvExperience = tvExperience;
	}

	/**
	 * Each setter pairs with a getter below that reads a protected field, so an implementation
	 * must store its argument in that field before rebinding for the getter to match what is
	 * shown.
	 */
	public abstract void setSummary(UserInfo summary) ;
	public abstract void setHomeViewModel(HomeViewModel homeViewModel) ;
	public abstract void setTitle(String title) ;

    public UserInfo getSummary() {
        return summary;
    }

    public HomeViewModel getHomeViewModel() {
        return homeViewModel;
    }

    public String getTitle() {
        return currentTitle;
    }
}
