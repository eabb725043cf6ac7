package data;

import config.AdConfig;

/**
 * Holds the ad config that DispatchTask kind 1 publishes; all flags are off until then.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    /**
     * Public and reassignable. DetailScreenTest replaces it before each test, and DetailActivity
     * reads the current object in onCreate.
     */
    public AdConfig adConfig = new AdConfig();

    public static ConfigManager instance() {
        return INSTANCE;
    }
}
