/*
 * One shared view offset: World.paint translates by its negative, and moveTo puts the given world
 * point at the centre of the view area.
 */
package unnamed;

final class Camera {

	static Camera getInstance() {
		return instance;
	}

	final void moveTo(int x, int y) {
		this.x = x - MainCanvas.screenWidth / 2;
		this.y = y - MainCanvas.viewHeight / 2;
	}

	int x;
	int y;
	private static final Camera instance = new Camera();
}
