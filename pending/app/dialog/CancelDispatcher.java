/*
 * Routes a dialog cancel event to an action held by one of three owner objects, chosen by the kind
 * code passed with the owner at construction.
 */
package app.dialog;

import android.content.DialogInterface;

import app.ui.ConfirmationDialog;
import app.ui.CustomConfirmationDialog;
import zz.j_2;

public final class CancelDispatcher implements DialogInterface.OnCancelListener {

    public final Object target;
    public final int kind;

    public CancelDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Kind 0 runs the view model's cancelAction, while 1 and any other value run the dialog's
        // positiveAction rather than a cancel action; each owner first goes to j_2.f under the
        // label this$0.
        switch (this.kind) {
            case 0:
                PairPayViewModel pairPayViewModel = (PairPayViewModel) this.target;
                j_2.f(pairPayViewModel, "this$0");
                pairPayViewModel.cancelAction.a();
                return;
            case 1:
                ConfirmationDialog confirmationDialog = (ConfirmationDialog) this.target;
                j_2.f(confirmationDialog, "this$0");
                confirmationDialog.positiveAction.a();
                return;
            default:
                CustomConfirmationDialog customConfirmationDialog = (CustomConfirmationDialog) this.target;
                j_2.f(customConfirmationDialog, "this$0");
                customConfirmationDialog.positiveAction.a();
                return;
        }
    }
}
