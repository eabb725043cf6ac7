// Stand-in for the crash reporter's writer of key files.
package metadata;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;
import java.util.Properties;

/**
 * Writes a key map as a properties file; IO errors throw unchecked.
 */
public final class MetadataWriter {
    public final File dir;

    public MetadataWriter(File dir) {
        this.dir = dir;
    }

    // Writes <key>.properties, or <key>.internal.properties.
    public void writeKeys(String key, Map keys, boolean internal) {
        Properties props = new Properties();
        props.putAll(keys);
        try (FileWriter out = new FileWriter(new File(dir, key + (internal ? ".internal" : "") + ".properties"))) {
            props.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
