// Stand-in for the lifecycle library's process lifecycle owner.
package androidx.lifecycle;

public final class C_2 implements LifecycleOwner {
    // Started and resumed activities.
    public int k;
    public int l;
    // Whether ON_PAUSE and ON_STOP were sent.
    public boolean m = true;
    public boolean n = true;
    public final LifecycleRegistry p = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return p;
    }
}
