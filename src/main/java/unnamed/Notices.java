/*
 * One shared instance with five counts, plus a static pending flag.
 */
package unnamed;

final class Notices {

	static Notices getInstance() {
		return instance;
	}

	static boolean pending;
	final int[] counts = new int[5];
	private static final Notices instance = new Notices();
}
