package app.config

import java.io.Serializable

/**
 * The "Emails" object of the application config. Nothing in this version reads its content.
 */
class Emails : Serializable
