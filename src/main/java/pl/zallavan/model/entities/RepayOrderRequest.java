/*
 * Request body for repaying a basket order: Gson writes the order id under "BasketOrderId" and the
 * list of payment type codes under "PaymentTypes".
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pl.zallavan.model.oldentities.PaymentTypeEnum;

public final class RepayOrderRequest implements Serializable {
    @SerializedName("BasketOrderId")
    private Integer basketOrderId;
    @SerializedName("PaymentTypes")
    private List<Integer> supportedPaymentTypes;

    public RepayOrderRequest() {
    }

    /**
     * Takes its payment types from PaymentTypeEnum.getSupportedPaymentMethods(). The no-argument
     * constructor leaves both fields null until Gson or the setters fill them.
     */
    public RepayOrderRequest(int newBasketOrderId) {
        this();
        this.basketOrderId = newBasketOrderId;
        this.supportedPaymentTypes = PaymentTypeEnum.getSupportedPaymentMethods();
    }

    public Integer getBasketOrderId() {
        return this.basketOrderId;
    }

    public List<Integer> getSupportedPaymentTypes() {
        return this.supportedPaymentTypes;
    }

    public void setBasketOrderId(Integer basketOrderId) {
        this.basketOrderId = basketOrderId;
    }

    public void setSupportedPaymentTypes(List<Integer> supportedPaymentTypes) {
        this.supportedPaymentTypes = supportedPaymentTypes;
    }
}
