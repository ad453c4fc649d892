/*
 * A Robolectric test of the invite screen reached from the drawer. The invite link in the
 * signed-in user's info is the reference: the screen must show it with the code that ends it and
 * draw a QR bitmap. Copy must take only the code, and share must send the full link.
 */
package gold.everest.android.rewards;

import static gold.everest.android.rewards.Home.text;
import static gold.everest.android.rewards.Home.texts;
import static gold.everest.android.settings.SignedIn.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import gold.everest.android.AppRule;
import gold.everest.android.R;
import gold.everest.android.invite.InviteFriendFragment;
import gold.everest.android.settings.SignedIn;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Invite a friend from the drawer: the invite link, its QR code, copy and share. */
@RunWith(RobolectricTestRunner.class)
public class InviteFriendTest {
    @Rule public AppRule app = new AppRule();

    @Test
    public void inviteLinkQrCopyAndShare() {
        // The link read from the login manager is what every check compares against.
        String invite = SignedIn.phoneUser(app, "+65", "91234567", "Passw0rd!").getLoginManager().getUserInfo().getInviteLink();
        Home home = new Home();
        home.tapMenu("Invite friend");
        View root = home.fragment(InviteFriendFragment.class).requireView();
        settle();
        String code = text(root, R.id.tvLink);
        // The link and then the code are the first two visible texts.
        assertEquals(java.util.Arrays.asList(invite, code), texts(root).subList(0, 2));
        // The code is the last path segment of the link.
        assertEquals(true, invite.endsWith("/" + code));
        // The cast expects the QR code as a BitmapDrawable with a bitmap already drawn.
        assertNotNull(((BitmapDrawable) ((ImageView) root.findViewById(R.id.imgQRCode)).getDrawable()).getBitmap());

        // copy takes the code tvLink shows; share sends the link
        root.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clip = (ClipboardManager) app.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the code alone, not the link.
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());

        root.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(home.activity).getNextStartedActivity();
        // Share starts a chooser, which wraps the real send intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(invite, share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
