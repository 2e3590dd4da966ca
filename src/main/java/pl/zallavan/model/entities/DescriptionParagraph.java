/*
 * One block of a product description: an int type code from DescriptionParagraphType beside
 * optional paragraph, related product, specification and recommendations objects.
 */
package pl.zallavan.model.entities;

import pl.zallavan.model.models.recommendations.ProductRecommendations;

public class DescriptionParagraph {

    /**
     * Plain int codes 0 to 8 rather than an enum, so the type field can hold any int, including
     * ones outside this set.
     */
    @SuppressWarnings("unused")
    public static class DescriptionParagraphType {
        public static final int PARAGRAPH_TEXT = 0;
        public static final int PARAGRAPH_PICTURE = 1;
        public static final int PARAGRAPH_MOVIE = 2;
        public static final int PARAGRAPH_RELATED_PRODUCTS = 3;
        public static final int SPECIFICATION = 4;
        public static final int FOOTER = 5;
        public static final int HEADER = 6;
        public static final int EMPTY = 7;
        public static final int PRICE_HISTORY = 8;
    }

    public Paragraph paragraph;
    public RelatedProduct relatedProduct;
    public Specification specification;
    public ProductRecommendations recommendations;
    public int type;
}
