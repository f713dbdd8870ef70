/*
 * Dispatches a click by the action code given at construction, casting the stored target and owner
 * to the types that branch expects. Code 0 runs an optional callback and then dismisses the
 * owner's dialog. Code 1 disables the clicked button and calls into the challenge activity. Any
 * other code moves a single selection within a list adapter.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import adapters.SelectableListAdapter;

import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;

import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {

    public final int action;
    /**
     * Target and owner are untyped so that one listener class can serve every branch. A target or
     * owner of the wrong type for the action throws ClassCastException only when the click
     * arrives.
     */
    public final Object target;
    public final Object owner;

    public ActionClickListener(int action, Object target, Object owner) {
        this.action = action;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        Object owner = this.owner;
        Object target = this.target;
        switch (action) {
            case 0: {
                Function0 callback = (Function0) target;
                ConfirmationDialog confirmationDialog = (ConfirmationDialog) owner;
                // A null callback is allowed, and the dialog is still dismissed after it.
                if (callback != null) {
                    callback.invoke();
                }
                i.s_2 dialog = confirmationDialog.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                View threeds2button = (ThreeDS2Button) target;
                ChallengeActivity activity = (ChallengeActivity) owner;
                y20.b_2 companion = ChallengeActivity.G;
                // The button is made unclickable first, so further taps on it are not handled as
                // clicks.
                threeds2button.setClickable(false);
                activity.l().x(vx.e_2.a_2.v);
                return;
            }
            default: {
                SelectableListAdapter selectableListAdapter = (SelectableListAdapter) target;
                RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) owner;
                int newItem = viewHolder.d();
                int selectedItem = selectableListAdapter.selectedPosition;
                // Example: with selectedPosition 2 and row 5 tapped, this calls d(2), then d(5),
                // then onItemSelected(5), and selectedPosition becomes 5. Tapping row 5 again
                // skips all three calls.
                if (newItem != selectedItem) {
                    // -1 means nothing was selected before
                    if (selectedItem != -1) {
                        selectableListAdapter.d(selectedItem);
                    }
                    selectableListAdapter.d(newItem);
                    selectableListAdapter.onItemSelected.invoke(newItem);
                }
                selectableListAdapter.selectedPosition = newItem;
                return;
            }
        }
    }
}
