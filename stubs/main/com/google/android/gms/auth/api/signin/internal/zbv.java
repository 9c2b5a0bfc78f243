// Stand-in for a Play services internal marker type (com.google.android.gms.auth.api.signin.internal.zbv)
// that only selects a constructor of the sign-in hub's loader callbacks.
package com.google.android.gms.auth.api.signin.internal;

final class zbv {
}
