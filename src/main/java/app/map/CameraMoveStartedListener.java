/*
 * Camera move listener that arms the shared idle flag only for user gestures, running an optional
 * start callback first.
 */
package app.map;

import com.google.android.gms.maps.GoogleMap;

import app.booking7.MapMoveStartedFunction;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import wrapper.ValueHolder;

public final class CameraMoveStartedListener implements GoogleMap.OnCameraMoveStartedListener {
    public final Function0 moveStartCallback;
    public final ValueHolder idleEnabledFlag;

    public CameraMoveStartedListener(MapMoveStartedFunction moveStartedFunction, ValueHolder valueHolder) {
        this.moveStartCallback = moveStartedFunction;
        this.idleEnabledFlag = valueHolder;
    }

    @Override
    public final void onCameraMoveStarted(int reason) {
        ValueHolder valueHolder = this.idleEnabledFlag;
        Intrinsics.checkNotNullParameter(valueHolder, "$isCameraIdleListenerEnabled");
        // Reason 1 is the map API's gesture reason; any other reason, such as 2 or 3 for
        // animations, disarms the flag so the next idle is not reported.
        if (reason != 1) {
            valueHolder.value = Boolean.FALSE;
            return;
        }
        Function0 function0 = this.moveStartCallback;
        if (function0 != null) {
            function0.invoke();
        }
        // Set after the callback so the idle listener reports the end of this gesture.
        valueHolder.value = Boolean.TRUE;
    }
}
