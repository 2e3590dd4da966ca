package regex;

import java.util.Collection;

import markers.CollectionMarker;

/**
 * Collection of MatchGroup that can also be read by index.
 */
public interface MatchList extends Collection<MatchGroup>, CollectionMarker {

	MatchGroup get(int index);
}
