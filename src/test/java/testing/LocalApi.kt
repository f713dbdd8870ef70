package testing

import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetSocketAddress

/**
 * The passenger API for a test: answers every request on the app's api_base_url (localhost:8089) with
 * [status] and [body], and keeps what was asked.
 */
class LocalApi : Closeable {
    var status = 200
    var body = ""
    /** Bodies by request path (e.g. "/v1/me"); other paths get [body]. */
    val bodies = mutableMapOf<String, String>()
    val requests = mutableListOf<Request>()

    class Request(val line: String, val query: String?, val headers: Map<String, String?>)

    private val server = HttpServer.create(InetSocketAddress("localhost", 8089), 0).apply {
        createContext("/") { exchange ->
            requests += Request(
                exchange.requestMethod + " " + exchange.requestURI.path,
                exchange.requestURI.query,
                exchange.requestHeaders.keys.associate { it.lowercase() to exchange.requestHeaders.getFirst(it) },
            )
            val bytes = (bodies[exchange.requestURI.path] ?: body).toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        start()
    }

    override fun close() = server.stop(0)
}
