package vcard.property;

import vcard.VCard;
import vcard.VCardDataType;
import vcard.VCardVersion;
import vcard.model.Address;
import vcard.model.VCardProperty;
import vcard.parameter.VCardParameters;
import vcard.parsing.ParseContext;
import vcard.writer.WriterSettings;

import vobject.PropertyValues;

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

    /**
     * The component order is fixed: PO box, extended, street, locality, region, postal code,
     * country. parseValue and formatValue must keep the same order.
     */
    @Override
    public final VCardProperty parseValue(String value, VCardDataType versionRule, VCardParameters parameters, ParseContext context) {
        Address property = new Address();

        if (context.version == VCardVersion.V2_1) {
            // In 2.1 each component holds at most one value. A missing component comes back null
            // and leaves its list empty.
            PropertyValues.SemiStructuredIterator iterator = new PropertyValues.SemiStructuredIterator(value, -1);
            String poBox = iterator.nextValue();
            if (poBox != null) {
                property.poBoxes.add(poBox);
            }
            String extendedAddress = iterator.nextValue();
            if (extendedAddress != null) {
                property.extendedAddresses.add(extendedAddress);
            }
            String streetAddress = iterator.nextValue();
            if (streetAddress != null) {
                property.streetAddresses.add(streetAddress);
            }
            String locality = iterator.nextValue();
            if (locality != null) {
                property.localities.add(locality);
            }
            String region = iterator.nextValue();
            if (region != null) {
                property.regions.add(region);
            }
            String postalCode = iterator.nextValue();
            if (postalCode != null) {
                property.postalCodes.add(postalCode);
            }
            String country = iterator.nextValue();
            if (country != null) {
                property.countries.add(country);
            }
        } else {
            // In later versions a component may hold several values, so its whole list is added.
            PropertyValues.StructuredIterator iterator = new PropertyValues.StructuredIterator(value);
            property.poBoxes.addAll(iterator.nextComponent());
            property.extendedAddresses.addAll(iterator.nextComponent());
            property.streetAddresses.addAll(iterator.nextComponent());
            property.localities.addAll(iterator.nextComponent());
            property.regions.addAll(iterator.nextComponent());
            property.postalCodes.addAll(iterator.nextComponent());
            property.countries.addAll(iterator.nextComponent());
        }

        return property;
    }

    @Override
    public final void addParameters(VCardProperty property, VCardParameters parameters, VCardVersion version, VCard vcard) {
        // Preference handling runs first, for every version.
        PropertyScribe.updatePreference((Address) property, parameters, version, vcard);

        // Output for 2.1 and 3.0 passes LABEL with a null value. Output for 4.0 leaves the LABEL
        // parameter untouched.
        if (version == VCardVersion.V2_1 || version == VCardVersion.V3_0) {
            parameters.g("LABEL", null);
        }
    }

    @Override
    public final String formatValue(VCardProperty property, WriterSettings settings) {
        Address address = (Address) property;
        VCardVersion version = settings.version;
        boolean defaultV4 = settings.defaultV4;
        String value;
        // 2.1 writes the semi-structured form with one entry per component. Other versions write
        // each full component list.
        if (version == VCardVersion.V2_1) {
            PropertyValues.SemiStructuredBuilder structured = new PropertyValues.SemiStructuredBuilder();
            structured.append(ezvcard.util.h_2.a(address.poBoxes));
            structured.append(ezvcard.util.h_2.a(address.extendedAddresses));
            structured.append(ezvcard.util.h_2.a(address.streetAddresses));
            structured.append(ezvcard.util.h_2.a(address.localities));
            structured.append(ezvcard.util.h_2.a(address.regions));
            structured.append(ezvcard.util.h_2.a(address.postalCodes));
            structured.append(ezvcard.util.h_2.a(address.countries));
            value = PropertyValues.writeSemiStructured(structured.values, false, defaultV4);
        } else {
            PropertyValues.StructuredBuilder builder = new PropertyValues.StructuredBuilder();
            builder.append(address.poBoxes);
            builder.append(address.extendedAddresses);
            builder.append(address.streetAddresses);
            builder.append(address.localities);
            builder.append(address.regions);
            builder.append(address.postalCodes);
            builder.append(address.countries);
            // defaultV4 reaches the writer in both branches, so it affects every version's output.
            value = builder.build(defaultV4);
        }
        return value;
    }

    @Override
    public final VCardDataType getVersionRule(VCardVersion version) {
        // ADR is text in every version.
        return VCardDataType.TEXT;
    }
}
