/*
 * Abstract binding base that adds a bindViews hook that subclasses must implement.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityAddCardFlowBindingBase extends ViewDataBinding {

    public ActivityAddCardFlowBindingBase(Object _bindingComponent, View _root) {
        // Zero observed fields.
        super(_bindingComponent, _root, 0);
    }

    public abstract void bindViews();
}
