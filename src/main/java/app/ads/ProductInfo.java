/*
 * Immutable row data for the upgrade list; price is raw text that may be null or not a number, so
 * readers must parse it with a fallback.
 */
package app.ads;

/**
 * A VIP product of the store: its id, its price text as the store gives it, and whether the user
 * picked it.
 */
public class ProductInfo {
    private final String productId;
    private final String price;
    private final boolean selected;

    public ProductInfo(String productId, String price, boolean selected) {
        this.productId = productId;
        this.price = price;
        this.selected = selected;
    }

    public String getProductId() {
        return productId;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }
}
