package random;

/**
 * Takes the requested number of high-order bits of a random int, the best-distributed ones.
 */
public final class RandomBits {
    private RandomBits() {
    }

    public static int takeUpperBits(int value, int bitCount) {
        // -bitCount >> 31 is all ones for bitCount 1–32 and 0 for bitCount 0. Java masks shift
        // counts to 5 bits, so a shift of 32 would return the value unchanged; the mask makes
        // bitCount 0 give 0. For example, 0xF0000000 with 4 bits gives 0xF.
        return (value >>> (32 - bitCount)) & (-bitCount >> 31);
    }
}
