/*
 * Collection of Kotlin MatchGroup entries that can also be read by group index.
 */
package regex;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.text.MatchGroup;

public interface MatchList extends Collection<MatchGroup>, KMappedMarker {

	MatchGroup get(int index);
}
