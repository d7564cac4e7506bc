/*
 * A map picker: each command loads one map. Digit keys move a cursor over a small tile grid of the
 * map whose id is set, and 5 marks the target tile, which getTargetColumn and getTargetRow read
 * back.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class MapScreen extends Screen {

	public MapScreen() {
		// Sizes the grid from map 0 before any key uses rows or columns as a divisor.
		resize();
		commands = new Vector();
		for(int i = 0; i < DataStore.maps.length; i++)
			commands.addElement(new SoftKey(DataStore.mapNames[i], new LevelLoadAction(this, i, DataStore.mapNames[i])));
	}

	static void resetSelection(MapScreen screen) {
		screen.choice = 0;
	}

	static int getTargetColumn(MapScreen screen) {
		return screen.targetColumn;
	}

	static int getTargetRow(MapScreen screen) {
		return screen.targetRow;
	}

	static void setColumn(MapScreen screen, int column) {
		screen.column = column;
	}

	static void setRow(MapScreen screen, int row) {
		screen.row = row;
	}

	static void setMapId(MapScreen screen, int mapId) {
		screen.mapId = mapId;
	}

	final void keyPressed(int key) {
		// 2 and 8 move up and down, and 4 and 6 move left and right, wrapping at the edges; with 8
		// rows, 2 from row 0 gives (0 + 8 - 1) % 8 = 7.
		if(key == '2' || key == '8')
			row = (row + rows + (key == '2' ? -1 : 1)) % rows;
		else if(key == '4' || key == '6')
			column = (column + columns + (key == '4' ? -1 : 1)) % columns;
		else if(key == '5') {
			targetColumn = column;
			targetRow = row;
		} else
			super.keyPressed(key);
	}

	final void paint(Graphics g) {
		// needsRedraw is static, so setting it makes the next paint read columns and rows again
		// from the current mapId.
		if(needsRedraw)
			resize();
		super.paint(g);
		// The grid of 6-pixel cells sits above the map name line; with viewHeight 300,
		// softKeyHeight 20 and 8 rows, top is 232.
		int top = MainCanvas.viewHeight - MainCanvas.softKeyHeight - rows * 6;
		g.setColor(0x80a080);
		for(int i = 0; i < columns; i++)
			for(int j = 0; j < rows; j++)
				g.drawRect(2 + i * 6, top + j * 6, 6, 6);
		// -1 means no target yet; the mark is a 5-pixel fill inside the cell outline.
		if(targetColumn != -1)
			Painter.drawBox(3 + targetColumn * 6, top + 1 + targetRow * 6, 5, 5, 0xff4040, g);
		g.setColor(0xffff00);
		g.drawRect(2 + column * 6, top + row * 6, 6, 6);
		g.drawString((loading ? Strings.loadingLabel : "") + DataStore.mapNames[mapId], 2, MainCanvas.viewHeight, Graphics.BOTTOM | Graphics.LEFT);
	}

	private void resize() {
		needsRedraw = false;
		columns = DataStore.maps[mapId][0];
		rows = DataStore.maps[mapId][1];
	}

	static boolean loading;
	static boolean needsRedraw;
	private int mapId;
	private int columns;
	private int rows;
	private int column;
	private int row;
	private int targetColumn = -1;
	private int targetRow = -1;
}
