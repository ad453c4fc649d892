/*
 * Connects the certification form layout to the view fields of PasswordSettingsBinding. The public
 * constructor has mapBindings gather the views into an 11-slot array using the id table, and the
 * private constructor passes them on to the parent. Nothing is bound into the views, so
 * executeBindings only clears the dirty flag. That flag lets hasPendingBindings report an
 * invalidateAll that has not run yet.
 */
package gold.everest.android.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.hbb20.CountryCodePicker;

import gold.everest.android.R;
import gold.everest.android.components.PwdSettingView;

public class CertificationBinding extends PasswordSettingsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ten layout ids to slots 1 to 10 of the array mapBindings fills; slot 0 holds the root
     * view and needs no entry.
     */
    private static final SparseIntArray sViewsWithIds;
    private final ConstraintLayout rootLayout;

    /**
     * Any non-zero value means a rebind is pending; the constructor's invalidateAll replaces the
     * -1 start with 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.tv_countries_title, 2);
        sViewsWithIds.put(R.id.choose_country, 3);
        sViewsWithIds.put(R.id.pick_country, 4);
        sViewsWithIds.put(R.id.choose_certificate_type, 5);
        sViewsWithIds.put(R.id.tvRealName, 6);
        sViewsWithIds.put(R.id.tvCertification, 7);
        sViewsWithIds.put(R.id.tv_prompt_title, 8);
        sViewsWithIds.put(R.id.tv_prompt, 9);
        sViewsWithIds.put(R.id.btn_next, 10);
    }

    public CertificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes,
                sViewsWithIds));
    }

    private CertificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order: the next button from slot 10
        // goes first. Misaligning them hands views to the wrong fields or throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (Button) bindings[10]
                , (PwdSettingView) bindings[5]
                , (PwdSettingView) bindings[3]
                , (CountryCodePicker) bindings[4]
                , (NestedScrollView) bindings[1]
                , (PwdSettingView) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[9]
                , (TextView) bindings[8]
                , (PwdSettingView) bindings[6]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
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
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
