// Stand-in for the font provider query.
package consent;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import fonts.FontResult;

public final class FontProviderHelper {
    public final Uri uri;

    public FontProviderHelper(Uri uri) {
        this.uri = uri;
    }

    // The first row's result code and font file (by _id); code 1 when there is no row.
    public FontResult fetch(Context context) {
        try (Cursor row = context.getContentResolver().query(uri, new String[] {"_id", "result_code"}, null, null, null)) {
            if (row == null || !row.moveToFirst()) {
                return new FontResult(1, null);
            }
            return new FontResult(row.getInt(1), ContentUris.withAppendedId(uri, row.getLong(0)));
        }
    }
}
