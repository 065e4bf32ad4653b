package scribe;

import ezvcard.VCardDataType;
import ezvcard.VCardVersion;
import ezvcard.io.ParseContext;
import ezvcard.parameter.VCardParameters;
import ezvcard.property.RawProperty;
import ezvcard.property.VCardProperty;

import vcard.property.PropertyScribe;
import vcard.writer.WriterSettings;

/**
 * Marshals a property by its own name, with its value as it stands: for properties no scribe is
 * registered for, such as X-PRODID.
 */
public final class RawPropertyScribe extends PropertyScribe {
    /**
     * The name is given per instance, so each raw property name takes its own scribe.
     */
    public RawPropertyScribe(String name) {
        super(RawProperty.class, name);
    }

    @Override
    public final VCardDataType getVersionRule(VCardVersion version) {
        // There is no default data type; resolveVersionRule takes the one each property carries.
        return null;
    }

    @Override
    public final VCardDataType resolveVersionRule(VCardProperty property, VCardVersion version) {
        return ((RawProperty) property).getDataType();
    }

    @Override
    public final VCardProperty parseValue(String value, VCardDataType versionRule, VCardParameters parameters, ParseContext context) {
        // The value is kept unparsed along with the data type read, so writing it back gives the
        // same text.
        return new RawProperty(name, value, versionRule);
    }

    @Override
    public final String formatValue(VCardProperty property, WriterSettings settings) {
        // The value is written as stored, with no escaping or formatting.
        return ((RawProperty) property).getValue();
    }
}
