/*
 * Two singleton commands, Stop and Start, form a closed set of authentication actions.
 */
package auth2

sealed class AuthAction {
    object Stop : AuthAction()
    object Start : AuthAction()
}
