// Stand-in for the concurrent library's settable future.
package p;

import java.util.concurrent.CompletableFuture;

public class h_2 extends CompletableFuture<Object> {
    public boolean j(Object value) {
        return complete(value);
    }

    public boolean k(Throwable error) {
        return completeExceptionally(error);
    }
}
