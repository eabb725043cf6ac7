// Stand-in for the ad SDK's load error; c is its message.
package h1;

public final class k_2 {
    public final Object c;

    public k_2(Object c) {
        this.c = c;
    }
}
