package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * Fills a rectangle in one colour and leaves that colour set on the Graphics.
 */
final class Painter {

	static void drawBox(int x, int y, int width, int height, int colour, Graphics g) {
		g.setColor(colour);
		g.fillRect(x, y, width, height);
	}
}
