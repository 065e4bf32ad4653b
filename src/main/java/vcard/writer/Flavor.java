/*
 * Selects output quirks for VCardWriter; OUTLOOK is its one constant.
 */
package vcard.writer;

public enum Flavor {
    OUTLOOK
}
