/*
 * Forwards the start, resume, pause, stop and destroy events of a LifecycleOwner to the MapView
 * held by a ConsumerMapView, skipping each call while getMapView() returns null. onCreate does
 * nothing, and onDestroy also tears down state held by the view.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

final class MapViewLifecycleObserver implements DefaultLifecycleObserver {
  final ConsumerMapView view;

  public MapViewLifecycleObserver(ConsumerMapView view, byte[] b) {
    this.view = view;
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
    // No-op
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
    if (view.getMapView() != null) {
      view.getMapView().onStart();
    }
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
    if (view.getMapView() != null) {
      view.getMapView().onStop();
    }
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
    if (view.getMapView() != null) {
      view.getMapView().onResume();
    }
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
    if (view.getMapView() != null) {
      view.getMapView().onPause();
    }
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    // The global-layout listener is removed before the map view is destroyed, and the three
    // callbacks are cleared afterwards, so the view keeps no references to them once the owner is
    // destroyed.
    if (view.getMapView() != null && view.layoutListener != null) {
      view.getMapView().getViewTreeObserver().removeOnGlobalLayoutListener(view.layoutListener);
    }

    if (view.getMapView() != null) {
      view.getMapView().onDestroy();
    }

    view.setFirstCallback(null);
    view.setSecondCallback(null);
    view.setThirdCallback(null);
  }
}
