package app.databinding;

import android.view.View;

import i4.g_2;

public abstract class ActivityManageFavouritesBindingBase extends g_2 {

    public ActivityManageFavouritesBindingBase(Object _bindingComponent, View _root) {
        super(0, _root, _bindingComponent);
    }

    public abstract void bindViews();
}
