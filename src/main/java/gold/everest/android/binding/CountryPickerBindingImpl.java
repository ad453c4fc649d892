/*
 * Concrete country-picker binding that has no bound variables. At construction, `mapBindings`
 * collects the root into slot 0 and seven id'd views into slots 1 to 7, using the table in the
 * static block. With no expressions to evaluate, `executeBindings` only clears the single dirty
 * bit that `invalidateAll` sets, and `onFieldChange` ignores every notification.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.R;

public class CountryPickerBindingImpl extends CountryPickerBinding {

    /**
     * Always null, so `mapBindings` expects no included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts dirtyFlagsInit;
    private static final SparseIntArray sparseViewIds;

    static {
        dirtyFlagsInit = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root. The highest
        // slot is 7, which is why `mapBindings` is asked for 8 entries.
        sparseViewIds = new SparseIntArray();
        sparseViewIds.put(R.id.imageView, 1);
        sparseViewIds.put(R.id.btn_back, 2);
        sparseViewIds.put(R.id.linearLayout2, 3);
        sparseViewIds.put(R.id.pick_country, 4);
        sparseViewIds.put(R.id.edt_phone_number, 5);
        sparseViewIds.put(R.id.textView3, 6);
        sparseViewIds.put(R.id.btn_next, 7);
    }

    private final RelativeLayout rootLayout;

    public CountryPickerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once and returns the views indexed by the slots above, and the
        // private constructor then consumes them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, dirtyFlagsInit, sparseViewIds));
    }

    private CountryPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.Button) bindings[7]
                , (android.widget.EditText) bindings[5]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (com.hbb20.CountryCodePicker) bindings[4]
                , (android.widget.TextView) bindings[6]
        );
        // Slot 0 is the layout's root. Its tag is reset after mapping so the view's tag is free
        // afterward.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first binding pass right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, meaning everything is dirty; there are no variable bits.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from `invalidateAll` until `executeBindings` has run and cleared the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No views depend on data, so a binding pass only has to clear the pending state.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
