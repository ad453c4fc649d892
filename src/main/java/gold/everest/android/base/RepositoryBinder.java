/*
 * Assigns the ExchangeApi straight into a BaseViewModel's repository field, unchecked.
 */
package gold.everest.android.base;

import gold.everest.android.api.ExchangeApi;

public final class RepositoryBinder {

  public static void setRepository(BaseViewModel instance,
      ExchangeApi repository) {
    instance.repository = repository;
  }
}
