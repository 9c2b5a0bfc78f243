// Stand-in for Play services' internal sign-in loader (com.google.android.gms.auth.api.signin.internal.zbc):
// a loader over the live API clients.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import androidx.loader.content.Loader;

import java.util.Set;

final class zbc extends Loader<Void> {
    private final Set<GoogleApiClient> clients;

    zbc(Context context, Set<GoogleApiClient> clients) {
        super(context);
        this.clients = clients;
    }
}
