package gold.everest.android.settings;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import gold.everest.android.AppRule;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.ui.onboard.OnBoardActivity;
import gold.everest.android.ui.onboard.OnBoardViewModel;
import gold.everest.android.ui.onboard.landing.SplashActivity;
import org.robolectric.RuntimeEnvironment;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test support for the settings and KYC tests: a user registered on the stand-in backend through
 * the sign-up screen's own view model (OnBoardViewModel stores the session as the app does), and
 * waiting for answers that come back on RxJava's io threads.
 */
public final class SignedIn {
    private SignedIn() {}

    /** Idles the main looper until cond holds (10 s at most). */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Idles a little while for requests that change nothing visible to settle. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Signs up a phone account (code from the backend's outbox) on the sign-up screen's view model
     * and leaves its session stored; returns the app's ExchangeApi.
     */
    public static ExchangeApi phoneUser(AppRule app, String country, String phone, String password) {
        ActivityController<OnBoardActivity> c = Robolectric.buildActivity(OnBoardActivity.class).setup();
        OnBoardActivity onboard = c.get();
        // the sign-up screen's view model, made by the app's ViewModelFactory as BaseActivity injects it
        OnBoardViewModel vm = new androidx.lifecycle.ViewModelProvider(onboard.getViewModelStore(), onboard.getViewModelFactory())
                .get("sign-up", OnBoardViewModel.class);
        vm.requestPhoneCode(country, phone);
        waitFor(() -> app.backend.lastCode(phone) != null);
        vm.verifyCode(phone, app.backend.lastCode(phone));
        waitFor(() -> vm.getCodeVerifyResult().getValue() != null);
        String deviceId = Settings.Secure.getString(onboard.getContentResolver(), Settings.Secure.ANDROID_ID);
        vm.registerAccount(phone, password, country, "", deviceId == null ? "" : deviceId);
        ExchangeApi api = vm.getDataRepository();
        waitFor(() -> api.getLoginManager().getUserInfo() != null && phone.equals(api.getLoginManager().getUserInfo().getMobileNumber()));
        vm.updateLastActive();
        c.pause().stop().destroy();
        // the app's next start: Splash loads the public configuration
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> !api.getPublicInfoManager().getMarketSort().isEmpty());
        splash.pause().stop().destroy();
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return api;
    }

    /** True when a visible TextView in the activity's window shows exactly text. */
    public static boolean shows(Activity a, String text) {
        return find(a.getWindow().getDecorView(), text) != null;
    }

    /** The dialog shown last (TDialog, AlertDialog or DatePickerDialog). */
    public static android.app.Dialog dialog() {
        return org.robolectric.shadows.ShadowDialog.getLatestDialog();
    }

    /** True when the last dialog shown is showing and shows text. */
    public static boolean dialogShows(String text) {
        android.app.Dialog d = dialog();
        return d != null && d.isShowing() && find(d.getWindow().getDecorView(), text) != null;
    }

    /** Types into a RightButtonEditText and taps its right button. */
    public static void typeInto(View root, int id, String text) {
        View v = root.findViewById(id);
        if (v instanceof gold.everest.android.components.RightButtonEditText) ((gold.everest.android.components.RightButtonEditText) v).setText(text);
        else ((TextView) v).setText(text);
    }

    public static void tapRightButton(View root, int id) {
        root.findViewById(id).findViewById(gold.everest.android.ResourceIds.btnRight).performClick();
    }

    public static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = find(g.getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
