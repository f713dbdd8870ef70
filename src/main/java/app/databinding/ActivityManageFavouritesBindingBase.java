/*
 * Base for the favourites-management binding: it tracks no observable fields and requires
 * subclasses to implement bindViews.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityManageFavouritesBindingBase extends ViewDataBinding {

    public ActivityManageFavouritesBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void bindViews();
}
