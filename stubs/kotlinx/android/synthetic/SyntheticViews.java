// Stands in for the view lookup that kotlin-android-extensions compiled into each Activity and Fragment using kotlinx.android.synthetic.
package kotlinx.android.synthetic;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

public final class SyntheticViews {

    private SyntheticViews() {
    }

    /**
     * The view with this id in the activity's window, or null when there is none. Activity.findViewById
     * is annotated nullable, which Kotlin would carry into every property; this keeps the platform type.
     */
    public static <T extends View> T find(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * The view with this id in the fragment's view, or null while the fragment has no view (before
     * onCreateView, after onDestroyView) or when the view holds no such id. The result is a platform
     * type in Kotlin, so callers may use it with . or ?. as they did with the plugin's properties.
     */
    public static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : root.<T>findViewById(id);
    }
}
