package app.databinding;

import android.view.View;

import i4.g_2;

public abstract class ActivityTipsBindingBase extends g_2 {
    public abstract void onViewModelCleared();

    public ActivityTipsBindingBase(Object obj, View view) {
        super(0, view, obj);
    }
}
