/*
 * Converts ADR properties between text and Address objects. The seven address parts are always
 * read and written in one fixed order: PO box, extended address, street, locality, region, postal
 * code and country. In version 2.1 each part holds a single value, while 3.0 and 4.0 allow a list
 * of values per part. addParameters adjusts PREF and LABEL before the property is written.
 */
package vcard.property;

import ezvcard.VCard;
import ezvcard.VCardDataType;
import ezvcard.VCardVersion;
import ezvcard.io.ParseContext;
import ezvcard.parameter.VCardParameters;
import ezvcard.property.Address;
import ezvcard.property.VCardProperty;
import vcard.writer.WriterSettings;

import com.github.mangstadt.vinnie.io.VObjectPropertyValues;

/**
 * Marshals {@link Address} properties.
 */
public final class AddressPropertyScribe extends PropertyScribe {
    /**
     * Creates a new address property scribe.
     */
    public AddressPropertyScribe() {
        super(Address.class, "ADR");
    }

    @Override
    public final VCardProperty parseValue(String value, VCardDataType versionRule, VCardParameters parameters, ParseContext context) {
        Address property = new Address();

        // 2.1 uses semi-structured parsing, so each part becomes at most one string. A null part,
        // such as one past the end of a short value, is skipped and adds nothing to its list.
        if (context.getVersion() == VCardVersion.V2_1) {
            VObjectPropertyValues.SemiStructuredValueIterator iterator = new VObjectPropertyValues.SemiStructuredValueIterator(value, -1);
            String poBox = iterator.next();
            if (poBox != null) {
                property.getPoBoxes().add(poBox);
            }
            String extendedAddress = iterator.next();
            if (extendedAddress != null) {
                property.getExtendedAddresses().add(extendedAddress);
            }
            String streetAddress = iterator.next();
            if (streetAddress != null) {
                property.getStreetAddresses().add(streetAddress);
            }
            String locality = iterator.next();
            if (locality != null) {
                property.getLocalities().add(locality);
            }
            String region = iterator.next();
            if (region != null) {
                property.getRegions().add(region);
            }
            String postalCode = iterator.next();
            if (postalCode != null) {
                property.getPostalCodes().add(postalCode);
            }
            String country = iterator.next();
            if (country != null) {
                property.getCountries().add(country);
            }
        } else {
            // Here semicolons separate the seven parts, and each part is a comma-separated list.
            // For example, "Box 1,Box 2;;Main St" adds two PO boxes, no extended address and one
            // street.
            VObjectPropertyValues.StructuredValueIterator iterator = new VObjectPropertyValues.StructuredValueIterator(value);
            property.getPoBoxes().addAll(iterator.nextComponent());
            property.getExtendedAddresses().addAll(iterator.nextComponent());
            property.getStreetAddresses().addAll(iterator.nextComponent());
            property.getLocalities().addAll(iterator.nextComponent());
            property.getRegions().addAll(iterator.nextComponent());
            property.getPostalCodes().addAll(iterator.nextComponent());
            property.getCountries().addAll(iterator.nextComponent());
        }

        return property;
    }

    @Override
    public final void addParameters(VCardProperty property, VCardParameters parameters, VCardVersion version, VCard vcard) {
        // updatePreference, defined in PropertyScribe, rewrites PREF. For 2.1 and 3.0 it drops
        // PREF and adds TYPE=pref only to the address with the lowest PREF among the vCard's
        // addresses. For 4.0 it turns a TYPE=pref into PREF=1.
        PropertyScribe.updatePreference((Address) property, parameters, version, vcard);

        // For 2.1 and 3.0 the LABEL parameter is replaced with null; 4.0 output keeps it as given.
        if (version == VCardVersion.V2_1 || version == VCardVersion.V3_0) {
            parameters.replace("LABEL", (String) null);
        }
    }

    @Override
    public final String formatValue(VCardProperty property, WriterSettings settings) {
        Address address = (Address) property;
        VCardVersion version = settings.version;
        boolean defaultV4 = settings.defaultV4;
        String value;
        // 2.1 writes only the single-value getter of each part, so a part holding several values
        // contributes at most one of them.
        if (version == VCardVersion.V2_1) {
            VObjectPropertyValues.SemiStructuredValueBuilder structured = new VObjectPropertyValues.SemiStructuredValueBuilder();
            structured.append(address.getPoBox());
            structured.append(address.getExtendedAddress());
            structured.append(address.getStreetAddress());
            structured.append(address.getLocality());
            structured.append(address.getRegion());
            structured.append(address.getPostalCode());
            structured.append(address.getCountry());
            value = structured.build(false, defaultV4);
        } else {
            // Later versions write each part's full list, in the same order that parseValue reads
            // the parts back.
            VObjectPropertyValues.StructuredValueBuilder builder = new VObjectPropertyValues.StructuredValueBuilder();
            builder.append(address.getPoBoxes());
            builder.append(address.getExtendedAddresses());
            builder.append(address.getStreetAddresses());
            builder.append(address.getLocalities());
            builder.append(address.getRegions());
            builder.append(address.getPostalCodes());
            builder.append(address.getCountries());
            value = builder.build(defaultV4);
        }
        return value;
    }

    @Override
    public final VCardDataType getVersionRule(VCardVersion version) {
        return VCardDataType.TEXT;
    }
}
