/*
 * Current-account contract; it declares no members of its own.
 */
package app.account

interface CurrentAccountRepository
