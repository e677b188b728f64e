/*
 * Forwards each BaseRandom draw to the java.util.Random that the subclass returns from getRandom,
 * fetched anew per call.
 */
package random;

import java.util.Random;

/**
 * Backs BaseRandom with a {@link java.util.Random} instance.
 */
public abstract class RandomSource extends BaseRandom {
    public abstract Random getRandom();

    @Override
    public int nextBits(int mask) {
        // A full 32-bit int is drawn, then reduced by mask.
        return RandomBits.takeUpperBits(getRandom().nextInt(), mask);
    }

    @Override
    public double nextDouble() {
        return getRandom().nextDouble();
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextIntBounded(int bound) {
        return getRandom().nextInt(bound);
    }
}
