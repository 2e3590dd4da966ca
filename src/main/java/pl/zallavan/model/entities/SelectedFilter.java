/*
 * A filter's chosen option ids, kept sorted in a TreeSet, with value equality and a total order so
 * filters can be compared or kept in sorted collections. copy() returns an independent snapshot.
 * The constructor and getSelectedIds share the very set they receive or hold, so changes made
 * through it change this filter.
 */
package pl.zallavan.model.entities;

import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Iterator;
import java.util.TreeSet;

public class SelectedFilter implements Comparable<SelectedFilter>, Serializable{
    private final String id;
    private final TreeSet<Integer> selectedIds;

    public SelectedFilter(String id, @Nullable TreeSet<Integer> selectedTreeSet) {
        this.id = id;
        // A null set becomes an empty one, so selectedIds is never null afterwards; a non-null set
        // is stored as is, not copied.
        this.selectedIds = selectedTreeSet != null ? selectedTreeSet : new TreeSet<>();
    }

    public boolean anythingSelected() {
        return !selectedIds.isEmpty();
    }

    public SelectedFilter copy() {
        return new SelectedFilter(id, new TreeSet<>(selectedIds));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        SelectedFilter that = (SelectedFilter) obj;
        return id.equals(that.id) && (selectedIds != null ? selectedIds.equals(that.selectedIds) : that.selectedIds == null);
    }

    public String getId() {
        return id;
    }

    public TreeSet<Integer> getSelectedIds() {
        return selectedIds;
    }

    @Override
    public int hashCode() {
        int result = id.hashCode();
        result = 31 * result + (selectedIds != null ? selectedIds.hashCode() : 0);
        return result;
    }

    /**
     * Orders by id, then by how many options are selected, then element by element in ascending
     * order. For example, {1,5} vs {1,7} compares 5 with 7 and returns a negative value, while {9}
     * vs {1,2} returns 1 - 2 = -1 by size alone.
     */
    @Override
    public int compareTo(SelectedFilter otherFilter) {
        int compareResult = id.compareTo(otherFilter.id);

        if (compareResult == 0) {
            Iterator<Integer> selectedIdsIterator = this.selectedIds.iterator();
            Iterator<Integer> otherFilterSelectedIdsIterator = otherFilter.selectedIds.iterator();

            if(this.selectedIds.size() == otherFilter.selectedIds.size()) {

                while (compareResult == 0 && selectedIdsIterator.hasNext()) {
                    compareResult = selectedIdsIterator.next().compareTo(otherFilterSelectedIdsIterator.next());
                }
            }
            else {
                compareResult = this.selectedIds.size() - otherFilter.selectedIds.size();
            }
        }

        return compareResult;
    }
}
