// Stand-in for the ad SDK's ad request builder; kind tags the request.
package I2;

public final class c {
    public final int kind;

    public c(int kind) {
        this.kind = kind;
    }
}
