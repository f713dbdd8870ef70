/*
 * Adapts a platform back callback to one stored target whose type is chosen by the kind code fixed
 * at construction.
 */
package androidx.activity;

import android.window.OnBackInvokedCallback;

import zz.j_2;

public final class a0_2 implements OnBackInvokedCallback {

    public final Object b;
    public final int a;

    public a0_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void onBackInvoked() {
        // Kind 0 casts the target to yz.a_2, 1 to Runnable, any other value to da.b_2; a
        // mismatched target fails with ClassCastException only when back is invoked.
        switch (this.a) {
            case 0:
                yz.a_2 function0 = (yz.a_2) this.b;
                j_2.f(function0, "$onBackInvoked");
                function0.a();
                return;
            case 1:
                ((Runnable) this.b).run();
                return;
            default:
                ((da.b_2) this.b).c();
                return;
        }
    }
}
