/*
 * Installs a listener object with GoogleMap.setOnCameraIdleListener on the map that the stored
 * zzbz returns from zzg(), after casting it (a wrong type throws ClassCastException); zzb()
 * creates a zzbh around this instance.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class zzbf
    extends zzby {
    final zzbz zza;
    
    public zzbf(zzbz map) {
        this.zza = map;
    }
    
    @Override
    public final void zza(Object newListener) {
        final GoogleMap googleMap = zza.zzg();
        final GoogleMap.OnCameraIdleListener listener = (GoogleMap.OnCameraIdleListener) newListener;
        googleMap.setOnCameraIdleListener(listener);
    }
    
    @Override
    public final Object zzb() {
        return new zzbh(this);
    }
}
