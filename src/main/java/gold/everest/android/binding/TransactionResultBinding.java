/*
 * Abstract binding for a transaction result layout. Its constructor takes eleven views, including
 * buttons, an image, an included view and text views, but forwards only the three base arguments
 * to ViewDataBinding and keeps no fields.
 */
package gold.everest.android.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class TransactionResultBinding extends ViewDataBinding {
  protected TransactionResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnBackToDetail1, Button btnConfirm1, ImageView imageView5, View include3,
      LinearLayout llBottomBtn, TextView textView118, TextView textView119, TextView textView120,
      TextView textView122, TextView tvAmount, TextView tvTransactionNo) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
