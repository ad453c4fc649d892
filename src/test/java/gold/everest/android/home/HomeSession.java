package gold.everest.android.home;

import gold.everest.android.AppRule;
import gold.everest.android.api.ExchangeApi;
import java.util.Date;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/**
 * Signs a new account up on the stand-in backend through the app's ExchangeApi and stores the
 * session the way OnBoardViewModel.registerAccount does; waits for io-thread results.
 */
final class HomeSession {
    private HomeSession() {}

    /** Signs up through AppRule with the public settings SplashViewModel stores before any screen, and a recent sign-in time. */
    static ExchangeApi signUp(AppRule rule, String email, String password) {
        ExchangeApi api = rule.api();
        api.getPublicInfoManager().saveConfig(api.getPublicInfo().blockingFirst().getData());
        rule.signUp(email, password, "test-device");
        api.getPreferencesHelper().saveUserLoginTime(new Date().getTime(), null);
        return api;
    }

    /** Signs up, then starts HomeActivity as the sign-in does (no extras) and waits until the live quote shows. */
    static org.robolectric.android.controller.ActivityController<gold.everest.android.ui.home.HomeActivity> startHome(
            gold.everest.android.AppRule rule, String email) {
        signUp(rule, email, PASSWORD);
        org.robolectric.android.controller.ActivityController<gold.everest.android.ui.home.HomeActivity> c =
            org.robolectric.Robolectric.buildActivity(gold.everest.android.ui.home.HomeActivity.class).setup();
        android.view.View root = c.get().getWindow().getDecorView();
        await(() -> texts(root).contains("S$104.9900"), () -> texts(root));
        return c;
    }

    static final String PASSWORD = "Passw0rd!";

    /** The intents the activity started, from the oldest on, up to the first one for target (that one is returned). */
    static android.content.Intent started(android.app.Activity activity, Class<?> target) {
        android.content.Intent i;
        while ((i = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(target.getName())) return i;
        }
        throw new AssertionError("not started: " + target.getName());
    }

    static <T extends android.view.View> T find(android.view.View root, int id) {
        T v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        return v;
    }

    /** Every visible text under view, in order. */
    static java.util.List<String> texts(android.view.View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(android.view.View v, java.util.List<String> out) {
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof android.widget.TextView) out.add(((android.widget.TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
    }

    /** Idles the main looper, its clock moving with real time, until the condition holds (io threads answer meanwhile). */
    static void await(BooleanSupplier condition) {
        await(condition, () -> "");
    }

    /** The same, saying what was seen when it times out. */
    static void await(BooleanSupplier condition, java.util.function.Supplier<Object> seen) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting; seen: " + seen.get());
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }
}
