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
import compat.ContextResources;
import tint.ImageViewTint;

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
        Number iconResId = feedbackEvent.iconResId;
        if (iconResId != null) {
            Drawable drawable = ContextResources.getDrawable(context, iconResId.intValue());
            ((ImageView) view.findViewById(R.id.dialog_feedback_icon)).setImageDrawable(drawable);
        }
        Drawable icon = feedbackEvent.icon;
        if (icon != null) {
            ((ImageView) view.findViewById(R.id.dialog_feedback_icon)).setImageDrawable(icon);
        }
        Number backgroundColorRes = feedbackEvent.backgroundColorRes;
        if (backgroundColorRes != null) {
            int color = ContextResources.getColor(context, backgroundColorRes.intValue());
            ImageViewTint.setImageTintList((ImageView) view.findViewById(R.id.dialog_feedback_icon), ColorStateList.valueOf(color));
        }
        Number messageResId = feedbackEvent.messageResId;
        if (messageResId != null) {
            String string = context.getString(messageResId.intValue());
            ((TextView) view.findViewById(R.id.dialog_feedback_text)).setText(string);
        }
        String message = feedbackEvent.message;
        if (message != null) {
            ((TextView) view.findViewById(R.id.dialog_feedback_text)).setText(message);
        }
        toast.setView(view);
        toast.show();
    }
}
