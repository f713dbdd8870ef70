/*
 * Static wrappers over RenderNode calls for X translation, overlap rendering and the outline, plus
 * a method that does nothing.
 */
package app.compat;

import android.graphics.Outline;
import android.graphics.RenderNode;

public final class RenderNodeOutlineHelper {

    public static void setTranslationX(RenderNode node, float translationX) {
        node.setTranslationX(translationX);
    }

    /**
     * Always passes false; FontHelper has a variant that passes true.
     */
    public static void setHasOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(false);
    }

    public static void setOutline(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }

    public static void noOp() {}
}
