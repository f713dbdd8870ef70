/*
 * An empty class with no members and no constructor parameters.
 */
package app.helpers

class HelpersModule
