package pl.zallavan.model.entities.basket;

import com.google.gson.annotations.SerializedName;

/**
 * The type Method.
 */
public class Method {

    /**
     * The Id.
     */
    @SerializedName("Id")
    public String id;
    /**
     * The Type.
     */
    @SerializedName("Type")
    public int type;
}
