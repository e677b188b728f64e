package app.util;

/**
 * The key of a ScopedKey; keys are equal when their signatures are.
 */
final class KeyHolder {
    final String signature;

    /**
     * The signature must be non-null, because equals and hashCode dereference it.
     */
    KeyHolder(String signature) {
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof KeyHolder && signature.equals(((KeyHolder) o).signature));
    }

    @Override
    public int hashCode() {
        // Derived from the same field as equals, so equal keys hash alike.
        return signature.hashCode();
    }
}
