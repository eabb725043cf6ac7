// Stand-in for the component runtime's thread settings of its executors.
package d2;

import android.os.StrictMode;

public final class a_2 {
    // Thread priority (android.os.Process).
    public int c;
    // Null keeps the thread's policy.
    public StrictMode.ThreadPolicy d;
}
