/*
 * Lists every category entry as a command that attaches that item, with Back returning to the
 * lobby. In mode 4 it also shows the attachment id, the item id and the seconds elapsed.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

final class ItemScreen extends Screen {

	ItemScreen() {
		commands = new Vector();
		for(int i = 0; i < DataStore.categories.length; i++)
			for(int j = 0; j < DataStore.categories[i].entries.length; j++)
				commands.addElement(new SoftKey(DataStore.categories[i].entries[j].name, new AttachAction(this, DataStore.categories[i], DataStore.categories[i].entries[j])));
		rightKey = new SoftKey(Strings.backLabel, LobbyScreen.instance);
	}

	static void setMode(ItemScreen screen, byte mode, int itemId) {
		screen.mode = mode;
		screen.itemId = itemId;
	}

	final void paint(Graphics g) {
		super.paint(g);
		// The seconds are whole, so 3500 ms since startTime shows 3s; mode 4 needs attachment to
		// be set.
		if(mode == 4)
			g.drawString(attachment.id + " / " + itemId + " / " + (MainCanvas.currentTime() - attachment.startTime) / 1000 + "s", 2, MainCanvas.viewHeight, Graphics.BOTTOM | Graphics.LEFT);
	}

	Attachment attachment;
	/**
	 * This is read once when the class loads, so the player must already exist; because the player
	 * is id 1, attach packets start with 1.
	 */
	static int ownerId = GameMidlet.player.id;
	private byte mode;
	private int itemId;
}
