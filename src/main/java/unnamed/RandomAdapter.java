/*
 * Forwards each overridden Kotlin Random call to the java.util.Random returned by getImpl, so a
 * subclass only has to supply that instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;

/**
 * An abstract adapter from {@code java.util.Random} to {@link Random}.
 */
public abstract class RandomAdapter extends Random {
    public abstract java.util.Random getImpl();

    @Override
    public int nextBits(int bitCount) {
        // Keeps the top bitCount bits of one 32-bit draw; for bitCount 8 the result lies in 0–255.
        return RandomKt.takeUpperBits(getImpl().nextInt(), bitCount);
    }

    @Override
    public boolean nextBoolean() {
        return getImpl().nextBoolean();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        // Fills the caller's array in place and returns that same array.
        getImpl().nextBytes(array);
        return array;
    }

    @Override
    public double nextDouble() {
        return getImpl().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getImpl().nextFloat();
    }

    @Override
    public int nextInt() {
        return getImpl().nextInt();
    }

    @Override
    public long nextLong() {
        return getImpl().nextLong();
    }

    @Override
    public int nextInt(int until) {
        // java.util.Random throws for a bound that is zero or negative.
        return getImpl().nextInt(until);
    }
}
