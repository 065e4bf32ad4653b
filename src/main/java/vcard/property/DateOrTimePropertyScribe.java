/*
 * Converts date properties to vCard text and back, leaving subclasses to build the property from a
 * calendar, a partial date or text. Parsing tries the forms from strictest to loosest, so it never
 * throws for a bad value: full date, then partial date, then text. Writing uses the first field
 * that is set: a full date in any version, then text or a partial date only in 4.0, or else an
 * empty value.
 */
package vcard.property;

import com.github.mangstadt.vinnie.io.VObjectPropertyValues;

import java.util.Calendar;

import ezvcard.VCardDataType;
import ezvcard.VCardVersion;
import ezvcard.io.ParseContext;
import ezvcard.parameter.VCardParameters;
import ezvcard.property.DateOrTimeProperty;
import ezvcard.property.VCardProperty;
import ezvcard.util.PartialDate;
import ezvcard.util.VCardDateFormat;

import vcard.writer.WriterSettings;

/**
 * Marshals date properties: a date with or without a time, a partial date or (4.0) free text.
 */
public abstract class DateOrTimePropertyScribe<T extends DateOrTimeProperty> extends PropertyScribe {
    public DateOrTimePropertyScribe(Class<T> type, String name) {
        super(type, name);
    }

    public abstract DateOrTimeProperty fromDateValue(PartialDate value);

    public abstract DateOrTimeProperty fromText(String value);

    public abstract DateOrTimeProperty fromCalendar(Calendar cal, boolean hasTime);

    @Override
    public final VCardDataType getVersionRule(VCardVersion version) {
        return version == VCardVersion.V4_0 ? VCardDataType.DATE_AND_OR_TIME : VCardDataType.DATE_TIME;
    }

    @Override
    public final VCardDataType resolveVersionRule(VCardProperty property, VCardVersion version) {
        DateOrTimeProperty date = (DateOrTimeProperty) property;
        // TEXT is declared only in 4.0; in 2.1 and 3.0 a text date is typed DATE or DATE_TIME
        // according to hasTime.
        if (version == VCardVersion.V4_0 && date.getText() != null) {
            return VCardDataType.TEXT;
        }
        return date.hasTime() ? VCardDataType.DATE_TIME : VCardDataType.DATE;
    }

    @Override
    public final VCardProperty parseValue(String value, VCardDataType versionRule, VCardParameters parameters, ParseContext context) {
        // Unescaped once, so every parser below sees the same string.
        String text = VObjectPropertyValues.unescape(value);
        if (versionRule == VCardDataType.TEXT) {
            return fromText(text);
        }
        try {
            // Whether a time was present is read from the text itself, not from the calendar.
            return fromCalendar(VCardDateFormat.parseAsCalendar(text), VCardDateFormat.dateHasTime(text));
        } catch (IllegalArgumentException notADate) {
            // 4.0 also has partial dates, such as --0412 for a day without a year.
            try {
                return fromDateValue(PartialDate.parse(text));
            } catch (IllegalArgumentException notAPartialDate) {
                // Reached in any version, so even 2.1 and 3.0 values that are not dates are kept
                // as text.
                return fromText(text);
            }
        }
    }

    @Override
    public final String formatValue(VCardProperty property, WriterSettings settings) {
        DateOrTimeProperty date = (DateOrTimeProperty) property;
        if (date.getDate() != null) {
            DateValueFormatter formatter = new DateValueFormatter(date.getDate());
            formatter.timeIncluded = date.hasTime();
            // Only 3.0 gets the extended form, and the time is written as local, not UTC.
            formatter.extended = settings.version == VCardVersion.V3_0;
            formatter.utc = false;
            return formatter.format2();
        }
        if (settings.version == VCardVersion.V4_0) {
            if (date.getText() != null) {
                return VObjectPropertyValues.escape(date.getText());
            }
            if (date.getPartialDate() != null) {
                return date.getPartialDate().toISO8601(false);
            }
        }
        return "";
    }
}
