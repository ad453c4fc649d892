/*
 * Declares an abstract binding for a trade detail panel. It exposes seven of its views as public
 * fields and holds five bound variables: a subtitle, a title and three nullable Boolean flags for
 * enabled, buy and selected. Subclasses supply the setters, and the getters read the protected
 * fields directly, so each returns null until set.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class OpenTradeDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final ConstraintLayout leftPanel;
    @NonNull
    public final ConstraintLayout rightPanel;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    @NonNull
    public final AppCompatTextView tradeButtonText;
    protected String mSubtitle;
    /**
     * mEnabled, mBuy and mSelected are Boolean objects and may be null, so callers must check
     * before unboxing.
     */
    protected Boolean mEnabled;

    protected String mTitle;
    protected Boolean mBuy;
    protected Boolean mSelected;

    /**
     * Of the twenty view arguments, only contentLayout, closeButton, leftPanel, rightPanel,
     * primaryText, secondaryText and tradeButtonText are kept.
     */
    protected OpenTradeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout contentLayout, CardView cardBackground, AppCompatImageButton iconArrow, AppCompatImageButton closeButton,
                                     ConstraintLayout leftPanel, ConstraintLayout rightPanel, ConstraintLayout pricePanel, AppCompatImageView icon2, AppCompatImageView icon2b, ImageView icon, ImageView imageView_yinyang, TextView goldPrice, AppCompatTextView goldbarRawPrice, View divider, TextView primaryText,
                                     TextView secondaryText, AppCompatTextView tradeButtonText, AppCompatTextView textView, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.closeButton = closeButton;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tradeButtonText = tradeButtonText;
    }

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public Boolean getEnabled() {
        return this.mEnabled;
    }

    /**
     * getBuySell returns the same mBuy field as getBuy.
     */
    @Nullable
    public Boolean getBuySell() {
        return this.mBuy;
    }

    public abstract void setEnabled(@Nullable Boolean isEnabled);

    public abstract void setBuy(@Nullable Boolean isBuy);

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getTitle() {
        return mTitle;
    }

    public Boolean getSelected() {
        return mSelected;
    }

    public Boolean getBuy() {
        return mBuy;
    }
}
