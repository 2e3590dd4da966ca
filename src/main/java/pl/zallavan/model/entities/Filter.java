/*
 * Describes one product filter read by Gson: id, name, a type string, option and range lists, and
 * an optional special type. Getters and setters expose each field one to one, with no checks or
 * copies.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Filter implements Serializable {
    /**
     * type is a free string from JSON, so compare it with these constants by equals and expect
     * other values or null too.
     */
    public static final String TYPE_MULTICHOICE = "MultiChoice";

    public static final String TYPE_RANGE = "Range";

    @SerializedName("Id")
    private int Id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Options")
    private List<FilterOption> options;

    @SerializedName("Ranges")
    private List<RangeOption> ranges;

    @SerializedName("SpecialType")
    private FiltersSpecialType specialType;

    @SerializedName("Type")
    private String type;

    public int getId() {
        return Id;
    }

    public String getName() {
        return name;
    }

    public List<FilterOption> getOptions() {
        return options;
    }

    public List<RangeOption> getRanges() {
        return ranges;
    }

    public FiltersSpecialType getSpecialType() {
        return specialType;
    }

    public String getType() {
        return type;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<FilterOption> options) {
        this.options = options;
    }

    public void setRanges(List<RangeOption> ranges) {
        this.ranges = ranges;
    }

    public void setSpecialType(FiltersSpecialType specialType) {
        this.specialType = specialType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
