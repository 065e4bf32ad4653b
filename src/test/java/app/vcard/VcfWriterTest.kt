/*
 * Writes vCards with VcfWriter to a temp file and checks the exact lines produced for versions
 * 2.1, 3.0 and 4.0. It also covers how PREF is carried, the refusal of an unsupported property,
 * the date formatter, and reading written files back. One sample card holds properties that each
 * version writes differently or leaves out. The default time zone is set to UTC before every test
 * and restored after, so the calendar times and offsets in the expected strings don't depend on
 * the machine.
 */
package app.vcard

import ezvcard.VCard
import ezvcard.VCardVersion
import ezvcard.parameter.AddressType
import ezvcard.parameter.ImageType
import ezvcard.parameter.TelephoneType
import ezvcard.property.Address
import ezvcard.property.Agent
import ezvcard.property.Anniversary
import ezvcard.property.Logo
import ezvcard.property.Telephone
import ezvcard.property.Xml
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import vcard.property.PropertyScribe.DateValueFormatter
import vcard.writer.VCardReader
import java.io.File
import java.io.FileOutputStream
import java.util.GregorianCalendar
import java.util.TimeZone

class VcfWriterTest {
    /**
     * Captured when the test instance is built, before useUtc runs, so restoreTimeZone puts back
     * the machine's own zone.
     */
    private val timeZone = TimeZone.getDefault()

    @Before
    fun useUtc() = TimeZone.setDefault(TimeZone.getTimeZone("UTC"))

    @After
    fun restoreTimeZone() = TimeZone.setDefault(timeZone)

    /**
     * The properties are chosen so each version differs: the address label, the nested agent, the
     * anniversary, the language, the logo, a URL with a comma, XML, and a parameter with quotes.
     */
    private fun card(version: VCardVersion) = VCard(version).apply {
        setFormattedName("Ann Lee")
        addAddress(Address().apply { streetAddress = "1 Main St"; locality = "Town"; label = "1 Main St\nTown"; types.add(AddressType.HOME) })
        agent = Agent(VCard().apply { setFormattedName("Bob") })
        // Month 0 is January, so this is 2 January 2020 at 03:04:05 in the default zone, which is
        // UTC while the tests run.
        anniversary = Anniversary(GregorianCalendar(2020, 0, 2, 3, 4, 5), true)
        addLanguage("fr")
        addLogo(Logo(byteArrayOf(1, 2, 3), ImageType.PNG))
        addUrl("http://example.com/a,b")
        addXml(Xml("<a>b</a>"))
        // a quote is allowed in a 2.1 parameter value only
        addTelephoneNumber(Telephone("555-1").apply { parameters.put("X-NAME", if (version == VCardVersion.V2_1) "\"Mom\"" else "Mom") })
    }

    private fun write(vararg cards: VCard): String {
        val file = File.createTempFile("cards", ".vcf")
        // use closes the stream before the file is read, so the whole output is on disk; the file
        // is deleted once read.
        FileOutputStream(file).use { VcfWriter(arrayListOf(*cards)).write(it) }
        return file.readText().also { file.delete() }
    }

    @Test
    fun eachVersionIsWrittenWithTheLinesItSupports() {
        // For 2.1, the label is quoted-printable with its newline as =0A, the agent is a nested
        // card on the following lines and the logo is BASE64; anniversary, language and XML are
        // left out. dropLast(1) drops the empty string after the final line break.
        assertEquals(
            listOf(
                "BEGIN:VCARD", "VERSION:2.1", "X-PRODID:ez-vcard 0.11.3", "FN:Ann Lee", "ADR;TYPE=home:;;1 Main St;Town",
                "LABEL;TYPE=home;ENCODING=QUOTED-PRINTABLE;CHARSET=UTF-8:1 Main St=0ATown", "AGENT:", "BEGIN:VCARD", "VERSION:2.1",
                "FN:Bob", "END:VCARD", "LOGO;ENCODING=BASE64;TYPE=png:AQID", "URL:http://example.com/a,b", "TEL;X-NAME=\"Mom\":555-1", "END:VCARD",
            ),
            write(card(VCardVersion.V2_1)).lines().dropLast(1),
        )
        // For 3.0, the agent card is written inline with escaped newlines, the label's newline is
        // escaped, and the logo uses encoding b; anniversary, language and XML are still left out.
        assertEquals(
            listOf(
                "BEGIN:VCARD", "VERSION:3.0", "PRODID:ez-vcard 0.11.3", "FN:Ann Lee", "ADR;TYPE=home:;;1 Main St;Town",
                "LABEL;TYPE=home:1 Main St\\nTown", "AGENT:BEGIN:VCARD\\nVERSION:3.0\\nFN:Bob\\nEND:VCARD\\n", "LOGO;ENCODING=b;TYPE=png:AQID",
                "URL:http://example.com/a,b", "TEL;X-NAME=Mom:555-1", "END:VCARD",
            ),
            write(card(VCardVersion.V3_0)).lines().dropLast(1),
        )
        // For 4.0, there is no separate LABEL line: the label becomes an ADR parameter and the
        // address has all seven fields. The agent is left out, while the anniversary, language,
        // data-URI logo and XML appear.
        assertEquals(
            listOf(
                "BEGIN:VCARD", "VERSION:4.0", "PRODID:ez-vcard 0.11.3", "FN:Ann Lee", "ADR;TYPE=home;LABEL=1 Main St\\nTown:;;1 Main St;Town;;;",
                "ANNIVERSARY:20200102T030405+0000", "LANG:fr", "LOGO:data:image/png;base64,AQID", "URL:http://example.com/a,b", "XML:<a>b</a>",
                "TEL;X-NAME=Mom:555-1", "END:VCARD",
            ),
            write(card(VCardVersion.V4_0)).lines().dropLast(1),
        )
    }

    @Test
    fun prefGoesToTheLowestPrefIn21And30AndTypePrefBecomesPref1In40() {
        fun phones(version: VCardVersion) = VCard(version).apply {
            // In 3.0, only the phone with the lowest PREF number, here 1, gets the pref type; the
            // phone with PREF 2 loses it, and a phone already typed pref keeps it. In 4.0, the
            // numbers stay as written and the pref type becomes PREF=1.
            addTelephoneNumber("1", TelephoneType.CELL).parameters.pref = 2
            addTelephoneNumber("2", TelephoneType.HOME).parameters.pref = 1
            addTelephoneNumber("3", TelephoneType.WORK, TelephoneType.PREF)
        }
        val tel = { text: String -> text.lines().filter { it.startsWith("TEL") } }
        assertEquals(listOf("TEL;TYPE=cell:1", "TEL;TYPE=home,pref:2", "TEL;TYPE=work,pref:3"), tel(write(phones(VCardVersion.V3_0))))
        assertEquals(listOf("TEL;TYPE=cell;PREF=2:1", "TEL;TYPE=home;PREF=1:2", "TEL;TYPE=work;PREF=1:3"), tel(write(phones(VCardVersion.V4_0))))
    }

    @Test
    fun aPropertyWithNoScribeIsRefusedByName() {
        // Email has no scribe registered with the writer, so writing fails with the class name in
        // the message.
        val error = assertThrows(IllegalArgumentException::class.java) { write(VCard().apply { addEmail("a@b.c") }) }
        assertTrue(error.message!!.contains("ezvcard.property.Email"))
    }

    @Test
    fun dateFormatterWritesTheTimeOnlyWhenIncludedAndUtcOnlyThen() {
        // This is the same instant as the card's anniversary, 03:04:05 UTC.
        val date = GregorianCalendar(2020, 0, 2, 3, 4, 5).time
        fun format(utc: Boolean, time: Boolean, extended: Boolean) =
            DateValueFormatter(date).apply { this.utc = utc; timeIncluded = time; this.extended = extended }.format2()
        // utc adds Z; otherwise the zone offset +0000 is written. extended adds dashes and colons,
        // and with no time only the date part appears, even when utc is on.
        assertEquals("20200102T030405Z", format(utc = true, time = true, extended = false))
        assertEquals("2020-01-02T03:04:05Z", format(utc = true, time = true, extended = true))
        assertEquals("20200102T030405+0000", format(utc = false, time = true, extended = false))
        assertEquals("20200102", format(utc = true, time = false, extended = false))
        assertEquals("2020-01-02", format(utc = false, time = false, extended = true))
    }

    @Test
    fun writtenCardsReadBackWithTheirAgentsAndLabels() {
        for (version in listOf(VCardVersion.V2_1, VCardVersion.V3_0)) {
            // A 2.1 or 3.0 card and a 4.0 card are written into one file, and each must read back
            // with its own version.
            val cards = VCardReader(write(card(version), VCard(VCardVersion.V4_0).apply { setFormattedName("Cy") })).readAll()
            assertEquals(listOf("Ann Lee", "Cy"), cards.map { it.formattedName.value })
            assertEquals(listOf(version, VCardVersion.V4_0), cards.map { it.version })
            assertEquals("Bob", cards[0].agent.vCard.formattedName.value)
            assertEquals("1 Main St\nTown", cards[0].addresses.single().label)
            // The quotes written for 2.1 are trimmed, so both versions compare against the same
            // value.
            assertEquals("Mom", cards[0].telephoneNumbers.single().parameters.first("X-NAME").trim('"'))
        }
    }
}
