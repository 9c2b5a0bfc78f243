// Stand-in for Play services' internal sign-in hub activity
// (com.google.android.gms.auth.api.signin.internal.SignInHubActivity): the result code and data
// it hands back when its loader finishes.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;

public class SignInHubActivity extends Activity {
    int zbe;
    Intent zbf;
}
