/*
 * Exercises the generated data binding layer under Robolectric with the AppRule app running. The
 * first test reads the mapper's private layout table by reflection, and reads from the mapper's
 * source text which binding class each root tag yields. It then inflates each layout, compares
 * classes, checks that every final view or nested-binding field is filled, and binds, gathering
 * all failures into one message. The second test shows that a LiveData change reaches the view
 * only after the main looper runs.
 */
package gold.everest.android.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import gold.everest.android.AppRule;
import gold.everest.android.LayoutDataBinderMapper;
import gold.everest.android.R;
import gold.everest.android.ui.opentrade.buylimit.TradeViewModel;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The data binding layer as the screens use it: every mapped layout binds, and a LiveData change reaches its view. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBindingTest {
    @Rule public AppRule app = new AppRule();

    /** Every layout in the mapper's table inflates, gets the binding class the mapper names and binds. */
    @Test
    public void everyMappedLayoutInflatesAndBinds() throws Exception {
        // layoutIdLookup is a static SparseIntArray keyed by layout resource id, so get(null)
        // reads it without an instance.
        Field table = LayoutDataBinderMapper.class.getDeclaredField("layoutIdLookup");
        table.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) table.get(null);
        // the class the mapper builds for each layout's root tag
        String mapper = new String(Files.readAllBytes(Paths.get("src/main/java/gold/everest/android/LayoutDataBinderMapper.java")), StandardCharsets.UTF_8);
        Map<String, String> named = new HashMap<>();
        // Maps each layout name to the class in a line such as "layout/name_0".equals(tag)) return
        // new Name(. A layout built in any other form gets no entry, so named.get gives null and
        // the class check fails for it.
        Matcher m = Pattern.compile("\"layout/(\\w+)_0\"\\.equals\\(tag\\)\\)\\s*return new (\\w+)\\(").matcher(mapper);
        while (m.find()) named.put(m.group(1), m.group(2));
        // Pins the table size, so a layout added to or removed from the mapper fails here; the 122
        // in the failure message must match it.
        assertEquals(122, layouts.size());

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failures = new ArrayList<>();
        for (int i = 0; i < layouts.size(); i++) {
            // getResourceEntryName gives the file name without extension, the same form the regex
            // captured.
            String name = activity.getResources().getResourceEntryName(layouts.keyAt(i));
            try {
                ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);
                if (binding == null || !binding.getClass().getSimpleName().equals(named.get(name))) {
                    failures.add(name + ": got " + (binding == null ? null : binding.getClass().getSimpleName()) + ", mapper names " + named.get(name));
                    continue;
                }
                // every view and included binding the class holds was found in the layout
                for (Class<?> c = binding.getClass(); c != ViewDataBinding.class; c = c.getSuperclass()) {
                    for (Field f : c.getDeclaredFields()) {
                        // Final instance fields of View or ViewDataBinding type hold the bound
                        // views and included layouts; a null one means that view was not found in
                        // the inflated layout.
                        if (Modifier.isFinal(f.getModifiers()) && !Modifier.isStatic(f.getModifiers())
                                && (View.class.isAssignableFrom(f.getType()) || ViewDataBinding.class.isAssignableFrom(f.getType()))) {
                            f.setAccessible(true);
                            if (f.get(binding) == null) failures.add(name + ": no view for " + c.getSimpleName() + "." + f.getName());
                        }
                    }
                }
                // With a lifecycle owner, LiveData expressions can observe; executePendingBindings
                // evaluates them immediately, so an error is thrown inside this try.
                binding.setLifecycleOwner(activity);
                binding.executePendingBindings();
            } catch (Throwable e) {
                // Throwable is caught, so an Error from one layout is recorded and the loop goes
                // on; stack frame 0 is where it was thrown.
                failures.add(name + ": " + e + (e.getCause() != null ? " / " + e.getCause() : "") + " at " + e.getStackTrace()[0]);
            }
        }
        // Runs any rebinding the loop posted before the verdict is taken.
        ShadowLooper.idleMainLooper();
        assertTrue(failures.size() + " of 122 fail:\n" + String.join("\n", failures), failures.isEmpty());
    }

    /** The cash-balance bar (in the open-trade screens) shows the trade view model's EGT value when it changes. */
    @Test
    public void liveDataChangeReachesBoundView() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        AmountBottomBinding binding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.layout_open_trade_bottomcashbalance, null, false);
        binding.setLifecycleOwner(activity);
        TradeViewModel viewModel = new TradeViewModel();
        binding.setViewModel(viewModel);
        // Lets the first binding pass run while egtValue is still unset.
        ShadowLooper.idleMainLooper();

        viewModel.getEgtValue().setValue("12.5");
        // setValue only schedules the rebinding, so until the looper runs, the text is still the
        // suffix format applied to a null value.
        assertEquals(activity.getString(R.string.egt_sufix, null, activity.getString(R.string.egt)), binding.egtText.getText().toString());
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.egt_sufix, "12.5", activity.getString(R.string.egt)), binding.egtText.getText().toString());
    }
}
