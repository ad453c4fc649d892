/*
 * Supplies EventMarker by resolving a Gson from its provider, passing it to
 * NetworkModule.provideGsonService and rejecting a null result.
 */
package gold.everest.android.di.activity;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gold.everest.android.data.networking.EventMarker;
import javax.inject.Provider;

public final class GsonServiceFactory implements Factory<EventMarker> {
  private final NetworkModule module;
  /**
   * Asked for a Gson on every get(), so any sharing of one Gson across EventMarker instances
   * depends on how this provider was built.
   */
  private final Provider<Gson> gsonProvider;

  public GsonServiceFactory(NetworkModule module,
                            Provider<Gson> gsonProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
  }

  public static GsonServiceFactory create(NetworkModule module,
                                          Provider<Gson> gsonProvider) {
    return new GsonServiceFactory(module, gsonProvider);
  }

  /**
   * Static path for callers holding the module and provider but no factory; it behaves like get().
   */
  public static EventMarker provideInstance(NetworkModule module,
                                            Provider<Gson> gsonProvider) {
    return proxyProvideGsonService(module, gsonProvider.get());
  }

  /**
   * A null from provideGsonService raises NullPointerException with the message below. Both
   * provideInstance and get() route through here.
   */
  public static EventMarker proxyProvideGsonService(NetworkModule instance,
                                                    Gson gson) {
    return Preconditions.checkNotNull(instance.provideGsonService(gson), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public EventMarker get() {
    return proxyProvideGsonService(module, gsonProvider.get());
  }
}
