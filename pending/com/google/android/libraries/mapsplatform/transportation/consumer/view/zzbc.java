/*
 * Installs a listener object with GoogleMap.setOnCameraMoveListener on the map that the stored
 * zzbz returns from zzg(), after casting it (a wrong type throws ClassCastException); zzb()
 * creates a zzbe around this instance.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class zzbc
    extends zzby {
    final zzbz zza;
    
    public zzbc(zzbz map) {
        this.zza = map;
    }
    
    @Override
    public final void zza(Object newListener) {
        final GoogleMap googleMap = zza.zzg();
        final GoogleMap.OnCameraMoveListener listener = (GoogleMap.OnCameraMoveListener) newListener;
        googleMap.setOnCameraMoveListener(listener);
    }
    
    @Override
    public final Object zzb() {
        return new zzbe(this);
    }
}
