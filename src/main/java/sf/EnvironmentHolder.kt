/*
 * Process-wide value, volatile so a write on one thread is seen on others; it starts as "0".
 */
package sf

/**
 * The environment chosen last in this process (EnvironmentProvider.setEnvironment writes it).
 */
object EnvironmentHolder {
    @Volatile
    var environment: String = "0"
}
