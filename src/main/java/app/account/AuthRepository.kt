/*
 * Authentication contract; it declares no members.
 */
package app.account

interface AuthRepository
