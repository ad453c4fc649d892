/*
 * Abstract base for the withdrawal layout's binding: a subclass passes in twenty-one views, eight
 * of which are kept as public fields, and implements the six setters, while each getter here
 * returns its protected field, which stays null until something assigns it.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the withdrawal layout (fragment_withdrawal): the daily limit card and the deposit notice.
 * AutoRefresh and ShowHint are variables this layout declares but does not show.
 */
public abstract class BaseEddLimitBinding extends ViewDataBinding {
    /**
     * Public and final, so a screen reads these views straight from the binding once it is built.
     */
    public final LinearLayout btnSubmit;
    public final ConstraintLayout layoutDepositNotice;
    public final ConstraintLayout layoutLimitInfo;
    public final ConstraintLayout layoutReachedLimit;
    public final TextView tvLimitDaily;
    public final TextView tvLimitDailyDetail;
    public final AppCompatTextView tvDepositNotice;
    public final AppCompatTextView tvLimitNotice;
    /**
     * Four of these are boxed Boolean, so a getter can return null; unboxing that, as in an if
     * condition, throws NullPointerException.
     */
    protected Boolean mAutoRefresh;
    protected Boolean mButtonEnabled;
    protected String mDepositText;
    protected Boolean mLimitVisible;
    protected String mNoticeMessage;
    protected Boolean mShowHint;

    protected BaseEddLimitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout btnSubmit
            , CardView btnHistory
            , AppCompatImageButton btnOpenDiligence
            , AppCompatImageButton btnOpenDiligence2
            , AppCompatImageButton btnOpenEdd3
            , ConstraintLayout layoutLimitInfo
            , ConstraintLayout layoutReachedLimit
            , ConstraintLayout layoutDepositNotice
            , ConstraintLayout dailyLimitLayout
            , AppCompatImageView icInfo2
            , AppCompatImageView icInfo3
            , AppCompatImageView icInfo4
            , ImageView imgInfo
            , TextView labelLimit
            , AppCompatTextView labelLimit2
            , View line
            , TextView tvLimitDaily
            , TextView tvLimitDailyDetail
            , AppCompatTextView tvDepositNotice
            , AppCompatTextView tvLimitNotice
            , AppCompatTextView tvEddNotice3
    ) {
        // Passes the subclass's local field count to ViewDataBinding, which sizes its array of
        // observable listeners from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.layoutDepositNotice = layoutDepositNotice;
        this.layoutLimitInfo = layoutLimitInfo;
        this.layoutReachedLimit = layoutReachedLimit;
        this.tvLimitDaily = tvLimitDaily;
        this.tvLimitDailyDetail = tvLimitDailyDetail;
        this.tvDepositNotice = tvDepositNotice;
        this.tvLimitNotice = tvLimitNotice;
    }

    /**
     * Abstract, so the subclass decides what a call updates and whether it schedules a rebind.
     */
    public abstract void setAutoRefresh(Boolean autoRefresh);

    public abstract void setButtonEnabled(Boolean buttonEnabled);

    public abstract void setDepositText(String depositText);

    public abstract void setLimitVisible(Boolean limitVisible);

    public abstract void setNoticeMessage(String noticeMessage);

    public abstract void setShowHint(Boolean showHint);

    /**
     * The getters read only the fields, so they return the last value stored whether or not the
     * views have been rebound since.
     */
    public Boolean getAutoRefresh() {
        return mAutoRefresh;
    }

    public Boolean getButtonEnabled() {
        return mButtonEnabled;
    }

    public String getDepositText() {
        return mDepositText;
    }

    /**
     * May return null, so a caller using it as a visibility switch needs a default for that case.
     */
    public Boolean getLimitVisible() {
        return mLimitVisible;
    }

    public String getNoticeMessage() {
        return mNoticeMessage;
    }

    public Boolean getShowHint() {
        return mShowHint;
    }
}
