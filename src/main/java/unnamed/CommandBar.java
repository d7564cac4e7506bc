package unnamed;

import java.util.Vector;

// Taps on the soft keys and commands, laid out as Screen and TouchUi draw them.
final class CommandBar {

	final void setCommands(SoftKey left, SoftKey right, Vector commands) {
		this.left = left;
		this.right = right;
		this.commands = commands;
	}

	final void tap(int x, int y) {
		int row = y / MainCanvas.softKeyHeight - 1;
		SoftKey key = null;
		if(y >= MainCanvas.viewHeight)
			key = x < MainCanvas.screenWidth / 2 ? left : right;
		else if(commands != null && row >= 0 && row < commands.size())
			key = (SoftKey)commands.elementAt(row);
		if(key != null)
			key.press(MainCanvas.target(), 0);
	}

	private SoftKey left;
	private SoftKey right;
	private Vector commands;
}
