// Stand-in for Play services' LocationRequest: what the fused client needs to request updates.
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.location.zze;

import safeparcel.AbstractSafeParcelable;

public final class LocationRequest extends AbstractSafeParcelable {
    public static final Parcelable.Creator<LocationRequest> CREATOR = new parcel.ParcelCreator(11);
    /** Requests the most accurate locations available. */
    public static final int PRIORITY_HIGH_ACCURACY = 100;
    private int priority = 102;
    /** Interval, ms. */
    private long interval = 3600000L;
    /** Fastest interval, ms. */
    private long fastestInterval = 600000L;
    /** Maximum wait time, ms. */
    private long maxWaitTime;
    /** Expiration time, ms. */
    private long expirationTime = Long.MAX_VALUE;
    /** Duration, ms. */
    private long durationMillis = Long.MAX_VALUE;
    /** Maximum number of updates. */
    private int maxUpdates = Integer.MAX_VALUE;
    /** Minimum distance between updates, m. */
    private float smallestDisplacement;
    /** Wait for an accurate location. */
    private boolean waitForAccurateLocation;
    /** Maximum age of a first cached location, ms; -1 for the interval. */
    private long maxUpdateAgeMillis = -1L;
    private int granularity;
    private int throttleBehavior;
    private boolean bypass;
    private WorkSource workSource = new WorkSource();
    private zze impersonation;

    public LocationRequest() {
    }

    public LocationRequest(int priority, long interval, long fastestInterval, long maxWaitTime, long expirationTime,
            long durationMillis, int maxUpdates, float smallestDisplacement, boolean waitForAccurateLocation,
            long maxUpdateAgeMillis, int granularity, int throttleBehavior, boolean bypass, WorkSource workSource,
            zze impersonation) {
        this.priority = priority;
        this.interval = interval;
        this.fastestInterval = fastestInterval;
        this.maxWaitTime = maxWaitTime;
        this.expirationTime = expirationTime;
        this.durationMillis = durationMillis;
        this.maxUpdates = maxUpdates;
        this.smallestDisplacement = smallestDisplacement;
        this.waitForAccurateLocation = waitForAccurateLocation;
        this.maxUpdateAgeMillis = maxUpdateAgeMillis;
        this.granularity = granularity;
        this.throttleBehavior = throttleBehavior;
        this.bypass = bypass;
        this.workSource = workSource;
        this.impersonation = impersonation;
    }

    public static LocationRequest create() {
        return new LocationRequest();
    }

    public int getPriority() {
        return priority;
    }

    /** Accepts the four location priorities: high accuracy, balanced, low power and passive. */
    public LocationRequest setPriority(int priority) {
        if (priority != PRIORITY_HIGH_ACCURACY && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
        this.priority = priority;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setInterval(long interval) {
        // No check here, unlike Play services, which throws IllegalArgumentException for a
        // negative interval.
        this.interval = interval;
        return this;
    }

    public long getFastestInterval() {
        return fastestInterval;
    }

    public LocationRequest setFastestInterval(long fastestInterval) {
        // No check here, unlike Play services, which throws IllegalArgumentException for a
        // negative fastest interval.
        this.fastestInterval = fastestInterval;
        return this;
    }

    public long getMaxWaitTime() {
        return maxWaitTime;
    }

    /** The caller checks that the time is not negative. */
    public LocationRequest setMaxWaitTime(long maxWaitTime) {
        this.maxWaitTime = maxWaitTime;
        return this;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, priority);
        SafeParcelWriter.writeLong(parcel, 2, interval);
        SafeParcelWriter.writeLong(parcel, 3, fastestInterval);
        SafeParcelWriter.writeLong(parcel, 5, expirationTime);
        SafeParcelWriter.writeInt(parcel, 6, maxUpdates);
        SafeParcelWriter.writeFloat(parcel, 7, smallestDisplacement);
        SafeParcelWriter.writeLong(parcel, 8, maxWaitTime);
        SafeParcelWriter.writeBoolean(parcel, 9, waitForAccurateLocation);
        SafeParcelWriter.writeLong(parcel, 10, durationMillis);
        SafeParcelWriter.writeLong(parcel, 11, maxUpdateAgeMillis);
        SafeParcelWriter.writeInt(parcel, 12, granularity);
        SafeParcelWriter.writeInt(parcel, 13, throttleBehavior);
        SafeParcelWriter.writeBoolean(parcel, 15, bypass);
        SafeParcelWriter.writeParcelable(parcel, 16, workSource, flags);
        SafeParcelWriter.writeParcelable(parcel, 17, impersonation, flags);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
