/*
 * Contract for one regex match: its range, groups, values and next match.
 */
package regex;

import java.util.List;

public interface Match {

	Match next();

	kotlin.ranges.IntRange range();

	MatchList groups();

	List<String> groupValues();

	String getValue();
}
