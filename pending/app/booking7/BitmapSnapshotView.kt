/*
 * Renders a map marker composable off-screen and hands it back as a bitmap. The init block adds a
 * hidden ComposeView holding the themed marker, then registers a one-shot global layout listener
 * on this frame. When the visibility check passes, the child is measured, laid out and drawn by
 * hand onto a new canvas.
 */
package app.booking7

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import app.map.compose.MapMarkerModel
import app.map.models.MapMarker
import theme.PassengerTheme

/**
 * Creates a Bitmap snapshot of a MapMarker compose item.
 * The snapshot is a FrameLayout with a child ComposeView.
 * On the first global layout, if isVisible returns true, the ComposeView is drawn
 * into a bitmap that is passed to onBitmap.
 */
@SuppressLint("ViewConstructor")
class BitmapSnapshotView(
    context: Context,
    private val model: MapMarker,
    private val isVisible: () -> Boolean,
    private val onBitmap: (Bitmap) -> Unit,
) : FrameLayout(context) {
    init {
        val view = ComposeView(context)
        view.visibility = View.GONE
        view.layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        this.addView(view)
        view.setContent {
            PassengerTheme {
                MapMarkerModel(model)
            }
        }
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        if (isVisible()) {
                            // Passing 0 for both specs means UNSPECIFIED with no size, so the
                            // content reports its natural size.
                            view.measure(0, 0)
                            // createBitmap rejects a zero dimension, so an empty composable is
                            // clamped to a 1×1 bitmap.
                            val width = if (view.measuredWidth != 0) view.measuredWidth else 1
                            val height = if (view.measuredHeight != 0) view.measuredHeight else 1
                            view.layoutParams = LayoutParams(width, height)
                            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                            val canvas = Canvas(bitmap)
                            view.layout(0, 0, width, height)
                            view.draw(canvas)
                            onBitmap(bitmap)
                        }
                        // Runs whether or not a bitmap was made, so a false visibility check on
                        // the first layout means onBitmap is never called.
                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                },
            )
        }
    }
}
