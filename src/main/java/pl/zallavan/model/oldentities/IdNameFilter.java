/*
 * A filter option identified by a type, an id and a name.
 */
package pl.zallavan.model.oldentities;

import androidx.annotation.Nullable;

public class IdNameFilter extends Filter {

	IdNameFilter(String type, String id, String name) {
		super(type, id, name);
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof IdNameFilter)) {
			return false;
		}
		Filter that = (IdNameFilter) other;
		// Two options are equal only when the id, the type and the name all match.
		return this.id.equals(that.id) && this.type.equals(that.type) && this.name.equals(that.name);
	}

	@Nullable
	public Integer tryParseId() {
		try {
			// A null or non-numeric id makes parseInt throw NumberFormatException, so "12" yields
			// 12 while "abc" or null yields null.
			return Integer.parseInt(id);
		} catch (NumberFormatException ex) {
		}
		return null;
	}
}
