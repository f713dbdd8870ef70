/*
 * Holds the address layout's views and its AddressViewModel for the concrete binding, which fills
 * these fields in its constructor and reacts to setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.compose.ui.platform.ComposeView;
import androidx.core.widget.NestedScrollView;

import app.addresssearch.AddressViewModel;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAddressBindingBase extends ViewDataBinding {
    public final ComposeView fieldsView;
    public final Space endSpace;
    public final Space topSpace;

    public final Space startSpace;

    public final ComposeView suggestionsView;

    /**
     * Null until setViewModel is called; while it is null, the concrete binding treats every state
     * as false.
     */
    public AddressViewModel viewModel;
    public final ImageView iconView;

    public final NestedScrollView scrollView;

    public final ComposeView toolbarView;

    public abstract void setViewModel(AddressViewModel addressViewModel);

    public FragmentAddressBindingBase(Object bindingComponent, View root, Space topSpace, Space startSpace, NestedScrollView scrollView, ComposeView fieldsView, ImageView iconView, Space endSpace, ComposeView suggestionsView, ComposeView toolbarView) {
        // Five local field slots back the five LiveData ids (0 to 4) that the concrete binding
        // registers.
        super(bindingComponent, root, 5);
        this.topSpace = topSpace;
        this.startSpace = startSpace;
        this.scrollView = scrollView;
        this.fieldsView = fieldsView;
        this.iconView = iconView;
        this.endSpace = endSpace;
        this.suggestionsView = suggestionsView;
        this.toolbarView = toolbarView;
    }
}
