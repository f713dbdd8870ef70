// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import java.lang.reflect.Proxy;
import com.google.android.gms.maps.GoogleMapOptions;

/**
 * The SDK's map view. Google's renderer needs Play services, so the view stays an empty frame; the map it hands its
 * ready callback ({@link ConsumerGoogleMap}) keeps what the app puts on it in memory.
 */
public class ConsumerMapView extends FrameLayout {
  private ConsumerGoogleMap map;

  public ConsumerMapView(Context context) {
    super(context);
  }

  public ConsumerMapView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Hands the view's map to the callback on the main thread, as the SDK does once its map is loaded. */
  public void getConsumerGoogleMapAsync(
      ConsumerGoogleMap.ConsumerMapReadyCallback callback, FragmentActivity activity, GoogleMapOptions options) {
    // the camera updates the app builds (CameraUpdateFactory) are read by the stand-in map, as MapsInitializer sets them up
    CameraUpdateFactory.zza(new StandInCameraUpdates());
    // and so are the marker icons (BitmapDescriptorFactory): each icon wraps what it was made from
    BitmapDescriptorFactory.zza((zzk) Proxy.newProxyInstance(zzk.class.getClassLoader(), new Class<?>[] {zzk.class},
        (proxy, method, args) -> ObjectWrapper.wrap(args == null ? null : args[0])));
    if (map == null) {
      map = new ConsumerGoogleMap();
    }
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!activity.isDestroyed()) {
        callback.onConsumerMapReady(map);
      }
    });
  }
}
