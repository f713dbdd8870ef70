/*
 * Abstract data-binding base for bindings that observe no variables.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBindingBase extends ViewDataBinding {

    public PlainBindingBase(Object obj, View view) {
        // Passing a local field count of zero registers no observable fields.
        super(obj, view, 0);
    }
}
