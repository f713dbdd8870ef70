package app.databinding;

import android.view.View;

import i4.g_2;

public abstract class ActionBindingBase extends g_2 {

    public ActionBindingBase(View view, Object obj) {
        super(0, view, obj);
    }

    public abstract void setNavigationHost();
}
