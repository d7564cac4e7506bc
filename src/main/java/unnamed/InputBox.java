/*
 * A one-line text field: handleKey edits the text, tick drives the cursor blink, and paint draws
 * the box at x, y with the given width and the height that layout sets.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

// Its one command, Delete, is the box itself.
final class InputBox implements Action {

	final void setFocused(boolean focused) {
		this.focused = focused;
	}

	final void layout() {
		// Font height plus 4 leaves a 2-pixel margin around the text, which paint draws at y + 2.
		height = Font.getDefaultFont().getHeight() + 4;
	}

	final void handleKey(int key) {
		// Key -8 deletes the last character and does nothing on empty text; other keys count only
		// if they are printable ASCII, 32 to 126.
		if(key == -8 && text.length() > 0)
			text = text.substring(0, text.length() - 1);
		else if(key >= 32 && key < 127)
			text += (char)key;
	}

	public final void execute() {
		handleKey(-8);
	}

	final String getText() {
		return text;
	}

	final void setText(String text) {
		this.text = text;
	}

	final void paint(Graphics g) {
		Painter.drawBox(x, y, width, height, 0xffffff, g);
		g.setColor(0);
		// The cursor shows while the box is focused, during the first 5 of every 10 ticks.
		g.drawString(text + (focused && blink < 5 ? "|" : ""), x + 2, y + 2, 0);
	}

	final void tick() {
		blink = (blink + 1) % 10;
	}

	final Vector getCommands() {
		Vector commands = new Vector();
		commands.addElement(new SoftKey(Strings.deleteLabel, this));
		return commands;
	}

	int x;
	int y;
	int width;
	int height;
	boolean multiline;
	private boolean focused;
	private int blink;
	private String text = "";
}
