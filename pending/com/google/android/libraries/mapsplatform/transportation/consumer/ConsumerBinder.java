package com.google.android.libraries.mapsplatform.transportation.consumer;

import android.os.Binder;

/** Captures and provides a reference to the {@link ConsumerService} object. */
public final class ConsumerBinder extends Binder {

  final ConsumerService service;

  public ConsumerBinder(ConsumerService service) {
    this.service = service;
  }
}
