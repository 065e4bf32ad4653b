/*
 * Lists the two outcomes callers can choose: abort the transaction or skip the element.
 */
package app.transaction;

public enum TransactionAction {
    ABORT_TRANSACTION,
    SKIP_ELEMENT
}
