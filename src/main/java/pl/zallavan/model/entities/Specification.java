/*
 * A named group of Attribute entries, read by Gson from "Name" and "Attributes".
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Specification implements Serializable
{
	@SerializedName("Name") public String name;
	@SerializedName("Attributes") public List<Attribute> attributes;
}
