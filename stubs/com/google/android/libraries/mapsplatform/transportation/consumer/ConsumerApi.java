// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.mapsplatform.transportation.consumer.auth.AuthTokenFactory;
import com.google.android.libraries.mapsplatform.transportation.consumer.managers.TripModelManager;

public abstract class ConsumerApi {

  /** Without the SDK there is no Fleet Engine connection: the task fails. */
  public static Task<ConsumerApi> initialize(Context context, String providerId, AuthTokenFactory authTokenFactory) {
    return Tasks.forException(new IllegalStateException("The transportation consumer SDK is not available in this build"));
  }

  public abstract TripModelManager getTripModelManager();
}
