// Stand-in for the ad SDK's ad request builder; kind tags the request.
package admob;

public final class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
