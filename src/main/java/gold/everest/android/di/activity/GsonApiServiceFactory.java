/*
 * Supplies DataMarker by resolving an OkHttpClient and a Gson and passing both to
 * NetworkModule.provideGsonApiService. Both provideInstance and get() resolve the client first and
 * the Gson second, then call proxyProvideGsonApiService. That method throws NullPointerException
 * when the module returns null.
 */
package gold.everest.android.di.activity;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gold.everest.android.data.networking.DataMarker;
import javax.inject.Provider;

public final class GsonApiServiceFactory implements Factory<DataMarker> {
  private final NetworkModule module;
  /**
   * Consulted before gsonProvider on each call, because Java evaluates method arguments left to
   * right. An exception here means Gson is never resolved for that call.
   */
  private final Provider<OkHttpClient> clientProvider;
  private final Provider<Gson> gsonProvider;

  public GsonApiServiceFactory(NetworkModule module,
                               Provider<OkHttpClient> clientProvider,
                               Provider<Gson> gsonProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.gsonProvider = gsonProvider;
  }

  public static GsonApiServiceFactory create(NetworkModule module,
                                             Provider<OkHttpClient> clientProvider,
                                             Provider<Gson> gsonProvider) {
    return new GsonApiServiceFactory(module, clientProvider, gsonProvider);
  }

  public static DataMarker provideInstance(NetworkModule module,
                                           Provider<OkHttpClient> clientProvider,
                                           Provider<Gson> gsonProvider) {
    return proxyProvideGsonApiService(module, clientProvider.get(), gsonProvider.get());
  }

  /**
   * Accepts dependencies that are already resolved, so the module call and null check can run
   * without any providers.
   */
  public static DataMarker proxyProvideGsonApiService(NetworkModule instance,
                                                      OkHttpClient client,
                                                      Gson gson) {
    return Preconditions.checkNotNull(instance.provideGsonApiService(client, gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DataMarker get() {
    // Resolves both providers anew each time, so every DataMarker is built from whatever client
    // and Gson the providers return then.
    return proxyProvideGsonApiService(module, clientProvider.get(), gsonProvider.get());
  }
}
