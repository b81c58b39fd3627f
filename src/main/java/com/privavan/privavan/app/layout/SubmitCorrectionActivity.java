/*
 * Form for proposing a corrected version of a lyric's Dari and English text. onCreate reads the
 * current bodies and names from the intent extras, renders the HTML bodies into two editable
 * fields and attaches a FormTextWatcher to each field. When the submit menu item is tapped,
 * validateInput, the hasDari/hasEnglish flags and a connectivity check must all pass. Only then is
 * the edited text converted back to HTML and posted with submitCorrection, and the reply goes to a
 * ResponseHandler tagged 6. The refresh layout serves only as a busy indicator; its swipe gesture
 * is off.
 */
package com.privavan.privavan.app.layout;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privavan.privavan.R;
import com.privavan.privavan.app.common.Notifier;
import com.privavan.privavan.app.fcm.ResponseHandler;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;
import com.google.android.material.textfield.TextInputLayout;

import app.db.LyricsDatabaseHelper;
import request.RequestParams;
import retrofit2.Call;
import util.AppUtils;

public class SubmitCorrectionActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public SwipeRefreshLayout refreshLayout;

    public Notifier commonHelper;
    public CoordinatorLayout mainContent;

    public TextInputLayout dariBodyLayout, englishBodyLayout;
    public EditText dariBodyInput, englishBodyInput;

    /**
     * Both flags are public and start false; this class only reads them, and a submit is sent only
     * once at least one of them is true.
     */
    public boolean hasEnglish = false;
    public boolean hasDari = false;

    /**
     * Original HTML bodies from the intent; each stays null when the extras or its key are
     * missing.
     */
    public String bodyDari, bodyEnglish;

    /**
     * Passed through unchanged into the correction request.
     */
    public String lyricNameDari, lyricNameEnglish, artistNameDari, artistNameEnglish;

    /**
     * Fails only when both fields are blank after trimming, e.g. Dari "  " and English "". Both
     * layouts then show an error, and focus moves to the Dari field, which forces the keyboard
     * open if focus was taken. If either field has text, e.g. English "hi", both errors are
     * cleared and the method returns true.
     */
    public final boolean validateInput() {
        if ((dariBodyInput.getText().toString().trim().isEmpty() &&
                englishBodyInput.getText().toString().trim().isEmpty())
                ) {
            dariBodyLayout.setError(getString(R.string.err_msg_lyric_dari));
            englishBodyLayout.setError(getString(R.string.err_msg_lyric_english));

            if (dariBodyInput.requestFocus()) {
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            return false;
        } else {
            dariBodyLayout.setErrorEnabled(false);
            englishBodyLayout.setErrorEnabled(false);
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_correction);

        Bundle extras = getIntent().getExtras();
        // Without extras, all six fields stay null: the bodies then show as empty fields, and the
        // names are later added to the request as null.
        if (extras != null) {
            bodyDari = extras.getString("lyricBodyDari");
            bodyEnglish = extras.getString("lyricBodyEnglish");
            lyricNameDari = extras.getString("lyricNameDari");
            lyricNameEnglish = extras.getString("lyricNameEnglish");
            artistNameDari= extras.getString("artistNameDari");
            artistNameEnglish = extras.getString("artistNameEnglish");
        }

        // Setup Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("Submit Correction");

        mainContent = findViewById(R.id.main_content);

        new LyricsDatabaseHelper(this);

        commonHelper = new Notifier();

        // SwipeRefreshLayout Listener
        refreshLayout = findViewById(R.id.activity_postmessage_swipe_refresh_layout);
        // The layout is used only as a progress spinner: it has no refresh listener and the pull
        // gesture is disabled, so only setRefreshing in the submit path shows it.
        refreshLayout.setOnRefreshListener(null);

        // Initialize SwipeRefreshLayout to false and disabled
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);

        /* Initialize handlers for InputFields and TextInputLayouts */
        dariBodyInput = findViewById(R.id.edittext_dari);
        englishBodyInput = findViewById(R.id.edittext_english);

        dariBodyLayout = findViewById(R.id.layout_edittext_dari);
        englishBodyLayout = findViewById(R.id.layout_edittext_english);

        // Add TextWatchers
        dariBodyInput.addTextChangedListener(new FormTextWatcher(this, dariBodyInput));
        englishBodyInput.addTextChangedListener(new FormTextWatcher(this, englishBodyInput));

        // Tagged while the text is set from code
        dariBodyInput.setTag("arbitrary value");
        englishBodyInput.setTag("arbitrary value");

        // From API 24 (N) the HTML is parsed in legacy mode; older versions use Html.fromHtml. A
        // null body gives an empty field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CharSequence contentDari =
                    bodyDari != null ? Html.fromHtml(bodyDari, Html.FROM_HTML_MODE_LEGACY) : "";
            CharSequence contentEnglish =
                    bodyEnglish != null ? Html.fromHtml(bodyEnglish, Html.FROM_HTML_MODE_LEGACY) : "";
            dariBodyInput.setText(contentDari);
            englishBodyInput.setText(contentEnglish);
        } else {
            CharSequence contentDari =
                    bodyDari != null ? Html.fromHtml(bodyDari) : "";
            CharSequence contentEnglish =
                    bodyEnglish != null ? Html.fromHtml(bodyEnglish) : "";
            dariBodyInput.setText(contentDari);
            englishBodyInput.setText(contentEnglish);
        }

        // The tags are cleared only after both setText calls, so they cover exactly the text
        // filled in from code, and later typing by the user sees a null tag.
        dariBodyInput.setTag(null);
        englishBodyInput.setTag(null);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit_lyric, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the form and consumes the event; the submit case has no return of its own
        // and ends at the super call below.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.btn_submit_lyric:
                if (validateInput()) {
                    // Even with valid text, the request waits for hasDari or hasEnglish; when both
                    // are false, the same errors as for a blank form are shown.
                    if (!hasDari && !hasEnglish) {
                        dariBodyLayout.setError(getString(R.string.err_msg_lyric_dari));
                        englishBodyLayout.setError(getString(R.string.err_msg_lyric_english));
                    } else {
                        // Check connectivity
                        boolean isNotConnected = AppUtils.getConnectivityStatus(this
                        ) == 0;
                        if (isNotConnected) {
                            String msg = AppUtils.getConnectivityStatusString(this);
                            commonHelper.showConnectivitySnackbar(mainContent, msg);
                        } else {
                            // The spinner and the untouchable window are set before the request is
                            // built, so further taps are ignored from here on; this method does
                            // not undo either.
                            refreshLayout.setRefreshing(true);

                            // Disable touch events
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            // Convert editor text to HTML
                            CharSequence txtDari;
                            CharSequence txtEnglish;

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // Non-empty text is turned back into HTML, on API 24+ with each
                                // line as its own paragraph; an empty field is sent as "". The
                                // check uses the untrimmed length, so text made only of spaces is
                                // still converted.
                                txtDari = dariBodyInput.getText().toString().length() > 0 ?
                                        Html.toHtml(dariBodyInput.getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) : "";
                                txtEnglish = englishBodyInput.getText().toString().length() > 0 ?
                                        Html.toHtml(englishBodyInput.getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) : "";
                            } else {
                                txtDari = dariBodyInput.getText().toString().length() > 0 ?
                                        Html.toHtml(dariBodyInput.getText()) : "";
                                txtEnglish = englishBodyInput.getText().toString().length() > 0 ?
                                        Html.toHtml(englishBodyInput.getText()) : "";
                            }

                            // Both bodies are always sent, one of them possibly empty, together
                            // with the four names taken from the intent.
                            RequestParams requestParams = new RequestParams();

                            // Lyric body content
                            requestParams.add("bodyDari", txtDari.toString());
                            requestParams.add("bodyEnglish", txtEnglish.toString());

                            // Post message request fields
                            requestParams.add("lyricNameDari", lyricNameDari);
                            requestParams.add("lyricNameEnglish", lyricNameEnglish);

                            requestParams.add("artistNameDari", artistNameDari);
                            requestParams.add("artistNameEnglish", artistNameEnglish);

                            ApiInterface apiService =
                                    ApiClient.getClient().create(ApiInterface.class);

                            Call call;
                            call = apiService.submitCorrection(requestParams);

                            // The reply goes to ResponseHandler with this activity and the value
                            // 6; the other submit forms pass 7 and 8.
                            call.enqueue(new ResponseHandler(
                                    this,
                                    6
                            ));
                        }
                    }
                }
        }
        // Reached after a submit tap and for any item other than home; the superclass decides the
        // return value.
        return super.onOptionsItemSelected(item);
    }
}
