/*
 * Handles a click by passing the checkbox's current checked state to an optional callback, then
 * dismissing the owning dialog's dialog if it has one.
 */
package app.ui;

import android.view.View;
import android.widget.CheckBox;

import kotlin.jvm.functions.Function1;

public final class CheckBoxConfirmListener implements View.OnClickListener {

    public final Function1 onConfirm;
    public final CheckBox checkBox;
    public final CustomConfirmationDialog owner;

    public CheckBoxConfirmListener(Function1 function1, CheckBox checkBox, CustomConfirmationDialog customConfirmationDialog) {
        this.onConfirm = function1;
        this.checkBox = checkBox;
        this.owner = customConfirmationDialog;
    }

    @Override
    public final void onClick(View view) {
        i.s_2 dialog1;
        Function1 function1;
        CustomConfirmationDialog customConfirmationDialog;
        customConfirmationDialog = this.owner;
        function1 = this.onConfirm;
        // A null callback is allowed, and dismissal still happens. The state is read at click
        // time, not at construction.
        if (function1 != null) {
            function1.invoke(checkBox.isChecked());
        }
        dialog1 = customConfirmationDialog.dialog;
        if (dialog1 != null) {
            dialog1.dismiss();
        }
    }
}
