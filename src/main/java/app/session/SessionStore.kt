/*
 * An empty session store type with no members or state.
 */
package app.session

class SessionStore
