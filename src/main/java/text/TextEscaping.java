package text;

/**
 * Escaping of text written into a vCard parameter value.
 */
public final class TextEscaping {
    private TextEscaping() {
    }

    /**
     * Replaces each line break (CRLF, CR or LF) with the two characters \n.
     */
    public static String escape(String text) {
        // CRLF is tried first so it becomes one \n, not two.
        return text.replaceAll("\r\n|\r|\n", "\\\\n");
    }
}
