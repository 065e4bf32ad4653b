package vcard.property;

import ezvcard.VCardDataType;
import ezvcard.property.UriProperty;

/**
 * Marshals properties whose value is a URI.
 */
public abstract class UriPropertyScribe<T extends UriProperty> extends StringPropertyScribe<T> {
    public UriPropertyScribe(Class<T> type, String name) {
        // Values are typed URI, so formatValue never escapes them.
        super(type, name, VCardDataType.URI);
    }
}
