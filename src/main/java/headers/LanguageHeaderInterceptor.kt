/*
 * Copies each request, adds an x-lang header, and proceeds with the copy. The provider is called
 * on every request, so language changes apply at once.
 */
package headers

import app.config.LanguageTagProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Passes on the 'x-lang' header with the current language
 */
class LanguageHeaderInterceptor : Interceptor {
    private val languageProvider: () -> String = LanguageTagProvider

    override fun intercept(chain: Interceptor.Chain): Response {
        val orig = chain.request()
        val origBuilder = orig.newBuilder()

        // addHeader appends, so an existing x-lang header is kept beside the new one.
        val requestBuilder = origBuilder
            .addHeader("x-lang", languageProvider())
        return chain.proceed(requestBuilder.build())
    }
}
