/*
 * Form for submitting a new lyric: artist name, lyric name, and Dari and English bodies. onCreate
 * binds the four fields and their layouts and attaches a FormTextWatcher to each. Tapping the
 * submit menu item runs the three validators in order, stopping at the first failure. It then
 * checks connectivity and posts the raw field text with submitLyric, handing the reply to a
 * ResponseHandler tagged 8. Unlike the correction forms, no intent extras or HTML conversion are
 * involved.
 */
package com.privavan.privavan.app.layout;

import android.os.Bundle;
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

public class SubmitLyricActivity extends AppCompatActivity {

    public SwipeRefreshLayout refreshLayout;

    public TextInputLayout artistNameLayout, lyricNameLayout,
            bodyDariLayout, bodyEnglishLayout;

    public EditText artistNameInput,
            lyricNameInput, bodyDariInput, bodyEnglishInput;

    public Notifier commonHelper;
    public CoordinatorLayout mainContent;

    /**
     * A name that is blank after trimming, e.g. "   ", sets the artist error and moves focus
     * there, showing the keyboard if focus was taken; otherwise the error is switched off and the
     * method returns true.
     */
    public final boolean validateArtistName() {
        if (artistNameInput.getText().toString().trim().isEmpty()) {
            artistNameLayout.setError(getString(R.string.err_msg_artist_name));

            if (artistNameInput.requestFocus()) {
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }

            return false;
        } else {
            artistNameLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Same rule as validateArtistName, applied to the lyric name field with its own error text.
     */
    public final boolean validateLyricName() {
        if (lyricNameInput.getText().toString().trim().isEmpty()) {
            lyricNameLayout.setError(getString(R.string.err_msg_lyric_name));

            if (lyricNameInput.requestFocus()) {
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }

            return false;
        } else {
            lyricNameLayout.setErrorEnabled(false);
        }

        return true;
    }

    /**
     * Only one body is required: the check fails only when both are blank after trimming, and then
     * marks both layouts; any text in either body clears both errors.
     */
    public final boolean validateLyricBody() {
        if ((bodyDariInput.getText().toString().trim().isEmpty() &&
                bodyEnglishInput.getText().toString().trim().isEmpty())
                ) {
            bodyDariLayout.setError(getString(R.string.err_msg_lyric_dari));
            bodyEnglishLayout.setError(getString(R.string.err_msg_lyric_english));

            if (bodyDariInput.requestFocus()) {
                getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            }

            return false;
        } else {
            bodyDariLayout.setErrorEnabled(false);
            bodyEnglishLayout.setErrorEnabled(false);
        }

        return true;
    }

    public boolean submitEnabled = true;
    public boolean formChanged;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_lyric);

        // Setup Toolbar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //noinspection ConstantConditions
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle("Submit Lyric");

        mainContent = findViewById(R.id.main_content);

        new LyricsDatabaseHelper(this);

        commonHelper = new Notifier();

        // SwipeRefreshLayout Listener
        refreshLayout = findViewById(R.id.activity_postmessage_swipe_refresh_layout);
        // With no refresh listener and the gesture disabled, the layout shows a spinner only when
        // submit sets it refreshing.
        refreshLayout.setOnRefreshListener(null);

        // Initialize SwipeRefreshLayout to false and disabled
        refreshLayout.setRefreshing(false);
        refreshLayout.setEnabled(false);

        /* Initialize handlers for InputFields and TextInputLayouts */
        artistNameLayout = findViewById(R.id.input_layout_artist_name);
        lyricNameLayout = findViewById(R.id.input_layout_lyric_name);
        bodyDariLayout = findViewById(R.id.input_layout_lyric_dari);
        bodyEnglishLayout = findViewById(R.id.input_layout_lyric_english);

        artistNameInput = findViewById(R.id.input_artist_name);
        lyricNameInput = findViewById(R.id.input_lyric_name);
        bodyDariInput = findViewById(R.id.input_lyric_dari);
        bodyEnglishInput = findViewById(R.id.input_lyric_english);

        // Add TextWatchers
        artistNameInput.addTextChangedListener(new FormTextWatcher(this, artistNameInput));
        lyricNameInput.addTextChangedListener(new FormTextWatcher(this, lyricNameInput));
        bodyDariInput.addTextChangedListener(new FormTextWatcher(this, bodyDariInput));
        bodyEnglishInput.addTextChangedListener(new FormTextWatcher(this, bodyEnglishInput));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_submit_lyric, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes and returns true; the submit case ends at the super call below whether or
        // not a request was sent.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.btn_submit_lyric:
                // The && chain short-circuits: with an empty artist name, only that error appears,
                // and the lyric name and bodies are not checked, so errors on later fields show
                // one tap at a time.
                if (validateArtistName() &&
                        validateLyricName() && validateLyricBody()) {
                    // Check connectivity
                    boolean isNotConnected = AppUtils.getConnectivityStatus(this
                    ) == 0;
                    if (isNotConnected) {
                        String msg = AppUtils.getConnectivityStatusString(this);
                        commonHelper.showConnectivitySnackbar(mainContent, msg);
                    } else {
                        // Spinner and untouchable window are turned on before the request is
                        // built, and this method does not turn them off again.
                        refreshLayout.setRefreshing(true);

                        // Disable touch events
                        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                        // Text is sent as typed, untrimmed and without HTML conversion, so a lyric
                        // name entered as " Song " keeps its spaces, and an empty body is sent as
                        // "".
                        RequestParams requestParams = new RequestParams();

                        // Post message request fields
                        requestParams.add("artistName",
                                artistNameInput.getText().toString());
                        requestParams.add("lyricName",
                                lyricNameInput.getText().toString());

                        // Lyric body content
                        requestParams.add("bodyDari",
                                bodyDariInput.getText().toString());
                        requestParams.add("bodyEnglish",
                                bodyEnglishInput.getText().toString());

                        ApiInterface apiService =
                                ApiClient.getClient().create(ApiInterface.class);

                        Call call;
                        call = apiService.submitLyric(requestParams);

                        // The reply goes to ResponseHandler with this activity and 8.
                        call.enqueue(new ResponseHandler(
                                this,
                                8
                        ));
                    }
                }
        }
        // Returns the superclass result after a submit tap or for any unhandled item.
        return super.onOptionsItemSelected(item);
    }
}
