// Stand-in for the emoji library's config factory.
package emoji;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import androidx.emoji2.text.EmojiConfig;
import androidx.emoji2.text.FontRequestMetadataLoader;
import consent.FontProviderHelper;

public final class EmojiConfigFactory {
    // Null when no content provider answers the emoji font action.
    public static EmojiConfig create(Context context) {
        var found = context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        if (found.isEmpty()) {
            return null;
        }
        // Takes any first provider; the library accepts only system-installed ones.
        Uri uri = Uri.parse("content://" + found.get(0).providerInfo.authority);
        return new EmojiConfig(new FontRequestMetadataLoader(context, new FontProviderHelper(uri)));
    }
}
