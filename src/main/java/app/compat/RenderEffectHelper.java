/*
 * Static wrappers that set a link URI on a ContentInfo builder and remove any render effect from a
 * RenderNode by passing null.
 */
package app.compat;

import android.graphics.RenderNode;
import android.net.Uri;
import android.view.ContentInfo;

public final class RenderEffectHelper {

    public static void setLinkUri(ContentInfo.Builder builder, Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    public static void clearRenderEffect(RenderNode node) {
        node.setRenderEffect(null);
    }
}
