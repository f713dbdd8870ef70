/*
 * Declares no members; it exists only as a type to refer to.
 */
package app.remote.support

interface SupportApi
