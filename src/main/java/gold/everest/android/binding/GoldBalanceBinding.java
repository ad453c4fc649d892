/*
 * Fills an asset card from one AssetSummary. setAsset stores the asset, sets dirty bit 0x1 and
 * requests a rebind; executeBindings then reads the asset's id, serial number, product image,
 * custodian and weight and writes them to the icon and five text views. invalidateAll sets bit 0x2
 * instead, and both bits fall in the 0x3 mask, so either path redraws every view from the current
 * asset. A null asset leaves all strings null, which clears the texts.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.asset.AssetSummary;
import gold.everest.android.util.ViewUtils;

public class GoldBalanceBinding extends AssetItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists only the six static views in slots 7 to 12; slots 1 to 6 are the views that receive
     * asset values, and slot 0 is the card root.
     */
    private static final SparseIntArray sViewsWithIds;
    private final CardView cardRoot;

    /**
     * Pending-change bits; replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView34, 7);
        sViewsWithIds.put(R.id.textView36, 8);
        sViewsWithIds.put(R.id.textView38, 9);
        sViewsWithIds.put(R.id.textView40, 10);
        sViewsWithIds.put(R.id.textView42, 11);
        sViewsWithIds.put(R.id.imageButton2, 12);
    }

    public GoldBalanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes,
                sViewsWithIds));
    }

    private GoldBalanceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[12]
                , (ImageView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[9]
                , (TextView) bindings[4]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
                , (TextView) bindings[6]
        );
        // Clears the tags on the icon and the five text views that later receive bound values.
        this.iconView.setTag(null);
        this.cardRoot = (CardView) bindings[0];
        this.cardRoot.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.dateText.setTag(null);
        this.subtitleText.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Takes and clears the bits in one locked step, so a setAsset that arrives while this
            // method runs sets a new bit and schedules another pass instead of being erased.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        boolean assetStatusJavaLangObjectNullAssetStatusIsEmptyJavaLangObjectNull = false;
        String assetSerial = null;
        String assetWeight = null;

        String assetAssetId = null;
        String assetImageUrl = null;
        String assetGrams = null;
        String assetCustodian = null;
        String percentTextRightStringFormatGramsAssetWeight = null;
        AssetSummary asset = this.asset;

        // Passes for either 0x1 from setAsset or 0x2 from invalidateAll.
        if ((dirtyFlags & 0x00000003) != 0L) {

            if (asset != null) {

                assetAssetId = asset.getAssetId();
                assetSerial = asset.getSerialNo();
                assetImageUrl = asset.getProductImage();
                assetCustodian = asset.getCustodian();
                assetWeight = asset.getWeight();
                assetGrams = asset.getWeight();
            }
            // True when there is no asset or the asset has no weight.
            assetStatusJavaLangObjectNullAssetStatusIsEmptyJavaLangObjectNull =
                    assetWeight == null;
            // Built even when there is no asset, in which case a null argument is passed to the
            // grams format string.
            percentTextRightStringFormatGramsAssetWeight =
                    statusText.getResources().getString(R.string.format_grams, assetGrams);
            if ((dirtyFlags & 0x00000003) != 0L) {
                if (assetStatusJavaLangObjectNullAssetStatusIsEmptyJavaLangObjectNull) {
                    dirtyFlags |= 0x00000008L;
                } else {
                    dirtyFlags |= 0x00000004L;
                }
            }
        }

        String percentTextRightString = null;
        String TextViewStringSoJavaLangObjectNull = "";

        // A missing weight is shown as an empty text
        if ((dirtyFlags & 0x00000003) != 0L) {

            // Example: a weight of "12.5" shows as "12.5", while a null weight shows "" rather
            // than null.
            percentTextRightString =
                    assetStatusJavaLangObjectNullAssetStatusIsEmptyJavaLangObjectNull ? TextViewStringSoJavaLangObjectNull : assetWeight;
        }
        if ((dirtyFlags & 0x00000003) != 0L) {

            ViewUtils.loadImage(this.iconView, assetImageUrl, null);
            TextViewBindingAdapter.setText(this.titleText, assetAssetId);
            TextViewBindingAdapter.setText(this.valueText, percentTextRightString);
            TextViewBindingAdapter.setText(this.dateText, assetSerial);
            TextViewBindingAdapter.setText(this.subtitleText, assetCustodian);
            TextViewBindingAdapter.setText(this.statusText, percentTextRightStringFormatGramsAssetWeight);
        }
    }

    @Override
    public void setAsset(AssetSummary Asset) {
        this.asset = Asset;
        synchronized (this) {
            mDirtyFlags |= 0x00000001L;
        }
        // Notifies property listeners registered on this binding before the rebind is scheduled.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2, the full-refresh bit inside the 0x3 mask.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because nothing is observed, so changes made inside an AssetSummary after
        // setAsset reach the card only when setAsset or invalidateAll is called again.
        return false;
    }
}
