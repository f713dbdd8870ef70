/*
 * Base for the single-frame binding. It takes the root before the component, reorders them for
 * ViewDataBinding and requires bindViews.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SingleFrameBindingBase extends ViewDataBinding {

    public SingleFrameBindingBase(View _root, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void bindViews();
}
