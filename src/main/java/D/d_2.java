/*
 * Turns a share intent's list of uris into ClipData and grants read access to them. The first item
 * carries the intent's EXTRA_TEXT and EXTRA_HTML_TEXT together with the first uri, and each
 * further uri gets an item of its own. The read-uri grant flag then lets the receiving app open
 * every uri. streams must hold at least one uri, since the first is read without a size check.
 */
package D;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;

/**
 * androidx.core's ShareCompat step that copies a share intent's streams into its ClipData and grants
 * read access to them (package-private in androidx.core), under the shrunk name the share code calls.
 */
public final class d_2 {
    private d_2() {
    }

    public static void e(Intent intent, ArrayList<Uri> streams) {
        CharSequence text = intent.getCharSequenceExtra(Intent.EXTRA_TEXT);
        String htmlText = intent.getStringExtra(Intent.EXTRA_HTML_TEXT);
        ClipData clipData = new ClipData(null, new String[]{intent.getType()},
                new ClipData.Item(text, htmlText, null, streams.get(0)));
        for (int i = 1; i < streams.size(); i++) {
            clipData.addItem(new ClipData.Item(streams.get(i)));
        }
        intent.setClipData(clipData);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
}
