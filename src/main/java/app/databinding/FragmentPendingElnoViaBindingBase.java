/*
 * Base for the pending-ride fragment binding that keeps the screen's Compose host in a final field
 * and registers no observed fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPendingElnoViaBindingBase extends ViewDataBinding {

    /**
     * The subclass fills this from the view with id fragment_pending_ride_tracking_compose_view.
     */
    public final androidx.compose.ui.platform.ComposeView fragmentPendingElnoViaComposeView;

    public FragmentPendingElnoViaBindingBase(Object _bindingComponent,
            View _root,
            androidx.compose.ui.platform.ComposeView fragmentPendingElnoViaComposeView) {
        super(_bindingComponent, _root, 0);
        this.fragmentPendingElnoViaComposeView = fragmentPendingElnoViaComposeView;
    }
}
