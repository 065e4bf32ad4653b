/*
 * Converts binary properties to vCard text and back, choosing a URL or inline data by version.
 * Subclasses supply fromUrl and fromData to build their own property, and parseValue routes each
 * value to one of them. addParameters and formatValue work as a pair with resolveVersionRule: for
 * inline data in 2.1 and 3.0, they write an ENCODING parameter, base64 text and no value type.
 */
package vcard.property;

import ezvcard.VCard;
import ezvcard.VCardDataType;
import ezvcard.VCardVersion;
import ezvcard.io.ParseContext;
import ezvcard.parameter.Encoding;
import ezvcard.parameter.ImageType;
import ezvcard.parameter.MediaTypeParameter;
import ezvcard.parameter.VCardParameters;
import ezvcard.property.BinaryProperty;
import ezvcard.property.VCardProperty;
import ezvcard.util.DataUri;
import ezvcard.util.org.apache.commons.codec.binary.Base64;

import vcard.writer.WriterSettings;

/**
 * Marshals properties that hold a URL or inline data. Inline data is base64 text with an ENCODING
 * parameter in 2.1 and 3.0, and a data URI in 4.0. Media types are read as image types, the kind
 * of the one binary property handled (LOGO).
 */
public abstract class BinaryPropertyScribe<T extends BinaryProperty> extends PropertyScribe {
    public BinaryPropertyScribe(Class<T> type, String name) {
        super(type, name);
    }

    public abstract BinaryProperty fromUrl(String url, MediaTypeParameter type);

    public abstract BinaryProperty fromData(byte[] data, MediaTypeParameter type);

    @Override
    public final VCardDataType getVersionRule(VCardVersion version) {
        // 2.1 names the type URL; 3.0 and 4.0 name it URI.
        return version == VCardVersion.V2_1 ? VCardDataType.URL : VCardDataType.URI;
    }

    @Override
    public final VCardDataType resolveVersionRule(VCardProperty property, VCardVersion version) {
        // Base64 data has no data type: its ENCODING parameter says what it is.
        return ((BinaryProperty) property).getUrl() == null && version != VCardVersion.V4_0 ? null : getVersionRule(version);
    }

    @Override
    public final VCardProperty parseValue(String value, VCardDataType versionRule, VCardParameters parameters, ParseContext context) {
        Encoding encoding = parameters.getEncoding();
        // Checked first, so an ENCODING parameter makes the value base64 even if it starts with
        // data:. BASE64 and B are the 2.1 and 3.0 spellings, matching what addParameters writes.
        if (encoding == Encoding.BASE64 || encoding == Encoding.B) {
            return fromData(Base64.decodeBase64(value), mediaType(parameters.getType(), null));
        }
        if (value.startsWith("data:")) {
            DataUri uri = DataUri.parse(value);
            // A data URI holds its own content type, so any TYPE parameter is not consulted here.
            return fromData(uri.getData(), mediaType(null, uri.getContentType()));
        }
        return fromUrl(value, mediaType(parameters.getType(), parameters.getMediaType()));
    }

    private static MediaTypeParameter mediaType(String type, String mediaType) {
        // Null when neither argument is given, so the property gets no content type at all.
        return type == null && mediaType == null ? null : ImageType.get(type, mediaType, null);
    }

    @Override
    public final void addParameters(VCardProperty property, VCardParameters parameters, VCardVersion version, VCard vcard) {
        BinaryProperty binary = (BinaryProperty) property;
        MediaTypeParameter type = binary.getContentType();
        if (binary.getUrl() == null && version != VCardVersion.V4_0) {
            parameters.setEncoding(version == VCardVersion.V2_1 ? Encoding.BASE64 : Encoding.B);
        }
        if (type != null) {
            if (version != VCardVersion.V4_0) {
                parameters.setType(type.getExtension());
            } else if (binary.getUrl() != null) {
                parameters.setMediaType(type.getMediaType());
            }
        }
    }

    @Override
    public final String formatValue(VCardProperty property, WriterSettings settings) {
        BinaryProperty binary = (BinaryProperty) property;
        if (binary.getUrl() != null) {
            return binary.getUrl();
        }
        byte[] data = binary.getData();
        if (data == null) {
            // A property with neither a URL nor data writes an empty value.
            return "";
        }
        if (settings.version == VCardVersion.V4_0) {
            MediaTypeParameter type = binary.getContentType();
            // With no content type, the data URI falls back to application/octet-stream.
            return new DataUri(type == null ? "application/octet-stream" : type.getMediaType(), data).toString();
        }
        return Base64.encodeBase64String(data);
    }
}
