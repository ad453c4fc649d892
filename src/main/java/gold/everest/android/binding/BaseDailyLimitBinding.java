/*
 * Abstract base for the EGT transfer layout's binding: it receives seventeen views from a
 * subclass, keeps six of them as public fields (the submit button, both limit panels and the three
 * limit texts) and declares three variable fields for a subclass to fill and bind.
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
 * Base of the EGT transfer layout (fragment_egt_transfer): the daily limit card.
 */
public abstract class BaseDailyLimitBinding extends ViewDataBinding {
    public final LinearLayout btnSubmit;
    public final ConstraintLayout layoutLimitInfo;
    public final ConstraintLayout layoutReachedLimit;
    public final TextView tvLimitDaily;
    public final TextView tvLimitDailyDetail;
    public final AppCompatTextView tvLimitNotice;
    /**
     * Held for a subclass; this class declares no setter or getter for any of the three, and each
     * is null until assigned.
     */
    protected String mAmountLimit;
    /**
     * Boxed, so null means unset, and unboxing it before a value arrives throws
     * NullPointerException.
     */
    protected Boolean mButtonEnabled;
    protected String mLimitDaily;

    protected BaseDailyLimitBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout btnSubmit
            , CardView btnHistory
            , AppCompatImageButton btnOpenDiligence2
            , AppCompatImageButton btnOpenEdd3
            , ConstraintLayout layoutLimitInfo
            , ConstraintLayout layoutReachedLimit
            , ConstraintLayout dailyLimitLayout
            , AppCompatImageView icInfo3
            , AppCompatImageView icInfo4
            , ImageView imgInfo
            , TextView labelLimit
            , AppCompatTextView labelLimit2
            , View line
            , TextView tvLimitDaily
            , TextView tvLimitDailyDetail
            , AppCompatTextView tvLimitNotice
            , AppCompatTextView tvEddNotice3
    ) {
        // The local field count goes straight to ViewDataBinding, which sizes its array of
        // observable listeners from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.layoutLimitInfo = layoutLimitInfo;
        this.layoutReachedLimit = layoutReachedLimit;
        this.tvLimitDaily = tvLimitDaily;
        this.tvLimitDailyDetail = tvLimitDailyDetail;
        this.tvLimitNotice = tvLimitNotice;
    }
}
