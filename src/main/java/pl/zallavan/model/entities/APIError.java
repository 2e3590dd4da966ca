/*
 * Gson-mapped error body holding a numeric code and a message; the constants name specific
 * errorCode values.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class APIError implements Serializable {
    public static final int ERROR_WRONG_EMAIL_ALREADY_EXIST = 10112;
    public static final int ERROR_USER_ACCOUNT_DOESNT_EXIST = 99101;
    public static final int ERROR_INVALID_EMAIL = 10125;
    public static final int ERROR_PERSONAL_DATA_PROCESSING_CONSENT_REQUIRED = 10107;


    /**
     * Stays 0 when the JSON lacks ErrorCode, which matches none of the constants.
     */
    @SerializedName("ErrorCode")
    public int errorCode;

    @SerializedName("Message")
    public String message;
}
