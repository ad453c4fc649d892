/*
 * Boots the app as a launcher would, against a LocalBackend on loopback with AppConfig's API and
 * socket URLs pointed at it, then reports what the first screen shows. The launcher activity is
 * found by resolving a MAIN/LAUNCHER intent through the package manager, then built and idled. Its
 * decor view is walked for visible texts, then laid out at 1080x1920 and drawn into a PNG. The
 * backend is shut down in a finally block whether the run succeeds or throws.
 */
package gold.everest.android;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import gold.everest.android.config.AppConfig;
import gold.everest.backend.LocalBackend;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): starts the stand-in backend, boots the app from its manifest (the
 * Application, then the MAIN/LAUNCHER activity), prints the activity showing and its visible texts,
 * and saves a screenshot to target/start.png. Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        LocalBackend backend = new LocalBackend(AppConfig.Companion.getSecretKey());
        LocalBackend.Urls urls = backend.start();
        AppConfig.Companion.setApiBaseUrl(urls.baseUrl);
        AppConfig.Companion.setSocketUrl(urls.socketUrl);
        // Everything after the backend starts sits in this try, so its server is shut down even
        // when startup or drawing throws.
        try {
            android.content.Context app = RuntimeEnvironment.getApplication();
            // the system creates the manifest's content providers as the process starts; Robolectric leaves it to us
            Robolectric.setupContentProvider(com.google.firebase.provider.FirebaseInitProvider.class, app.getPackageName() + ".firebaseinitprovider");
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            // get(0) takes the first match; if no activity answers MAIN/LAUNCHER, this throws
            // IndexOutOfBoundsException.
            ResolveInfo launcher = app.getPackageManager().queryIntentActivities(main, 0).get(0);
            Class<? extends Activity> type = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
            // setup drives the activity through create, start, post-create, resume and visible, so
            // its window has views to read.
            Activity activity = Robolectric.buildActivity(type, main).setup().get();
            // Runs work the activity posted to the main looper while starting, so texts set later
            // are in place before printing.
            ShadowLooper.idleMainLooper();
            System.out.println("Showing: " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // Nothing measures the decor view in this run, so it is measured and laid out at
            // exactly 1080x1920, the bitmap's size, before drawing.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File out = new File(System.getProperty("user.dir"), "target/start.png");
            out.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("Screenshot: " + out);
        } finally {
            backend.shutdown();
        }
    }

    private static void printTexts(View view) {
        // A view that is not VISIBLE hides its whole subtree, so the walk stops there and prints
        // none of its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
