package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityTipsBindingBase extends ViewDataBinding {
    public abstract void onViewModelCleared();

    public ActivityTipsBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }
}
