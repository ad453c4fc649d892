/*
 * Abstract base for the OTC EGT transfer binding. It exposes six views: the middle container, the
 * summary and stats layouts, the top and bottom labels, and the percent text. It holds three
 * values, mExpanded, mSubtitle and mValue, for a generated subclass to bind. It declares no
 * setters or getters, so only the subclass decides how those values are written and read.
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
 * Base of the OTC EGT transfer layout (fragment_egt_transfer_otc): the expandable summary card.
 */
public abstract class EgtSummaryBinding extends ViewDataBinding {
    public final LinearLayout containerMiddle;
    public final ConstraintLayout summaryLayout;
    public final ConstraintLayout statsLayout;
    public final TextView labelTop;
    public final TextView labelBottom;
    public final AppCompatTextView percentText;
    /**
     * A boxed Boolean, so before any value is assigned it is null, which is distinct from false.
     */
    protected Boolean mExpanded;
    protected String mSubtitle;
    protected String mValue;

    /**
     * Seventeen views arrive in slot order. Only six are stored; the buttons, info icons, limit
     * views, divider and notice text are not kept here.
     */
    protected EgtSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout containerMiddle
            , CardView btnHistory
            , AppCompatImageButton btnOpenDiligence2
            , AppCompatImageButton btnOpenEdd3
            , ConstraintLayout summaryLayout
            , ConstraintLayout statsLayout
            , ConstraintLayout dailyLimitLayout
            , AppCompatImageView icInfo3
            , AppCompatImageView icInfo4
            , ImageView imgInfo
            , TextView labelLimit
            , AppCompatTextView labelLimit2
            , View line
            , TextView labelTop
            , TextView labelBottom
            , AppCompatTextView percentText
            , AppCompatTextView tvEddNotice3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerMiddle = containerMiddle;
        this.summaryLayout = summaryLayout;
        this.statsLayout = statsLayout;
        this.labelTop = labelTop;
        this.labelBottom = labelBottom;
        this.percentText = percentText;
    }
}
