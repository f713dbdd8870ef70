/*
 * Static pass-through wrappers over three platform calls: setting system window insets on a
 * builder, setting a RenderNode's ambient shadow color, and creating a Magnifier.Builder bound to
 * the given view.
 */
package app.compat;

import android.graphics.Insets;
import android.graphics.RenderNode;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Magnifier;

public final class MagnifierInsetsHelper {

    public static void setSystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }

    public static void setAmbientShadowColor(RenderNode node, int color) {
        node.setAmbientShadowColor(color);
    }

    public static Magnifier.Builder newMagnifierBuilder(View view) {
        return new Magnifier.Builder(view);
    }
}
