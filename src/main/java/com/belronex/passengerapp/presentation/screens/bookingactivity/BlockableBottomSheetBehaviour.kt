/*
 * Bottom sheet behaviour whose touch handling can be switched off. While isBlocked is true, both
 * touch callbacks return false without calling the parent, so drags on the sheet are ignored.
 */
package com.belronex.passengerapp.presentation.screens.bookingactivity

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior

open class BlockableBottomSheetBehaviour<V: View>(context: Context, attrs: AttributeSet?): BottomSheetBehavior<V>(context, attrs) {
    /**
     * Starts blocked; set it to false to let the user drag the sheet.
     */
    var isBlocked = true
    /**
     * Returning false declines to intercept, leaving the events to the child views.
     */
    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent) = if (!isBlocked) super.onInterceptTouchEvent(parent, child, event) else false
    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent) = if (!isBlocked) super.onTouchEvent(parent, child, event) else false
}
