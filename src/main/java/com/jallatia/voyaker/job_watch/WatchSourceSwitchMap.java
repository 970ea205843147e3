package com.jallatia.voyaker.job_watch;

public final class WatchSourceSwitchMap {
    // Maps each WatchSource ordinal to its switch case index.
    public static final int[] $SwitchMap$com$mous$voyaker$job_watch$WatchSource = new int[WatchSource.values().length];

    static {
        // Only FROM_REGION gets a case; every other source stays 0.
        $SwitchMap$com$mous$voyaker$job_watch$WatchSource[WatchSource.FROM_REGION.ordinal()] = 1;
    }
}
