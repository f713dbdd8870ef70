/*
 * Android bound service that returns one binder wrapping itself, so an in-process client can reach
 * this instance and hand it SDK components through the setters. On destruction it calls zzc on the
 * stored client session and calls shutdownNow on the stored executor, which discards queued tasks
 * and interrupts running ones. Either may still be null if no connection set it, hence the checks.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.internal.transportation_consumer.zzk;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;

import java.util.concurrent.ExecutorService;

/** Bound service that holds the Consumer SDK components and releases them when destroyed. */
@KeepForSdk
public class ConsumerService extends Service {

  private TripModelManager tripModelManager;
  private zzk clientSession;
  private ExecutorService executorService;
  /**
   * Created once per service instance, so every bind receives the same binder.
   */
  private final IBinder binder = new ConsumerBinder(this);

  @Override
  public final IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public final void onDestroy() {
    if (clientSession != null) {
      clientSession.zzc();
    }
    if (executorService != null) {
      executorService.shutdownNow();
    }
  }

  public final void setTripModelManager(TripModelManager tripModelManager) {
    this.tripModelManager = tripModelManager;
  }

  public final void setClientSession(zzk clientSession) {
    this.clientSession = clientSession;
  }

  public final void setExecutorService(ExecutorService executorService) {
    this.executorService = executorService;
  }
}
