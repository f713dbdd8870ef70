package app.databinding;

import android.view.View;

import i4.g_2;

public abstract class NavHostBindingBase extends g_2 {

    public NavHostBindingBase(Object obj, View view) {
        super(0, view, obj);
    }

    public abstract void setNavigationHost();
}
