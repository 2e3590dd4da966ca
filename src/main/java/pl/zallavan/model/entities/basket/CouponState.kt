/*
 * Turns a list of coupon states into a single text of error messages.
 */
package pl.zallavan.model.entities.basket

fun couponStatesToMessage(couponStates: List<CouponState>): String {
	// Null messages are dropped, and each repeated message is kept once in first-seen order before
	// joining with newlines. For example, messages "A", null, "A", "B" give "A\nB", and an empty
	// list gives an empty string.
	return couponStates.mapNotNull { state -> state.errorMessage }.distinct().joinToString("\n")
}
