// Stand-in for the emoji library's metadata loader type.
package androidx.emoji2.text;

public interface i_2 {
    // Starts loading and reports to the callback.
    void a(k_2 callback);
}
