/*
 * Receives the bind callbacks for the consumer service and uses them to finish ConsumerApi
 * initialization. On connect it configures the client from the api's context and options, passes
 * the SDK components into the service when the binder comes from the same process, and completes
 * the pending initialization task with the api. On disconnect it clears the service and fails any
 * pending task.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.AndroidRuntimeException;
import android.util.Log;

final class ConsumerServiceConnection implements ServiceConnection {

  final ConsumerApi api;

  public ConsumerServiceConnection(ConsumerApi api) {
    this.api = api;
  }

  @Override
  public final void onServiceConnected(ComponentName componentName, IBinder binder) {

    // Without a context or options the client cannot be configured, so a pending task is failed
    // and cleared and the method returns early.
    if (api.getAppContext() == null || api.getOptions() == null) {
      if (api.getInitializationSource() != null) {
        api.getInitializationSource()
            .setException(
                new AndroidRuntimeException(
                    "Failed to initialize the ConsumerApi instance, missing Context and/or"
                        + " ConsumerApiOptions. "));
        api.clearInitializationSource(null);
        return;
      }
    } else {
      Context context = api.getAppContext();
      // The client is configured with the interceptor supplied in the options.
      ConsumerApi.configureClient(
          context,
          api.getOptions().getClientInterceptor(),
          api.getOptions().getProviderId(),
          api.getOptions().getFleetEngineAddress(),
          ConsumerApi.getSessionId(),
          api.getAuthTokenFactory());
    }

    // A binder from another process is not a ConsumerBinder, so only a warning is logged and the
    // components are not handed over; the task is still completed below.
    if (!(binder instanceof ConsumerBinder)) {
      Log.w(
          "ConsumerApi",
          "Failed to cast binder. Service is not running in the current process: " + binder);
    } else {
      ConsumerBinder consumer = (ConsumerBinder) binder;
      api.setService(consumer.service);
      ConsumerService service = api.getService();
      // Hands the SDK components to the service.
      service.setTripModelManager(api.getModelManager());
      service.setClientSession(api.getClientSession());
      service.setExecutorService(api.getExecutorService());
    }

    // Reads of the initialization source happen under the shared lock that the other
    // initialization callbacks also use.
    synchronized (ConsumerApi.getLock()) {
      // Completes the initialization task.
      if (api.getInitializationSource() != null) {
        api.getInitializationSource().setResult(api);
      }
    }
  }

  @Override
  public final void onServiceDisconnected(ComponentName componentName) {
    api.setService(null);
    synchronized (ConsumerApi.getLock()) {

      if (api.getInitializationSource() != null) {
        api.getInitializationSource()
            .setException(new AndroidRuntimeException("Service disconnected."));
        api.clearInitializationSource(null);
      }
    }
  }
}
