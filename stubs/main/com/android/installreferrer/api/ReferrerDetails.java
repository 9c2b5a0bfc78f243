// Stand-in for Play Install Referrer's com.android.installreferrer.api.ReferrerDetails: the referrer
// of the install. The stand-in's service is never reached, so none is ever made.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String installReferrer;
    private final long referrerClickTimestampSeconds;
    private final long installBeginTimestampSeconds;
    private final boolean googlePlayInstantParam;

    ReferrerDetails(String installReferrer, long referrerClickTimestampSeconds, long installBeginTimestampSeconds, boolean googlePlayInstantParam) {
        this.installReferrer = installReferrer;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.googlePlayInstantParam = googlePlayInstantParam;
    }

    /** Referrer URL. */
    public String getInstallReferrer() {
        return installReferrer;
    }

    /** Referrer click time, in seconds. */
    public long getReferrerClickTimestampSeconds() {
        return referrerClickTimestampSeconds;
    }

    /** Install begin time, in seconds. */
    public long getInstallBeginTimestampSeconds() {
        return installBeginTimestampSeconds;
    }

    /** Whether the player used the app's instant experience in the past 7 days. */
    public boolean getGooglePlayInstantParam() {
        return googlePlayInstantParam;
    }
}
