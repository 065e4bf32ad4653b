/*
 * Supplies the Anniversary factories that DateOrTimePropertyScribe needs, one for each value form:
 * a partial date, free text, or a Calendar.
 */
package vcard.property;

import java.util.Calendar;

import ezvcard.property.Anniversary;
import ezvcard.property.DateOrTimeProperty;

public final class AnniversaryPropertyScribe extends DateOrTimePropertyScribe {
    /**
     * Creates a new anniversary property scribe.
     */
    public AnniversaryPropertyScribe() {
        super(Anniversary.class, "ANNIVERSARY");
    }

    @Override
    public final DateOrTimeProperty fromDateValue(ezvcard.util.PartialDate value) {
        return new Anniversary(value);
    }

    @Override
    public final DateOrTimeProperty fromText(String value) {
        return new Anniversary(value);
    }

    @Override
    public final DateOrTimeProperty fromCalendar(Calendar cal, boolean hasTime) {
        return new Anniversary(cal, hasTime);
    }
}
