/*
 * Enum of target groups in which each constant carries an int value: NONE is -1, ALL is 0, and
 * NEW_INSTALLATIONS_ONLY is 1.
 */
package pl.zallavan.model.models.main;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Audience {
	NONE(-1),
	ALL(0),
	NEW_INSTALLATIONS_ONLY(1);

	/**
	 * Built once from values() through the Kotlin helper and then returned by getEntries.
	 */
	private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

	private final int value;

	private Audience(int value) {
		this.value = value;
	}

	public static EnumEntries<Audience> getEntries() {
		return entries;
	}

	public final int getValue() {
		return this.value;
	}
}
