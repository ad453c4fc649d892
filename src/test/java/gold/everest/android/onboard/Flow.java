package gold.everest.android.onboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test support for the sign-in and sign-up tests: waiting, the screens started, a registered account. */
final class Flow {
    private Flow() {}

    static final String DEVICE = "device-1";

    /** The device's ANDROID_ID, which the sign-in and sign-up screens send as deviceId. */
    static void setDeviceId(String id) {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, id);
    }

    /** Idles the main looper until cond holds (10 s at most); io threads answer meanwhile. */
    static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            ShadowLooper.idleMainLooper();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** Waits for the next screen of type cls that the app starts (others started before it are skipped). */
    static Intent next(Class<? extends Activity> cls) {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        StringBuilder skipped = new StringBuilder();
        try {
            waitFor(() -> {
                Intent i;
                while ((i = shadowOf(app).getNextStartedActivity()) != null) {
                    if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) {
                        found[0] = i;
                        return true;
                    }
                    skipped.append(' ').append(i.getComponent());
                }
                return false;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no " + cls.getSimpleName() + " started; others:" + skipped);
        }
        return found[0];
    }

    /** Starts the screen as the system does for intent. */
    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T a = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return a;
    }

    /** Waits for the next screen of type cls and starts it with the app's intent. */
    static <T extends Activity> T follow(Class<T> cls) {
        return start(cls, next(cls));
    }

    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static CharSequence error(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getError();
    }

    static String str(int id, Object... args) {
        return RuntimeEnvironment.getApplication().getString(id, args);
    }
}
