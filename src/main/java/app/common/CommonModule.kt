/*
 * Empty class with no members, body or constructor parameters.
 */
package app.common

class CommonModule
