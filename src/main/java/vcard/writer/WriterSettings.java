package vcard.writer;

import ezvcard.VCardVersion;

public final class WriterSettings {
    /**
     * Passed to scribes; when an override is set, this can differ from version.
     */
    public final boolean defaultV4;
    public final VCardVersion version;

    public WriterSettings(VCardVersion version, boolean defaultV4) {
        this.version = version;
        this.defaultV4 = defaultV4;
    }
}
