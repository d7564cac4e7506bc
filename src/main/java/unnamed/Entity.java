/*
 * A position in world pixels, which World.paint offsets by the camera.
 */
package unnamed;

class Entity {
	int x;
	int y;
}
