package app.util3

/**
 * Marks a method whose calls are of interest to analytics. Carries no behaviour.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class Tracked
