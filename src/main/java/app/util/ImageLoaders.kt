package app.util

import android.content.Context
import coil.ImageLoader

/** The image loader that downloads the drivers' map icons (DriverMapMarkerOptions). */
fun Context.buildImageLoader(): ImageLoader = ImageLoader(this)
