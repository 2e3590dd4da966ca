/*
 * Basic shop details read by Gson: id, display name and logo URL, all strings.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ShopBasic implements Serializable
{
    @SerializedName("Id") public String id;
    @SerializedName("Name") public String name;
    @SerializedName("LogoUrl") public String logoUrl;
}
