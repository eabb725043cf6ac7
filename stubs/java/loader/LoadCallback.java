// Stand-in for the emoji library's load callback.
package loader;

import emoji.EmojiMetadata;

public interface LoadCallback {
    void onLoaded(EmojiMetadata metadata);

    void onFailed(Throwable error);
}
