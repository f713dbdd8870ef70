/*
 * Continues initialization after the security provider install attempt. Success binds the consumer
 * service with the carried context, token factory and options. Failure fails the existing
 * ConsumerApi instance's pending initialization task with an exception that includes the error
 * code.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.security.ProviderInstaller;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;

final class ProviderInstallListenerImpl
    implements ProviderInstaller.ProviderInstallListener {
  final Context context;
  final AuthTokenFactory authTokenFactory;
  final ConsumerApiOptions options;

  public ProviderInstallListenerImpl(
      Context context, AuthTokenFactory authTokenFactory, ConsumerApiOptions options) {
    this.context = context;
    this.authTokenFactory = authTokenFactory;
    this.options = options;
  }

  @Override
  public final void onProviderInstalled() {
    ConsumerApi.bindConsumerService(context, authTokenFactory, options);
  }

  @Override
  public final void onProviderInstallFailed(int errorCode, Intent intent) {
    synchronized (ConsumerApi.getLock()) {
      // Checked under the shared lock so that another callback cannot complete or clear the task
      // between this check and setException.
      if (ConsumerApi.getExistingInstance().getInitializationSource() != null) {
        ConsumerApi.getExistingInstance()
            .getInitializationSource()
            .setException(
                new Exception("Security provider install failed with code " + errorCode));
      }
    }
  }
}
