/*
 * Serializes VCard objects through vinnie's VObjectWriter in two passes per card. The first pass
 * filters properties. When checkVersions is on, properties not annotated for the target version
 * are dropped. The last ProductId found is set aside, and classes lacking a scribe are gathered
 * into one IllegalArgumentException. For 2.1 and 3.0, an Address LABEL parameter also yields an
 * extra Label. The second pass writes BEGIN, VERSION, each property as formatted by its scribe,
 * and END. An embedded vCard is written inline by recursion for 2.1, or escaped into the value by
 * a second writer otherwise.
 */
package vcard.writer;

import ezvcard.io.EmbeddedVCardException;
import ezvcard.io.SkipMeException;

import ezvcard.parameter.Encoding;
import ezvcard.parameter.VCardParameters;

import ezvcard.property.Address;
import ezvcard.property.Agent;
import ezvcard.property.Label;
import ezvcard.property.ProductId;
import ezvcard.property.RawProperty;
import ezvcard.property.VCardProperty;

import vcard.property.PropertyScribe;
import scribe.RawPropertyScribe;
import scribe.ScribeRegistry;

import text.TextEscaping;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ezvcard.Messages;
import ezvcard.SupportedVersions;
import ezvcard.VCard;
import ezvcard.VCardDataType;
import ezvcard.VCardVersion;

import com.github.mangstadt.vinnie.io.VObjectPropertyValues;
import com.github.mangstadt.vinnie.io.VObjectWriter;

import com.github.mangstadt.vinnie.VObjectParameters;

public final class VCardWriter implements Flushable, Closeable {

    /**
     * Null unless set; only the check after each property is written reads it.
     */
    public Flavor flavor;
    public final VObjectWriter output;
    /**
     * Custom scribes are looked up first, then the static defaults; the embedded writer for 3.0
     * and 4.0 shares this instance.
     */
    public ScribeRegistry registry = new ScribeRegistry();
    /**
     * The output syntax style is fixed from this value at construction; changing it later alters
     * filtering and parameter rules but not the style.
     */
    public VCardVersion version;
    /**
     * When true, any ProductId in the vCard is replaced by a generated one; when false, a
     * ProductId found in the vCard is written as it is.
     */
    public boolean writeProdId = true;
    /**
     * When false, the SupportedVersions annotation is not checked, and every property goes on to
     * the scribe check.
     */
    public boolean checkVersions = true;

    /**
     * Overrides the 4.0 flag of the writer settings; null derives it from the version.
     */
    public Boolean v4Override;

    /**
     * Stack of writeProdId values saved around each inline 2.1 recursion, so each level restores
     * its outer setting.
     */
    public final ArrayList<Boolean> savedFlags = new ArrayList<>();

    public VCardWriter(Writer writer, VCardVersion version) {
        output = new VObjectWriter(writer, version.getSyntaxStyle());
        this.version = version;
    }

    public final void write(VCard vcard) {
        try {
            VCardVersion version2 = this.version;
            Boolean v4Override = this.v4Override;
            List<VCardProperty> properties = new ArrayList<>();

            Set<Class<? extends VCardProperty>> unsupportedProperties = new HashSet<>();
            VCardProperty prodIdProperty = null;
            for (VCardProperty property : vcard) {
                if (checkVersions) {
                    SupportedVersions versions = property.getClass().getAnnotation(SupportedVersions.class);
                    VCardVersion[] xVersions;
                    // An unannotated property class counts as supported in every version.
                    if (versions == null) {
                        xVersions = VCardVersion.values();
                    } else {
                        xVersions = versions.value();
                    }

                    boolean supported = false;
                    for (VCardVersion xVersion : xVersions) {
                        if (xVersion == version2) {
                            supported = true;
                            break;
                        }
                    }

                    // Example: a property annotated only for 4.0 is skipped without error when
                    // writing 3.0.
                    if (!supported) {
                        continue;
                    }
                }

                // If several ProductIds pass the filter, the last one overwrites the others, so at
                // most one is written.
                if (property instanceof ProductId) {
                    prodIdProperty = property;
                    continue;
                }

                ScribeRegistry registry = this.registry;
                boolean registered;
                // Raw properties need no registered scribe; the second pass builds one from their
                // name.
                if ((property instanceof RawProperty)) {
                    registered = true;
                } else {
                    final Class<? extends VCardProperty> clazz = property.getClass();
                    PropertyScribe<? extends VCardProperty> scribe = registry.customScribes.get(clazz);
                    if (scribe == null) {
                        scribe = ScribeRegistry.defaultScribes.get(clazz);
                    }

                    // Registered means the exact class, not a superclass, has a custom or default
                    // scribe.
                    registered = (scribe != null);
                }

                // Unregistered classes are gathered instead of thrown at once, so the error names
                // all of them.
                if (!registered) {
                    unsupportedProperties.add(property.getClass());
                    continue;
                }

                properties.add(property);

                VCardVersion version = version2;
                // For 2.1 and 3.0, an address's LABEL parameter is also written as a separate
                // Label carrying the address types, placed right after the address.
                if (version == VCardVersion.V2_1 || version == VCardVersion.V3_0) {
                    Address adr = (Address) (property instanceof Address ? property : null);
                    if (adr != null) {
                        String label = adr.getParameters().first("LABEL");
                        if (label != null) {
                            Label labelProp = new Label(label);
                            labelProp.getTypes().addAll(adr.getTypes());
                            properties.add(labelProp);
                        }
                    }
                }
            }

            // Thrown before BEGIN, so nothing of this vCard reaches the output.
            if (!unsupportedProperties.isEmpty()) {
                List<String> classNames = new ArrayList<>(unsupportedProperties.size());
                for (Class<? extends VCardProperty> clazz : unsupportedProperties) {
                    classNames.add(clazz.getName());
                }
                throw Messages.INSTANCE.getIllegalArgumentException(14, classNames);
            }

            if (writeProdId) {
                if (version2 == VCardVersion.V2_1) {
                    // 2.1 gets an extended X-PRODID raw property, and other versions a PRODID
                    // property.
                    prodIdProperty = new RawProperty("X-PRODID", "ez-vcard 0.11.3");
                } else {
                    prodIdProperty = new ProductId("ez-vcard 0.11.3");
                }
            }

            if (prodIdProperty != null) {
                // Index 0 puts it right after VERSION in the output.
                properties.add(0, prodIdProperty);
            }

            // Example: a null override with version 4.0 gives true, while Boolean.FALSE forces
            // false even for 4.0.
            boolean v4 = v4Override == null ? version2 == VCardVersion.V4_0 : v4Override;
            // One settings object is shared by every scribe call for this vCard.
            WriterSettings settings = new WriterSettings(version2, v4);
            VObjectWriter out = this.output;
            {
                out.writeProperty(null, "BEGIN", new VObjectParameters(), "VCARD");

                final String version = version2.getVersion();
                if (version == null || version.length() == 0)
                    throw new IllegalArgumentException("Version string cannot be null or empty.");

                out.writeProperty(null, "VERSION", new VObjectParameters(), version);
            }
            for (VCardProperty property : properties) {
                ScribeRegistry registry = this.registry;
                PropertyScribe scribe;
                // Raw properties get a fresh scribe named after the property; other classes use
                // the same custom-then-default lookup as the first pass.
                if (property instanceof RawProperty) {
                    RawProperty rawProperty = (RawProperty) property;
                    scribe = new RawPropertyScribe(rawProperty.getPropertyName());
                } else {
                    final Class<? extends VCardProperty> clazz = property.getClass();
                    scribe = registry.customScribes.get(clazz);
                    if (scribe == null) {
                        scribe = ScribeRegistry.defaultScribes.get(clazz);
                    }
                }
                VCard embedded = null;
                String value;
                try {
                    value = scribe.formatValue(property, settings);
                } catch (SkipMeException ignore) {
                    // The scribe asked to leave the property out, so none of it is written.
                    continue;
                } catch (EmbeddedVCardException e) {
                    // the property carries an embedded vCard instead of a plain value
                    embedded = e.getVCard();
                    value = null;
                }

                VCardParameters parameters = new VCardParameters(property.getParameters());
                // The scribe may add parameters that depend on the version and the whole vCard.
                scribe.addParameters(property, parameters, version2, vcard);

                // The scribe's name field gives the written property name.
                String qualifiedName = scribe.name;
                final Map<String, List<String>> parameterMap = parameters.getMap();
                if (embedded != null) {
                    value = null;

                    //write the embedded vCard
                    if (this.version == VCardVersion.V2_1) {
                        // For 2.1, the property goes out with a null value, and the vCard follows
                        // as its own BEGIN/END block.
                        out.writeProperty(property.getGroup(), qualifiedName, new VObjectParameters(parameterMap), value);

                        //don't write the product id of the embedded vCard
                        this.savedFlags.add(this.writeProdId);
                        this.writeProdId = false;
                        // The recursion reuses this writer's output and settings; only writeProdId
                        // is switched off, then restored from savedFlags.
                        write(embedded);
                        this.writeProdId = this.savedFlags.remove(this.savedFlags.size() - 1);

                    } else {
                        //include the vCard in the value
                        StringWriter embeddedVcardWriter = new StringWriter();
                        // For 3.0 and 4.0, a separate writer renders the embedded vCard into a
                        // string with the same version, registry, flavor, checks and override, and
                        // without a PRODID.
                        VCardWriter embedded_ = new VCardWriter(embeddedVcardWriter, this.version);
                        {
                            embedded_.writeProdId = false;
                            embedded_.registry = this.registry;
                            embedded_.flavor = this.flavor;
                            embedded_.checkVersions = this.checkVersions;

                            VObjectWriter newOut = embedded_.output;
                            // Folding is turned off so the embedded text stays unfolded before
                            // escaping; the outer writer folds the final value.
                            newOut.getFoldedLineWriter().setLineLength(null);

                            // Caret encoding follows the outer writer's setting.
                            newOut.setCaretEncodingEnabled(out.isCaretEncodingEnabled());

                            embedded_.v4Override = this.v4Override;
                        }

                        final String temp;
                        try {
                            embedded_.write(embedded);
                        } finally {
                            try {
                                // Closing also closes the StringWriter, whose content stays
                                // readable; an IOException from close is ignored.
                                embedded_.close();
                            } catch (IOException ignore) {}

                            temp = embeddedVcardWriter.toString();
                        }

                        // Encode the vCard
                        value = VObjectPropertyValues.escape(temp);
                        // The escaped text fits the whole embedded vCard into one property value.
                        out.writeProperty(property.getGroup(), qualifiedName, new VObjectParameters(parameterMap), value);
                    }
                    // Embedded properties skip the VALUE, LABEL and ENCODING handling below.
                    continue;
                }

                //try to shorten the "VALUE" parameter
                VCardDataType valueType = scribe.resolveVersionRule(property, version2);
                // A null type from the scribe leaves any VALUE parameter as it is.
                if (valueType != null) {
                    final VCardDataType defaultValueType = scribe.getVersionRule(version2);
                    if (valueType != defaultValueType) {
                        // A VALUE parameter is written only when the type differs from the
                        // version's default, where DATE, DATE_TIME and TIME also count as default
                        // when the default is DATE_AND_OR_TIME. Example: default DATE_AND_OR_TIME
                        // with type DATE writes nothing, while default TEXT with type URI writes
                        // VALUE=uri.
                        boolean allowed = (defaultValueType == VCardDataType.DATE_AND_OR_TIME && (valueType == VCardDataType.DATE || valueType == VCardDataType.DATE_TIME || valueType == VCardDataType.TIME));
                        if (!allowed) {
                            parameters.replace("VALUE", valueType.getName());
                        }
                    }
                }

                //encode address labels
                if (property instanceof Address) {
                    String label = parameters.first("LABEL");
                    if (label != null) {
                        // The LABEL text is escaped with TextEscaping.escape before the property
                        // is written.
                        parameters.replace("LABEL", TextEscaping.escape(label));
                    }
                }

                if (this.version != VCardVersion.V2_1) {
                    //drop a quoted-printable "ENCODING" parameter and the charset for 3.0 and 4.0 vCards
                    String enc = parameters.first("ENCODING");
                    Encoding encoding = null;
                    if (enc != null) {
                        // An unrecognized encoding name matches nothing, so only a
                        // quoted-printable value is dropped.
                        encoding = Encoding.find(enc);
                    }
                    if (encoding == Encoding.QUOTED_PRINTABLE) {
                        parameters.setEncoding(null);
                        parameters.replace("CHARSET", (String) null);
                    }
                }

                // Written with the edited parameters under the property's group.
                out.writeProperty(property.getGroup(), qualifiedName, new VObjectParameters(parameterMap), value);

                /*
                 * Outlook fix:
                 * for 2.1 and 3.0 vcards, add an empty line after
                 * AGENT properties that embed a vCard
                 */
                if (this.flavor == Flavor.OUTLOOK && this.version != VCardVersion.V4_0) {
                    if (property instanceof Agent) {
                        // Only AGENT properties holding a vCard object get the extra line.
                        if (((Agent) property).getVCard() != null) {
                            out.getFoldedLineWriter().write("\r\n");
                        }
                    }
                }
            }

            // Reached only after every property is written; an exception before this point leaves
            // END unwritten.
            out.writeProperty(null, "END", new VObjectParameters(), "VCARD");
        } catch (Throwable thrown) {
            // Every Throwable, including an IOException from the output, is rethrown unchanged
            // without write declaring it.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void close() throws IOException {
        output.close();
    }

    @Override
    public final void flush() throws IOException {
        output.flush();
    }

    // rethrows checked exceptions of the output without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original Throwable is thrown as it is; the return
        // type only lets callers write throw.
        throw (T) thrown;
    }

}
