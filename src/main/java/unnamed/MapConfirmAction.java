/*
 * Commits a map choice: it loads the world, records the map in the lobby, sends join command 10
 * with the map id, clears the loading flag and opens the lobby titled with the map name.
 */
package unnamed;

final class MapConfirmAction implements Action {

	MapConfirmAction(LevelLoadAction level, int mapId, String mapName) {
		this.mapId = mapId;
		name = mapName;
	}

	public final void execute() {
		World.load(mapId);
		Lobby.enter(mapId);
		Service.getInstance().join(mapId);
		MapScreen.loading = false;
		LobbyScreen.instance.title = name;
		MainCanvas.show(LobbyScreen.instance);
	}

	private final int mapId;
	private final String name;
}
