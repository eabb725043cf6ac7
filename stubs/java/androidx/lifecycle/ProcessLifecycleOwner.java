// Stand-in for the lifecycle library's process lifecycle owner.
package androidx.lifecycle;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    // Started and resumed activities.
    public int startedCounter;
    public int resumedCounter;
    // Whether ON_PAUSE and ON_STOP were sent.
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
