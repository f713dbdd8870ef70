/*
 * Installs a listener object with GoogleMap.setOnMarkerClickListener on the map that the stored
 * zzbz returns from zzg(), after casting it (a wrong type throws ClassCastException); zzb()
 * creates a zzbk around this instance.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import com.google.android.gms.maps.GoogleMap;

final class zzbi
    extends zzby {
    final zzbz zza;
    
    public zzbi(zzbz map) {
        this.zza = map;
    }
    
    @Override
    public final void zza(Object newListener) {
        final GoogleMap googleMap = zza.zzg();
        final GoogleMap.OnMarkerClickListener listener = (GoogleMap.OnMarkerClickListener) newListener;
        googleMap.setOnMarkerClickListener(listener);
    }
    
    @Override
    public final Object zzb() {
        return new zzbk(this);
    }
}
