package util

import android.content.res.Resources

/** The pixels of this many dp, unrounded as drawing takes them (app.ui.decor.dpToPx gives whole pixels for views). */
fun Int.dpToPx(): Float = this * Resources.getSystem().displayMetrics.density
