/*
 * View binding whose root is the ConstraintLayout given at construction; getRoot simply returns
 * it, with no child views held.
 */
package view.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintViewBinding implements ViewBinding {

    public final ConstraintLayout root;

    public ConstraintViewBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
