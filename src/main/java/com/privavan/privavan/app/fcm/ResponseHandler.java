/*
 * Serves several roles through two fields: an int mode and an Object target, whose type depends on
 * the constructor used. As a Retrofit Callback, mode selects the screen or listener that target is
 * cast to and how a response or failure updates it. Other constructors give a growable long list
 * (mode is the size), a bitmap compressor (target is the format, mode the quality), a lazily
 * loaded MediaCodecInfo list (mode is the MediaCodecList kind), a variable-length number reader,
 * or a holder for buildConfig. Each method assumes the target type its constructor set, so a
 * mismatched call throws a ClassCastException.
 */
package com.privavan.privavan.app.fcm;

import a0.b0_2;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.privavan.privavan.app.layout.ArtistBiographyActivity;
import com.privavan.privavan.app.layout.SettingsClickListener;
import com.privavan.privavan.app.layout.ArtistLyricsActivity;
import com.privavan.privavan.app.layout.ArtistMenuListener;
import com.privavan.privavan.app.layout.ArtistsFragment;
import com.privavan.privavan.app.layout.ContactUsActivity;
import com.privavan.privavan.app.layout.AutoCompleteQueryListener;
import com.privavan.privavan.app.layout.SubmitCorrectionActivity;
import com.privavan.privavan.app.layout.SubmitCorrectionBioActivity;
import com.privavan.privavan.app.layout.SubmitLyricActivity;
import com.privavan.privavan.app.model.Artist;
import com.privavan.privavan.app.model.Biography;
import com.privavan.privavan.app.model.Lyric;
import com.privavan.privavan.app.model.PaginatedLyric;
import com.safedk.android.utils.Logger;

import h1.i_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import com.google.gson.Gson;

import r.m_2;

import r2.w_2;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import t.j0_2;

import t1.y_2;

public final class ResponseHandler implements Callback, d0.a_2, y_2 {

    /**
     * Depending on the constructor, this is the callback selector, the element count, the
     * compression quality, the codec list kind or a running byte count.
     */
    public int mode;
    /**
     * The screen, listener, array or format that the current role works on; methods cast it
     * without checking.
     */
    public Object target;

    /**
     * Codes 2, 4, 5 and 6 pick a role, and every other code gives a JPEG compressor at quality
     * 100. Code 6 leaves target null, so b and q later load the codec list with mode 0.
     */
    private void initFromCode(int mode) {
        switch (mode) {
            case 2: {
                // readVarInt reads through this object's array a, using index 0 for the first byte
                // and the following indices for the extra bytes.
                this.target = new w_2(8);
                return;
            }
            case 4: {
                // An empty long list with capacity 32; mode stays 0 as the size.
                target = new long[32];
                return;
            }
            case 5: {
                // Leaves mode at 0, which buildConfig passes along with this value.
                target = a6.c_2.DEFAULT;
                return;
            }
            case 6: {
                this.mode = 0;
                return;
            }
        }
        initTarget(Bitmap.CompressFormat.JPEG, 100);
    }

    /**
     * Shared by the callback constructor and the default compressor role.
     */
    private void initTarget(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    private void initLongArray() {
        this.target = new long[32];
    }

    /**
     * Logs the call, then starts the intent; a null intent is ignored.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    /**
     * Callback constructor: target must be the type that mode's branch casts it to. For example,
     * the messaging service passes itself with mode 0, whose branches do nothing.
     */
    public ResponseHandler(Object target, int mode) {
        initTarget(target, mode);
    }

    public ResponseHandler(int initFrom) {
        initFromCode(initFrom);
    }

    /**
     * Sets mode to 1 if either flag is set, else 0, and leaves target null, so
     * MediaCodecList(mode) is loaded later with ALL_CODECS or REGULAR_CODECS.
     */
    public ResponseHandler(boolean isVideoEnabled, boolean isStereoEnabled) {
        mode = isVideoEnabled || isStereoEnabled ? 1 : 0;
    }

    /**
     * Same as code 4: an empty long list with capacity 32.
     */
    public ResponseHandler() {
        initLongArray();
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (mode) {
            case 0: {
                if (response.body() != null && response.isSuccessful()) {
                }
                break;
            }
            case 1: {
                if (response.isSuccessful()) {
                    try {
                        // Stores the artist as a favourite: the page's lyrics are serialised to
                        // JSON and inserted, with the artist's id, names and lyric count, into the
                        // artist table. Any exception, including a null body, is shown in a
                        // snackbar. Actions are re-enabled in every case; an unsuccessful response
                        // shows no message.
                        PaginatedLyric page = ((PaginatedLyric) response.body());
                        Gson gson = new Gson();
                        String lyricsJson = gson.toJson(page.getLyrics());
                        SQLiteOpenHelper favouritesDb = ((ArtistsFragment) ((ArtistMenuListener) target).owner).databaseHelper;
                        int id = ((Artist) ((ArtistMenuListener) target).item).getId();
                        String nameDari = ((Artist) ((ArtistMenuListener) target).item).getNameDari();
                        String nameEnglish = ((Artist) ((ArtistMenuListener) target).item).getNameEnglish();
                        int lyricsCount = page.getLyricsCount();
                        SQLiteDatabase db = favouritesDb.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("id", id);
                        values.put("artistnamedari", nameDari);
                        values.put("artistname", nameEnglish);
                        values.put("numberoflyrics", lyricsCount);
                        values.put("json", lyricsJson);
                        // SQLiteDatabase.insert returns -1 instead of throwing on a constraint
                        // conflict, so a duplicate id does not reach the catch block.
                        db.insert("artist", null, values);
                        db.close();
                        ((ArtistsFragment) ((ArtistMenuListener) target).owner).notifier.showSnackbar(((ArtistsFragment) ((ArtistMenuListener) target).owner).coordinatorLayout, "Artist added to Favourites");
                    } catch (Exception ex) {
                        ((ArtistsFragment) ((ArtistMenuListener) target).owner).notifier.showSnackbar(((ArtistsFragment) ((ArtistMenuListener) target).owner).coordinatorLayout, "An error has occurred, please try again! " + ex.getMessage());
                    }
                }
                ((ArtistsFragment) ((ArtistMenuListener) target).owner).setActionsEnabled(true);
                break;
            }
            case 2: {
                if (response.isSuccessful()) {
                    Biography biography = ((Biography) response.body());
                    // target is a click listener whose own target is the lyrics screen; that
                    // screen's artist fields and the biography are passed to
                    // ArtistBiographyActivity.
                    ArtistLyricsActivity activity = (ArtistLyricsActivity) ((SettingsClickListener) target).target;
                    Intent intent = new Intent(activity, ArtistBiographyActivity.class);
                    intent.putExtra("artistId", activity.artistId);
                    intent.putExtra("artistNameDari", activity.artistNameDari);
                    intent.putExtra("artistNameEnglish", activity.artistNameEnglish);
                    intent.putExtra("biography", biography);
                    startActivity(activity, intent);
                    // Progress is hidden only here; in this mode onFailure only logs.
                    activity.hideProgress();
                }
                break;
            }
            case 3: {
                // Loading state and progress are reset below after a success, an unsuccessful
                // response or an exception alike.
                try {
                    if (response.isSuccessful()) {
                        PaginatedLyric page = (PaginatedLyric) response.body();
                        page.setLyricsCount(((PaginatedLyric) response.body()).getLyricsCount());
                        page.setLyrics(((PaginatedLyric) response.body()).getLyrics());
                        ((ArtistLyricsActivity)target).lyricsCountView.setText(page.getLyricsCount() + " Lyrics");
                        ((ArtistLyricsActivity)target).lyricList.addAll(page.getLyrics());
                        ((ArtistLyricsActivity)target).lyricsAdapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    ((ArtistLyricsActivity)target).notifier.showSnackbar(((ArtistLyricsActivity)target).mainContent, "An error has occurred, please try again! " + e.getMessage());
                }
                ((ArtistLyricsActivity)target).setLoading(false);
                ((ArtistLyricsActivity)target).hideProgress();
                break;
            }
            // Contact form: the keyboard is hidden first, which needs a focused view, because
            // getCurrentFocus returns null otherwise.
            case 4: {
                ((InputMethodManager) ((ContactUsActivity)target).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((ContactUsActivity)target).getCurrentFocus().getWindowToken(), 0);
                if (response.isSuccessful()) {
                    // The server reports success with the body "OK", and any other body is
                    // appended to the error text. An unsuccessful HTTP status shows nothing; only
                    // the reset below runs.
                    if (response.body().equals("OK")) {
                        ((ContactUsActivity)target).formChanged = false;
                        ((ContactUsActivity)target).nameInput.setText("");
                        ((ContactUsActivity)target).emailInput.setText("");
                        ((ContactUsActivity)target).messageInput.setText("");
                        ((ContactUsActivity)target).nameInput.requestFocus();
                        ((ContactUsActivity)target).notifier.showSnackbar(((ContactUsActivity)target).rootView, "Enquiry submitted successfully");
                    } else {
                        ((ContactUsActivity)target).notifier.showSnackbar(((ContactUsActivity)target).rootView, "An error has occurred, please try again! " + response.body());
                    }
                }
                ((ContactUsActivity)target).swipeRefreshLayout.setRefreshing(false);
                ((ContactUsActivity)target).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                break;
            }
            case 5: {
                if (response.isSuccessful()) {
                    // Suggestions are replaced, and the cursor's _id is the list index, so cursor
                    // row i matches suggestions.get(i). CursorAdapter needs an _id column.
                    List<Lyric> lyricsDropdown = (List<Lyric>) response.body();
                    AutoCompleteQueryListener listener = (AutoCompleteQueryListener) target;
                    listener.suggestions.clear();
                    listener.suggestions.addAll(lyricsDropdown);
                    String[] columns = new String[]{"_id", "tv_english", "tv_dari"};
                    MatrixCursor cursor = new MatrixCursor(columns);
                    for (int i = 0; i < lyricsDropdown.size(); i++) {
                        cursor.addRow(new String[]{Integer.toString(i), lyricsDropdown.get(i).getNameEnglish(), lyricsDropdown.get(i).getNameDari()});
                    }
                    listener.adapter.swapCursor(cursor);
                }
                break;
            }
            case 6: {
                ((InputMethodManager) ((SubmitCorrectionActivity)target).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((SubmitCorrectionActivity)target).getCurrentFocus().getWindowToken(), 0);
                if (response.isSuccessful()) {
                    // On "OK", a toast is used because it outlives the activity that finishes
                    // next, while a snackbar on its views would not.
                    if (response.body().equals("OK")) {
                        Toast.makeText(((SubmitCorrectionActivity)target), "Lyric correction/missing part submitted successfully", Toast.LENGTH_LONG).show();
                        ((SubmitCorrectionActivity)target).finish();
                    } else {
                        ((SubmitCorrectionActivity)target).commonHelper.showSnackbar(((SubmitCorrectionActivity)target).mainContent, "An error has occurred, please try again! " + response.body());
                    }
                }
                ((SubmitCorrectionActivity)target).refreshLayout.setRefreshing(false);
                ((SubmitCorrectionActivity)target).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                break;
            }
            // Same flow as mode 6, for the biography correction screen.
            case 7: {
                ((InputMethodManager) ((SubmitCorrectionBioActivity)target).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((SubmitCorrectionBioActivity)target).getCurrentFocus().getWindowToken(), 0);
                if (response.isSuccessful()) {
                    if (response.body().equals("OK")) {
                        Toast.makeText(((SubmitCorrectionBioActivity)target), "Biography correction/missing part submitted successfully", Toast.LENGTH_LONG).show();
                        ((SubmitCorrectionBioActivity)target).finish();
                    } else {
                        ((SubmitCorrectionBioActivity)target).commonHelper.showSnackbar(((SubmitCorrectionBioActivity)target).mainContent, "An error has occurred, please try again! " + response.body());
                    }
                }
                ((SubmitCorrectionBioActivity)target).refreshLayout.setRefreshing(false);
                ((SubmitCorrectionBioActivity)target).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                break;
            }
            // Any mode not listed treats target as the lyric submission screen. On "OK" it clears
            // all four inputs and moves focus back to the artist field.
            default: {
                ((InputMethodManager) ((SubmitLyricActivity)target).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((SubmitLyricActivity)target).getCurrentFocus().getWindowToken(), 0);
                if (response.isSuccessful()) {
                    if (response.body().equals("OK")) {
                        ((SubmitLyricActivity)target).formChanged = false;
                        ((SubmitLyricActivity)target).artistNameInput.setText("");
                        ((SubmitLyricActivity)target).lyricNameInput.setText("");
                        ((SubmitLyricActivity)target).bodyDariInput.setText("");
                        ((SubmitLyricActivity)target).bodyEnglishInput.setText("");
                        ((SubmitLyricActivity)target).artistNameInput.requestFocus();
                        ((SubmitLyricActivity)target).commonHelper.showSnackbar(((SubmitLyricActivity)target).mainContent, "Lyric submitted successfully");
                    } else {
                        ((SubmitLyricActivity)target).commonHelper.showSnackbar(((SubmitLyricActivity)target).mainContent, "An error has occurred, please try again! " + response.body());
                    }
                }
                ((SubmitLyricActivity)target).refreshLayout.setRefreshing(false);
                ((SubmitLyricActivity)target).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Failure handling mirrors onResponse per mode.
        switch (mode) {
            // Mode 0 ignores failures as well.
            case 0: {
                break;
            }
            case 2: {
                // String.valueOf turns a null message into the text "null".
                Log.e("ArtistLyricsActivity", String.valueOf(t.getMessage()));
                break;
            }
            case 4: {
                ((InputMethodManager) ((ContactUsActivity)target).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((ContactUsActivity)target).getCurrentFocus().getWindowToken(), 0);
                ((ContactUsActivity)target).notifier.showSnackbar(((ContactUsActivity)target).rootView, "An error has occurred, please try again! " + t.getMessage());
                ((ContactUsActivity)target).swipeRefreshLayout.setRefreshing(false);
                ((ContactUsActivity)target).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                break;
            }
            // Mode 5 reports through the views of the listener's fragment.
            case 5: {
                ((AutoCompleteQueryListener)target).fragment.notifier.showSnackbar(((AutoCompleteQueryListener)target).fragment.coordinatorLayout, "An error has occurred, please try again! " + t.getMessage());
                break;
            }
            case 6: {
                ((InputMethodManager) ((SubmitCorrectionActivity)target).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((SubmitCorrectionActivity)target).getCurrentFocus().getWindowToken(), 0);
                ((SubmitCorrectionActivity)target).commonHelper.showSnackbar(((SubmitCorrectionActivity)target).mainContent, "An error has occurred, please try again! " + t.getMessage());
                ((SubmitCorrectionActivity)target).refreshLayout.setRefreshing(false);
                ((SubmitCorrectionActivity)target).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                break;
            }
            case 7: {
                ((InputMethodManager) ((SubmitCorrectionBioActivity)target).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((SubmitCorrectionBioActivity)target).getCurrentFocus().getWindowToken(), 0);
                ((SubmitCorrectionBioActivity)target).commonHelper.showSnackbar(((SubmitCorrectionBioActivity)target).mainContent, "An error has occurred, please try again! " + t.getMessage());
                ((SubmitCorrectionBioActivity)target).refreshLayout.setRefreshing(false);
                ((SubmitCorrectionBioActivity)target).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                break;
            }
            // Mode 1 only re-enables the fragment's actions, with no message.
            case 1: {
                ((ArtistsFragment) ((ArtistMenuListener) target).owner).setActionsEnabled(true);
                break;
            }
            // Mode 3 calls stopLoading(true) instead of the separate setLoading and hideProgress
            // used on a response.
            case 3: {
                ((ArtistLyricsActivity)target).stopLoading(true);
                break;
            }
            default: {
                ((InputMethodManager) ((SubmitLyricActivity)target).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(((SubmitLyricActivity)target).getCurrentFocus().getWindowToken(), 0);
                ((SubmitLyricActivity)target).commonHelper.showSnackbar(((SubmitLyricActivity)target).mainContent, "An error has occurred, please try again! " + t.getMessage());
                ((SubmitLyricActivity)target).refreshLayout.setRefreshing(false);
                ((SubmitLyricActivity)target).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    /**
     * Code 5: target holds a6.c_2.DEFAULT and mode is 0, ready for buildConfig.
     */
    public static ResponseHandler withDefaultConfig() {
        return new ResponseHandler(5);
    }

    /**
     * Appends to the long list, with mode as the size. When full, capacity doubles: the 33rd value
     * copies 32 slots into an array of 64.
     */
    public void appendLong(long toAppend) {
        long[] target = (long[])this.target;
        if (mode == target.length) {
            this.target = Arrays.copyOf((long[]) this.target, mode * 2);
        }
        ((long[])this.target)[mode++] = toAppend;
    }

    @Override
    public MediaCodecInfo b(int index) {
        if ((MediaCodecInfo[]) this.target == null) {
            this.target = new MediaCodecList(mode).getCodecInfos();
        }
        return ((MediaCodecInfo[])this.target)[index];
    }

    /**
     * Passes the current mode and the target, cast to a6.c_2, to a new a6.a_2.
     */
    public a6.a_2 buildConfig() {
        return new a6.a_2(mode, ((a6.c_2) target));
    }

    /**
     * synchronized, so concurrent increments on this instance are not lost.
     */
    public synchronized void increment() {
        mode++;
    }

    /**
     * Bounds are checked against the count in mode, not the array capacity, so slots past the last
     * appended value are rejected.
     */
    public long getAt(int index) {
        if (index < 0 || index >= mode) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + mode);
        }
        return ((long[])target)[index];
    }

    @Override
    public j0_2 g(j0_2 data, m_2 options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        Bitmap bitmap = (Bitmap) data.get();
        bitmap.compress((Bitmap.CompressFormat) target, mode, byteArrayOutputStream);
        data.recycle();
        return new b0_2(byteArrayOutputStream.toByteArray());
    }

    /**
     * Reads one number whose length is encoded in its first byte. A zero first byte returns
     * Long.MIN_VALUE and leaves mode unchanged. Example: first byte 0x41 stops the loop at bit 64
     * after one step, so one extra byte follows. Clearing that bit leaves 1, an extra byte 0x02
     * gives 2 + (1 << 8) = 258, and mode grows by 2.
     */
    public long readVarInt(i_2 stream) throws IOException {
        long result;
        stream.d(((w_2)target).a, 0, 1, false);
        int firstByte = ((w_2)target).a[0] & 0xFF;
        if (firstByte == 0) {
            result = Long.MIN_VALUE;
            return result;
        } else {
            // The position of the leading set bit gives the number of extra bytes
            int bytesCount = 0;
            int bitval = 128;
            while ((firstByte & bitval) == 0) {
                bitval >>= 1;
                bytesCount++;
            }
            // Clearing the marker bit leaves the remaining low bits as the value's highest part.
            int value = firstByte & (~bitval);
            stream.d(((w_2)target).a, 1, bytesCount, false);
            for (int i = 0; i < bytesCount; i++) {
                // Each extra byte is taken unsigned and shifts the earlier bits left by 8, so the
                // bytes are read most significant first.
                value = (((w_2)target).a[i + 1] & 0xFF) + (value << 8);
            }
            // mode accumulates the total bytes consumed across calls.
            mode = mode + 1 + bytesCount;
            result = value;
            return result;
        }
    }

    @Override
    public boolean l(String codecName, String mimeType, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureSupported(codecName);
    }

    @Override
    public boolean p(String name, MediaCodecInfo.CodecCapabilities capabilities) {
        return capabilities.isFeatureRequired(name);
    }

    @Override
    public int q() {
        if ((MediaCodecInfo[]) this.target == null) {
            this.target = new MediaCodecList(mode).getCodecInfos();
        }
        return ((MediaCodecInfo[])this.target).length;
    }

    @Override
    public boolean u() {
        return true;
    }
}
