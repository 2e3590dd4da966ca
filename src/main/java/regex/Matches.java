/*
 * Static helpers over java.util.regex. findFrom searches a Matcher from a given index and wraps a
 * hit in MatcherMatch, returning null when nothing is found. The range helpers turn the start and
 * end of a whole match, or of one group, into a TextRange through TextRanges.until.
 */
package regex;

import java.util.regex.MatchResult;
import java.util.regex.Matcher;

import ranges.TextRange;
import ranges.TextRanges;

public final class Matches {

	public static final Match findFrom(Matcher m, int from, CharSequence chs) {
		return createMatch(m, from, chs);
	}

	public static final TextRange matchRange(MatchResult result) {
		return matchRangeOf(result);
	}

	public static final TextRange groupRange(MatchResult result, int group) {
		return groupRangeOf(result, group);
	}

	private static final Match createMatch(Matcher m, int from, CharSequence chs) {
		if (m.find(from)) {
			return new MatcherMatch(m, chs);
		}
		return null;
	}

	private static final TextRange matchRangeOf(MatchResult result) {
		return TextRanges.until(result.start(), result.end());
	}

	private static final TextRange groupRangeOf(MatchResult result, int group) {
		return TextRanges.until(result.start(group), result.end(group));
	}
}
