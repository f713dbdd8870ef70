package app.databinding;

import android.view.View;

import i4.g_2;

public abstract class FragmentPendingElnoViaBindingBase extends g_2 {

    public final androidx.compose.ui.platform.ComposeView fragmentPendingElnoViaComposeView;

    public FragmentPendingElnoViaBindingBase(Object _bindingComponent,
            View _root,
            androidx.compose.ui.platform.ComposeView fragmentPendingElnoViaComposeView) {
        super(0, _root, _bindingComponent);
        this.fragmentPendingElnoViaComposeView = fragmentPendingElnoViaComposeView;
    }
}
