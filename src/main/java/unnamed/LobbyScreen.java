/*
 * The lobby screen. Four id-only commands are dispatched through handleAction; arrow keys cycle
 * the selected world object, and typed keys open the chat box. Other methods fill slot rows, hit
 * points, values, results and player counts, which paint lists under the map title.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import main.GameMidlet;

// Also the Back action of the screens that it opens.
final class LobbyScreen extends Screen implements TextListener, Action {

	private LobbyScreen() {
		commands = new Vector();
		// These soft keys carry only an id, so pressing one calls handleAction with ids 0 to 3 in
		// this order.
		commands.addElement(new SoftKey(Strings.mapLabel, 0));
		commands.addElement(new SoftKey(Strings.itemsLabel, 1));
		commands.addElement(new SoftKey(Strings.skillsLabel, 2));
		commands.addElement(new SoftKey(Strings.readyLabel, 3));
	}

	public final void execute() {
		MainCanvas.show(this);
	}

	/**
	 * Map and Items build a fresh screen each time, Skills reuses the SkillPanel singleton, and
	 * Ready sets the flag and sends command 22 with no payload.
	 */
	final void handleAction(int action, int key) {
		switch(action) {
		case 0:
			MainCanvas.show(new MapScreen());
			break;
		case 1:
			MainCanvas.show(new ItemScreen());
			break;
		case 2:
			MainCanvas.show(SkillPanel.getInstance());
			break;
		case 3:
			ready = true;
			Service.getInstance().ready();
			break;
		}
	}

	final void keyPressed(int key) {
		int action = MainCanvas.instance.getGameAction(key);
		int size = World.objects.size();
		// Only negative key codes with a LEFT or RIGHT action cycle the selection. From no
		// selection, indexOf gives -1, so RIGHT picks index 0; with 3 objects, LEFT from index 0
		// gives (0 + 2) % 3 = 2. The object list must not be empty, because its size is the
		// divisor. Printable keys open the chat box with their character.
		if(key < 0 && (action == Canvas.LEFT || action == Canvas.RIGHT))
			World.selected = (Entity)World.objects.elementAt((World.objects.indexOf(World.selected) + (action == Canvas.RIGHT ? 1 : size - 1)) % size);
		else if(key >= 32)
			MenuScreen.getInstance().show(key, this);
		else
			super.keyPressed(key);
	}

	/**
	 * Sends a finished chat line as command 27.
	 */
	public final void onText(String text) {
		Service.getInstance().chat(text);
	}

	final void paint(Graphics g) {
		super.paint(g);
		int h = MainCanvas.softKeyHeight;
		// The title sits on row 5 and the slot lines start on row 6, below the commands. Each line
		// shows a * on the selected slot, its six bytes, its hp and its value, e.g. " 1: 1 2 3 4 5
		// 6 hp0 $0".
		int y = 6 * h;
		g.drawString(title, 2, 5 * h, 0);
		for(int i = 0; i < slotData.length; i++, y += h) {
			String line = (i == selectedSlot ? "*" : " ") + i + ":";
			for(int j = 0; j < 6; j++)
				line += " " + slotData[i][j];
			// This needs a Lobby.slots entry for each slotData row, which Lobby.refresh keeps.
			int[] slot = (int[])Lobby.slots.elementAt(i);
			g.drawString(line + " hp" + slot[0] + " $" + slot[1], 2, y, 0);
		}
		// By now y is past the last slot, so the counts follow the list and the result goes one
		// row lower.
		g.drawString(Strings.playersLabel + playerCounts[0] + "/" + playerCounts[1] + "/" + playerCounts[2] + (ready ? " " + Strings.readyLabel : ""), 2, y, 0);
		g.drawString(result, 2, y + h, 0);
	}

	final void refreshSlots() {
		MainCanvas.instance.refresh();
	}

	final void updateSlot(int slot) {
		MainCanvas.instance.refresh();
	}

	final void selectSlot(int slot) {
		selectedSlot = (byte)slot;
		MainCanvas.instance.refresh();
	}

	final void clearSlots() {
		// Zeroes the six bytes of every slot but keeps the slot count.
		slotData = new byte[slotData.length][6];
	}

	final void applyHit(int victim, int source, int hp) {
		((int[])Lobby.slots.elementAt(victim))[0] = hp;
		// The debris starts at the centre of the player's 24-pixel tile. It is thrown up at dy -6
		// with a random sideways dx from -2 to 2, and its limit is 8 pixels below where it starts.
		Particle debris = new Particle(GameMidlet.player.x + 12, GameMidlet.player.y + 12);
		debris.dx = Rand.between(-2, 2);
		debris.dy = -6;
		debris.limit = debris.y + 8;
		debris.width = 4;
		debris.depth = 4;
		World.effects.addElement(new ParticleMover(debris));
	}

	final void moveSlot(int lobbySlot, int oldSlot, int newSlot) {
		slotData[lobbySlot][oldSlot] = 0;
	}

	/**
	 * values[i] becomes the value of slot i, so there must be no more values than slots.
	 */
	final void setValues(int[] values) {
		for(int i = 0; i < values.length; i++)
			((int[])Lobby.slots.elementAt(i))[1] = values[i];
	}

	final void showResult(int r) {
		result = Strings.resultLabel + r;
		// Also adds a shower effect whose animation id is the result.
		EffectLayer shower = new EffectLayer(2, 10);
		shower.animationId = r;
		World.effects.addElement(shower);
	}

	final void setPlayerCounts(byte[] counts) {
		playerCounts = counts;
	}

	/**
	 * Built eagerly, because ItemScreen and SkillPanel use it as their Back action.
	 */
	static final LobbyScreen instance = new LobbyScreen();
	String title = "";
	byte selectedSlot = -1;
	byte[][] slotData = new byte[0][6];
	boolean ready;
	/**
	 * All three counts are shown as a/b/c, but only the first two size the slot list.
	 */
	byte[] playerCounts = new byte[3];
	private String result = "";
}
