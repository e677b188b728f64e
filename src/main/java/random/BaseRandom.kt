/*
 * Defines an abstract random source whose nextIntRange maps draws into [from, until) in one of
 * three ways: a retry loop when the width overflows, drawing bits for power-of-two widths, or
 * modulo with rejection otherwise. The Default companion forwards every call to a
 * platform-provided instance.
 */
package random

import platform.PlatformRandomProvider
import java.io.Serializable

public abstract class BaseRandom {
    /**
     * 返回一个随机整数
     *
     * @return 一个随机的Int数值
     */
    public abstract fun nextInt(): Int

    /**
     * 返回一个随机双精度数
     *
     * @return 一个随机的double数值
     */
    public abstract fun nextDouble(): Double

    /**
     * 返回有指定bit位数的随机整数
     */
    public abstract fun nextBits(bitCount: Int): Int

    public abstract fun nextIntBounded(bound: Int): Int

    public open fun nextIntRange(from: Int, until: Int): Int {
        RandomUtils.checkRangeBounds(from, until)

        val n = until - from

        // A width of zero or less here means until - from overflowed Int (e.g. from = -2000000000,
        // until = 2000000000), so full-range ints are drawn until one lands in range.
        if (n <= 0 && n != Int.MIN_VALUE) {
            // 区间长度溢出，重复取值直到落在范围内
            var rnd: Int
            do {
                rnd = nextInt()
            } while (from > rnd || rnd >= until)
            return rnd
        } else {
            var rnd: Int
            if ((-n and n) == n) { // n 是2的幂
                rnd = nextBits(RandomUtils.fastLog2(n))
            } else {
                var bits: Int
                // bits is never negative after ushr(1), and the loop rejects draws whose block of
                // n values would run past Int.MAX_VALUE, which keeps rnd unbiased; e.g. from = 3
                // and until = 10 give n = 7 and a result in 3..9.
                do {
                    bits = nextInt().ushr(1)
                    rnd = bits % n
                } while (bits - rnd + (n - 1) < 0)
            }

            return from + rnd
        }
    }

    companion object Default : BaseRandom(), Serializable {
        private val defaultRandom: BaseRandom = PlatformRandomProvider.defaultRandom()

        /**
         * Serialization writes SerializedHolder, whose readResolve returns Default, so
         * deserializing yields the same singleton.
         */
        private fun writeReplace(): Any = SerializedHolder

        override fun nextBits(bitCount: Int): Int = defaultRandom.nextBits(bitCount)

        override fun nextInt(): Int = defaultRandom.nextInt()

        override fun nextDouble(): Double = defaultRandom.nextDouble()

        override fun nextIntBounded(bound: Int): Int = defaultRandom.nextIntBounded(bound)

        override fun nextIntRange(from: Int, until: Int): Int = defaultRandom.nextIntRange(from, until)

        private object SerializedHolder : Serializable {
            private const val serialVersionUID = 0L

            private fun readResolve(): Any = Default
        }
    }
}
