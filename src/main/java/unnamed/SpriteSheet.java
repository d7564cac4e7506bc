/*
 * Loads a PNG from the current resource folder and draws single frames of a fixed size from it.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Frames stand side by side in one image.
final class SpriteSheet {

	static SpriteSheet load(String name, int frameWidth, int frameHeight) {
		SpriteSheet sheet = new SpriteSheet();
		sheet.width = frameWidth;
		sheet.height = frameHeight;
		try {
			// The path is /folder/name.png; outside begin and end the folder is null and becomes
			// the text null in the path.
			sheet.image = Image.createImage("/" + ResourceLoader.folder + "/" + name + ".png");
		} catch(IOException e) {
			// On failure the sheet is still returned, with no image.
			e.printStackTrace();
		}
		return sheet;
	}

	final void draw(int frame, int x, int y, int transform, Graphics g) {
		// Anchor 0 draws from the top-left corner.
		draw(frame, x, y, transform, 0, g);
	}

	final void draw(int frame, int x, int y, int transform, int anchor, Graphics g) {
		// Frame n starts n frame widths from the left, so frame 2 of 16-pixel frames starts at x
		// 32.
		g.drawRegion(image, frame * width, 0, width, height, transform, x, y, anchor);
	}

	private Image image;
	private int width;
	private int height;
}
