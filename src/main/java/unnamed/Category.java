/*
 * A type code with its item entries; ItemScreen lists every entry of every category as one flat
 * list.
 */
package unnamed;

final class Category {

	Category(int type, Entry[] entries) {
		this.type = type;
		this.entries = entries;
	}

	final int type;
	final Entry[] entries;
}
