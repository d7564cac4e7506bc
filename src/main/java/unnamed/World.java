/*
 * The map world. load builds the grid size, objects and weather from DataStore, and paint draws
 * the grid, objects, player and effects through the camera. The canvas loop calls update each
 * frame to step every effect.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

final class World {

	static void load(int mapId) {
		int[] map = DataStore.maps[mapId];
		columns = map[0];
		rows = map[1];
		selected = null;
		objects.removeAllElements();
		// After the first three values, map entries come in fours: id, column, row, kind. In map
		// 0, object 21 at column 6, row 3 lands at pixel 144, 72 as an attachment.
		for(int i = 3; i < map.length; i += 4)
			objects.addElement(map[i + 3] == 1 ? new Attachment(map[i], map[i + 1] * tileSize, map[i + 2] * tileSize) : new GameObject(map[i], map[i + 1] * tileSize, map[i + 2] * tileSize));
		// Old effects are only marked as finishing, not removed, so they can end themselves.
		for(int i = 0; i < effects.size(); i++)
			if(effects.elementAt(i) instanceof EffectBase)
				((EffectBase)effects.elementAt(i)).finishing = true;
		// Weather -1 adds nothing; map 3 adds an EffectLayer of type 3.
		if(map[2] != -1)
			effects.addElement(new EffectLayer(map[2], 4));
	}

	static void paint(Graphics g) {
		MainCanvas.resetGraphics(g);
		Painter.drawBox(0, 0, MainCanvas.screenWidth, MainCanvas.screenHeight, 0x102010, g);
		g.translate(-Camera.getInstance().x, -Camera.getInstance().y);
		g.setColor(0x306030);
		// The bounds are inclusive so the closing edge is drawn; 12 columns need 13 lines.
		for(int i = 0; i <= columns; i++)
			g.drawLine(i * tileSize, 0, i * tileSize, rows * tileSize);
		for(int i = 0; i <= rows; i++)
			g.drawLine(0, i * tileSize, columns * tileSize, i * tileSize);
		for(int i = 0; i < objects.size(); i++) {
			Entity object = (Entity)objects.elementAt(i);
			// Each object is a 16-pixel square centred in its 24-pixel tile: yellow when selected,
			// blue for attachments and grey otherwise.
			Painter.drawBox(object.x + 4, object.y + 4, 16, 16, object == selected ? 0xffff00 : object instanceof Attachment ? 0x8080ff : 0x808080, g);
		}
		// The player is drawn over the objects, and effects come last, over everything, still in
		// camera space.
		Painter.drawBox(GameMidlet.player.x + 6, GameMidlet.player.y + 6, 12, 12, 0x40ff40, g);
		for(int i = 0; i < effects.size(); i++)
			((EffectNode)effects.elementAt(i)).render(g);
	}

	static void update() {
		// Backwards, since an effect may clear itself.
		for(int i = effects.size() - 1; i >= 0; i--)
			((EffectNode)effects.elementAt(i)).update();
	}

	static int columns;
	static int rows;
	/**
	 * Pixels per map tile; object positions and Camera targets are measured in these pixels.
	 */
	static final int tileSize = 24;
	static Entity selected;
	static final Vector objects = new Vector();
	static final Vector effects = new Vector();
}
