/*
 * Base screen: a vertical list of soft key commands with a chosen index, plus the left and right
 * soft keys. Subclasses override paint, keyPressed and handleAction and call up to these versions.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

// The status line takes the top row, the commands the rows below it.
class Screen {

	void paint(Graphics g) {
		// Draws on top of the world without clearing, in screen coordinates.
		MainCanvas.resetGraphics(g);
		g.setColor(0xffffff);
		int h = MainCanvas.softKeyHeight;
		// Command i sits on row i + 1, the same row that the command bar maps taps to.
		for(int i = 0; commands != null && i < commands.size(); i++)
			g.drawString((i == choice ? "> " : "  ") + ((SoftKey)commands.elementAt(i)).label, 2, (i + 1) * h, 0);
		if(leftKey != null)
			g.drawString(leftKey.label, 2, MainCanvas.screenHeight, Graphics.BOTTOM | Graphics.LEFT);
		if(rightKey != null)
			g.drawString(rightKey.label, MainCanvas.screenWidth - 2, MainCanvas.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
	}

	void update() {
		// Runs each frame for the current screen, so the command bar holds this screen's keys.
		MainCanvas.commandBar.setCommands(leftKey, rightKey, commands);
	}

	void keyPressed(int key) {
		if(commands == null)
			return;
		switch(MainCanvas.instance.getGameAction(key)) {
		case Canvas.UP:
			// Adding the size before subtracting keeps the result non-negative: from 0 with 4
			// commands, UP gives 3.
			choice = (choice + commands.size() - 1) % commands.size();
			break;
		case Canvas.DOWN:
			choice = (choice + 1) % commands.size();
			break;
		case Canvas.FIRE:
			((SoftKey)commands.elementAt(choice)).press(this, key);
			break;
		}
	}

	/**
	 * Id-only soft keys land here, and the base screen ignores them.
	 */
	void handleAction(int action, int key) {
	}

	static int zoom = 1;
	SoftKey leftKey;
	SoftKey rightKey;
	Vector commands;
	int choice;
}
