/*
 * Static wrappers that bind a service with an executor and set a RenderNode's Y pivot, plus a
 * method that does nothing.
 */
package app.compat;

import android.graphics.RenderNode;

import java.util.concurrent.Executor;

public final class ServiceBinderHelper {

    public static boolean bindService(
            android.content.Context context,
            android.content.Intent serviceIntent,
            android.content.ServiceConnection connection,
            int bindFlags,
            Executor executor) {
        // The arguments are reordered: the platform call takes the flags and the executor before
        // the connection.
        return context.bindService(serviceIntent, bindFlags, executor, connection);
    }

    public static void setPivotY(RenderNode node, float pivotY) {
        node.setPivotY(pivotY);
    }

    public static void noOp() {}
}
