// Stand-in for the holder of a transport context.
package transport;

public final class ContextHolder {
    public TransportContext transportContext;
}
