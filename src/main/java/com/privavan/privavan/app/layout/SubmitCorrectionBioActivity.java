/*
 * Form for proposing a corrected artist biography in Dari and English, built the same way as the
 * lyric correction form but carrying only the artist names. onCreate reads the current bios and
 * names from the intent extras, renders the HTML into two editable fields and attaches a
 * FormTextWatcher to each. On the submit menu item, validateInput, the hasDari/hasEnglish flags
 * and a connectivity check gate a submitBioCorrection request. Its reply goes to a ResponseHandler
 * tagged 7. The refresh layout is a busy indicator only.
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

public class SubmitCorrectionBioActivity extends AppCompatActivity {

    public static final int DEFAULT_FLAG = 0;

    public SwipeRefreshLayout refreshLayout;

    public Notifier commonHelper;
    public CoordinatorLayout mainContent;

    public TextInputLayout dariBioLayout, englishBioLayout;
    public EditText dariBioInput, englishBioInput;

    /**
     * Public and initially false; nothing in this class sets them, yet the submit path needs at
     * least one of them to be true.
     */
    public boolean hasEnglish = false;
    public boolean hasDari = false;

    /**
     * HTML bios from the intent extras "bioDari" and "bioEnglish"; each is null when absent, which
     * leaves the matching field empty.
     */
    public String bioDari, bioEnglish;

    public String artistNameDari, artistNameEnglish;

    /**
     * Rejects only the case where both bios are blank after trimming, e.g. "" and "\n". Both
     * layouts then get an error, the Dari field asks for focus and, if it gets it, the keyboard is
     * forced visible. One non-blank bio is enough to clear both errors and return true.
     */
    public final boolean validateInput() {
        if ((dariBioInput.getText().toString().trim().isEmpty() &&
                englishBioInput.getText().toString().trim().isEmpty())
                ) {
            dariBioLayout.setError(getString(R.string.err_msg_bio_dari));
            englishBioLayout.setError(getString(R.string.err_msg_bio_english));

            if (dariBioInput.requestFocus()) {
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }
            return false;
        } else {
            dariBioLayout.setErrorEnabled(false);
            englishBioLayout.setErrorEnabled(false);
        }
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_correction_bio);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            bioDari = extras.getString("bioDari");
            bioEnglish = extras.getString("bioEnglish");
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
        // Pull-to-refresh is switched off and has no listener, so the spinner appears only when
        // submit calls setRefreshing(true).
        refreshLayout.setOnRefreshListener(null);

        // Initialize SwipeRefreshLayout to false and disabled
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);

        /* Initialize handlers for InputFields and TextInputLayouts */
        dariBioInput = findViewById(R.id.edittext_dari);
        englishBioInput = findViewById(R.id.edittext_english);

        dariBioLayout = findViewById(R.id.layout_edittext_dari);
        englishBioLayout = findViewById(R.id.layout_edittext_english);

        // Add TextWatchers
        dariBioInput.addTextChangedListener(new FormTextWatcher(this, dariBioInput));
        englishBioInput.addTextChangedListener(new FormTextWatcher(this, englishBioInput));

        // Tagged while the text is set from code
        dariBioInput.setTag("arbitrary value");
        englishBioInput.setTag("arbitrary value");

        // From API 24 (N) the HTML is parsed in legacy mode; older versions use Html.fromHtml. A
        // null bio gives an empty field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CharSequence contentDari =
                    bioDari != null ? Html.fromHtml(bioDari, Html.FROM_HTML_MODE_LEGACY) : "";
            CharSequence contentEnglish =
                    bioEnglish != null ? Html.fromHtml(bioEnglish, Html.FROM_HTML_MODE_LEGACY) : "";
            dariBioInput.setText(contentDari);
            englishBioInput.setText(contentEnglish);
        } else {
            CharSequence contentDari =
                    bioDari != null ? Html.fromHtml(bioDari) : "";
            CharSequence contentEnglish =
                    bioEnglish != null ? Html.fromHtml(bioEnglish) : "";
            dariBioInput.setText(contentDari);
            englishBioInput.setText(contentEnglish);
        }

        // Removing the tags after both fields are filled means only the initial text set from code
        // carried them.
        dariBioInput.setTag(null);
        englishBioInput.setTag(null);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the lyric form's menu, so the submit item is R.id.btn_submit_lyric here too.
        getMenuInflater().inflate(R.menu.menu_submit_lyric, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes and returns true; every other path, including a completed submit, returns
        // the superclass result.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.btn_submit_lyric:
                if (validateInput()) {
                    // Valid text is not enough: with both flags false, the blank-form errors are
                    // shown again and nothing is sent.
                    if (!hasDari && !hasEnglish) {
                        dariBioLayout.setError(getString(R.string.err_msg_bio_dari));
                        englishBioLayout.setError(getString(R.string.err_msg_bio_english));
                    } else {
                        // Check connectivity
                        boolean isNotConnected = AppUtils.getConnectivityStatus(this
                        ) == 0;
                        // When offline, the status string is shown in a snackbar on the main
                        // content, and the form stays as it is.
                        if (isNotConnected) {
                            String msg = AppUtils.getConnectivityStatusString(this);
                            commonHelper.showConnectivitySnackbar(mainContent, msg);
                        } else {
                            // Spinner and touch blocking start before the HTML conversion and the
                            // request, so taps are ignored while the submission is prepared.
                            refreshLayout.setRefreshing(true);

                            // Disable touch events
                            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                            // Convert editor text to HTML
                            CharSequence txtDari;
                            CharSequence txtEnglish;

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // A field with at least one character, even only spaces, is
                                // converted with Html.toHtml; an empty field becomes "". For
                                // example, an empty Dari field and English "Singer" send bodyDari
                                // "" and an HTML bodyEnglish.
                                txtDari = dariBioInput.getText().toString().length() > 0 ?
                                        Html.toHtml(dariBioInput.getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) : "";
                                txtEnglish = englishBioInput.getText().toString().length() > 0 ?
                                        Html.toHtml(englishBioInput.getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE) : "";
                            } else {
                                txtDari = dariBioInput.getText().toString().length() > 0 ?
                                        Html.toHtml(dariBioInput.getText()) : "";
                                txtEnglish = englishBioInput.getText().toString().length() > 0 ?
                                        Html.toHtml(englishBioInput.getText()) : "";
                            }

                            RequestParams requestParams = new RequestParams();

                            // Bio body content
                            requestParams.add("bodyDari", txtDari.toString());
                            requestParams.add("bodyEnglish", txtEnglish.toString());

                            requestParams.add("artistNameDari", artistNameDari);
                            requestParams.add("artistNameEnglish", artistNameEnglish);

                            ApiInterface apiService =
                                    ApiClient.getClient().create(ApiInterface.class);

                            Call call;
                            call = apiService.submitBioCorrection(requestParams);

                            // ResponseHandler receives this activity and 7; the lyric correction
                            // passes 6, and new lyrics pass 8.
                            call.enqueue(new ResponseHandler(
                                    this,
                                    7
                            ));
                        }
                    }
                }
        }
        return super.onOptionsItemSelected(item);
    }
}
