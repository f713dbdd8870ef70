/*
 * Static wrappers that put a translation value into a ViewTranslationRequest builder and attach
 * extras to a ContentInfo builder.
 */
package app.compat;

import android.os.Bundle;
import android.view.ContentInfo;
import android.view.translation.TranslationRequestValue;
import android.view.translation.ViewTranslationRequest;

public final class TranslationHelper {

    public static void setTranslationValue(ViewTranslationRequest.Builder builder, TranslationRequestValue value) {
        // The value is always stored under the fixed "android:text" key.
        builder.setValue("android:text", value);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }
}
