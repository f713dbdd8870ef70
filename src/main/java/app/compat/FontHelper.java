/*
 * Static one-line wrappers over Android graphics calls: RenderNode shadow and overlap settings,
 * adding a Font to a family builder, and starting a custom-fallback Typeface builder.
 */
package app.compat;

import android.graphics.RenderNode;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;

public final class FontHelper {

    public static void setSpotShadowColor(RenderNode node, int color) {
        node.setSpotShadowColor(color);
    }

    public static void addFont(FontFamily.Builder builder, Font font) {
        builder.addFont(font);
    }

    public static Typeface.CustomFallbackBuilder newCustomFallbackBuilder(FontFamily family) {
        return new Typeface.CustomFallbackBuilder(family);
    }

    /**
     * Always passes true; RenderNodeOutlineHelper has a variant that passes false.
     */
    public static void setHasOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }
}
