/*
 * Reads and writes TEL values, which hold either free text or a TelUri. The declared rule is
 * always TEXT, while resolveVersionRule picks URI only for a 4.0 property with no text, and
 * parseValue builds from a parsed TelUri only when handed the URI rule. formatValue prefers the
 * text, escaped except in 2.1; otherwise it writes the full URI for 4.0 and just its number for
 * older versions.
 */
package vcard.property;

import com.github.mangstadt.vinnie.io.VObjectPropertyValues;

import ezvcard.VCard;
import ezvcard.VCardDataType;
import ezvcard.VCardVersion;
import ezvcard.io.ParseContext;
import ezvcard.parameter.VCardParameters;
import ezvcard.property.Telephone;
import ezvcard.property.VCardProperty;
import ezvcard.util.TelUri;

import vcard.writer.WriterSettings;

/**
 * Marshals TEL: a number as text, or a tel URI, which only 4.0 writes as such.
 */
public final class TelephonePropertyScribe extends PropertyScribe {
    public TelephonePropertyScribe() {
        super(Telephone.class, "TEL");
    }

    @Override
    public final VCardDataType getVersionRule(VCardVersion version) {
        return VCardDataType.TEXT;
    }

    @Override
    public final VCardDataType resolveVersionRule(VCardProperty property, VCardVersion version) {
        // Text wins: a property holding both text and a URI resolves to TEXT, as formatValue also
        // writes the text first.
        return ((Telephone) property).getText() == null && version == VCardVersion.V4_0 ? VCardDataType.URI : VCardDataType.TEXT;
    }

    @Override
    public final VCardProperty parseValue(String value, VCardDataType versionRule, VCardParameters parameters, ParseContext context) {
        String text = VObjectPropertyValues.unescape(value);
        return versionRule == VCardDataType.URI ? new Telephone(TelUri.parse(text)) : new Telephone(text);
    }

    @Override
    public final void addParameters(VCardProperty property, VCardParameters parameters, VCardVersion version, VCard vcard) {
        PropertyScribe.updatePreference(property, parameters, version, vcard);
    }

    @Override
    public final String formatValue(VCardProperty property, WriterSettings settings) {
        Telephone telephone = (Telephone) property;
        if (telephone.getText() != null) {
            return settings.version == VCardVersion.V2_1 ? telephone.getText() : VObjectPropertyValues.escape(telephone.getText());
        }
        TelUri uri = telephone.getUri();
        if (uri == null) {
            // With neither text nor a URI the value is empty.
            return "";
        }
        return settings.version == VCardVersion.V4_0 ? uri.toString() : uri.getNumber();
    }
}
