package pl.zallavan.model.entities.basket;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The Coupon state.
 */
public final class CouponState implements Serializable {

    /**
     * The Error message.
     */
    @SerializedName("ErrorMessage")
    private final String errorMessage;
    /**
     * The Id.
     */
    @SerializedName("ShopId")
    private final int id;
    /**
     * The State.
     */
    @SerializedName("State")
    private final int state;
    /**
     * The Value.
     */
    @SerializedName("Value")
    private final String value;

    /**
     * Instantiates a new Coupon state.
     *
     * @param id           the id
     * @param state        the state
     * @param value        the value
     * @param errorMessage the error message
     */
    public CouponState(int id, int state, String value, String errorMessage) {
        // Immutable; the fields are set here or by Gson. The id is read from the "ShopId" key.
        this.id = id;
        this.state = state;
        this.value = value;
        this.errorMessage = errorMessage;
    }

    /**
     * Gets error message.
     *
     * @return the error message
     */
    public final String getErrorMessage() {
        // Null when the JSON carries no error message.
        return this.errorMessage;
    }

    /**
     * Gets id.
     *
     * @return the id
     */
    public final int getId() {
        return this.id;
    }

    /**
     * Gets state.
     *
     * @return the state
     */
    public final int getState() {
        // Returned as the raw integer; no named values are defined for it here.
        return this.state;
    }

    /**
     * Gets value.
     *
     * @return the value
     */
    public final String getValue() {
        return this.value;
    }
}
