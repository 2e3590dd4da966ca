/*
 * Ordinals run from NONE = 0 to ZALLAVAN = 4, so any new constant belongs after ZALLAVAN.
 */
package login

/**
 * How the user logged in. Stored by ordinal in "accountData" (a missing key reads as NONE), so
 * the order of the constants must not change.
 */
enum class LoginType {
    NONE,
    FACEBOOK,
    GOOGLEPLUS,
    ALLEGRO,
    ZALLAVAN,
}
