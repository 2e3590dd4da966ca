/*
 * Declares Regex as a final subclass of MatchBase that adds no members.
 */
package regex;

public final class Regex extends MatchBase {
}
