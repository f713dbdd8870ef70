/*
 * Map idle listener that reports where the camera came to rest, but only after a gesture-driven
 * move. It shares a Boolean held in a ValueHolder with CameraMoveStartedListener, which sets it
 * true for gesture moves; this class reads it, clears it, and then calls back with latitude then
 * longitude as boxed Doubles.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.libraries.mapsplatform.transportation.consumer.view.ConsumerGoogleMap;

import app.booking7.MapCameraUpdateLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import wrapper.ValueHolder;

public final class CameraIdleListener implements GoogleMap.OnCameraIdleListener {
    public final ValueHolder enabledFlag;
    public final Function2 callback;
    public final ConsumerGoogleMap map;

    public CameraIdleListener(
            ValueHolder valueHolder, MapCameraUpdateLambda cameraUpdateLambda, ConsumerGoogleMap consumerGoogleMap
    ) {
        this.enabledFlag = valueHolder;
        this.callback = cameraUpdateLambda;
        this.map = consumerGoogleMap;
    }

    @Override
    public final void onCameraIdle() {
        ValueHolder valueHolder = this.enabledFlag;
        Intrinsics.checkNotNullParameter(valueHolder, "$isCameraIdleListenerEnabled");
        ConsumerGoogleMap consumerGoogleMap = this.map;
        Intrinsics.checkNotNullParameter(consumerGoogleMap, "$this_initMapSettings");
        // Clearing the flag before the callback means one gesture yields at most one report, even
        // if the camera goes idle again later without a new gesture.
        if ((Boolean) valueHolder.value) {
            valueHolder.value = Boolean.FALSE;
            Function2 function2 = this.callback;
            // With no callback the flag is still cleared, so the idle is consumed.
            if (function2 != null) {
                // The position is read once per coordinate; a null position fails the not-null
                // check and throws.
                CameraPosition cameraPosition = consumerGoogleMap.getCameraPosition();
                Intrinsics.checkNotNull(cameraPosition);
                Double latitude = Double.valueOf(cameraPosition.target.latitude);
                CameraPosition currentPosition = consumerGoogleMap.getCameraPosition();
                Intrinsics.checkNotNull(currentPosition);
                function2.invoke(latitude, Double.valueOf(currentPosition.target.longitude));
            }
        }
    }
}
