/*
 * Converts XML properties between vCard text and a parsed DOM document. Parsing unescapes the
 * value for 3.0 and 4.0, leaves it as is for 2.1, and then parses it as XML. Formatting serializes
 * the document without an XML declaration and escapes it for every version except 2.1, so the two
 * directions mirror each other. A missing document is written as an empty value.
 */
package vcard.property;

import ezvcard.io.CannotParseException;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerException;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

import ezvcard.VCardDataType;
import ezvcard.VCardVersion;
import ezvcard.io.ParseContext;
import ezvcard.parameter.VCardParameters;
import ezvcard.property.VCardProperty;
import ezvcard.property.Xml;
import vcard.writer.WriterSettings;

import com.github.mangstadt.vinnie.io.VObjectPropertyValues;

/**
 * Marshals {@link Xml} properties.
 */
public final class XmlPropertyScribe extends PropertyScribe {
    public XmlPropertyScribe() {
        super(Xml.class, "XML");
    }

    @Override
    public final VCardDataType getVersionRule(VCardVersion version) {
        return VCardDataType.TEXT;
    }

    @Override
    public final VCardProperty parseValue(String value, VCardDataType versionRule, VCardParameters parameters, ParseContext context) {
        String newline = ezvcard.util.StringUtils.NEWLINE;
        // As in the writer, only 3.0 and 4.0 values are unescaped before they are parsed as XML.
        String xml = context.getVersion() == VCardVersion.V2_1 ? value : VObjectPropertyValues.unescape(value);
        try {
            return new Xml(xml);
        } catch (SAXException ex) {
            // Malformed XML is reported as a CannotParseException instead of a SAXException.
            throw new CannotParseException(21);
        }
    }

    @Override
    public final String formatValue(VCardProperty property, WriterSettings settings) {
        Document w3cDoc = ((Xml) property).getValue();
        String xml;
        // A property without a document writes "" rather than failing.
        if (w3cDoc == null) {
            xml = "";
        } else {
            Map<String, String> options = new HashMap<String, String>();
            options.put(OutputKeys.OMIT_XML_DECLARATION, "yes"); //omit the XML declaration

            try {
                StringWriter xml0 = new StringWriter();
                ezvcard.util.XmlUtils.toWriter(w3cDoc, xml0, options);
                xml = xml0.toString();
            } catch (TransformerException ex) {
                // The TransformerException is wrapped in an unchecked exception because
                // formatValue declares no checked exceptions.
                throw new RuntimeException(ex);
            }

            // 2.1 output stays raw, matching parseValue, which unescapes only 3.0 and 4.0 values.
            if (settings.version != VCardVersion.V2_1) {
                xml = VObjectPropertyValues.escape(xml);
            }
        }
        return xml;
    }
}
