/*
 * Base trip model that wraps each public operation in one pattern: notify the TripApiTracker for
 * this trip, delegate to an abstract hook that a subclass implements, and report any Error or
 * RuntimeException to ErrorReporter before rethrowing it unchanged. The trip id is derived once
 * from the trip name in the constructor and is passed to every tracker call. isActive is the one
 * wrapped operation that skips the tracker.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.managers;

import androidx.lifecycle.d0_2;

import com.google.android.gms.internal.transportation_consumer.ErrorReporter;
import com.google.android.gms.internal.transportation_consumer.TripApiTracker;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.Trip;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripInfo;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripModelOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TripName;

public abstract class TripModel extends Trip {
  /**
   * Derived from tripName and passed as the argument to every tracker call.
   */
  protected final String tripId;
  protected final String tripName;
  protected final TripApiTracker service;

  public TripModel(String name, TripApiTracker service) {
    // getClass() forces a NullPointerException for a null name or service before any field is
    // assigned.
    name.getClass();
    service.getClass();
    this.tripName = name;
    // The id comes from TripName for the given name and, being final, never changes afterward.
    tripId = TripName.create(name).getTripId();
    this.service = service;
  }

  public TripInfo getTripInfo() {
    try {
        // The tracker is notified before loading, so the tracker call happens even when
        // loadTripInfo then fails.
        try {
            this.service.onGetTripInfo(this.tripId);
            return loadTripInfo();
        } catch (Error | RuntimeException e) {
            Throwable e1 = e;
            ErrorReporter.report(e1);
            throw e1;
        }
    } catch (Throwable thrown) {
        // rethrowUnchecked never returns; the throw in front of it tells the compiler that this
        // path ends.
        throw rethrowUnchecked(thrown);
    }
  }

  public TripModelOptions getTripModelOptions() {
    try {
        try {
            this.service.onGetTripModelOptions(this.tripId);
            return loadTripModelOptions();
        } catch (Error | RuntimeException e) {
            Throwable e1 = e;
            ErrorReporter.report(e1);
            throw e1;
        }
    } catch (Throwable thrown) {
        throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Returns what loadTripName yields, not the tripName field.
   */
  public String getTripName() {
    try {
        try {
            this.service.onGetTripName(this.tripId);
            return loadTripName();
        } catch (Error | RuntimeException e) {
            Throwable e1 = e;
            ErrorReporter.report(e1);
            throw e1;
        }
    } catch (Throwable thrown) {
        throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Unlike the other operations, no tracker call comes before the check.
   */
  public boolean isActive() {
    try {
        try {
            return isTripActive();
        } catch (Error | RuntimeException e) {
            Throwable e1 = e;
            ErrorReporter.report(e1);
            throw e1;
        }
    } catch (Throwable thrown) {
        throw rethrowUnchecked(thrown);
    }
  }

  public boolean isTripCallbackRegistered(TripModelCallback callback) {
    try {
        try {
            this.service.onIsTripCallbackRegistered(this.tripId);
            return hasTripCallback(callback);
        } catch (Error | RuntimeException e) {
            Throwable e1 = e;
            ErrorReporter.report(e1);
            throw e1;
        }
    } catch (Throwable thrown) {
        throw rethrowUnchecked(thrown);
    }
  }

  /**
   * Makes the same tracker call as the one-argument overload, but binds the callback to a
   * lifecycle owner and passes clearOnRelease to bindTripCallback.
   */
  public void registerTripCallback(
      d0_2 lifecycleOwner,
      boolean clearOnRelease,
      TripModelCallback callback) {
    try {
        try {
            this.service.onRegisterTripCallback(this.tripId);
            bindTripCallback(lifecycleOwner, clearOnRelease, callback);
        } catch (Error | RuntimeException e) {
            Throwable e1 = e;
            ErrorReporter.report(e1);
            throw e1;
        }
    } catch (Throwable thrown) {
        throw rethrowUnchecked(thrown);
    }
  }

  public void setTripModelOptions(TripModelOptions options) {
    try {
        try {
            // The tracker receives the options as well as the trip id, before the options are
            // applied.
            this.service.onSetTripModelOptions(this.tripId, options);
            applyTripModelOptions(options);
        } catch (Error | RuntimeException e) {
            Throwable e1 = e;
            ErrorReporter.report(e1);
            throw e1;
        }
    } catch (Throwable thrown) {
        throw rethrowUnchecked(thrown);
    }
  }

  public void unregisterTripCallback(TripModelCallback callback) {
    try {
        try {
            this.service.onUnregisterTripCallback(this.tripId);
            removeTripCallback(callback);
        } catch (Error | RuntimeException e) {
            Throwable e1 = e;
            ErrorReporter.report(e1);
            throw e1;
        }
    } catch (Throwable thrown) {
        throw rethrowUnchecked(thrown);
    }
  }

  public void registerTripCallback(TripModelCallback callback) {
    try {
        try {
            this.service.onRegisterTripCallback(this.tripId);
            addTripCallback(callback);
        } catch (Error | RuntimeException e) {
            Throwable e1 = e;
            ErrorReporter.report(e1);
            throw e1;
        }
    } catch (Throwable thrown) {
        throw rethrowUnchecked(thrown);
    }
  }
  
  public abstract void addTripCallback(TripModelCallback tripModelCallback);

  public abstract void applyTripModelOptions(TripModelOptions tripModelOptions);

  public abstract void bindTripCallback(d0_2 lifecycleOwner, boolean z, TripModelCallback tripModelCallback);

  public abstract boolean hasTripCallback(TripModelCallback tripModelCallback);

  public abstract boolean isTripActive();

  public abstract TripInfo loadTripInfo();

  public abstract TripModelOptions loadTripModelOptions();

  public abstract String loadTripName();

  public abstract void removeTripCallback(TripModelCallback tripModelCallback);

  /**
   * Not wrapped: callers reach the subclass directly, with no tracker call and no error reporting.
   */
  public abstract void release();

  // Rethrows any throwable without having to declare checked exceptions.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
    throw (T) e;
  }
}
