/*
 * Dagger Android injector for DepositHistoryListActivity; its abstract Builder, seeded with the
 * activity, builds that injector.
 */
package gold.everest.android.di.activity;

import dagger.android.AndroidInjector;

import gold.everest.android.ui.funds.DepositHistoryListActivity;

public interface DepositHistoryListActivitySubcomponent extends AndroidInjector<DepositHistoryListActivity> {
    abstract class Builder extends AndroidInjector.Builder<DepositHistoryListActivity> {
    }
}
