/*
 * One item of a category: the id that goes into attach packets and the label that is shown.
 */
package unnamed;

final class Entry {

	Entry(int id, String name) {
		this.id = id;
		this.name = name;
	}

	final int id;
	final String name;
}
