// Stand-in for Play services' com.google.android.gms.common.api.GoogleApiClient: only the registry
// of live clients that the sign-in hub's loader reads.
package com.google.android.gms.common.api;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class GoogleApiClient {
    private static final Set<GoogleApiClient> allClients = Collections.newSetFromMap(new WeakHashMap<GoogleApiClient, Boolean>());

    protected GoogleApiClient() {
        synchronized (allClients) {
            allClients.add(this);
        }
    }

    public static Set<GoogleApiClient> getAllClients() {
        synchronized (allClients) {
            return new HashSet<>(allClients);
        }
    }
}
