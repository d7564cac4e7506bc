/*
 * Masks listed words in chat text with asterisks.
 */
package unnamed;

final class TextFilter {

	static String filter(String text) {
		for(int i = 0; i < wordCount; i++) {
			int at;
			// Each hit is replaced by as many asterisks as the word has letters, built from a
			// string of NUL characters. Matching is case-sensitive, so "a heck" becomes "a ****".
			while((at = text.indexOf(words[i])) != -1)
				text = text.substring(0, at) + new String(new char[words[i].length()]).replace('\0', '*') + text.substring(at + words[i].length());
		}
		return text;
	}

	private static final String[] words = {"darn", "heck", "drat"};
	static int wordCount = words.length;
}
