/*
 * Fills an asset detail layout from one AssetItem. Summary values go into the asset id, serial
 * number, custodian, brand and weight texts and the asset image. Information values go into the
 * minted wallet, audited report, last audit and event views. Nothing is observed, since there are
 * zero observed fields and onFieldChange returns false, so the views change only when setItemState
 * or invalidateAll sets a dirty bit and requests a rebind. executeBindings takes the flags under
 * the lock, reads both sub-objects null-safely, puts empty strings in place of null summary
 * values, and writes every bound view in one pass.
 */
package gold.everest.android.binding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.tabs.TabLayout;

import gold.everest.android.R;
import gold.everest.android.components.view_pager.WrapContentViewPager;
import gold.everest.android.asset.AssetEvent;
import gold.everest.android.asset.AssetInformation;
import gold.everest.android.asset.AssetItem;
import gold.everest.android.asset.AssetSummary;
import gold.everest.android.ui.assetlist.adapter.AssetDetailFormatter;
import gold.everest.android.util.ViewUtils;

import java.util.ArrayList;

public class AssetDocumentBinding extends ItemStateBinding {

  /**
   * Only bits 0x1 (item set) and 0x2 (full invalidation) come in from outside. executeBindings
   * adds bits 0x4 to 0x2000 to its local copy to record which branch each null or empty test took.
   * The field starts at -1, so a binding is pending until the constructor runs invalidateAll.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  private final ConstraintLayout mRootLayout;

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  public AssetDocumentBinding(@NonNull DataBindingComponent component, @NonNull View root) {
    // mapBindings fills an array of 35: slot 0 is the root, slots 1 to 10 are the ten views this
    // binding writes, and slots 11 to 34 come from sViewsWithIds.
    this(component, root, mapBindings(component, root, 35, sIncludes, sViewsWithIds));
  }

  private AssetDocumentBinding(@NonNull DataBindingComponent component, @NonNull View root, @NonNull Object[] bindings) {
    // An observed-field count of 0 means no model or LiveData is registered for change callbacks.
    super(component, root, 0
      , (Barrier) bindings[28], (CardView) bindings[13], (CardView) bindings[20], (ImageView) bindings[12], (ImageView) bindings[2]
      , (View) bindings[11], (TabLayout) bindings[33], (TextView) bindings[14], (TextView) bindings[1], (TextView) bindings[15]
      , (TextView) bindings[3], (TextView) bindings[16], (TextView) bindings[4], (TextView) bindings[17], (TextView) bindings[5]
      , (TextView) bindings[18], (TextView) bindings[6], (TextView) bindings[19], (TextView) bindings[21], (TextView) bindings[22]
      , (TextView) bindings[23], (TextView) bindings[24], (TextView) bindings[25], (TextView) bindings[26], (TextView) bindings[27]
      , (TextView) bindings[7], (TextView) bindings[29], (TextView) bindings[30], (TextView) bindings[31], (TextView) bindings[8]
      , (TextView) bindings[9], (TextView) bindings[10], (TextView) bindings[32], (WrapContentViewPager) bindings[34]);
    // Each view that executeBindings writes, and the root, has the lookup tag from its layout
    // cleared here.
    this.assetImage.setTag(null);
    this.mRootLayout = (ConstraintLayout) bindings[0];
    this.mRootLayout.setTag(null);
    this.assetIdText.setTag(null);
    this.serialNoText.setTag(null);
    this.custodianText.setTag(null);
    this.brandText.setTag(null);
    this.weightText.setTag(null);
    this.mintedWalletText.setTag(null);
    this.auditedReportText.setTag(null);
    this.lastAuditText.setTag(null);
    this.eventsText.setTag(null);
    setRootTag(root);
    // Sets 0x2 so the first pass fills every view even before an item is set. With a null item,
    // each summary text becomes "", the image gets "", and the information texts get null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public void setItemState(@Nullable AssetItem ItemState) {
    // Passing an item through this setter is one of only two ways to refresh the views, the other
    // being invalidateAll. Edits made inside the same AssetItem instance are not seen until one of
    // them is called again.
    this.itemState = ItemState;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No slots are registered, so no callback can arrive and the answer is always false.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AssetItem itemState = this.itemState;
    AssetSummary itemStateSummary = null;
    String itemStateSummaryAssetId = null;
    ArrayList<AssetEvent> itemStateInformationListEvent = null;
    AssetInformation itemStateInformation = null;
    String itemStateSummarySerialNo = null;
    String itemStateInformationMintedWallet = null;
    boolean itemStateSummaryBrandEqualsNull = false;
    String itemStateSummarySerialNoEqualsNullErrorStringEmpty = null;
    boolean itemStateSummarySerialNoEqualsNull = false;
    String itemStateSummaryBrand = null;
    boolean itemStateSummaryImageEqualsNull = false;
    String itemStateSummaryImageEqualsNullErrorStringEmpty = null;
    String itemStateInformationAuditedReportUrl = null;
    String itemStateSummaryImage = null;
    String itemStateInformationLastAudit = null;
    String itemStateSummaryBrandEqualsNullErrorStringEmpty = null;
    String itemStateSummaryAssetIdEqualsNullErrorStringEmpty = null;
    boolean itemStateSummaryWeightIsEmpty = false;
    String itemStateSummaryCustodianEqualsNullErrorStringEmpty = null;
    String itemStateSummaryCustodian = null;
    boolean itemStateSummaryAssetIdEqualsNull = false;
    boolean itemStateSummaryCustodianEqualsNull = false;
    String itemStateSummaryWeight = null;
    String itemStateSummaryWeightFormatGrams = null;
    String itemStateSummaryWeightIsEmptyStringEmptyFormatGrams = null;

    // 0x3 covers both incoming bits, and either one leads to the same full refresh of all views.
    if ((dirtyFlags & 0x3L) != 0) {


        // read itemState.summary
        itemStateSummary = (((itemState) != null) ? itemState.getSummary() : null);
        // read itemState.information
        itemStateInformation = (((itemState) != null) ? itemState.getInformation() : null);


        // A null summary leaves all six summary strings null. The later tests turn five of them
        // into "", and weight becomes "" through its isEmpty test.
        if (itemStateSummary != null) {
            // read itemState.summary.brand
            itemStateSummaryBrand = itemStateSummary.getProductName();
            // read itemState.summary.image
            itemStateSummaryImage = itemStateSummary.getProductImage();
            // read itemState.summary.assetId
            itemStateSummaryAssetId = itemStateSummary.getAssetId();
            // read itemState.summary.custodian
            itemStateSummaryCustodian = itemStateSummary.getCustodian();
            // read itemState.summary.weight
            itemStateSummaryWeight = itemStateSummary.getWeight();
            // read itemState.summary.serialNo
            itemStateSummarySerialNo = itemStateSummary.getSerialNo();
        }
        // A null information object leaves the wallet, report, last audit and event list null, and
        // these reach their views with no empty-string substitute.
        if (itemStateInformation != null) {
            // read itemState.information.mintedWallet
            itemStateInformationMintedWallet = itemStateInformation.getMintedWallet();
            // read itemState.information.auditedReportUrl
            itemStateInformationAuditedReportUrl = itemStateInformation.getAuditedReport();
            // read itemState.information.lastAudit
            itemStateInformationLastAudit = itemStateInformation.getLastAudit();
            // read itemState.information.listEvent
            itemStateInformationListEvent = itemStateInformation.getAssetEvent();
        }


        // read itemState.summary.brand == null
        itemStateSummaryBrandEqualsNull = (itemStateSummaryBrand) == (null);
        // read itemState.summary.image == null
        itemStateSummaryImageEqualsNull = (itemStateSummaryImage) == (null);
        // read itemState.summary.assetId == null
        itemStateSummaryAssetIdEqualsNull = (itemStateSummaryAssetId) == (null);
        // read itemState.summary.custodian == null
        itemStateSummaryCustodianEqualsNull = (itemStateSummaryCustodian) == (null);
        // read TextUtils.isEmpty(itemState.summary.weight)
        itemStateSummaryWeightIsEmpty = TextUtils.isEmpty(itemStateSummaryWeight);
        // read itemState.summary.serialNo == null
        itemStateSummarySerialNoEqualsNull = (itemStateSummarySerialNo) == (null);

        // Inside the outer 0x3 block this test always holds, because bits are only ORed in. Each
        // pair of bits records one branch; for example, a null brand sets 0x8 and a present brand
        // sets 0x4.
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemStateSummaryBrandEqualsNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemStateSummaryImageEqualsNull) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemStateSummaryAssetIdEqualsNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemStateSummaryCustodianEqualsNull) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        // Weight uses TextUtils.isEmpty, so both null and "" set 0x800. Only a non-empty weight
        // sets 0x400, and that bit alone enables the grams formatting below.
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemStateSummaryWeightIsEmpty) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if(itemStateSummarySerialNoEqualsNull) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x1000L;
            }
        }

        // read itemState.summary.brand == null ? "" : itemState.summary.brand
        itemStateSummaryBrandEqualsNullErrorStringEmpty = ((itemStateSummaryBrandEqualsNull) ? ("") : (itemStateSummaryBrand));
        // read itemState.summary.image == null ? "" : itemState.summary.image
        itemStateSummaryImageEqualsNullErrorStringEmpty = ((itemStateSummaryImageEqualsNull) ? ("") : (itemStateSummaryImage));
        // read itemState.summary.assetId == null ? "" : itemState.summary.assetId
        itemStateSummaryAssetIdEqualsNullErrorStringEmpty = ((itemStateSummaryAssetIdEqualsNull) ? ("") : (itemStateSummaryAssetId));
        // read itemState.summary.custodian == null ? "" : itemState.summary.custodian
        itemStateSummaryCustodianEqualsNullErrorStringEmpty = ((itemStateSummaryCustodianEqualsNull) ? ("") : (itemStateSummaryCustodian));
        // read itemState.summary.serialNo == null ? "" : itemState.summary.serialNo
        itemStateSummarySerialNoEqualsNullErrorStringEmpty = ((itemStateSummarySerialNoEqualsNull) ? ("") : (itemStateSummarySerialNo));
    }
    // Formats only when 0x400 was set. Example: weight "12.5" is not empty, so 0x400 is set and
    // getString(format_grams, "12.5") runs; weight "" sets 0x800 instead, this step is skipped,
    // and the weight text becomes "".
    if ((dirtyFlags & 0x400L) != 0) {
        // read @string/format_grams with itemState.summary.weight
        itemStateSummaryWeightFormatGrams = this.weightText.getResources().getString(R.string.format_grams, itemStateSummaryWeight);
    }
    // Same condition as the outer block, so the views are written whenever the item or a full
    // invalidation was flagged.
    if ((dirtyFlags & 0x3L) != 0) {
        // read TextUtils.isEmpty(itemState.summary.weight) ? "" : @string/format_grams
        itemStateSummaryWeightIsEmptyStringEmptyFormatGrams = ((itemStateSummaryWeightIsEmpty) ? ("") : (itemStateSummaryWeightFormatGrams));

        // A null image string is passed as "" rather than null, together with a null third
        // argument.
        ViewUtils.loadImage(this.assetImage, itemStateSummaryImageEqualsNullErrorStringEmpty, null);
        TextViewBindingAdapter.setText(this.assetIdText, itemStateSummaryAssetIdEqualsNullErrorStringEmpty);
        TextViewBindingAdapter.setText(this.serialNoText, itemStateSummarySerialNoEqualsNullErrorStringEmpty);
        TextViewBindingAdapter.setText(this.custodianText, itemStateSummaryCustodianEqualsNullErrorStringEmpty);
        TextViewBindingAdapter.setText(this.brandText, itemStateSummaryBrandEqualsNullErrorStringEmpty);
        TextViewBindingAdapter.setText(this.weightText, itemStateSummaryWeightIsEmptyStringEmptyFormatGrams);
        // The information strings are passed through unchanged, including null.
        TextViewBindingAdapter.setText(this.mintedWalletText, itemStateInformationMintedWallet);
        TextViewBindingAdapter.setText(this.auditedReportText, itemStateInformationAuditedReportUrl);
        TextViewBindingAdapter.setText(this.lastAuditText, itemStateInformationLastAudit);
        // Hands the raw event list, possibly null, to AssetDetailFormatter.setDetailText together
        // with the events view.
        AssetDetailFormatter.setDetailText(this.eventsText, itemStateInformationListEvent);
    }
  }
  static {
    sIncludes = null;
    // Maps the untagged layout ids to array slots 11 to 34; executeBindings does not write to
    // these views.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.include, 11);
    sViewsWithIds.put(R.id.imageView5, 12);
    sViewsWithIds.put(R.id.cardView2, 13);
    sViewsWithIds.put(R.id.textView34, 14);
    sViewsWithIds.put(R.id.textView36, 15);
    sViewsWithIds.put(R.id.textView38, 16);
    sViewsWithIds.put(R.id.textView40, 17);
    sViewsWithIds.put(R.id.textView42, 18);
    sViewsWithIds.put(R.id.textView44, 19);
    sViewsWithIds.put(R.id.cardView3, 20);
    sViewsWithIds.put(R.id.textView45, 21);
    sViewsWithIds.put(R.id.textView46, 22);
    sViewsWithIds.put(R.id.textView48, 23);
    sViewsWithIds.put(R.id.textView49, 24);
    sViewsWithIds.put(R.id.textView50, 25);
    sViewsWithIds.put(R.id.textView51, 26);
    sViewsWithIds.put(R.id.textView52, 27);
    sViewsWithIds.put(R.id.barrier, 28);
    sViewsWithIds.put(R.id.textView54, 29);
    sViewsWithIds.put(R.id.textView55, 30);
    sViewsWithIds.put(R.id.textView56, 31);
    sViewsWithIds.put(R.id.textView62, 32);
    sViewsWithIds.put(R.id.tab_asset_document, 33);
    sViewsWithIds.put(R.id.vp_asset_document, 34);
  }
}
