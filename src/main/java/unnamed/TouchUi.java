/*
 * Draws the commands and soft keys as buttons in the layout that CommandBar uses for taps: command
 * i spans the full width on row i + 1, and the two soft keys split the bottom row.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

final class TouchUi {

	static void paintCommands(Graphics g, SoftKey left, SoftKey right, Vector commands) {
		int h = MainCanvas.softKeyHeight;
		for(int i = 0; commands != null && i < commands.size(); i++)
			button(g, ((SoftKey)commands.elementAt(i)).label, 0, (i + 1) * h, MainCanvas.screenWidth);
		if(left != null)
			button(g, left.label, 0, MainCanvas.viewHeight, MainCanvas.screenWidth / 2);
		if(right != null)
			button(g, right.label, MainCanvas.screenWidth / 2, MainCanvas.viewHeight, MainCanvas.screenWidth / 2);
	}

	private static void button(Graphics g, String label, int x, int y, int width) {
		Painter.drawBox(x, y, width, MainCanvas.softKeyHeight, 0x404060, g);
		g.setColor(0xffffff);
		// The outline is one pixel smaller, so it falls inside the filled box.
		g.drawRect(x, y, width - 1, MainCanvas.softKeyHeight - 1);
		g.drawString(label, x + 4, y + 2, 0);
	}

	/**
	 * Set from hasPointerEvents when the canvas is built.
	 */
	static boolean enabled;
}
