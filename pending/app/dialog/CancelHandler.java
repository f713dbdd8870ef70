/*
 * Forwards a dialog cancel event to the cancelAction of the CancelableDialog given at
 * construction, passing the dialog to j_2.f first; the DialogInterface argument is not read.
 */
package app.dialog;

import android.content.DialogInterface;

import zz.j_2;

public final class CancelHandler implements DialogInterface.OnCancelListener {

    public final CancelableDialog target;

    public CancelHandler(CancelableDialog cancelableDialog) {
        this.target = cancelableDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        CancelableDialog cancelableDialog = this.target;
        j_2.f(cancelableDialog, "this$0");
        cancelableDialog.cancelAction.a();
    }
}
