/*
 * Builds Logo properties from either a URL or raw bytes for the binary-property base. The media
 * type must be an ImageType: any other MediaTypeParameter throws ClassCastException at the cast,
 * while null passes through it.
 */
package vcard.property;

import ezvcard.parameter.ImageType;
import ezvcard.parameter.MediaTypeParameter;
import ezvcard.property.BinaryProperty;
import ezvcard.property.Logo;

public final class LogoPropertyScribe extends BinaryPropertyScribe {
    /**
     * Creates a new logo property scribe.
     */
    public LogoPropertyScribe() {
        super(Logo.class, "LOGO");
    }

    @Override
    public final BinaryProperty fromUrl(String url, MediaTypeParameter factory) {
        ImageType cast = (ImageType) factory;
        return new Logo(url, cast);
    }

    @Override
    public final BinaryProperty fromData(byte[] data, MediaTypeParameter factory) {
        ImageType cast = (ImageType) factory;
        return new Logo(data, cast);
    }
}
