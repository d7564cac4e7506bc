/*
 * Applies a map choice on the map screen. When a target tile is set, it moves the player and
 * camera there. It then flags loading and redraw, stores the map id, and leaves only a continue
 * key, which confirms this map.
 */
package unnamed;

import main.GameMidlet;

final class LevelLoadAction implements Action {

	LevelLoadAction(MapScreen levelSelect, int mapId, String mapName) {
		owner = levelSelect;
		slot = mapId;
		name = mapName;
	}

	@Override
	public final void execute() {
		MapScreen.resetSelection(owner);
		if(MapScreen.getTargetColumn(owner) != -1) {
			MapScreen.setColumn(owner, MapScreen.getTargetColumn(owner));
			MapScreen.setRow(owner, MapScreen.getTargetRow(owner));
			// Tile indices become pixel positions here; the camera gets them scaled by zoom.
			GameMidlet.player.x = MapScreen.getTargetColumn(owner) * World.tileSize;
			GameMidlet.player.y = MapScreen.getTargetRow(owner) * World.tileSize;
			Camera.getInstance().moveTo(GameMidlet.player.x * Screen.zoom, GameMidlet.player.y * Screen.zoom);
		}
		MapScreen.loading = true;
		MapScreen.needsRedraw = true;
		MapScreen.setMapId(owner, slot);
		owner.rightKey = new SoftKey(Strings.continueLabel, new MapConfirmAction(this, slot, name));
		owner.leftKey = null;
		owner.commands = null;
	}

	final MapScreen owner;
	private final int slot;
	private final String name;
}
