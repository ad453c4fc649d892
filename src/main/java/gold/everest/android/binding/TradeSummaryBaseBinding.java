/*
 * Abstract binding base for an invite panel that exposes the invite-code and invite-link text
 * views as public fields and holds a UserInfo model, which subclasses set through setViewModel.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.role.UserInfo;

public abstract class TradeSummaryBaseBinding extends ViewDataBinding {
    public final TextView tvInviteCode;
    public final AppCompatTextView tvInviteLink;
    /**
     * No getter here; it is null until a subclass assigns it.
     */
    protected UserInfo viewModel;
    
    /**
     * Ten views arrive in slot order; the sixth and eighth are stored as the invite code and link.
     */
    protected TradeSummaryBaseBinding(final Object o, final View view, final int n, final AppCompatImageButton appCompatImageButton, final LinearLayout linearLayout, final AppCompatImageView appCompatImageView, final AppCompatImageView appCompatImageView2, final AppCompatTextView textView, final TextView tvInviteCode, final AppCompatTextView textView3, final AppCompatTextView tvInviteLink, final AppCompatTextView textView5, final AppCompatTextView textView6) {
        super(o, view, n);
        this.tvInviteCode = tvInviteCode;
        this.tvInviteLink = tvInviteLink;
    }
    
    public abstract void setViewModel(final UserInfo p0);
}
