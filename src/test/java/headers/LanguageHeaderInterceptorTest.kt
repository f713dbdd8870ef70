package headers

import java.util.Locale
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class LanguageHeaderInterceptorTest {
    private val defaultLocale = Locale.getDefault()

    @After
    fun restoreLocale() = Locale.setDefault(defaultLocale)

    @Test
    fun everyApiRequestCarriesTheCurrentLanguage() {
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(LanguageHeaderInterceptor())
            .addInterceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("".toResponseBody()).build()
            }
            .build()

        Locale.setDefault(Locale.GERMANY)
        client.newCall(Request.Builder().url("http://localhost/v1/me").build()).execute().close()
        assertEquals("de-DE", sent!!.header("x-lang"))

        Locale.setDefault(Locale.forLanguageTag("pt-BR"))
        client.newCall(Request.Builder().url("http://localhost/v1/me").build()).execute().close()
        assertEquals("pt-BR", sent!!.header("x-lang"))
    }
}
