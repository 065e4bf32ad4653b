/*
 * Holds two maps from a property class to the scribe that marshals it. The static default map is
 * filled once, when the class loads, from a fixed array. The custom map belongs to each registry
 * instance and starts empty.
 */
package scribe;

import java.util.HashMap;
import java.util.Map;

import ezvcard.property.VCardProperty;

import vcard.property.AddressPropertyScribe;
import vcard.property.AgentPropertyScribe;
import vcard.property.AnniversaryPropertyScribe;
import vcard.property.FormattedNamePropertyScribe;
import vcard.property.LabelPropertyScribe;
import vcard.property.LangPropertyScribe;
import vcard.property.LogoPropertyScribe;
import vcard.property.ProductIdPropertyScribe;
import vcard.property.PropertyScribe;
import vcard.property.TelephonePropertyScribe;
import vcard.property.UrlPropertyScribe;
import vcard.property.XmlPropertyScribe;

/**
 * The scribes a writer finds by property class: custom ones registered on the writer, then the
 * default ones.
 */
public final class ScribeRegistry {
    /**
     * Static, so every registry instance sees the same default map.
     */
    public static final Map<Class<? extends VCardProperty>, PropertyScribe<? extends VCardProperty>> defaultScribes = new HashMap<>();

    static {
        PropertyScribe<?>[] scribes = {
            new AddressPropertyScribe(), new AgentPropertyScribe(), new AnniversaryPropertyScribe(), new FormattedNamePropertyScribe(),
            new LabelPropertyScribe(), new LangPropertyScribe(), new LogoPropertyScribe(), new ProductIdPropertyScribe(),
            new TelephonePropertyScribe(), new UrlPropertyScribe(), new XmlPropertyScribe()
        };
        for (PropertyScribe<?> scribe : scribes) {
            // Keyed by the scribe's own type field, so if two scribes shared a type, the later one
            // in the array would replace the earlier one.
            defaultScribes.put(scribe.type, scribe);
        }
    }

    public final Map<Class<? extends VCardProperty>, PropertyScribe<? extends VCardProperty>> customScribes = new HashMap<>();
}
