// Stand-in for the component runtime's optional provider.
package components;

public final class OptionalProvider {
    // Marks "nothing provided yet".
    public static final Provider EMPTY_PROVIDER = () -> null;
    // Told once when the provider arrives.
    public DeferredHandler handler;
    public volatile Provider delegate = EMPTY_PROVIDER;

    public OptionalProvider(DeferredHandler handler) {
        this.handler = handler;
    }
}
