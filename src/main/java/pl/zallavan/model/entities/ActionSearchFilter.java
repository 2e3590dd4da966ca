/*
 * Gson model of one search-action filter; id and selectedIds come from the capitalized JSON
 * fields, and either stays null when absent.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One filter of a search action: the filter id and the ids of its selected values (cf.
 * SelectedFilter).
 */
public class ActionSearchFilter implements Serializable {

    @SerializedName("Id")
    public String id;

    @SerializedName("SelectedIds")
    public List<Integer> selectedIds;
}
