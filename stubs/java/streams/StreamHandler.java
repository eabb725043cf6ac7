// Stand-in for a library helper that drains a byte stream.
package streams;

import java.io.ByteArrayInputStream;

public final class StreamHandler {
    // Reads what is left in the stream.
    public static byte[] handle(ByteArrayInputStream in) {
        return in.readAllBytes();
    }
}
