/*
 * A location filter built from a Locations result: its promoted and full city lists are converted
 * into IdNameFilter options of type "city". The filter itself is "SingleChoice" and uses the
 * shared location id from Filters. The private constructor exists only so that clone can build a
 * copy from existing lists.
 */
package pl.zallavan.model.oldentities;

import java.util.ArrayList;
import java.util.List;

import pl.zallavan.model.entities.Location;
import pl.zallavan.model.entities.Locations;

public class LocationFilter extends Filter {

    private final ArrayList<IdNameFilter> promotedCities;

    private final ArrayList<IdNameFilter> allCities;

    private LocationFilter(ArrayList<IdNameFilter> promotedCities, ArrayList<IdNameFilter> allCities, String name) {
        super("SingleChoice", Filters.LOCATION_ID, name);
		this.promotedCities = promotedCities;
		this.allCities = allCities;
    }

    public LocationFilter(Locations locations) {
		super("SingleChoice", Filters.LOCATION_ID, locations.name);
		promotedCities = saveLocationsInList(locations.cities.promoted, "city");
		allCities = saveLocationsInList(locations.cities.all, "city");
    }

    /**
     * Each Location becomes an option whose id is its numeric id as text, so id 42 gives "42"; the
     * list is presized to the input size.
     */
    private ArrayList<IdNameFilter> saveLocationsInList(List<Location> locations, String type) {
		ArrayList<IdNameFilter> saved = new ArrayList<>(locations.size());
		for (final Location location : locations) {
			saved.add(new IdNameFilter(type, String.valueOf(location.id), location.name));
		}
		return saved;
    }

    @Override
    protected Object clone() {
        // Copies the lists shallowly, so both filters share the same option objects; only the
        // lists and the name string are new.
        return new LocationFilter(
			   (ArrayList<IdNameFilter>) promotedCities.clone(),
			   (ArrayList<IdNameFilter>) allCities.clone(),
			   new String(name));
    }

	/**
	 * Returns the internal list, so any change made through it alters this filter.
	 */
	public ArrayList<IdNameFilter> getAllCities() {
		return allCities;
	}

	/**
	 * Builds a fresh list with the promoted cities first and then all cities, so a city present in
	 * both lists appears twice.
	 */
	public ArrayList<IdNameFilter> getAllFilterOptions() {
		final ArrayList<IdNameFilter> everything = new ArrayList<>();
		everything.addAll(promotedCities);
		everything.addAll(allCities);
		return everything;
	}

	public ArrayList<IdNameFilter> getPromotedCities() {
		return promotedCities;
	}
}
