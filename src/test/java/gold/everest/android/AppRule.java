package gold.everest.android;

import android.app.Application;
import com.google.firebase.provider.FirebaseInitProvider;
import dagger.android.HasAndroidInjector;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.cache.LoginInfo;
import gold.everest.android.config.AppConfig;
import gold.everest.android.ui.home.HomeViewModel;
import gold.everest.android.ui.home.MenuFragment;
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

    /** The app's repository, as the DI component gives it to a view model. */
    public ExchangeApi api() {
        MenuFragment f = new MenuFragment();
        ((HasAndroidInjector) app).androidInjector().inject(f);
        return f.getViewModelFactory().create(HomeViewModel.class).getRepository();
    }

    /** Registers an email account on the stand-in from device (code, check, password); returns its session token. */
    public String register(String email, String password, String device) {
        ExchangeApi api = api();
        api.submitContactVerification("", "", email, 0, "", "", "").blockingFirst();
        api.checkNumberCode(email, backend.lastCode(email)).blockingFirst();
        return api.registerAccount(email, password, password, "", device).blockingFirst().getData().getToken();
    }

    /** Registers an email account from device and stores its session on this phone as a sign-in does. */
    public ExchangeApi signUp(String email, String password, String device) {
        ExchangeApi api = api();
        String token = register(email, password, device);
        LoginInfo info = api.getLoginManager().getLoginInfo();
        info.setAccount(email);
        info.setPassword(password);
        api.getLoginManager().savePassword(password);
        api.getLoginManager().saveLoginInfo(info);
        api.getLoginManager().saveToken(token);
        api.getLoginManager().saveUserInfo(api.fetchUserInfo().blockingFirst().getData());
        return api;
    }
}
