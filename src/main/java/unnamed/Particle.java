/*
 * A moving point in world pixels, with velocity, size, a limit and frame counters for effects.
 */
package unnamed;

final class Particle extends Entity {

	Particle(int x, int y) {
		this.x = x;
		this.y = y;
	}

	int dx;
	int dy;
	int depth;
	int limit;
	int counter;
	int frame;
	int width;
	byte tick;
}
