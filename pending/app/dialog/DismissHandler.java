/*
 * When a dialog is dismissed, passes the stored yz.a_2 to j_2.f under the label $it and then calls
 * its a().
 */
package app.dialog;

import android.content.DialogInterface;

import zz.j_2;

public final class DismissHandler implements DialogInterface.OnDismissListener {

    public final yz.a_2 target;

    public DismissHandler(yz.a_2 function0) {
        this.target = function0;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        yz.a_2 function0 = this.target;
        j_2.f(function0, "$it");
        function0.a();
    }
}
