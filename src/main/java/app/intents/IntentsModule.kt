/*
 * An empty class with no members and no constructor parameters.
 */
package app.intents

class IntentsModule
