// Stand-in for the emoji library's metadata loader type.
package androidx.emoji2.text;

public interface MetadataRepoLoader {
    // Starts loading and reports to the callback.
    void load(ShutdownLoadCallback callback);
}
