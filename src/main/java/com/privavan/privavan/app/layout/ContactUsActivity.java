/*
 * Collects a name, an e-mail address and a message, validates them and posts them to the server as
 * an enquiry. onCreate binds the three input layouts and fields and gives each field a
 * FormTextWatcher, which sets formChanged and re-runs that field's validator when the user types.
 * The submit menu item runs the validators joined by short-circuit &&, so only the first invalid
 * field shows its error and takes the focus. When all three pass and a network is connected, the
 * screen shows the spinner, blocks touches and enqueues submitEnquiry, and ResponseHandler handles
 * the answer.
 */
package com.privavan.privavan.app.layout;

import android.os.Bundle;
import android.util.Patterns;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.privavan.privavan.R;
import com.privavan.privavan.app.common.Notifier;
import com.privavan.privavan.app.fcm.ResponseHandler;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;

import request.RequestParams;
import util.AppUtils;

/**
 * The contact form: name, e-mail and message, checked in that order before the enquiry is sent.
 */
public class ContactUsActivity extends AppCompatActivity {
    public SwipeRefreshLayout swipeRefreshLayout;
    public TextInputLayout nameLayout, emailLayout, messageLayout;
    public EditText nameInput, emailInput, messageInput;
    public Notifier notifier;
    public CoordinatorLayout rootView;
    /**
     * Set to true by FormTextWatcher whenever the user types non-empty text into any of the three
     * fields.
     */
    public boolean formChanged;

    public final boolean validateName() {
        // The text is trimmed before the empty check, so a name of only spaces fails and shows
        // err_msg_name.
        return check(!nameInput.getText().toString().trim().isEmpty(), nameLayout, nameInput, R.string.err_msg_name);
    }

    public final boolean validateEmail() {
        // Trimming first means a space typed after an otherwise valid address does not fail the
        // platform e-mail pattern, while an empty field always fails.
        String email = emailInput.getText().toString().trim();
        return check(Patterns.EMAIL_ADDRESS.matcher(email).matches(), emailLayout, emailInput, R.string.err_msg_email);
    }

    public final boolean validateMessage() {
        return check(!messageInput.getText().toString().trim().isEmpty(), messageLayout, messageInput, R.string.err_msg_message);
    }

    /**
     * Shows the field's error and moves the focus to it when the check fails.
     */
    public final boolean check(boolean valid, TextInputLayout layout, EditText input, int errorRes) {
        // Disabling the error also removes the message left by an earlier failed check, and the
        // focus stays where it is.
        if (valid) {
            layout.setErrorEnabled(false);
            return true;
        }
        // On failure the error text goes under the field and the focus moves to it, so the field
        // the user must fix is the one in focus.
        layout.setError(getString(errorRes));
        input.requestFocus();
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // These calls need the toolbar to be the action bar first, and the up arrow they enable
        // arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setTitle(R.string.title_contact_us);
        rootView = findViewById(R.id.main_content);
        notifier = new Notifier();
        // Only a progress indicator; it cannot be pulled.
        swipeRefreshLayout = findViewById(R.id.activity_postmessage_swipe_refresh_layout);
        swipeRefreshLayout.setEnabled(false);
        nameLayout = findViewById(R.id.input_layout_name);
        emailLayout = findViewById(R.id.input_layout_email);
        messageLayout = findViewById(R.id.input_layout_message);
        nameInput = findViewById(R.id.input_name);
        emailInput = findViewById(R.id.input_email);
        messageInput = findViewById(R.id.input_message);
        // Each watcher is given its own field because it tells the validators apart by comparing
        // that reference with nameInput, emailInput and messageInput, which are assigned just
        // above.
        nameInput.addTextChangedListener(new FormTextWatcher(this, nameInput));
        emailInput.addTextChangedListener(new FormTextWatcher(this, emailInput));
        messageInput.addTextChangedListener(new FormTextWatcher(this, messageInput));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // The submit-lyric menu is reused here, and its btn_submit_lyric item serves as the send
        // button.
        getMenuInflater().inflate(R.menu.menu_submit_lyric, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id == R.id.btn_submit_lyric) {
            // Fields are checked in order: name, then e-mail, then message. With an empty name and
            // a bad address, only the name shows an error.
            if (validateName() && validateEmail() && validateMessage()) {
                // Status 0 means not connected, so the snackbar shows "Not connected to Internet"
                // and nothing is sent.
                if (AppUtils.getConnectivityStatus(this) == 0) {
                    notifier.showConnectivitySnackbar(rootView, AppUtils.getConnectivityStatusString(this));
                } else {
                    // ResponseHandler mode 4 clears the spinner and the touch block.
                    swipeRefreshLayout.setRefreshing(true);
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                    // The values are sent as typed, without the trimming that validation applied.
                    RequestParams requestParams = new RequestParams();
                    requestParams.add("name", nameInput.getText().toString());
                    requestParams.add("email", emailInput.getText().toString());
                    requestParams.add("message", messageInput.getText().toString());
                    ApiClient.getClient().create(ApiInterface.class).submitEnquiry(requestParams)
                            .enqueue(new ResponseHandler(this, 4));
                }
            }
            // The submit item counts as handled whether or not validation passed.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
