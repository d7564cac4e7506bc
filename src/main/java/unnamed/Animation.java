package unnamed;

import javax.microedition.lcdui.Graphics;

// Each frame is a plain colour.
final class Animation {

	Animation(int[] colours) {
		frames = colours;
	}

	final void draw(Graphics g, int x, int y, int frame) {
		Painter.drawBox(x, y, 4, 4, frames[frame], g);
	}

	final int[] frames;
}
