/*
 * Builds and runs the interceptor chain for one image request: invoke passes the request, the
 * loader's interceptors, a start index of 0, the options, the listener and whether a bitmap is
 * present to ExecutionInterceptor, then returns the transport it produces.
 */
package image.load

import android.graphics.Bitmap
import intercept.ExecutionInterceptor
import options.ImageOptions
import request.ImageRequest

internal class ExecuteMainLambda(
    private val source: ImageRequest,
    private val loader: RealImageLoader,
    private val options: ImageOptions,
    private val listener: TipOption,
    private val bitmap: Bitmap?,
) {

    suspend fun invoke(): ImageTransport {
        val intercepted = ExecutionInterceptor(
            source,
            loader.interceptors,
            0,
            source,
            options,
            listener,
            bitmap != null,
        )
        return intercepted.execute(source)
    }
}
