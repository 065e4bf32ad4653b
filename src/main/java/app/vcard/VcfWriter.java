package app.vcard;

import ezvcard.VCard;
import ezvcard.VCardVersion;
import ezvcard.util.Utf8Writer;

import vcard.writer.VCardWriter;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Writes vCards to a stream. Without a set version, each vCard is written
 * in its own version, or 3.0 if it has none.
 */
public final class VcfWriter {

    public final Collection<VCard> vcards;
    public VCardVersion version;

    public VcfWriter(ArrayList<VCard> vcards) {
        this.vcards = vcards;
    }

    public final void write(FileOutputStream stream) throws IOException {
        // A null version means 3.0 is used to set up the writer; each card may override it in the
        // loop.
        var version = this.version;
        if (version == null) version = VCardVersion.V3_0;

        // Only 4.0 is written through the UTF-8 writer; other versions use OutputStreamWriter with
        // the platform default charset.
        var writer = new VCardWriter(version == VCardVersion.V4_0 ? new Utf8Writer(stream) : new OutputStreamWriter(stream), version);
        writer.writeProdId = true;

        var settings = writer.output;
        // Setting caret encoding also derives the parameter-value rules from the syntax style.
        settings.setCaretEncodingEnabled(false);
        writer.checkVersions = true;
        writer.v4Override = null;
        writer.flavor = null;

        // Each card is flushed right after it is written, so earlier cards reach the stream even
        // if a later one fails.
        for (var vcard : vcards) {
            // Checks the field, not the local: with no fixed version, each card sets the version
            // and syntax style it is written with.
            if (this.version == null) {
                version = vcard.getVersion();
                // A card with no version of its own is written as 3.0.
                if (version == null) version = VCardVersion.V3_0;
                settings.setSyntaxStyle(version.getSyntaxStyle());
                // The parameter-value rules follow the card's syntax style.
                settings.setCaretEncodingEnabled(false);
                writer.version = version;
            }
            writer.write(vcard);
            writer.flush();
        }
    }
}
