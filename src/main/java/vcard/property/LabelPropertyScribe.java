/*
 * Maps LABEL values to Label properties; fromText wraps the given string in a new Label.
 */
package vcard.property;

import ezvcard.property.Label;
import ezvcard.property.VCardProperty;

public final class LabelPropertyScribe extends StringPropertyScribe<Label> {

    /**
     * Creates a new label property scribe.
     */
    public LabelPropertyScribe() {
        super(Label.class, "LABEL");
    }

    @Override
    public final VCardProperty fromText(String value) {
        return new Label(value);
    }
}
