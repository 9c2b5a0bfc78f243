// Stand-in for Play Install Referrer's com.android.installreferrer.api.ReferrerDetails (R8-renamed
// members as the app calls them): the referrer of the install. The stand-in's service is never
// reached, so none is ever made.
package com.android.installreferrer.api;

public class ReferrerDetails {
    private final String installReferrer;
    private final long referrerClickTimestampSeconds;
    private final long installBeginTimestampSeconds;
    private final String installVersion;

    ReferrerDetails(String installReferrer, long referrerClickTimestampSeconds, long installBeginTimestampSeconds, String installVersion) {
        this.installReferrer = installReferrer;
        this.referrerClickTimestampSeconds = referrerClickTimestampSeconds;
        this.installBeginTimestampSeconds = installBeginTimestampSeconds;
        this.installVersion = installVersion;
    }

    /** Version of the app at install. */
    public String a() {
        return installVersion;
    }

    /** Install begin time, in seconds. */
    public long b() {
        return installBeginTimestampSeconds;
    }

    /** Referrer URL. */
    public String c() {
        return installReferrer;
    }

    /** Referrer click time, in seconds. */
    public long d() {
        return referrerClickTimestampSeconds;
    }
}
