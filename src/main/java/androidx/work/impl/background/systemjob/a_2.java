package androidx.work.impl.background.systemjob;

import android.text.Html;
import android.text.Spanned;

/**
 * Merged synthetic class: the API 24 Html calls, outlined.
 */
public final class a_2 {

    private a_2() {
    }

    public static Spanned l(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    public static String n(Spanned text) {
        return Html.toHtml(text, Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }
}
