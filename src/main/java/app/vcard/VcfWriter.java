package app.vcard;

import ezvcard.VCard;
import ezvcard.VCardVersion;
import ezvcard.io.text.VCardWriter;
import ezvcard.util.Utf8Writer;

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
        writer.d = true;

        var settings = writer.f;
        settings.d = false;
        settings.i = u7.b_2.a(settings.e, false);
        writer.e = true;
        writer.j = null;
        writer.i = null;

        // Each card is flushed right after it is written, so earlier cards reach the stream even
        // if a later one fails.
        for (var vcard : vcards) {
            // Checks the field, not the local: with no fixed version, each card sets the version
            // and syntax style it is written with.
            if (this.version == null) {
                version = vcard.c;
                // A card with no version of its own is written as 3.0.
                if (version == null) version = VCardVersion.V3_0;
                settings.e = version.getSyntaxStyle();
                writer.h = version;
            }
            writer.a(vcard);
            writer.flush();
        }
    }
}
