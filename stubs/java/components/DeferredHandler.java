// Stand-in for the component runtime's handler told when a deferred provider arrives.
package components;

public interface DeferredHandler {
    void handle(Provider provider);
}
