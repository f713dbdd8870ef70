package com.google.android.libraries.mapsplatform.transportation.consumer.sessions;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.internal.transportation_consumer.zzdw;
import com.google.android.gms.internal.transportation_consumer.zzec;
import com.google.android.gms.internal.transportation_consumer.zzef;
import com.google.android.gms.internal.transportation_consumer.zzjh;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.libraries.mapsplatform.transportation.consumer.model.TrafficStyle;

/**
 * A `Session` can be started and stopped and exposes the marker and polyline data it maintains,
 * both as current values and as LiveData objects to observe.
 */
public interface Session {
  void start();
  void stop();

  /**
   * Retrieve the client-generated session ID.
   */
  String zzf();

  zzjh zzg();

  zzjh zzh();

  zzjh zzi();

  zzdw zzj();

  zzjh zzk();

  zzjh zzl();

  zzjh zzm();

  MutableLiveData zzn();

  LiveData zzo();

  void zzp(zzef identifier, MarkerOptions options);

  void zzq(zzec identifier, PolylineOptions options);

  void zzr(zzec identifier, TrafficStyle style);

  void zzs();
}
