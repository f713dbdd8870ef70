/*
 * Scroll listener that hides the soft keyboard whenever the observed view scrolls.
 */
package app.addresssearch;

import android.view.View;


import app.util2.CoreUtilsKt;

public final class ScrollChangeListener implements View.OnScrollChangeListener {
    public final int variant;

    public ScrollChangeListener(int variant) {
        this.variant = variant;
    }

    @Override // android.view.View.OnScrollChangeListener
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Both the 0 case and every other variant hide the keyboard, so the stored variant does
        // not change behaviour.
        switch (this.variant) {
            case 0:
                CoreUtilsKt.hideKeyboard(view);
                break;
            default: {
                CoreUtilsKt.hideKeyboard(view);
                break;
            }
        }
    }
}
