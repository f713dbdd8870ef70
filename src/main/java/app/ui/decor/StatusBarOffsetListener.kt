/*
 * Applies the system window inset to the top margin of a held view and consumes the window insets.
 * The held view, not the callback's view argument, is the one moved.
 */
package app.ui.decor

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class StatusBarOffsetListener(
    private val view: View
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        view: View,
        windowInsetsCompat: WindowInsetsCompat
    ): WindowInsetsCompat {
        val top = windowInsetsCompat.systemWindowInsetTop
        // The cast throws if the view's layout params are not margin params. Setting the margins
        // also zeroes the left, right and bottom margins.
        val params = this.view.getLayoutParams() as ViewGroup.MarginLayoutParams
        params.setMargins(0, top, 0, 0)
        this.view.setLayoutParams(params)
        return windowInsetsCompat.consumeSystemWindowInsets()
    }
}
