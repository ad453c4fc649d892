/*
 * Binds a card item to a NoticeInfo model. The model's title, content and time text go to three
 * text views, and an icon image is loaded through ViewUtils. The model is not observed, so only
 * setModel or invalidateAll marks the binding dirty. executeBindings then clears the flags under
 * the lock and writes the views those flags select.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import gold.everest.android.R;
import gold.everest.android.util.ViewUtils;

public class EgtItemBinding extends NewsfeedItemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    /**
     * Holds the single id-located view: imv_egt goes to slot 5 of the 6-slot array from
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView mboundView0;
    /**
     * Bit 1 is set by setModel and bit 2 by invalidateAll. The starting value of -1 lasts only
     * until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    public EgtItemBinding(
            @Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending bits. Bit 2 alone is enough for a full
            // pass because it also matches the 0x3 text mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding has no observable slots (local field count 0).
        // Changes made inside an existing NoticeInfo stay invisible until setModel is called
        // again.
        return false;
    }

    @Override
    public void setModel(@Nullable gold.everest.android.market.bean.NoticeBean.NoticeInfo model) {
        // Bit 1 refreshes only the three texts; the icon reloads only on bit 2. Property id 22 is
        // the same id that FrozenRewardBinding sends from its own setModel.
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the same lock means a setModel that arrives during the
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String titleTextValue = null;
        java.lang.String subtitleTextValue = null;
        java.lang.String valueTextValue = null;
        gold.everest.android.market.bean.NoticeBean.NoticeInfo value = model;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null model leaves all three strings null, and those nulls are still passed to the
            // text setters below.
            if (value != null) {
                // read model.title
                titleTextValue = value.getTitle();
                // read model.content
                subtitleTextValue = value.getContent();
                // read model.timeText
                valueTextValue = value.getTimeText();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Runs only when bit 2 is set: once from the constructor, and again on each later
            // invalidateAll, but never from setModel.
            ViewUtils.loadImage(this.icon, "https://asset.barrons.com/public/resources/images/ON-CL095_StockM_B1280_20180226134608.jpg", null);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, titleTextValue);
            TextViewBindingAdapter.setText(this.subtitleText, valueTextValue);
            ViewUtils.setText(this.valueText, subtitleTextValue);
        }
    }

    private EgtItemBinding(DataBindingComponent bindingComponent, View v0,
                           Object[] bindings) {
        // Slots 1 to 5 become the superclass's views and slot 0 is the CardView root; 0 is the
        // number of observable slots.
        super(bindingComponent, v0, 0
                , (android.widget.ImageView) bindings[5]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
        );
        this.icon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        // setRootTag ties this binding to its root view, and invalidateAll then schedules the
        // first full bind.
        setRootTag(v0);
        invalidateAll();
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imv_egt, 5);
    }
}
