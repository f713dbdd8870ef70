/*
 * Reports the current AuthAction synchronously, taking no arguments and having no error channel.
 */
package app.auth

import auth2.AuthAction

interface AuthStateSource {

	fun getAuthState(): AuthAction
}
