/*
 * One block of a product description, read by Gson. The type code picks which of text, movie,
 * picture or related products the block carries.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Paragraph implements Serializable {

    /**
     * Holds one of the ParagraphType codes, kept as a raw int so it matches the JSON number
     * directly.
     */
    @SerializedName("Type")
    public int type;

    @SerializedName("Text")
    public String text;

    @SerializedName("Title")
    public String title;

    @SerializedName("Movie")
    public DescriptionMovie movie;

    @SerializedName("Picture")
    public DescriptionPicture picture;

    @SerializedName("RelatedProducts")
    public List<RelatedProduct> relatedProducts;

    /**
     * Int constants rather than an enum, so the codes compare directly with the type field.
     */
    public static class ParagraphType {
        public static final int TEXT = 0;
        public static final int PICTURE = 1;
        public static final int MOVIE = 2;
        public static final int RELATED_PRODUCTS = 3;
    }
}
