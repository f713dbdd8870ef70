// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;

public abstract class ConsumerApi {

  /** Starts the SDK for the provider: its trips are kept in memory, as no Fleet Engine is reached from here. */
  public static Task<ConsumerApi> initialize(Context context, String providerId, AuthTokenFactory authTokenFactory) {
    TripModelManager tripModelManager = new TripModelManager();
    return Tasks.forResult(new ConsumerApi() {
      @Override
      public TripModelManager getTripModelManager() {
        return tripModelManager;
      }
    });
  }

  public abstract TripModelManager getTripModelManager();
}
