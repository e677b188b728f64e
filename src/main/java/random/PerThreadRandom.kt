/*
 * Gives RandomSource one java.util.Random per thread, created by initialValue on that thread's
 * first getRandom call.
 */
package random

import java.util.Random

internal class PerThreadRandom : RandomSource() {
	/**
	 * Per-thread [Random] instances.
	 */
	private val randoms: ThreadLocal<Random> = RandomHolder()

	override fun getRandom(): Random = randoms.get()

	private class RandomHolder : ThreadLocal<Random>() {
		override fun initialValue(): Random {
			return Random()
		}
	}
}
