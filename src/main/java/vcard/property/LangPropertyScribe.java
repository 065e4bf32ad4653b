/*
 * Maps LANG values to Language properties. The base is given LANGUAGE_TAG as the data type, and
 * fromText wraps the raw string.
 */
package vcard.property;

import ezvcard.VCardDataType;
import ezvcard.property.Language;
import ezvcard.property.VCardProperty;

public final class LangPropertyScribe extends StringPropertyScribe<Language> {

    /**
     * Creates a new language property scribe.
     */
    public LangPropertyScribe() {
        super(Language.class, "LANG", VCardDataType.LANGUAGE_TAG);
    }

    @Override
    public final VCardProperty fromText(String value) {
        return new Language(value);
    }
}
