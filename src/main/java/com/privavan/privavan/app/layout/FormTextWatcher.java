/*
 * Sends each edit of one field to the validation of whichever of four form screens owns it. The
 * screen is chosen by instanceof, and the field is told apart by comparing references with that
 * screen's own input fields. On the two correction screens, a hasDari or hasEnglish flag is set
 * and one validateInput call checks the whole form. On the submit-lyric and contact screens,
 * formChanged is set and only that field's validator runs.
 */
package com.privavan.privavan.app.layout;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches one field of a form. Text set from code (while the field carries a tag) and a field
 * emptied (as the forms are after a successful send) are ignored; any other edit marks the form as
 * changed and checks the field again.
 */
public final class FormTextWatcher implements TextWatcher {
    public final Activity activity;
    public final EditText field;

    public FormTextWatcher(Activity activity, EditText field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Because an emptied field returns here, deleting all of a field's text raises no error
        // from this watcher.
        if (field.getTag() != null || s.length() == 0) {
            return;
        }
        if (activity instanceof SubmitCorrectionActivity) {
            SubmitCorrectionActivity form = (SubmitCorrectionActivity) activity;
            // Any field other than the Dari one counts as English.
            if (field == form.dariBodyInput) {
                form.hasDari = true;
            } else {
                form.hasEnglish = true;
            }
            form.validateInput();
        } else if (activity instanceof SubmitCorrectionBioActivity) {
            SubmitCorrectionBioActivity form = (SubmitCorrectionBioActivity) activity;
            if (field == form.dariBioInput) {
                form.hasDari = true;
            } else {
                form.hasEnglish = true;
            }
            form.validateInput();
        } else if (activity instanceof SubmitLyricActivity) {
            SubmitLyricActivity form = (SubmitLyricActivity) activity;
            form.formChanged = true;
            if (field == form.artistNameInput) {
                form.validateArtistName();
            } else if (field == form.lyricNameInput) {
                form.validateLyricName();
            } else {
                form.validateLyricBody();
            }
        } else {
            // The activity must be one of these four screens, because any other kind reaches this
            // cast to ContactUsActivity and fails.
            ContactUsActivity form = (ContactUsActivity) activity;
            form.formChanged = true;
            if (field == form.nameInput) {
                form.validateName();
            } else if (field == form.emailInput) {
                form.validateEmail();
            } else {
                form.validateMessage();
            }
        }
    }
}
