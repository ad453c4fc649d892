/*
 * Declares the injector for WithdrawalHistoryListActivity; its nested Builder creates that
 * injector from an activity instance.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;
import gold.everest.android.ui.funds.WithdrawalHistoryListActivity;

public interface WithdrawalHistoryListActivitySubcomponent
    extends AndroidInjector<WithdrawalHistoryListActivity> {
  abstract class Builder extends AndroidInjector.Builder<WithdrawalHistoryListActivity> {}
}
