package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;

import com.google.android.gms.common.api.GoogleApiClient;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

/**
 * Loader callbacks that run when a zbc loader finishes and then close the sign-in hub activity.
 */
final class zbw implements LoaderManager.LoaderCallbacks {
  final SignInHubActivity zba;

  /**
   * The second argument only selects this constructor; its value is not stored.
   */
  zbw(SignInHubActivity activity, zbv marker) {
    this.zba = activity;
  }

  @Override
  public final Loader<Void> onCreateLoader(int id, Bundle args) {
    // The loader is handed every client currently returned by GoogleApiClient.getAllClients().
    return new zbc(zba, GoogleApiClient.getAllClients());
  }

  @Override
  public final void onLoaderReset(Loader loader) {}

  @Override
  public final void onLoadFinished(Loader loader, Object result) {
    // setResult has to come before finish, or the caller does not get this result code and data.
    zba.setResult(zba.zbe, zba.zbf);
    zba.finish();
  }
}
