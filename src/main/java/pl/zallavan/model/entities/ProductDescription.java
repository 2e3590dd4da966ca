/*
 * Gson model of a product description: a specification list and a list of typed paragraphs.
 */
package pl.zallavan.model.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ProductDescription implements Serializable {

    @SerializedName("Specification")
    public List<Specification> specification;

    @SerializedName("Paragraphs")
    public List<Paragraph> paragraphs;
}
