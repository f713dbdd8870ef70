/*
 * Runs the yz.a_2 action given at construction when a dialog is dismissed, after passing it to
 * j_2.f under the label $it.
 */
package app.dialog;

import android.content.DialogInterface;

import zz.j_2;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {

    public final yz.a_2 target;
    public final int kind;

    public DismissDispatcher(yz.a_2 function0, int kind) {
        this.kind = kind;
        this.target = function0;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        yz.a_2 function0 = this.target;
        // All three kind branches run the same steps, so the kind value does not change behaviour.
        switch (this.kind) {
            case 0:
                j_2.f(function0, "$it");
                function0.a();
                return;
            case 1:
                j_2.f(function0, "$it");
                function0.a();
                return;
            default:
                j_2.f(function0, "$it");
                function0.a();
                return;
        }
    }
}
