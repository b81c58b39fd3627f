/*
 * Drives the lyric-submission and contact forms end to end under Robolectric. Each test opens a
 * form, types into its fields with fill and taps send. It then checks the snackbar text, the
 * request body the local LyricsServer recorded and the form's state afterwards. A fresh server is
 * started before every test and stopped after it, and both forms share the helpers because each
 * exposes its inputs, layouts and notifier as fields. Success cases expect the fields cleared,
 * focus back on the first field, the spinner off and touch unblocked; refused, offline and failing
 * sends expect the typed text to remain.
 */
package com.privavan.privavan.app.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.privavan.privavan.R;
import com.privavan.privavan.app.AppTestSupport;
import com.privavan.privavan.app.common.Notifier;
import com.privavan.privavan.app.fcm.ResponseHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;
import server.LyricsServer;

/** Submitting a lyric and contacting us: from the More tab through the form to the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FormsJobTest {

    /**
     * Paths under which the server keeps the JSON bodies it received; server.submissions(path)
     * looks them up, and get(0) reads the first.
     */
    static final String LYRIC = "api/Lyrics/Submit", ENQUIRY = "api/Enquiries";

    LyricsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens a form with a tap on its card in the More tab. */
    static <T extends AppCompatActivity> T openFromMore(int card, Class<T> form) {
        // Tab 4 is selected first, and the card only exists once that tab's content is in, hence
        // the wait before the click.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.selectTab(4);
        AppTestSupport.await(() -> main.findViewById(card) != null);
        main.findViewById(card).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // The started intent must name the expected form class; the form is then built from that
        // same intent so it gets whatever extras the card passed.
        assertEquals(form.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(form, next).setup().get();
    }

    /**
     * Types into the fields in order; null leaves a field empty. The first field keeps the focus
     * (Robolectric's getCurrentFocus reads only what the shadow is told).
     */
    static void fill(AppCompatActivity form, EditText[] fields, String... texts) {
        // texts needs at least fields.length entries or indexing throws, and extra entries are
        // ignored; a null entry skips setText, and since every caller uses a freshly built form
        // that field stays empty.
        for (int i = 0; i < fields.length; i++) {
            if (texts[i] != null) {
                fields[i].setText(texts[i]);
            }
        }
        fields[0].requestFocus();
        shadowOf(form).setCurrentFocus(fields[0]);
    }

    /** Taps the toolbar's send item. */
    static void send(AppCompatActivity form) {
        ((Toolbar) form.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.btn_submit_lyric, 0);
    }

    /**
     * Returns null while the notifier has no snackbar, so callers that expect one await
     * notifier.snackbar first; otherwise it reads the text view inside the snackbar.
     */
    static String snackbar(Notifier notifier) {
        return notifier.snackbar == null ? null
                : ((TextView) notifier.snackbar.getView().findViewById(R.id.snackbar_text)).getText().toString();
    }

    /**
     * The order here is the order fill and the refusal tests rely on: index 0 gets the focus and
     * the i-th entry matches the i-th expected error.
     */
    static EditText[] fields(SubmitLyricActivity f) {
        return new EditText[]{f.artistNameInput, f.lyricNameInput, f.bodyDariInput, f.bodyEnglishInput};
    }

    static EditText[] fields(ContactUsActivity f) {
        return new EditText[]{f.nameInput, f.emailInput, f.messageInput};
    }

    /**
     * True while the window carries FLAG_NOT_TOUCHABLE; tests assert false once a send has
     * settled, so the form must not be left unresponsive.
     */
    static boolean touchBlocked(AppCompatActivity a) {
        return (a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0;
    }

    @Test
    public void submitLyricFromMoreTab() {
        SubmitLyricActivity form = openFromMore(R.id.card_view_submit_lyric, SubmitLyricActivity.class);
        // The English body is left null, so a lyric without an English text is expected to be
        // accepted.
        fill(form, fields(form), "Test Artist", "Test Lyric", "text in Dari", null);
        send(form);
        AppTestSupport.await(() -> form.commonHelper.snackbar != null);

        assertEquals("Lyric submitted successfully", snackbar(form.commonHelper));
        JsonObject sent = server.submissions(LYRIC).get(0);
        assertEquals("Test Artist", sent.get("artistName").getAsString());
        assertEquals("Test Lyric", sent.get("lyricName").getAsString());
        assertEquals("text in Dari", sent.get("bodyDari").getAsString());
        // Every field, including the one never typed into, must be empty after a success.
        for (EditText field : fields(form)) {
            assertEquals("", field.getText().toString());
        }
        assertTrue(form.artistNameInput.hasFocus());
        assertFalse(form.refreshLayout.isRefreshing());
        assertFalse(touchBlocked(form));
    }

    @Test
    public void submitLyricRefusesAnIncompleteForm() {
        // Each row leaves the field at its own index empty. Row 1, {"a", null, null, "e"}, leaves
        // both the lyric name and the Dari body empty, yet only the lyric name layout is checked
        // and must hold the focus, so the earliest empty field in form order is the one reported.
        String[][] forms = {{null, "n", "d", "e"}, {"a", null, null, "e"}, {"a", "n", null, null}};
        int[] errors = {R.string.err_msg_artist_name, R.string.err_msg_lyric_name, R.string.err_msg_lyric_dari};
        for (int i = 0; i < forms.length; i++) {
            SubmitLyricActivity form = Robolectric.setupActivity(SubmitLyricActivity.class);
            fill(form, fields(form), forms[i]);
            send(form);
            // Picks the i-th layout so it lines up with errors[i]; building a fresh activity per
            // row keeps one row's errors out of the next.
            TextInputLayout layout = new TextInputLayout[]{form.artistNameLayout, form.lyricNameLayout, form.bodyDariLayout}[i];
            // getError returns a CharSequence that need not be a String, so String.valueOf turns
            // it into one before comparing; a missing error becomes "null" and fails.
            assertEquals(form.getString(errors[i]), String.valueOf(layout.getError()));
            assertTrue(new EditText[]{form.artistNameInput, form.lyricNameInput, form.bodyDariInput}[i].hasFocus());
            assertFalse(form.refreshLayout.isRefreshing());
        }
        AppTestSupport.await(() -> true);
        // After all three refused sends the server must hold no lyric submission.
        assertTrue(server.submissions(LYRIC).isEmpty());
    }

    @Test
    public void submitLyricKeepsTheTextOnAnErrorAnswer() {
        SubmitLyricActivity form = Robolectric.setupActivity(SubmitLyricActivity.class);
        fill(form, fields(form), "a", "n", "d", "e");
        // Calls the response handler directly with a successful HTTP response whose body is an
        // error text, with no network involved; the expected snackbar appends that body to the
        // generic failure message, and the fields keep their text.
        new ResponseHandler(form, 8).onResponse(null, Response.success("Missing field: lyricName"));

        assertEquals("An error has occurred, please try again! Missing field: lyricName", snackbar(form.commonHelper));
        assertEquals("a", form.artistNameInput.getText().toString());
        assertEquals("e", form.bodyEnglishInput.getText().toString());
    }

    @Test
    public void sendIsRefusedOffline() {
        // With the connection down, the send is expected to stop at the connectivity check: a
        // snackbar is shown, there is no spinner and no touch block, and the text is kept.
        AppTestSupport.goOffline();
        SubmitLyricActivity form = Robolectric.setupActivity(SubmitLyricActivity.class);
        fill(form, fields(form), "a", "n", "d", "e");
        send(form);

        assertEquals("No Internet connection, some functionalities may not work", snackbar(form.commonHelper));
        assertFalse(form.refreshLayout.isRefreshing());
        assertFalse(touchBlocked(form));
        assertEquals("a", form.artistNameInput.getText().toString());
    }

    @Test
    public void contactUsFromMoreTab() {
        ContactUsActivity form = openFromMore(R.id.card_view_contact_us, ContactUsActivity.class);
        fill(form, fields(form), "Sara", "sara@example.com", "Please add more songs.");
        send(form);
        AppTestSupport.await(() -> form.notifier.snackbar != null);

        assertEquals("Enquiry submitted successfully", snackbar(form.notifier));
        JsonObject sent = server.submissions(ENQUIRY).get(0);
        // Only the email and the message are checked in the posted body.
        assertEquals("sara@example.com", sent.get("email").getAsString());
        assertEquals("Please add more songs.", sent.get("message").getAsString());
        for (EditText field : fields(form)) {
            assertEquals("", field.getText().toString());
        }
        assertTrue(form.nameInput.hasFocus());
        assertFalse(form.swipeRefreshLayout.isRefreshing());
        assertFalse(touchBlocked(form));
    }

    @Test
    public void contactUsRefusesAnIncompleteForm() {
        // Row 1 has a name and a message but "not an address" as the email, so the expected email
        // error shows the check covers the format and not only emptiness.
        String[][] forms = {{null, "s@example.com", "m"}, {"s", "not an address", "m"}, {"s", "s@example.com", null}};
        int[] errors = {R.string.err_msg_name, R.string.err_msg_email, R.string.err_msg_message};
        for (int i = 0; i < forms.length; i++) {
            ContactUsActivity form = Robolectric.setupActivity(ContactUsActivity.class);
            fill(form, fields(form), forms[i]);
            send(form);
            TextInputLayout layout = new TextInputLayout[]{form.nameLayout, form.emailLayout, form.messageLayout}[i];
            assertEquals(form.getString(errors[i]), String.valueOf(layout.getError()));
            // fields(form) has the same order as the layouts, so index i is the field that should
            // have taken the focus.
            assertTrue(fields(form)[i].hasFocus());
        }
        AppTestSupport.await(() -> true);
        assertTrue(server.submissions(ENQUIRY).isEmpty());
    }

    @Test
    public void contactUsShowsAFailureAndKeepsTheText() {
        // Stopping the server before the form opens makes the send fail at the connection level.
        server.stop();
        ContactUsActivity form = Robolectric.setupActivity(ContactUsActivity.class);
        fill(form, fields(form), "s", "s@example.com", "m");
        send(form);
        AppTestSupport.await(() -> form.notifier.snackbar != null);

        // Only the prefix is compared, since the rest of the message comes from the failure
        // itself.
        assertTrue(snackbar(form.notifier).startsWith("An error has occurred, please try again! "));
        assertEquals("m", form.messageInput.getText().toString());
        assertFalse(form.swipeRefreshLayout.isRefreshing());
        assertFalse(touchBlocked(form));
    }
}
