/*
 * Gives subclasses the shared handling of a property whose value is one string: each supplies its
 * class, name and an optional data type, plus fromText to build the property. Parsing unescapes
 * the raw value and passes it to fromText, and writing reads the TextProperty value back. The data
 * type is fixed once and reported for every version.
 */
package vcard.property;

import com.github.mangstadt.vinnie.io.VObjectPropertyValues;

import ezvcard.VCardDataType;
import ezvcard.VCardVersion;
import ezvcard.io.ParseContext;
import ezvcard.parameter.VCardParameters;
import ezvcard.property.TextProperty;
import ezvcard.property.VCardProperty;

import vcard.writer.WriterSettings;

/**
 * Marshals properties whose value is one text string, of one data type in every version.
 */
public abstract class StringPropertyScribe<T extends TextProperty> extends PropertyScribe {
    /**
     * TEXT unless the three-argument constructor names another; besides being the version rule, it
     * decides whether formatValue escapes.
     */
    public final VCardDataType dataType;

    public StringPropertyScribe(Class<T> type, String name) {
        this(type, name, VCardDataType.TEXT);
    }

    public StringPropertyScribe(Class<T> type, String name, VCardDataType dataType) {
        super(type, name);
        this.dataType = dataType;
    }

    public abstract VCardProperty fromText(String value);

    @Override
    public final VCardDataType getVersionRule(VCardVersion version) {
        return dataType;
    }

    @Override
    public final VCardProperty parseValue(String value, VCardDataType versionRule, VCardParameters parameters, ParseContext context) {
        return fromText(VObjectPropertyValues.unescape(value));
    }

    @Override
    public final String formatValue(VCardProperty property, WriterSettings settings) {
        String value = ((TextProperty) property).getValue();
        if (value == null) {
            return "";
        }
        // Only text is escaped, and as for XML values, 2.1 output is written unescaped.
        return settings.version == VCardVersion.V2_1 || dataType != VCardDataType.TEXT ? value : VObjectPropertyValues.escape(value);
    }
}
