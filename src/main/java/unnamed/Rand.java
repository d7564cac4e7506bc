/*
 * Random helpers over one shared Random.
 */
package unnamed;

import java.util.Random;

final class Rand {

	static int nextInt(int n) {
		return random.nextInt(n);
	}

	static int between(int a, int b) {
		// Both ends are included, in either order: between(-2, 2) is -2 plus nextInt(5), so it
		// ranges from -2 to 2.
		return Math.min(a, b) + nextInt(Math.abs(b - a) + 1);
	}

	private static final Random random = new Random();
}
