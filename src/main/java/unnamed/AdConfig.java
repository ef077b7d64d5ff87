package unnamed;

/** The ad core's settings. */
public class AdConfig {
    /** Seconds between two banner refreshes; 0 for none. */
    public int autoRefreshInterval;
}
