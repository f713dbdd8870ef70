/*
 * Handles a dialog button click by invoking a stored yz.a_2 action or confirming a stored
 * JsResult, chosen by the kind code given with the target.
 */
package app.dialog;

import android.content.DialogInterface;
import android.webkit.JsResult;

import web.WebDialogClient;

public final class JsResultClickHandler implements DialogInterface.OnClickListener {

    public final Object target;
    public final int kind;

    public JsResultClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Kinds 0 and 1 run the same code and skip a null target; the which argument is not read.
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
            // Any other kind confirms the JsResult, reporting acceptance to the page; a null
            // result is skipped.
            default:
                JsResult jsResult = (JsResult) this.target;
                int state = WebDialogClient.state;
                if (jsResult != null) {
                    jsResult.confirm();
                }
                return;
        }
    }
}
