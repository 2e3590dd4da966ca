/*
 * Event object carrying one SelectedFilter in a final field that is set at construction.
 */
package pl.zallavan.model.events;

import pl.zallavan.model.entities.SelectedFilter;

public class ApplyFilterEvent {

    public final SelectedFilter filter;

    public ApplyFilterEvent(SelectedFilter selectedFilter) {
        this.filter = selectedFilter;
    }
}
