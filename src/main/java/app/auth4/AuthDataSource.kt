/*
 * Drives an OpenID Connect login through AppAuth: it discovers the issuer configuration, launches
 * the browser authorization request from the current activity, exchanges the redirect result for
 * tokens and can refresh tokens, reporting each outcome as an AuthState. One AuthorizationService
 * is built lazily from the current activity and shared by these paths until getStatus disposes it.
 * authResponse and authException persist between calls, and the token exchange writes its own
 * error into authException.
 */
package app.auth4

import android.content.Intent
import android.net.Uri
import androidx.core.os.LocaleListCompat
import app.auth2.DomainTokens
import app.booking.access.BookingLoader
import app.config.ConstantTrueProvider
import app.error.AppError
import app.logging.AppLogger
import app.support.BookingLogHelper
import auth2.AuthState
import auth2.DomainAuthRequest
import com.belronex.fleetcars.R
import result.Result
import java.util.LinkedHashMap
import lifecycle.ActivityContextProvider
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenRequest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class AuthDataSource(
    private val activityProvider: ActivityContextProvider
) : BookingLoader {
    /**
     * Called each time a request is built; the caller's prompt is passed on only when it returns
     * true.
     */
    private val promptSupplier: () -> Boolean = ConstantTrueProvider
    private val clientId: String = "YOUR_CLIENT_ID"
    private val issuerUri: Uri = Uri.parse(activityProvider.application.getString(R.string.auth_issuer_uri))
    private val redirectUri: Uri = Uri.parse("com.example.rides://oauth-callback")
    private var authService: AuthorizationService? = null
    private var contextName: String? = null
    /**
     * Not cleared when fetchBookingFromIntent gets a null intent, so the last parsed response is
     * exchanged again then.
     */
    var authResponse: AuthorizationResponse? = null
    var authException: AuthorizationException? = null


    /**
     * Discovery runs before the empty-token check. Returns null when the token endpoint gives no
     * response, with its error left in authException.
     */
    override suspend fun fetchBookingById(refreshToken: String): AuthState? {
        val config = fetchServiceConfiguration() ?: return AuthState.Error(
            AppError(
                message = "Service Configuration not found"
            )
        )
        if (refreshToken.isEmpty()) return AuthState.Error(
            AppError(
                message = "Refresh token is empty"
            )
        )
        val builder = TokenRequest.Builder(config, clientId)
        builder.setRefreshToken(refreshToken)
        builder.setGrantType("refresh_token")
        return performCodeExchange(builder.build())
    }

    /**
     * A successful exchange returns Authenticated at once; otherwise the state comes from
     * authException, which holds the exchange error if an exchange ran, or the redirect's error if
     * not.
     */
    override suspend fun fetchBookingFromIntent(intent: Intent?): AuthState {
        if (intent != null) {
            authResponse = AuthorizationResponse.fromIntent(intent)
            authException = AuthorizationException.fromIntent(intent)
        } else {
            authException = null
        }
        authResponse?.let { response ->
            performCodeExchange(response.createTokenExchangeRequest())?.let { return it }
        }

        return when {
            authException == AuthorizationException.GeneralErrors.USER_CANCELED_AUTH_FLOW -> {
                AppLogger.debug(BookingLogHelper.tagOf(this), "User cancelled request", authException)
                AuthState.Unknown
            }
            authException == AuthorizationException.AuthorizationRequestErrors.INVALID_REQUEST -> {
                AppLogger.warnDefault(BookingLogHelper.tagOf(this), "Invalid authorization request", authException)

                // The server's error description picks the state; for example, "Challenge Expired"
                // yields NotAuthenticated, and any other text becomes a generic Error.
                when(authException?.errorDescription){
                    "Too Many Attempts"->  AuthState.Expired
                    "Corporation Does Not Exist"-> AuthState.Loading
                    "Challenge Expired"-> AuthState.NotAuthenticated
                    else -> AuthState.Error(AppError(message = "Invalid request code exchange error"))
                }
            }
            // Reached with no recorded error, for example a null intent when no earlier response
            // is stored.
            authException == null -> {
                AuthState.Cancelled
            }
            else -> {
                AppLogger.warnDefault(BookingLogHelper.tagOf(this), "Unknown authorization error.", authException)
                AuthState.Error(AppError("Unknown code exchange error"))
            }
        }
    }

    override suspend fun fetchBookingFromNotification(request: DomainAuthRequest): AuthState {
        val serviceConfig = fetchServiceConfiguration() ?: return AuthState.Error(
            AppError(
                message = "Service Configuration not found"
            )
        )
        val authService: AuthorizationService = this.getAuthService() ?: run {
            AppLogger.errorWithException(BookingLogHelper.tagOf(this), "Error initializing authorization service")
            return AuthState.Error(AppError("Service initialization error"))
        }
        val builder = AuthorizationRequest.Builder(serviceConfig, clientId, request.responseType, redirectUri)
        request.scopes?.let { builder.setScopes(*it.toTypedArray()) }
        val context: LocaleListCompat = LocaleListCompat.getAdjustedDefault()
        var locales = ""
        // Joins the preferred locales with spaces for ui_locales; en-US then de-DE gives "en-US
        // de-DE" once the trailing space is trimmed.
        for (i in 0 until context.size()) {
            locales = locales.plus(context.get(i)?.toLanguageTag()).plus(" ")
        }
        locales = locales.trim()
        builder.setUiLocales(locales)
        // An absent additionalParams leaves the map empty.
        val additionalParametersMutable: MutableMap<String, String> = LinkedHashMap()
        request.additionalParams?.let { additionalParametersMutable.putAll(it) }
        builder.setAdditionalParameters(
            additionalParametersMutable
        )
        val prompt = request.prompt
        if (prompt != null && promptSupplier()) {
            builder.setPrompt(prompt)
        }
        val authRequest: AuthorizationRequest = builder.build()
        val intent = authService.getAuthorizationRequestIntent(authRequest)

        activityProvider.currentActivity?.let {
            // 444: request code under which the authorization result comes back
            it.startActivityForResult(intent, 444)
        } ?: run {
            AppLogger.errorWithException(BookingLogHelper.tagOf(this), "Missing activity context to start authorization request")
            return AuthState.Error(
                AppError(
                    message = "Missing context to start request"
                )
            )
        }
        return AuthState.Initial
    }

    /**
     * Disposes the shared service only when source equals the recorded activity class name, then
     * clears both fields so getAuthService builds a new one. Every other case, including no
     * service, returns Loading; only a throwing dispose yields an error.
     */
    override fun getStatus(source: String): Result {
        var result: Result? = null
        authService?.let { service ->
            result = if (source == contextName) {
                try {
                    service.dispose()
                    contextName = null
                    authService = null
                    AppLogger.debug(BookingLogHelper.tagOf(this), "Disposed authorization service with context from: $source")
                    Result.Loading
                } catch (e: Exception) {
                    AppLogger.warnDefault(BookingLogHelper.tagOf(this), "Something went wrong disposing authorization service", e)
                    Result.ErrorResult(AppError("Failed to dispose auth service"))
                }
            } else {
                Result.Loading
            }
        }

        return result ?: Result.Loading
    }

    /**
     * Resumes with null on any discovery failure and drops the exception; callers turn null into
     * an Error.
     */
    private suspend fun fetchServiceConfiguration(): AuthorizationServiceConfiguration? = suspendCoroutine { continuation ->
        val uri = issuerUri.buildUpon()
            .appendPath(".well-known")
            .appendPath("openid-configuration")
            .build()

        AuthorizationServiceConfiguration.fetchFromUrl(uri) { config, ex ->
            continuation.resume(config)
        }
    }

    /**
     * Wraps AppAuth's callback-based token request as a suspend call: it resumes with
     * Authenticated carrying the access, refresh and ID tokens, with null when there is no
     * response, or with Error when no service exists.
     */
    private suspend fun performCodeExchange(request: TokenRequest): AuthState? = suspendCoroutine { continuation ->
        val authService: AuthorizationService? = this.getAuthService()
        authService?.let {
            authService.performTokenRequest(request) { response, ex ->
                // a failed exchange resumes with null and leaves its error in authException
                authException = ex
                continuation.resume(response?.let { AuthState.Authenticated(DomainTokens(it.accessToken, it.refreshToken, it.idToken)) })
            }
        } ?: run {
            AppLogger.errorWithException(BookingLogHelper.tagOf(this), "Error initializing authorization service")
            continuation.resume(AuthState.Error(AppError("Service initialization error")))
        }
    }

    /**
     * Returns null while no activity is current. Once a service exists, it is reused whatever
     * activity is current later, and contextName keeps the simple class name of the activity that
     * created it.
     */
    fun getAuthService(): AuthorizationService? {
        if (authService == null) {
            val context = activityProvider.currentActivity
            context?.let {
                contextName = it::class.java.simpleName
                authService = AuthorizationService(it)
            }
        }
        return authService
    }
}
