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
			((Entity) (GameMidlet.player)).x = MapScreen.getTargetColumn(owner) * 24;
			GameMidlet.player.y = MapScreen.getTargetRow(owner) * 24;
			Camera.getInstance().moveTo(((Entity) (GameMidlet.player)).x * Screen.zoom, GameMidlet.player.y * Screen.zoom);
		}
		MapScreen.loading = true;
		MapScreen.needsRedraw = true;
		MapScreen.setMapId(owner, slot);
		((Screen) (owner)).rightKey = new SoftKey(Strings.continueLabel, new MapConfirmAction(this, slot, name));
		((Screen) (owner)).leftKey = null;
		owner.commands = null;
	}

	final MapScreen owner;
	private final int slot;
	private final String name;
}
