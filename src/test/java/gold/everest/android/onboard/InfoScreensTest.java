/*
 * Robolectric tests for the onboarding side screens that involve no account: the agreement links,
 * the language picker and the two reward screens. Each test starts its activity from an explicit
 * intent and then follows the navigation its taps cause. The language test changes a setting held
 * by the LanguageManager singleton, so it restores the fallback language in a finally block, and
 * later tests begin from the same language.
 */
package gold.everest.android.onboard;

import static gold.everest.android.onboard.Flow.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ViewSwitcher;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.ui.home.HomeActivity;
import gold.everest.android.ui.onboard.OnBoardActivity;
import gold.everest.android.ui.onboard.RewardOnBoardActivity;
import gold.everest.android.ui.onboard.RewardRegisteredActivity;
import gold.everest.android.ui.onboard.intro_onboard.IntroOnBoardActivity;
import gold.everest.android.ui.setting.WebviewActivity;
import gold.everest.android.util.LanguageManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    @Rule public AppRule app = new AppRule();

    /**
     * Builds an explicit intent for cls against the Robolectric application; the tests add any
     * extras they need.
     */
    private static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    /** The links in the two agreement lines open each document in the web screen, titled by its name. */
    @Test
    public void agreementLinksOpenTheDocuments() {
        // IS_SIGN_UP true opens the sign-up form, which holds both agreement lines.
        OnBoardActivity a = start(OnBoardActivity.class, intent(OnBoardActivity.class).putExtra("IS_SIGN_UP", true));
        List<String> urls = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int id : new int[] {R.id.term_use_1, R.id.term_use_2}) {
            TextView line = a.findViewById(id);
            Spanned text = (Spanned) line.getText();
            // Each clickable span in each line is clicked in text order, so urls and titles record
            // the documents in the order they appear; across the two lines there are four.
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                span.onClick(line);
                Intent web = next(WebviewActivity.class);
                urls.add(web.getStringExtra("URL_EXTRA"));
                titles.add(web.getStringExtra("SCREEN_TITLE_EXTRA"));
                // The web screen is started from the captured intent to check that it uses the
                // extras it is given: the title view shows SCREEN_TITLE_EXTRA and the WebView
                // loads URL_EXTRA.
                WebviewActivity w = start(WebviewActivity.class, web);
                assertEquals(web.getStringExtra("SCREEN_TITLE_EXTRA"), ((TextView) w.findViewById(R.id.tv_title)).getText().toString());
                assertEquals(web.getStringExtra("URL_EXTRA"), shadowOf((WebView) w.findViewById(R.id.web_view)).getLastLoadedUrl());
            }
        }
        // The title order fixes which index is which document: 0 the user agreement, 1 the
        // licence, 2 privacy and 3 cookies.
        assertEquals(List.of(str(R.string.user_agreement_label), str(R.string.end_user_license_agreement_label),
                str(R.string.privacy_policy_label), str(R.string.cookie_policy_label)), titles);
        // Only the first and the last URLs are pinned, and they match the titles at indexes 0 and
        // 3.
        assertEquals("https://www.vendor.example/user-agreement", urls.get(0));
        assertEquals("https://www.vendor-portal.example/en/cookie-policy/", urls.get(3));
    }

    /** The language list offers the two languages; picking one keeps it and rebuilds the screen, on its form, in it. */
    @Test
    public void changeLanguage() {
        // The fallback language is saved before the test and again in finally, so the switch made
        // here never carries into later tests, even when an assert fails partway through.
        LanguageManager.INSTANCE.saveLanguage(LanguageManager.INSTANCE.getFallbackLanguage());
        try {
            OnBoardActivity a = start(OnBoardActivity.class, intent(OnBoardActivity.class).putExtra("IS_SIGN_UP", true));
            Spinner spinner = a.findViewById(R.id.spinner_language).findViewById(R.id.spinner);
            // Two languages are offered, and position 0 is selected while the fallback language is
            // saved.
            assertEquals(2, spinner.getAdapter().getCount());
            assertEquals(0, spinner.getSelectedItemPosition());
            // Choosing position 1 saves the default language and relaunches OnBoard with
            // CLEAR_TASK, instead of relabelling the current screen.
            spinner.setSelection(1);
            Intent again = next(OnBoardActivity.class);
            assertTrue((again.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
            assertEquals(LanguageManager.INSTANCE.getDefaultLanguage(), LanguageManager.INSTANCE.getCurrentLanguage());
            OnBoardActivity b = start(OnBoardActivity.class, again);
            Spinner picker = b.findViewById(R.id.spinner_language).findViewById(R.id.spinner);
            assertEquals(1, picker.getSelectedItemPosition());
            // The relaunched screen keeps the sign-up form and spinner position 1, and its labels
            // are in the newly chosen language. Tapping sign-in shows a second label in that
            // language.
            assertEquals(R.id.layout_signup, ((ViewSwitcher) b.findViewById(R.id.view_switcher_onboard)).getCurrentView().getId());
            assertEquals("注册", ((TextView) b.findViewById(R.id.btn_next_signup)).getText().toString());
            tap(b, R.id.btn_signin);
            assertEquals("忘记密码", ((TextView) b.findViewById(R.id.btn_forgot_password)).getText().toString());
            // Choosing position 0 relaunches again, and the Sign up label is English once more.
            picker.setSelection(0);
            OnBoardActivity c = start(OnBoardActivity.class, next(OnBoardActivity.class));
            assertEquals("Sign up", ((TextView) c.findViewById(R.id.btn_next_signup)).getText().toString());
        } finally {
            LanguageManager.INSTANCE.saveLanguage(LanguageManager.INSTANCE.getFallbackLanguage());
        }
    }

    /** Sign-in reward: Continue goes home (no running IEO event). Sign-up reward: Continue shows the intro, Start trading goes home. */
    @Test
    public void rewardScreens() {
        RewardOnBoardActivity r = start(RewardOnBoardActivity.class, intent(RewardOnBoardActivity.class));
        // The id is stored after the screen starts but before Continue is tapped.
        r.getViewModel().getDataRepository().getPreferencesHelper().setIeoProjectId(-1);
        tap(r, R.id.btn_continue);
        next(HomeActivity.class);
        assertTrue(r.isFinishing());

        // A fresh screen is started for each button, so Continue and Start trading are each tested
        // from an unused screen.
        RewardRegisteredActivity s = start(RewardRegisteredActivity.class, intent(RewardRegisteredActivity.class));
        tap(s, R.id.btn_continue);
        next(IntroOnBoardActivity.class);
        s = start(RewardRegisteredActivity.class, intent(RewardRegisteredActivity.class));
        tap(s, R.id.btn_start_trading);
        next(HomeActivity.class);
        assertTrue(s.isFinishing());
    }
}
