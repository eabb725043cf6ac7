// Stand-in for the font file helpers of the compat and emoji libraries.
package buffers;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class BufferUtils {
    // The file mapped read-only; null if it cannot be opened.
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(uri, "r");
                FileChannel channel = new FileInputStream(file.getFileDescriptor()).getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
        } catch (IOException e) {
            return null;
        }
    }

    // The font's "meta" table, found in its OpenType table directory.
    public static ByteBuffer readMetadata(MappedByteBuffer font) throws IOException {
        for (int r = 12; r < 12 + 16 * font.getShort(4); r += 16) {
            if (font.getInt(r) == 0x6d657461) {
                int start = font.getInt(r + 8);
                return font.duplicate().position(start).limit(start + font.getInt(r + 12)).slice();
            }
        }
        throw new IOException("No meta table in the font.");
    }
}
