/*
 * Converts AGENT properties, whose value is either a URL or a nested vCard. Both parsing and
 * writing signal a nested vCard by throwing EmbeddedVCardException, which leaves the surrounding
 * reader or writer to handle the inner card. AgentCauseHolder lets the catcher place a parsed card
 * into the Agent it carries.
 */
package vcard.property;

import ezvcard.io.EmbeddedVCardException;
import ezvcard.io.SkipMeException;

import ezvcard.Messages;
import ezvcard.VCard;
import ezvcard.VCardDataType;
import ezvcard.VCardVersion;
import ezvcard.io.ParseContext;
import ezvcard.parameter.VCardParameters;
import ezvcard.property.Agent;
import ezvcard.property.VCardProperty;
import vcard.writer.WriterSettings;

import com.github.mangstadt.vinnie.io.VObjectPropertyValues;

public final class AgentPropertyScribe extends PropertyScribe {
    /**
     * Creates a new agent property scribe.
     */
    public AgentPropertyScribe() {
        super(Agent.class, "AGENT");
    }

    @Override
    public final VCardDataType resolveVersionRule(VCardProperty property, VCardVersion version) {
        // With a URL the data type is URL for 2.1 and URI for later versions; without one it is
        // null, the marker for an embedded vCard.
        return ((Agent) property).getUrl() != null ? version == VCardVersion.V2_1 ? VCardDataType.URL : VCardDataType.URI : null;
    }

    @Override
    public final VCardDataType getVersionRule(VCardVersion version) {
        return null;
    }

    @Override
    public final VCardProperty parseValue(String value, VCardDataType versionRule, VCardParameters parameters, ParseContext context) {
        Agent property = new Agent();

        // no data type means the value is an embedded vCard
        if (versionRule == null) {
            // The still-empty Agent travels inside the exception, so the catcher can set its vCard
            // through injectVCard.
            throw new EmbeddedVCardException(new AgentCauseHolder(property));
        }

        String newline = ezvcard.util.StringUtils.NEWLINE;
        // Any other data type means the value is an escaped URL, and any nested vCard is cleared.
        property.setUrl(VObjectPropertyValues.unescape(value));
        property.setVCard(null);

        return property;
    }

    @Override
    public final String formatValue(VCardProperty property, WriterSettings settings) {
        Agent agent = (Agent) property;
        String url = agent.getUrl();
        // A URL takes precedence over a nested vCard when both are set.
        if (url != null) {
            return url;
        }

        VCard nestedVcard = agent.getVCard();
        if (nestedVcard != null) {
            throw new EmbeddedVCardException(nestedVcard);
        }

        // With neither a URL nor a nested card, the property is skipped rather than written with
        // an empty value.
        throw new SkipMeException(Messages.INSTANCE.getValidationWarning(8));
    }

    public static final class AgentCauseHolder implements EmbeddedVCardException.InjectionCallback {
        public final Agent agent;

        public AgentCauseHolder(Agent agent) {
            this.agent = agent;
        }

        @Override
        public void injectVCard(VCard vcard) {
            agent.setVCard(vcard);
        }

        @Override
        public VCardProperty getProperty() {
            return agent;
        }
    }
}
