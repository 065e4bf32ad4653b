/*
 * Base for scribes whose property value is a comma-separated text list. Parsing splits the value
 * into strings and adds them to an empty property that the subclass supplies through createValue.
 * Formatting joins the values back with commas. Every version uses TEXT.
 */
package vcard.property;

import ezvcard.VCardDataType;
import ezvcard.VCardVersion;
import ezvcard.io.ParseContext;
import ezvcard.parameter.VCardParameters;
import ezvcard.property.TextListProperty;
import ezvcard.property.VCardProperty;
import vcard.writer.WriterSettings;

import com.github.mangstadt.vinnie.io.VObjectPropertyValues;

import java.util.List;

public abstract class ListPropertyScribe<T extends TextListProperty> extends PropertyScribe {
    public ListPropertyScribe(Class<T> type, String name) {
        super(type, name);
    }

    @Override
    public final VCardDataType getVersionRule(VCardVersion version) {
        return VCardDataType.TEXT;
    }

    @Override
    public final VCardProperty parseValue(String value, VCardDataType versionRule, VCardParameters parameters, ParseContext context) {
        // The list is split before createValue runs; the new property gets every parsed value, in
        // order.
        List<String> values = VObjectPropertyValues.parseList(value);
        T property = createValue();
        property.getValues().addAll(values);
        return property;
    }

    public abstract T createValue();

    @Override
    public final String formatValue(VCardProperty property, WriterSettings settings) {
        List values = ((TextListProperty) property).getValues();
        String newline = ezvcard.util.StringUtils.NEWLINE;
        StringBuilder builder = new StringBuilder();
        boolean first = true;
        // Each value is escaped, so a comma inside a value cannot split it: the values "a,b" and
        // "c" are written as a\,b,c. A null element is written as the text null, and an empty list
        // yields "".
        for (Object value : values) {
            if (!first) {
                builder.append(',');
            }
            if (value == null) {
                builder.append("null");
            } else {
                builder.append(VObjectPropertyValues.escape(value.toString()));
            }
            first = false;
        }
        return builder.toString();
    }
}
