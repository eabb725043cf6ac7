// Stand-in for the component runtime's thread settings of its executors.
package components;

import android.os.StrictMode;

public final class ThreadSettings {
    // Thread priority (android.os.Process).
    public int priority;
    // Null keeps the thread's policy.
    public StrictMode.ThreadPolicy policy;
}
