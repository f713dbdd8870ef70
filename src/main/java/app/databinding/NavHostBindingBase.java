package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NavHostBindingBase extends ViewDataBinding {

    public NavHostBindingBase(Object obj, View view) {
        super(obj, view, 0);
    }

    public abstract void setNavigationHost();
}
