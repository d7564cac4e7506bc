/*
 * A world entity with a fixed id; the map objects and the player, id 1, are built from it.
 */
package unnamed;

public class GameObject extends Entity {

	public GameObject(int id, int x, int y) {
		this.id = id;
		this.x = x;
		this.y = y;
	}

	final int id;
}
