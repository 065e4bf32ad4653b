package vcard.property;

import ezvcard.VCard;
import ezvcard.VCardDataType;
import ezvcard.VCardVersion;
import ezvcard.io.ParseContext;
import ezvcard.parameter.VCardParameters;
import ezvcard.property.VCardProperty;
import vcard.writer.WriterSettings;

import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.xml.namespace.QName;

/**
 * Base class for turning one vCard property class into its text value and back.
 */
public abstract class PropertyScribe<T extends VCardProperty> {
    public final Class<T> type;

    public final String name;
    public final QName qname;

    /**
     * Creates a property scribe.
     *
     * @param type the type of property being represented
     * @param name the name of the property
     */
    public PropertyScribe(Class<T> type, String name) {
        // The XML name is always lowercased and placed in the 4.0 namespace, whatever version is
        // written. For example, "ADR" becomes "adr".
        QName qname = new QName(VCardVersion.V4_0.getXmlNamespace(), name.toLowerCase());

        this.type = type;
        this.name = name;
        this.qname = qname;
    }

    /**
     * Finds the property with the highest ("best") pref value.
     *
     * @param property   the property that is being written
     * @param parameters the property's parameters
     * @param version    the target version
     * @param vcard      the vCard
     */
    public static void updatePreference(VCardProperty property, VCardParameters parameters, VCardVersion version, VCard vcard) {
        // Despite the doc above, the smallest PREF number wins. PREF 1 beats PREF 2, and on a tie
        // the first property found keeps the spot.
        VCardProperty bestProperty = null;
        switch (version) {
            case V2_1:
            case V3_0:
                parameters.replace("PREF", (String) null);

                //find the property with the highest PREF value
                Integer bestPref = null;
                Class<? extends VCardProperty> clazz = property.getClass();
                for (VCardProperty other : vcard.getProperties(clazz)) {
                    Integer pref;
                    // A property whose PREF cannot be read is skipped, so the write is not
                    // aborted.
                    try {
                        pref = other.getParameters().getPref();
                    } catch (IllegalStateException e) {
                        continue;
                    }

                    // Properties without PREF can never win.
                    if (pref == null) {
                        continue;
                    }

                    if (bestPref == null || pref < bestPref) {
                        bestPref = pref;
                        bestProperty = other;
                    }
                }

                // This is an identity check, so only this exact object gets TYPE=pref. If no
                // property of this class has a PREF, nothing is added.
                if (property == bestProperty) {
                    parameters.put("TYPE", "pref");
                }
                break;
            case V4_0:
                // In 4.0, a TYPE=pref on the property is turned into PREF=1.
                List<String> types = property.getParameters().get("TYPE");
                for (String type : types) {
                    // The match ignores case. The entry removed uses the property's own spelling.
                    if ("pref".equalsIgnoreCase(type)) {
                        // Remove the pref type parameter
                        Object typeParameterKey = VCardParameters.TYPE;
                        Map<String, List<String>> map = parameters.getMap();
                        List<String> list = map.get(typeParameterKey);
                        if (list != null) {
                            list.remove(type);
                            // An emptied TYPE list is removed entirely so no empty TYPE parameter
                            // remains.
                            if (list.isEmpty()) {
                                map.remove(typeParameterKey);
                            }
                        }

                        // Set PREF parameter
                        Integer maybeMaxPref = 1;
                        parameters.replace("PREF", (maybeMaxPref == null) ? null : maybeMaxPref.toString());
                        // Only the first pref entry is converted.
                        break;
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Determines the rules to apply to this property during the current vCard
     * version. The default implementation calls {@link #getVersionRule}.
     *
     * @param property the vCard property
     * @param version  the version that the vCard is being written as
     * @return the rules to apply to the property
     */
    public VCardDataType resolveVersionRule(T property, VCardVersion version) {
        // The default ignores the property itself and depends only on the version.
        return getVersionRule(version);
    }

    public abstract VCardDataType getVersionRule(VCardVersion version);

    public abstract T parseValue(String value, VCardDataType versionRule, VCardParameters parameters, ParseContext context);

    public void addParameters(T property, VCardParameters parameters, VCardVersion version, VCard vcard) {
    }

    /**
     * Marshals the property's value to a string.
     *
     * @param property the property
     * @param settings the write settings
     * @return the value string
     */
    public abstract String formatValue(T property, WriterSettings settings);

    /**
     * Parameters are attached only after parseValue returns, so parseValue cannot rely on
     * property.parameters.
     */
    public final T parseProperty(String value, VCardDataType versionRule, VCardParameters parameters, ParseContext context) {
        T property = parseValue(value, versionRule, parameters, context);
        // This replaces any parameters that parseValue set.
        property.setParameters(parameters);
        return property;
    }

    public static final class DateValueFormatter {
        public final Date date;

        /**
         * With the defaults, format2 uses the UTC date-time basic form.
         */
        public boolean utc = true;
        public boolean extended = false;
        public boolean timeIncluded = true;

        /**
         * @param date the date to format
         */
        public DateValueFormatter(Date date) {
            this.date = date;
        }

        public final String format2() {
            ezvcard.util.VCardDateFormat format = timeIncluded ? utc ? extended ? ezvcard.util.VCardDateFormat.UTC_DATE_TIME_EXTENDED : ezvcard.util.VCardDateFormat.UTC_DATE_TIME_BASIC : extended ? ezvcard.util.VCardDateFormat.DATE_TIME_EXTENDED : ezvcard.util.VCardDateFormat.DATE_TIME_BASIC : extended ? ezvcard.util.VCardDateFormat.DATE_EXTENDED : ezvcard.util.VCardDateFormat.DATE_BASIC;
            return format.format(date);
        }
    }
}
