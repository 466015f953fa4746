// Stand-in for Play services location: how often and how precisely locations are wanted.
package com.google.android.gms.location;

import androidx.annotation.NonNull;

public final class LocationRequest {
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    private LocationRequest() {}

    @NonNull
    public static LocationRequest create() {
        return new LocationRequest();
    }

    public long getInterval() {
        return interval;
    }

    @NonNull
    public LocationRequest setInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("intervalMillis must be greater than or equal to 0");
        interval = millis;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    @NonNull
    public LocationRequest setFastestInterval(long millis) {
        if (millis < 0) throw new IllegalArgumentException("minUpdateIntervalMillis must be greater than or equal to 0");
        fastestInterval = millis;
        return this;
    }

    public int getPriority() {
        return priority;
    }

    @NonNull
    public LocationRequest setPriority(int priority) {
        // Any int is kept here, while Play services throws IllegalArgumentException for a value
        // that is not one of its priority constants.
        this.priority = priority;
        return this;
    }
}
