// Stand-in for where the crash reporter's keys are written: the writer and the session key.
package storage;

import metadata.MetadataWriter;

public final class WriteTarget {
    public final MetadataWriter writer;
    public final String key;

    public WriteTarget(MetadataWriter writer, String key) {
        this.writer = writer;
        this.key = key;
    }
}
