// Stand-in for the OpenID identity provider that sign-in asks through AppAuth (the auth_issuer_uri
// setting), which can't be had here: discovery, authorize and token endpoints over HTTPS on
// localhost (AppAuth only talks https), with a key made at start whose certificate this JVM is told
// to trust. There is no sign-in page: the user who signs in is the one the browser names with the
// OpenID login_hint parameter. The tokens it issues sign that user in at [api], which gets an
// account for a user it does not know yet.
package standin

import com.belronex.core.data.model.user.User
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLEncoder
import java.security.KeyStore
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class IdentityProvider(private val api: PassengerApiServer, val port: Int = 8090) {
    val issuer = "https://localhost:$port"
    private val codes = ConcurrentHashMap<String, Map<String, String>>()
    private val refreshTokens = ConcurrentHashMap<String, Pair<String, String>>()
    private var server: HttpsServer? = null

    fun start(): IdentityProvider {
        val ssl = sslContext()
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.socketFactory)
        server = HttpsServer.create(InetSocketAddress("localhost", port), 0).apply {
            httpsConfigurator = HttpsConfigurator(ssl)
            createContext("/") { exchange ->
                try { answer(exchange) } finally { exchange.close() }
            }
            start()
        }
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun answer(exchange: HttpExchange) {
        // The JWKS endpoint answers with an empty key set, and discovery names "none" as the only
        // id token algorithm, unlike a real OpenID provider, which publishes the keys that verify
        // its signed id tokens.
        when (exchange.requestMethod + " " + exchange.requestURI.path) {
            "GET /.well-known/openid-configuration" -> respond(exchange, 200, mapOf(
                "issuer" to issuer,
                "authorization_endpoint" to "$issuer/authorize",
                "token_endpoint" to "$issuer/token",
                "jwks_uri" to "$issuer/jwks",
                "response_types_supported" to listOf("code"),
                "subject_types_supported" to listOf("public"),
                "id_token_signing_alg_values_supported" to listOf("none"),
                "grant_types_supported" to listOf("authorization_code", "refresh_token"),
                "code_challenge_methods_supported" to listOf("S256", "plain"),
            ))
            "GET /jwks" -> respond(exchange, 200, mapOf("keys" to emptyList<Any>()))
            "GET /authorize" -> authorize(exchange, parameters(exchange.requestURI.rawQuery))
            "POST /token" -> token(exchange, parameters(exchange.requestBody.readBytes().decodeToString()))
            else -> respond(exchange, 404, mapOf("error" to "not_found"))
        }
    }

    /** Sends the browser back to the app's redirect URI with a code for the named user, or an error. */
    private fun authorize(exchange: HttpExchange, request: Map<String, String>) {
        val user = request["login_hint"]
        val answer = if (user.isNullOrEmpty()) {
            mapOf("error" to "login_required")
        } else {
            val code = UUID.randomUUID().toString()
            codes[code] = request
            mapOf("code" to code)
        } + listOfNotNull(request["state"]?.let { "state" to it })
        // The redirect URI is taken from the request as it stands, unlike a real provider, which
        // redirects only to URIs registered for the client_id; this one accepts any client_id. A
        // request with no redirect_uri makes getValue throw here, so the browser gets no redirect.
        val redirect = request.getValue("redirect_uri")
        val query = answer.entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        exchange.responseHeaders.add("Location", redirect + (if ("?" in redirect) "&" else "?") + query)
        exchange.sendResponseHeaders(302, -1)
    }

    private fun token(exchange: HttpExchange, request: Map<String, String>) {
        val grant = when (request["grant_type"]) {
            "authorization_code" -> codes.remove(request["code"].orEmpty())?.takeIf {
                it["redirect_uri"] == request["redirect_uri"] && it["client_id"] == request["client_id"] &&
                    challenge(it["code_challenge_method"], request["code_verifier"]) == it["code_challenge"]
            }
            "refresh_token" -> refreshTokens[request["refresh_token"].orEmpty()]?.let {
                mapOf("login_hint" to it.first, "client_id" to it.second)
            }
            else -> null
        } ?: return respond(exchange, 400, mapOf("error" to "invalid_grant"))
        val user = grant.getValue("login_hint")
        if (api.account(user) == null) api.addAccount(User(userId = user))
        val accessToken = UUID.randomUUID().toString()
        val refreshToken = UUID.randomUUID().toString()
        api.addAccessToken(accessToken, user)
        refreshTokens[refreshToken] = user to grant.getValue("client_id")
        respond(exchange, 200, mapOf(
            "access_token" to accessToken,
            "token_type" to "Bearer",
            "expires_in" to 3600,
            "refresh_token" to refreshToken,
            "id_token" to idToken(user, grant.getValue("client_id"), grant["nonce"]),
            "scope" to grant["scope"],
        ))
    }

    private fun challenge(method: String?, verifier: String?): String? = when (method) {
        null -> null
        "plain" -> verifier
        else -> verifier?.let { base64(MessageDigest.getInstance("SHA-256").digest(it.toByteArray())) }
    }

    /** An unsigned OpenID id token (AppAuth relies on TLS to the token endpoint instead). */
    private fun idToken(user: String, clientId: String, nonce: String?): String {
        val now = System.currentTimeMillis() / 1000
        val claims = mapOf("iss" to issuer, "sub" to user, "aud" to clientId, "iat" to now, "exp" to now + 3600, "nonce" to nonce)
        return base64("""{"alg":"none","typ":"JWT"}""".toByteArray()) + "." +
            base64(com.google.gson.Gson().toJson(claims).toByteArray()) + "."
    }

    private fun base64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    /** A key and certificate for localhost made now by the JDK's keytool, and trust in just that certificate. */
    private fun sslContext(): SSLContext {
        val password = UUID.randomUUID().toString()
        val file = File.createTempFile("identity-provider", ".p12").apply { delete() }
        val keytool = ProcessBuilder(
            File(System.getProperty("java.home"), "bin/keytool").path, "-genkeypair", "-alias", "localhost",
            "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost",
            "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", file.path,
            "-storepass", password, "-keypass", password,
        ).redirectErrorStream(true).start()
        val output = keytool.inputStream.readBytes().decodeToString()
        check(keytool.waitFor() == 0) { "keytool failed: $output" }
        val keys = KeyStore.getInstance("PKCS12").apply { file.inputStream().use { load(it, password.toCharArray()) } }
        file.delete()
        val trusted = KeyStore.getInstance(KeyStore.getDefaultType()).apply {
            load(null, null)
            setCertificateEntry("localhost", keys.getCertificate("localhost"))
        }
        val keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            .apply { init(keys, password.toCharArray()) }.keyManagers
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(trusted) }.trustManagers
        return SSLContext.getInstance("TLS").apply { init(keyManagers, trustManagers, null) }
    }
}
