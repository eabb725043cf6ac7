// Stand-in for the ad SDK's ad request, made from its builder.
package h1;

public final class f {
    public final I2.c builder;

    public f(I2.c builder) {
        this.builder = builder;
    }
}
