// Stand-in for the emoji library's config.
package androidx.emoji2.text;

public final class g_2 {
    // The metadata loader.
    public final i_2 b;

    public g_2(i_2 b) {
        this.b = b;
    }
}
