/*
 * Static wrappers that set a view's receive-content listener and create a ContentInfo.Builder,
 * plus a method that does nothing.
 */
package app.compat;

import android.content.ClipData;
import android.view.ContentInfo;
import android.view.View;

public final class ViewContentHelper {

    public static void setReceiveContentListener(View view, String[] mimeTypes) {
        // Always passes a null listener, whatever MIME types are given.
        view.setOnReceiveContentListener(mimeTypes, null);
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void noOp() {}
}
