package vcard.property;

import vcard.model.BinaryProperty;
import vcard.model.Logo;
import vcard.parameter.ImageType;
import vcard.parameter.MediaType;

public final class LogoPropertyScribe extends BinaryPropertyScribe {
    /**
     * Creates a new logo property scribe.
     */
    public LogoPropertyScribe() {
        super(Logo.class, "LOGO");
    }

    @Override
    public final BinaryProperty fromUrl(String url, MediaType factory) {
        // The media type must be an ImageType. Any other subtype throws ClassCastException.
        ImageType cast = (ImageType) factory;
        return new Logo(url, cast);
    }

    @Override
    public final BinaryProperty fromData(byte[] data, MediaType factory) {
        // The same ImageType rule applies to inline data as to URLs.
        ImageType cast = (ImageType) factory;
        return new Logo(data, cast);
    }
}
