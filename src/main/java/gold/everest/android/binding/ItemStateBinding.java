/*
 * Declares the binding for an asset detail layout driven by an AssetItem variable. Of the
 * thirty-four views its constructor receives, ten are kept as public fields: the asset image and
 * nine value texts. The barrier, cards, labels, the TabLayout passed as textView66 and the view
 * pager are dropped. The concrete binding supplies setItemState and decides which kept views the
 * item fills.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import gold.everest.android.components.view_pager.WrapContentViewPager;
import gold.everest.android.asset.AssetItem;

public abstract class ItemStateBinding extends ViewDataBinding {
    /**
     * Holds the current item for the concrete binding. There is no getter, so outside code cannot
     * read it back through this class.
     */
    protected AssetItem itemState;
    public final ImageView assetImage;
    public final TextView assetIdText;
    public final TextView serialNoText;
    public final TextView custodianText;
    public final TextView brandText;
    public final TextView weightText;
    public final TextView mintedWalletText;
    public final TextView auditedReportText;
    public final TextView lastAuditText;
    public final TextView eventsText;

    /**
     * Argument order must match the casts in the implementing binding. Only the ten views assigned
     * below stay reachable afterward.
     */
    protected ItemStateBinding(Object bindingComponent, View root, int localFieldCount, Barrier barrier1, CardView cardView2, CardView cardView3, ImageView image1, ImageView assetImage, View view, TabLayout textView66, TextView textView25, TextView assetIdText, TextView textView27, TextView serialNoText, TextView textView29, TextView custodianText, TextView textView31, TextView brandText, TextView textView33, TextView weightText, TextView textView35, TextView textView36, TextView textView37, TextView textView38222, TextView textView39, TextView textView40, TextView textView41, TextView textView4111, TextView mintedWalletText, TextView textView4333, TextView textView6666, TextView textView6666222, TextView auditedReportText, TextView lastAuditText, TextView eventsText, TextView textView46, WrapContentViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.assetImage = assetImage;
        this.assetIdText = assetIdText;
        this.serialNoText = serialNoText;
        this.custodianText = custodianText;
        this.brandText = brandText;
        this.weightText = weightText;
        this.mintedWalletText = mintedWalletText;
        this.auditedReportText = auditedReportText;
        this.lastAuditText = lastAuditText;
        this.eventsText = eventsText;
    }
    public abstract void setItemState(AssetItem ItemState);
}
