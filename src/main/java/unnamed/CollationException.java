/*
 * Unchecked exception for collation errors, with or without a detail message.
 */
package unnamed;

public final class CollationException extends RuntimeException {
    public CollationException() {
        super();
    }

    public CollationException(String detail) {
        super(detail);
    }
}
