/*
 * A process-wide holder for the AdConfig last passed to setUp; getInstance returns null until
 * then.
 */
package unnamed;

/** The ad settings in force: none until an {@link AdConfig} has set them up. */
public final class ConfigManager {
    /**
     * Volatile, so a setUp on one thread is seen by readers on other threads.
     */
    private static volatile ConfigManager instance;
    private final AdConfig config;

    private ConfigManager(AdConfig config) {
        this.config = config;
    }

    static void setUp(AdConfig config) {
        instance = new ConfigManager(config);
    }

    public static ConfigManager getInstance() {
        return instance;
    }

    /** In seconds. */
    public int getAutoRefreshInterval() {
        return config.autoRefreshInterval;
    }
}
