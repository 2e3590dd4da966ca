/*
 * A checked exception with no fields or message of its own, so callers must catch it or declare
 * it.
 */
package pl.zallavan.model.utils;

public final class ValidationException extends Exception {
	
}
