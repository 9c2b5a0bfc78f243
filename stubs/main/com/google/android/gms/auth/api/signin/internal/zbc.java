// Stand-in for Play services' internal sign-in loader (com.google.android.gms.auth.api.signin.internal.zbc):
// a loader over the live API clients.
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.Set;

import d.o.b.b_2;

final class zbc extends b_2<Void> {
    private final Set<GoogleApiClient> clients;

    zbc(Context context, Set<GoogleApiClient> clients) {
        super(context);
        this.clients = clients;
    }
}
