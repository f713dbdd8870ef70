/*
 * A closed set of authentication states. States with no data are singletons, while Authenticated
 * and Error are classes that carry tokens or an optional error and compare by value.
 */
package auth2

import app.auth2.DomainTokens
import app.error.AppError

sealed class AuthState {
    /**
     * Equality and hash depend only on tokens, so two separate instances with equal tokens compare
     * equal, as a data class would.
     */
    class Authenticated internal constructor(val tokens: DomainTokens) : AuthState() {
        override fun hashCode(): Int {
            return tokens.hashCode()
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Authenticated) return false
            if (tokens != other.tokens) return false
            return true
        }

        override fun toString(): String {
            return "Authenticated(tokens=$tokens)"
        }
    }
    object NotAuthenticated : AuthState()
    object Loading : AuthState()
    object Initial : AuthState()
    object Cancelled : AuthState()
    /**
     * The error defaults to null, and a null error hashes to 0, so any two errorless Error
     * instances are equal.
     */
    class Error internal constructor(val error: AppError? = null) : AuthState() {
        override fun hashCode(): Int {
            return error?.hashCode() ?: 0
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false
            if (error != other.error) return false
            return true
        }

        override fun toString(): String {
            return "Error(error=$error)"
        }
    }
    object Expired : AuthState()
    object Unknown : AuthState()
}
