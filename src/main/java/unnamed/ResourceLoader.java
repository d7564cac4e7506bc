/*
 * Holds the resource folder between begin and end; SpriteSheet.load builds its paths from it, so
 * loads belong between those two calls.
 */
package unnamed;

final class ResourceLoader {

	static void begin(String folder) {
		ResourceLoader.folder = folder;
	}

	static void end() {
		folder = null;
	}

	static String folder;
}
