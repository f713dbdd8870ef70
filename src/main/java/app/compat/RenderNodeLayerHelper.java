/*
 * Static wrappers over RenderNode calls for the X pivot, the compositing layer and vertical
 * offsetting, plus a method that does nothing.
 */
package app.compat;

import android.graphics.RenderNode;

public final class RenderNodeLayerHelper {

    public static void setPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }

    public static void setUseCompositingLayer(RenderNode node) {
        // Always turns the compositing layer off and passes no Paint.
        node.setUseCompositingLayer(false, null);
    }

    public static void noOp() {}

    public static void offsetTopAndBottom(RenderNode node, int offset) {
        node.offsetTopAndBottom(offset);
    }
}
