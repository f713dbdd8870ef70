/*
 * Abstract data-binding base for the add-favourite flow layout, whose subclasses must implement
 * bindViews.
 */
package bindings;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddFavouriteFlowBindingBase extends ViewDataBinding {

    public ActivityAddFavouriteFlowBindingBase(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void bindViews();
}
