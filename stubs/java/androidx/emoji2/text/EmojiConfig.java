// Stand-in for the emoji library's config.
package androidx.emoji2.text;

public final class EmojiConfig {
    public final MetadataRepoLoader metadataLoader;

    public EmojiConfig(MetadataRepoLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
    }
}
