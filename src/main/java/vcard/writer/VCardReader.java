package vcard.writer;

import ezvcard.io.EmbeddedVCardException;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import property.Label;
import vcard.VCard;
import vcard.VCardVersion;
import vcardio.ParseWarning;
import vcardio.StreamReader;
import vobject.ReadContext;
import vobject.SyntaxRules;
import vobject.VObjectReader;
import vobject.Warning;
import vobjectcore.SyntaxStyle;
import vobjectcore.VObjectProperty;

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
        // Unknown VERSION values fall back to old syntax, and the rules map each known version to
        // its syntax.
        SyntaxRules settings = new SyntaxRules(SyntaxStyle.OLD);
        settings.addRule("2.1", SyntaxStyle.OLD);
        settings.addRule("3.0", SyntaxStyle.NEW);
        settings.addRule("4.0", SyntaxStyle.NEW);
        // Replaces the OLD default given above with the syntax of the requested version.
        settings.defaultSyntaxStyle = version.getSyntaxStyle();

        parser = new VObjectReader(reader, settings);
        this.version = version;
    }

    /**
     * Creates a new vCard reader.
     *
     * @param str string with vCard
     */
    public VCardReader(final String str) {
        // Strings default to 2.1 syntax.
        this(new StringReader(str), VCardVersion.V2_1);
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

        public final Component peek() {
            // Returns null rather than throwing when the stack is empty.
            return entries.isEmpty() ? null : entries.get(entries.size() - 1);
        }

        /**
         * An entry in the component stack: a vCard and its labels.
         */
        public static final class Component {
            public final VCard property;
            public final List<Label> values;

            public Component(final VCard property, final ArrayList values) {
                this.property = property;
                this.values = values;
            }
        }
    }

    public final class ParseHandler {
        public final ComponentStack stack = new ComponentStack();

        public EmbeddedVCardException error;
        public VCard vcard;

        /**
         * Records a parser warning, but only while inside a VCARD component.
         */
        public final void onWarning(final Warning exception, final VObjectProperty context, final ReadContext entry) {
            List<String> path = entry.parentComponents;
            // A warning is dropped when the path is empty or its innermost component is not VCARD.
            if (path.isEmpty() ? true : !"VCARD".equals(path.get(path.size() - 1))) {
                return;
            }
            ArrayList<ParseWarning> warnings = VCardReader.this.warnings;
            ParseWarning.Builder build = new ParseWarning.Builder(VCardReader.this.context);
            build.lineNumber = entry.lineNumber;
            // A warning may have no property, and the name is then left null.
            build.propertyName = context == null ? null : context.name;
            build.message(27, exception.getMessage(), entry.unfoldedLine.get());
            warnings.add(build.build());
        }
    }
}
