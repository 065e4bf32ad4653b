package vcard.property;

import ezvcard.property.FormattedName;
import ezvcard.property.VCardProperty;

/**
 * Marshals the FN property, the name a contact is shown by.
 */
public final class FormattedNamePropertyScribe extends StringPropertyScribe<FormattedName> {
    public FormattedNamePropertyScribe() {
        // FN takes the TEXT data type in every version, set by the two-argument super constructor.
        super(FormattedName.class, "FN");
    }

    @Override
    public final VCardProperty fromText(String value) {
        return new FormattedName(value);
    }
}
