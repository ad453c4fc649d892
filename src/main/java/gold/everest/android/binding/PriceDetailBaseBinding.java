/*
 * Abstract binding base for a user profile view driven by a UserInfo: it exposes the nickname,
 * user id, email, language, verification type and verified-status views as public fields, and
 * leaves binding the model to subclasses through setViewModel.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import gold.everest.android.role.UserInfo;

public abstract class PriceDetailBaseBinding extends ViewDataBinding {
    public final AppCompatTextView tvLanguage;
    public final AppCompatTextView tvEmail;
    public final TextView tvUserId;
    public final AppCompatTextView tvVerificationType;
    public final TextView tvNicknameHeader;
    public final AppCompatTextView tvNickname;
    public final AppCompatTextView tvVerified;
    /**
     * Read through getViewModel; nothing in this class assigns it, so it is null until a subclass
     * does.
     */
    protected UserInfo viewModel;
    
    /**
     * Arguments are matched by position; of the twelve views only seven are kept as fields.
     */
    protected PriceDetailBaseBinding(final Object o, final View view, final int n, final AppCompatTextView titleText, final AppCompatTextView tvVerified, final ConstraintLayout constraintLayout, final ConstraintLayout constraintLayout2, final ConstraintLayout constraintLayout3, final ImageView imageView, final AppCompatTextView tvNickname, final AppCompatTextView tvVerificationType, final AppCompatTextView tvLanguage, final AppCompatTextView tvEmail, final TextView tvUserId, final TextView tvNicknameHeader) {
        super(o, view, n);
        this.tvVerified = tvVerified;
        this.tvNickname = tvNickname;
        this.tvVerificationType = tvVerificationType;
        this.tvLanguage = tvLanguage;
        this.tvEmail = tvEmail;
        this.tvUserId = tvUserId;
        this.tvNicknameHeader = tvNicknameHeader;
    }
    
    public abstract void setViewModel(final UserInfo p0);

    public UserInfo getViewModel() {
        return viewModel;
    }
}
