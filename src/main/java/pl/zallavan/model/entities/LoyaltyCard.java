/*
 * Describes a saved loyalty card as read by Gson, with its barcode format held as an int code. A
 * static table maps codes 1 to 17 to format names; parseCodeType turns a name into its code, and
 * getCodeType turns the stored code back into a name. A code missing from the table reads back as
 * CODE_128. An unknown name parses to 0, which the table lacks, so it also reads back as CODE_128.
 */
package pl.zallavan.model.entities;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class LoyaltyCard implements Serializable {
    public static final String CODE_TYPE = "codeType";
    /**
     * Same text as the entry for code 5, so the fallback is a name that parseCodeType maps back to
     * 5.
     */
    public static final String DEFAULT_CODE_TYPE = "CODE_128";
    public static final String LOYALTY_CARDS_SHARED_PREFERENCES = "llsp";
    /**
     * Filled once in the static block and only read afterwards; the keys are 1 to 17 and each name
     * appears once, so a reverse search by name finds at most one code.
     */
    private static final HashMap<Integer, String> CODE_TYPES = new HashMap<>();

    static {
        CODE_TYPES.put(1, "AZTEC");
        CODE_TYPES.put(2, "CODABAR");
        CODE_TYPES.put(3, "CODE_39");
        CODE_TYPES.put(4, "CODE_93");
        CODE_TYPES.put(5, "CODE_128");
        CODE_TYPES.put(6, "DATA_MATRIX");
        CODE_TYPES.put(7, "EAN_8");
        CODE_TYPES.put(8, "EAN_13");
        CODE_TYPES.put(9, "ITF");
        CODE_TYPES.put(10, "MAXICODE");
        CODE_TYPES.put(11, "PDF_417");
        CODE_TYPES.put(12, "QR_CODE");
        CODE_TYPES.put(13, "RSS_14");
        CODE_TYPES.put(14, "RSS_EXPANDED");
        CODE_TYPES.put(15, "UPC_A");
        CODE_TYPES.put(16, "UPC_E");
        CODE_TYPES.put(17, "UPC_EAN_EXTENSION");
    }

    @SerializedName("ClientId")
    private String clientId;
    @SerializedName("CodeType")
    private int codeType;
    @SerializedName("CreatedDate")
    private Date createdDate;
    @SerializedName("CustomCardName")
    private String customCardName;
    @SerializedName("CustomCardPhotoUrl")
    private String customCardPhotoUrl;

    @SerializedName("CustomCardSmallPhotoUrl")
    private String CustomCardSmallPhotoUrl;

    @SerializedName("Description")
    private String description;

    @SerializedName("Id")
    private int id;
    @SerializedName("LastEditDate")
    private Date lastEditDate;
    @SerializedName("Retailer")
    private LoyaltyCardRetailer retailer;

    /**
     * Linear search comparing names exactly and case-sensitively: "QR_CODE" gives 12, while
     * "qr_code", an unknown name or null give 0.
     */
    public static int parseCodeType(@Nullable String value) {
        if (value == null) return 0;
        for (Map.Entry<Integer, String> typeEntry : CODE_TYPES.entrySet()) {
            if (value.equals(typeEntry.getValue())) {
                return typeEntry.getKey();
            }
        }
        return 0;
    }

    public String getClientId() {
        return this.clientId;
    }

    @NonNull
    @SuppressWarnings("WeakerAccess")
    public String getCodeType() {
        // Looks up the stored code; 8 gives "EAN_13", while 0 or 18 are absent and fall back to
        // DEFAULT_CODE_TYPE.
        String checkedValue = CODE_TYPES.get(this.codeType);
        if (checkedValue == null) {
            return DEFAULT_CODE_TYPE;
        }

        return checkedValue;
    }

    public String getCustomCardName() {
        return this.customCardName;
    }

    public String getCustomCardPhotoUrl() {
        return this.customCardPhotoUrl;
    }

    public String getCustomCardSmallPhotoUrl() {
        return CustomCardSmallPhotoUrl;
    }

    public String getDescription() {
        return this.description;
    }

    public int getId() {
        return this.id;
    }

    public LoyaltyCardRetailer getRetailer() {
        return this.retailer;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCodeType(int codeType) {
        this.codeType = codeType;
    }

    public void setCreatedDate(Date createdDate) {
        this.createdDate = createdDate;
    }

    public void setCustomCardName(String customCardName) {
        this.customCardName = customCardName;
    }

    public void setCustomCardPhotoUrl(String customCardPhotoUrl) {
        this.customCardPhotoUrl = customCardPhotoUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastEditDate(Date lastEditDate) {
        this.lastEditDate = lastEditDate;
    }

    public void setRetailer(LoyaltyCardRetailer retailer) {
        this.retailer = retailer;
    }
}
