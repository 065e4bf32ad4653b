package vcard.property;

import ezvcard.property.Url;
import ezvcard.property.VCardProperty;

/**
 * Marshals {@link Url} properties.
 */
public final class UrlPropertyScribe extends UriPropertyScribe<Url> {
    /**
     * Creates a new URL property scribe.
     */
    public UrlPropertyScribe() {
        // The property name is URL, and its value is handled as a URI.
        super(Url.class, "URL");
    }

    @Override
    public final VCardProperty fromText(String value) {
        // Wraps the given value text, unchanged, in a new Url property.
        return new Url(value);
    }
}
