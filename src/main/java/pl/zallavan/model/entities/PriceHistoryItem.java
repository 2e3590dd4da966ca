/*
 * One point in a product's price history, read by Gson as a date and a price.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

public class PriceHistoryItem implements Serializable {

    @SerializedName("Date")
    public Date date;

    @SerializedName("Price")
    public double price;

}
