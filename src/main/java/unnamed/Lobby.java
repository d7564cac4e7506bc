/*
 * Keeps the joined map and a per-player slot list, sized from the lobby screen's player counts.
 */
package unnamed;

import java.util.Vector;

// Each slot holds its hp and its value.
final class Lobby {

	static void enter(int map) {
		Lobby.map = map;
	}

	static boolean isCurrent(int a, int b) {
		return a == map && b == 0;
	}

	/**
	 * Rebuilds Lobby.slots and LobbyScreen.slotData at the same size, playerCounts[0] +
	 * playerCounts[1]; counts 1 and 1 give 2 zeroed slots. LobbyScreen.paint relies on the two
	 * sizes matching.
	 */
	static void refresh() {
		int size = LobbyScreen.instance.playerCounts[0] + LobbyScreen.instance.playerCounts[1];
		slots.removeAllElements();
		for(int i = 0; i < size; i++)
			slots.addElement(new int[2]);
		LobbyScreen.instance.slotData = new byte[size][6];
	}

	static final Vector slots = new Vector();
	/**
	 * This is -1 until a map is entered, so isCurrent fails for map ids 0 to 3.
	 */
	private static int map = -1;
}
