/*
 * Pairs an owner, compared by identity, with a key compared by equals; hashing adds the owner's
 * hash to the key signature's hash, and a volatile alive flag starts true.
 */
package app.util;

final class ScopedKey {
    final Object owner;
    final KeyHolder key;
    volatile boolean alive;

    ScopedKey(Object owner, KeyHolder key) {
        this.owner = owner;
        this.key = key;
        this.alive = true;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ScopedKey &&
                owner == ((ScopedKey) o).owner &&
                key.equals(((ScopedKey) o).key);
    }

    @Override
    public int hashCode() {
        return owner.hashCode() + key.signature.hashCode();
    }
}
