package gold.everest.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import org.robolectric.shadows.ShadowDialog;
import android.view.ViewGroup;
import android.widget.TextView;
import gold.everest.android.AppRule;
import gold.everest.android.EverestGoldApplication;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.ui.onboard.OnBoardViewModel;
import gold.everest.android.ui.onboard.landing.SplashViewModel;
import gold.everest.android.ui.summary.SummaryFragment;
import gold.everest.android.di.ViewModelFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.shadows.ShadowLooper;

/**
 * Test support for the trade and order screens: signs a new user up on the stand-in through the
 * app's own OnBoardViewModel (which stores the session as sign-up does), and waits for state
 * reached through RxJava's io threads while idling the main looper.
 */
public final class Trader {
    public static final String PASSWORD = "Secret123";

    private Trader() {}

    /**
     * Registers email on the stand-in (code, check, password) and leaves the app signed in as it,
     * with the public info (markets, currencies) loaded as the splash screen loads it.
     */
    public static String signUp(AppRule app, String email) {
        ViewModelFactory factory = factory(app);
        OnBoardViewModel vm = factory.create(OnBoardViewModel.class);
        ExchangeApi api = vm.getDataRepository();
        factory.create(SplashViewModel.class).fetchAccountInfo();
        waitFor(() -> api.getPublicInfoManager().getCurrentCoin().getSymbol().equals("egtsgd"));
        api.submitContactVerification("", "", email, 0, "", "", "").blockingFirst();
        api.checkNumberCode(email, app.backend.lastCode(email)).blockingFirst();
        String before = api.getLoginManager().getToken();
        vm.registerAccount(email, PASSWORD, "", "", "device-1");
        waitFor(() -> !api.getLoginManager().getToken().equals(before));
        return email;
    }

    /** The Pro trade screen as the home buy/sell buttons open it. */
    public static gold.everest.android.ui.opentrade.OpenTradeTabActivity openTrade(AppRule app, boolean buy) {
        Intent intent = new Intent(app.app, gold.everest.android.ui.opentrade.OpenTradeTabActivity.class).putExtra("IS_BUY_EXTRA", buy);
        return org.robolectric.Robolectric.buildActivity(gold.everest.android.ui.opentrade.OpenTradeTabActivity.class, intent).setup().get();
    }

    /** The first fragment of a class anywhere under an activity (child fragments included). */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        T found = find(activity.getSupportFragmentManager(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName());
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Types into an edit text as a user would (one change event with the whole text). */
    public static void type(View root, int id, String text) {
        ((EditText) root.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    public static void tap(View root, int id) {
        root.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The message and button texts of the dialog showing last. */
    public static List<String> dialogTexts() {
        View view = dialogView();
        return view == null ? new ArrayList<>() : texts(view);
    }

    public static View dialogView() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d == null || !d.isShowing() ? null : d.getWindow().getDecorView();
    }

    /** The app's ViewModelFactory, as the injector gives it to a screen. */
    public static ViewModelFactory factory(AppRule app) {
        SummaryFragment host = new SummaryFragment();
        ((EverestGoldApplication) app.app).androidInjector().inject(host);
        return host.viewModelFactory;
    }

    /** The app's ExchangeApi (the signed-in session's), for placing orders a test starts from. */
    public static ExchangeApi api(AppRule app) {
        return factory(app).create(OnBoardViewModel.class).getDataRepository();
    }

    /** The first visible text view under root showing exactly text. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The list row (RecyclerView item) holding a view. */
    public static View row(View view) {
        View v = view;
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    public static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        ShadowLooper.idleMainLooper();
    }

    /** Every visible text under a view, in order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) { return texts(activity.getWindow().getDecorView()); }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
