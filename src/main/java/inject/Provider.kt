package inject

/**
 * The injection provider the app's factories take: javax.inject's, under the name the code imports.
 */
typealias Provider<T> = javax.inject.Provider<T>
