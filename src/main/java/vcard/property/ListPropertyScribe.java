package vcard.property;

import vcard.VCardDataType;
import vcard.VCardVersion;
import vcard.model.TextListProperty;
import vcard.model.VCardProperty;
import vcard.parameter.VCardParameters;
import vcard.parsing.ParseContext;
import vcard.writer.WriterSettings;

import vobject.PropertyValues;

import java.util.ArrayList;
import java.util.List;

public abstract class ListPropertyScribe<T extends TextListProperty> extends PropertyScribe {
    @Override
    public final VCardDataType getVersionRule(VCardVersion version) {
        return VCardDataType.TEXT;
    }

    @Override
    public final VCardProperty parseValue(String value, VCardDataType versionRule, VCardParameters parameters, ParseContext context) {
        // The value is split on commas, so "a,b,c" becomes three values.
        List<String> values = PropertyValues.splitList(value, -1, ',');
        T property = createValue();
        property.values.addAll(values);
        return property;
    }

    public abstract T createValue();

    @Override
    public final String formatValue(VCardProperty property, WriterSettings settings) {
        ArrayList values = ((TextListProperty) property).values;
        String newline = PropertyValues.NEWLINE;
        StringBuilder builder = new StringBuilder();
        // The first flag places commas only between values. An empty list gives an empty string.
        boolean first = true;
        for (Object value : values) {
            if (!first) {
                builder.append(',');
            }
            // A null entry is written as the text null. It is not skipped.
            if (value == null) {
                builder.append("null");
            } else {
                PropertyValues.appendEscaped(value.toString(), true, builder);
            }
            first = false;
        }
        return builder.toString();
    }
}
