/*
 * Handles a dialog button click by invoking a stored yz.a_2 action or cancelling a stored
 * JsResult, depending on the kind code given with the target.
 */
package app.dialog;

import android.content.DialogInterface;
import android.webkit.JsResult;

import web.WebDialogClient;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    public final Object target;
    public final int kind;

    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kinds 0 to 2 run the same code: a null target skips the call, and the which argument is
        // not read, so the button pressed does not change the outcome.
        switch (this.kind) {
            case 0:
                yz.a_2 function0 = (yz.a_2) this.target;
                if (function0 != null) {
                    function0.a();
                }
                return;
            case 1:
                yz.a_2 function02 = (yz.a_2) this.target;
                if (function02 != null) {
                    function02.a();
                }
                return;
            case 2:
                yz.a_2 function03 = (yz.a_2) this.target;
                if (function03 != null) {
                    function03.a();
                }
                return;
            // Any other kind cancels the JsResult, telling the page the JavaScript dialog was
            // declined; a null result is skipped.
            default:
                JsResult jsResult = (JsResult) this.target;
                int state = WebDialogClient.state;
                if (jsResult != null) {
                    jsResult.cancel();
                }
                return;
        }
    }
}
