package vcard.property;

import ezvcard.property.ProductId;
import ezvcard.property.VCardProperty;

/**
 * Marshals the PRODID property, which names the program that wrote the vCard.
 */
public final class ProductIdPropertyScribe extends StringPropertyScribe<ProductId> {
    public ProductIdPropertyScribe() {
        super(ProductId.class, "PRODID");
    }

    @Override
    public final VCardProperty fromText(String value) {
        // The value arrives already unescaped by StringPropertyScribe.parseValue, so it is stored
        // as given.
        return new ProductId(value);
    }
}
