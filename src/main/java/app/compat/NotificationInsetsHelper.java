/*
 * Static wrappers that set stable insets on a WindowInsets builder, set a RenderNode's horizontal
 * scale, and clear a NotificationManager's notification delegate.
 */
package app.compat;

import android.app.NotificationManager;
import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.WindowInsets;

public final class NotificationInsetsHelper {

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setScaleX(RenderNode node, float scaleX) {
        node.setScaleX(scaleX);
    }

    /**
     * Always passes null, so this method can only clear a delegate, never set one.
     */
    public static void setNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void noOp() {}
}
