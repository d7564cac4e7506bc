/*
 * Takes one finished line of text; LobbyScreen sends it as chat.
 */
package unnamed;

interface TextListener {
	void onText(String text);
}
