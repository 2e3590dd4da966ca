package pl.zallavan.model.entities.basket;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Represents statuses for shop offer, check {@link #state} to build your behaviour
 */
public class OfferState implements Serializable {

    /**
     * The Id.
     */
    @SerializedName("Id")
    public int id;
    /**
     * The State.
     */
    @SerializedName("State")
    public int state;
    /**
     * The Stock
     */
    @SerializedName("Stock")
    @Nullable
    Integer stock;

    public Integer getStock() {
        // Returns 99 when the JSON carries no stock value.
        return stock == null ? 99 : stock;
    }

    /**
     * Check offer state
     *
     * @return true if offer is active
     */
    public boolean isActive() {
        // The states 1, 2 and 3 are separate checks; any other value makes all three return false.
        return state == 1;
    }

    /**
     * Check offer state
     *
     * @return true if offer is not active
     */
    public boolean isNotActive() {
        return state == 2;
    }

    /**
     * Check offer state
     *
     * @return true if offer is out of stock
     */
    public boolean isOutOfStock() {
        return state == 3;
    }
}
