/*
 * Reads vCards one at a time by running the vinnie VObjectReader with a fresh ParseHandler on each
 * call. The handler creates a VCard at each VCARD BEGIN and parses each property through the
 * scribe index inherited from StreamReader. It stops the parser when the outermost vCard ends, so
 * the next _readNext resumes after it. Nested vCards are tracked on a ComponentStack. A property
 * whose scribe throws EmbeddedVCardException either waits for the next nested BEGIN or is parsed
 * from its escaped value by a second reader. Parser warnings are recorded only inside a VCARD.
 */
package vcard.writer;

import ezvcard.io.EmbeddedVCardException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import com.github.mangstadt.vinnie.SyntaxStyle;
import com.github.mangstadt.vinnie.VObjectProperty;
import com.github.mangstadt.vinnie.io.Context;
import com.github.mangstadt.vinnie.io.SyntaxRules;
import com.github.mangstadt.vinnie.io.VObjectDataListener;
import com.github.mangstadt.vinnie.io.VObjectPropertyValues;
import com.github.mangstadt.vinnie.io.VObjectReader;
import com.github.mangstadt.vinnie.io.Warning;

import ezvcard.VCard;
import ezvcard.VCardDataType;
import ezvcard.VCardVersion;
import ezvcard.io.CannotParseException;
import ezvcard.io.ParseWarning;
import ezvcard.io.SkipMeException;
import ezvcard.io.StreamReader;
import ezvcard.io.scribe.RawPropertyScribe;
import ezvcard.io.scribe.VCardPropertyScribe;
import ezvcard.parameter.VCardParameters;
import ezvcard.property.Label;
import ezvcard.property.VCardProperty;

/**
 * Reads vCards from a data stream.
 */
public final class VCardReader extends StreamReader {
    public final VObjectReader parser;
    public final VCardVersion version;

    /**
     * Creates a new vCard reader.
     *
     * @param reader  the reader to read from
     * @param version vcard version
     */
    public VCardReader(final Reader reader, final VCardVersion version) {
        // Rules map each VERSION value of a VCARD component to a syntax style: old for 2.1, new
        // for 3.0 and 4.0.
        SyntaxRules settings = new SyntaxRules(SyntaxStyle.OLD);
        settings.addRule("VCARD", "2.1", SyntaxStyle.OLD);
        settings.addRule("VCARD", "3.0", SyntaxStyle.NEW);
        settings.addRule("VCARD", "4.0", SyntaxStyle.NEW);
        // Until a VERSION property is read, the style of the given version applies, replacing the
        // OLD default passed to the constructor.
        settings.setDefaultSyntaxStyle(version.getSyntaxStyle());

        parser = new VObjectReader(reader, settings);
        this.version = version;
    }

    /**
     * Creates a new vCard reader.
     *
     * @param str string with vCard
     */
    public VCardReader(final String str) {
        // Defaults to version 2.1, so old syntax is assumed before any VERSION line is met.
        this(new StringReader(str), VCardVersion.V2_1);
    }

    /**
     * Reads the next vCard, or returns null at the end of the stream.
     */
    @Override
    protected final VCard _readNext() throws IOException {
        // A new handler per call starts with an empty stack, no pending embedded property and no
        // result. The parser keeps its position between calls because onComponentEnd stops it
        // after one outer vCard. With no further VCARD in the stream, vcard stays null.
        ParseHandler handler = new ParseHandler();
        parser.parse(handler);
        return handler.vcard;
    }

    @Override
    public final void close() throws IOException {
        parser.close();
    }

    /**
     * A stack of components; the last entry is the top.
     */
    public static final class ComponentStack {
        public final ArrayList<Component> entries = new ArrayList<>();

        /**
         * Returns null when empty; onProperty uses this to ignore properties outside any vCard,
         * and onComponentBegin uses it to tell the outermost vCard from a nested one.
         */
        public final Component peek() {
            return entries.isEmpty() ? null : entries.get(entries.size() - 1);
        }

        /**
         * An entry in the component stack: a vCard and its labels.
         */
        public static final class Component {
            public final VCard property;
            public final List<Label> values;

            /**
             * Takes a raw ArrayList; onComponentBegin passes a new empty list of Label.
             */
            public Component(final VCard property, final ArrayList values) {
                this.property = property;
                this.values = values;
            }
        }
    }

    public final class ParseHandler implements VObjectDataListener {
        public final ComponentStack stack = new ComponentStack();

        /**
         * An embedded-vCard property whose vCard has not been read yet; set for 2.1 or empty
         * values, and used and cleared by the next nested VCARD BEGIN.
         */
        public EmbeddedVCardException error;
        /**
         * The outermost vCard of this read, set at the first BEGIN and returned by _readNext;
         * nested vCards never replace it.
         */
        public VCard vcard;

        @Override
        public final void onComponentBegin(final String name, final Context entry) {
            // Other components are skipped without touching the stack, and onComponentEnd skips
            // their END the same way.
            if (!"VCARD".equals(name)) {
                return;
            }
            ComponentStack.Component parent = stack.peek();
            // Starts with the reader's version; onVersion overrides it once VERSION is read.
            VCard card = new VCard(version);
            stack.entries.add(new ComponentStack.Component(card, new ArrayList<Label>()));
            if (vcard == null) {
                vcard = card;
            }
            // A nested 2.1 vCard belongs to the AGENT property read just before it.
            if (error != null && parent != null) {
                error.injectVCard(card);
                // Cleared so a later nested vCard is not injected into the same property.
                error = null;
            }
        }

        @Override
        public final void onComponentEnd(final String name, final Context entry) {
            if (!"VCARD".equals(name)) {
                return;
            }
            // Nested vCards end before their parent, so the top entry is the one that just ended.
            ComponentStack.Component component = stack.entries.remove(stack.entries.size() - 1);
            assignLabels(component.property, component.values);
            // The outermost vCard is complete, so the next read starts after it.
            if (stack.entries.isEmpty()) {
                // Stopping makes parser.parse return to _readNext with the finished vCard.
                entry.stop();
            }
        }

        @Override
        public final void onVersion(final String value, final Context entry) {
            VCardVersion cardVersion = VCardVersion.valueOfByStr(value);
            // The shared parse context gets the version too, so scribes and warnings use it.
            context.setVersion(cardVersion);
            // Updates only the innermost open vCard, so a nested vCard's VERSION leaves its parent
            // unchanged.
            stack.peek().property.setVersion(cardVersion);
        }

        @Override
        public final void onProperty(final VObjectProperty vobject, final Context entry) {
            ComponentStack.Component component = stack.peek();
            // Skips properties that come before any BEGIN:VCARD and those inside other components
            // nested in a vCard.
            if (component == null || !isInVCard(entry)) {
                return;
            }
            String name = vobject.getName();
            VCardParameters parameters = new VCardParameters(vobject.getParameters().getMap());
            // 2.1 writes TYPE values without the parameter name, as in TEL;CELL.
            parameters.putAll("TYPE", parameters.removeAll(null));
            // The shared context is refreshed for each property with the innermost vCard's
            // version, the line number and the property name, which scribes and warnings read.
            context.setVersion(component.property.getVersion());
            context.setLineNumber(entry.getLineNumber());
            context.setPropertyName(name);

            // Properties with no registered scribe are kept as raw name/value properties rather
            // than dropped.
            VCardPropertyScribe<? extends VCardProperty> scribe = index.getPropertyScribe(name);
            if (scribe == null) {
                scribe = new RawPropertyScribe(name);
            }
            // An explicit VALUE parameter picks the data type and is removed from the parameters
            // handed to the scribe; without one, the scribe's default for the current version
            // applies.
            VCardDataType dataType = parameters.getValue();
            parameters.setValue(null);
            if (dataType == null) {
                dataType = scribe.defaultDataType(context.getVersion());
            }

            VCardProperty property;
            try {
                property = scribe.parseText(vobject.getValue(), dataType, parameters, context);
            } catch (SkipMeException e) {
                // The scribe asked to leave this property out, so nothing is added.
                return;
            } catch (CannotParseException e) {
                // A value the scribe cannot parse is kept as a raw property with the same name,
                // data type and parameters.
                property = new RawPropertyScribe(name).parseText(vobject.getValue(), dataType, parameters, context);
            } catch (EmbeddedVCardException e) {
                property = e.getProperty();
                String value = vobject.getValue();
                // Example: an AGENT with an empty value, or any such property in a 2.1 card, is
                // held in error until the next BEGIN:VCARD.
                if (value.trim().isEmpty() || context.getVersion() == VCardVersion.V2_1) {
                    // The vCard follows as a nested BEGIN/END block.
                    error = e;
                } else {
                    // 3.0 and 4.0 carry the vCard escaped in the value.
                    VCardReader nested = new VCardReader(new StringReader(VObjectPropertyValues.unescape(value)), context.getVersion());
                    // The nested reader shares the scribe index, so custom scribes also apply
                    // inside the embedded vCard.
                    nested.setScribeIndex(index);
                    try {
                        // Only the first vCard found in the value is read and injected.
                        e.injectVCard(nested.readNext());
                    } catch (IOException ignore) {
                        // reading a string does not fail
                    }
                }
            }
            // A group prefix such as item1 in item1.TEL is carried over to the parsed property.
            property.setGroup(vobject.getGroup());

            // Labels are joined to their addresses when the vCard ends.
            if (property instanceof Label) {
                component.values.add((Label) property);
            } else {
                component.property.addProperty(property);
            }
        }

        /**
         * True only when the innermost enclosing component is VCARD.
         */
        private boolean isInVCard(final Context entry) {
            List<String> path = entry.getParentComponents();
            return !path.isEmpty() && "VCARD".equals(path.get(path.size() - 1));
        }

        /**
         * Records a parser warning, but only while inside a VCARD component.
         */
        @Override
        public final void onWarning(final Warning exception, final VObjectProperty context, final Exception thrown, final Context entry) {
            List<String> path = entry.getParentComponents();
            // Applies the same innermost-VCARD test as isInVCard.
            if (path.isEmpty() ? true : !"VCARD".equals(path.get(path.size() - 1))) {
                return;
            }
            List<ParseWarning> warnings = VCardReader.this.warnings;
            // The builder starts from the shared context and then takes this event's line number
            // and property name.
            ParseWarning.Builder build = new ParseWarning.Builder(VCardReader.this.context);
            build.lineNumber(entry.getLineNumber());
            build.propertyName(context == null ? null : context.getName());
            // Message code 27 is formatted with the parser's message and the unfolded line.
            build.message(27, exception.getMessage(), entry.getUnfoldedLine());
            warnings.add(build.build());
        }
    }
}
