/*
 * Starts initialization by asking the Play services provider installer to update the security
 * provider asynchronously. The listener it passes carries the same context, token factory and
 * options, so that once installation succeeds the consumer service can be bound with them.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.Context;

import com.google.android.gms.security.ProviderInstaller;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

/** Installs the security provider, then binds the consumer service. */
final class InitializeRunnable implements Runnable {
  private final Context context;
  private final AuthTokenFactory authTokenFactory;
  private final ConsumerApiOptions options;

  public InitializeRunnable(Context context, AuthTokenFactory authTokenFactory, ConsumerApiOptions options) {
    this.context = context;
    this.authTokenFactory = authTokenFactory;
    this.options = options;
  }

  @Override
  public final void run() {
    ProviderInstaller.installIfNeededAsync(
        context,
        new ProviderInstallListenerImpl(context, authTokenFactory, options));
  }
}
