package gold.everest.android;

import android.app.Application;
import com.google.firebase.provider.FirebaseInitProvider;
import gold.everest.android.config.AppConfig;
import gold.everest.backend.LocalBackend;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the system would for a test: the stand-in backend on loopback (the app's
 * AppConfig pointed at it, the price still unless a test moves it) and the manifest's Firebase
 * provider, which Robolectric doesn't create by itself.
 */
public class AppRule extends ExternalResource {
    public LocalBackend backend;
    public Application app;

    @Override
    protected void before() {
        backend = new LocalBackend(AppConfig.Companion.getSecretKey(), 0L);
        LocalBackend.Urls urls = backend.start();
        AppConfig.Companion.setApiBaseUrl(urls.baseUrl);
        AppConfig.Companion.setSocketUrl(urls.socketUrl);
        app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
    }

    @Override
    protected void after() {
        backend.shutdown();
    }
}
