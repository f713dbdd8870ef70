/*
 * Copies each request, adds the app version header, and proceeds with the copy. The version comes
 * from the provider, which is called per request.
 */
package headers

import app.config.AppVersionProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes on the 'x-passenger-app-android-version' header with current android app version
 */
class PassengerAppVersionHeaderInterceptor : Interceptor {
    private val versionProvider: () -> String = AppVersionProvider

    override fun intercept(chain: Interceptor.Chain): Response {
        val orig = chain.request()
        val origBuilder = orig.newBuilder()

        // addHeader appends rather than replaces, so a repeated header name would yield two
        // values.
        val requestBuilder = origBuilder
            .addHeader("x-passenger-app-android-version", versionProvider())
        return chain.proceed(requestBuilder.build())
    }
}
