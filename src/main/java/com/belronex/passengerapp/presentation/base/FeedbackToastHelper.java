/*
 * Helpers for base activities: one sets an activity's view-model factory field directly, the other
 * shows a short centered toast built from a feedback item's optional icon, tint and message.
 */
package com.belronex.passengerapp.presentation.base;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belronex.fleetcars.R;

import app.di2.ViewModelFactory;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

public final class FeedbackToastHelper {

    public static void setViewModelFactory(BaseViewModelActivity activity, ViewModelFactory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static final void showFeedbackToast(Context context, FeedbackItem feedbackEvent) {
        Toast toast = new Toast(context);
        // Centered on screen, short duration
        toast.setGravity(17, 0, 0);
        toast.setDuration(0);
        View view = View.inflate(context, R.layout.dialog_feedback, null);
        // Each optional part is applied only when non-null; the icon resource is set first and a
        // Drawable icon, if present, replaces it, so the Drawable wins when both exist.
        Number iconResId = feedbackEvent.getIconResId();
        if (iconResId != null) {
            Drawable drawable = ContextCompat.getDrawable(context, iconResId.intValue());
            ((ImageView) view.findViewById(R.id.dialog_feedback_icon)).setImageDrawable(drawable);
        }
        Drawable icon = feedbackEvent.getIcon();
        if (icon != null) {
            ((ImageView) view.findViewById(R.id.dialog_feedback_icon)).setImageDrawable(icon);
        }
        Number backgroundColorRes = feedbackEvent.getBackgroundColorRes();
        // The color resource tints the icon image, not the toast background, and is applied after
        // either icon source.
        if (backgroundColorRes != null) {
            int color = ContextCompat.getColor(context, backgroundColorRes.intValue());
            ImageViewCompat.setImageTintList((ImageView) view.findViewById(R.id.dialog_feedback_icon), ColorStateList.valueOf(color));
        }
        Number messageResId = feedbackEvent.getMessageResId();
        // Same precedence as the icon: a literal message string overrides the message resource;
        // with neither, the layout's own text stays.
        if (messageResId != null) {
            String string = context.getString(messageResId.intValue());
            ((TextView) view.findViewById(R.id.dialog_feedback_text)).setText(string);
        }
        String message = feedbackEvent.getMessage();
        if (message != null) {
            ((TextView) view.findViewById(R.id.dialog_feedback_text)).setText(message);
        }
        toast.setView(view);
        toast.show();
    }
}
