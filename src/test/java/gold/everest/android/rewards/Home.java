package gold.everest.android.rewards;

import static gold.everest.android.settings.SignedIn.settle;
import static gold.everest.android.settings.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import gold.everest.android.R;
import gold.everest.android.ui.home.HomeActivity;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.Robolectric;

/** The signed-in home screen the rewards tests start from, with the drawer taps and screen reads they share. */
public final class Home {
    final HomeActivity activity;

    Home() {
        activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        settle();
    }

    void tapMenu(String name) {
        tapMenu(activity, name);
    }

    /** Taps the drawer row named name (each MenuGridAdapter row calls MenuFragment.selectMenuItem). */
    public static void tapMenu(HomeActivity activity, String name) {
        ListView lv = activity.findViewById(R.id.lv_menu_function);
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View row = lv.getAdapter().getView(i, null, lv);
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_menu_item_name)).getText())) {
                row.findViewById(R.id.layout_item).performClick();
                return;
            }
        }
        throw new AssertionError("no menu row " + name);
    }

    /** The shown fragment of this type (in the content container or added over it), waiting for it. */
    <T extends Fragment> T fragment(Class<T> type) {
        waitFor(() -> find(type) != null && find(type).getView() != null);
        settle();
        return find(type);
    }

    <T extends Fragment> T find(Class<T> type) {
        List<Fragment> all = activity.getSupportFragmentManager().getFragments();
        for (int i = all.size() - 1; i >= 0; i--) if (type.isInstance(all.get(i)) && all.get(i).isAdded()) return type.cast(all.get(i));
        return null;
    }

    /** Starts, as the system would, the activity that from asked for last. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        T a = Robolectric.buildActivity(expected, intent).setup().get();
        settle();
        return a;
    }

    /** Every visible text under view, in order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Waits until view shows text; on a timeout, fails with the texts it shows. */
    static void waitShows(View view, String text) {
        try {
            waitFor(() -> texts(view).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("'" + text + "' not in " + texts(view));
        }
    }

    /** Asserts an amount by value, whatever its scale. */
    static void assertAmount(String expected, java.math.BigDecimal actual) {
        if (actual == null || new java.math.BigDecimal(expected).compareTo(actual) != 0) throw new AssertionError("expected " + expected + " but was " + actual);
    }

    static String text(View root, int id) { return ((TextView) root.findViewById(id)).getText().toString(); }
}
