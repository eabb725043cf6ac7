// Stand-in for the ad SDK's AdSize; BANNER is the 320x50 banner.
package admob;

public final class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
