/*
 * The single canvas and its frame loop. About every 50 ms, run updates the current screen, the
 * chat box and the world, then repaints. paint layers the world, the screen, the chat box, the
 * status line and any dialog. Key and pointer events go to the dialog, the soft keys or the target
 * screen, and screen sizes are measured once and shared as statics.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public final class MainCanvas extends Canvas implements Runnable {

	public MainCanvas() {
		instance = this;
		setFullScreenMode(true);
		screenWidth = getWidth();
		screenHeight = getHeight();
		// Example: a 240x320 screen with a 16-pixel font gives softKeyHeight 20, viewHeight 300
		// and halfHeight 150.
		softKeyHeight = Font.getDefaultFont().getHeight() + 4;
		viewHeight = screenHeight - softKeyHeight;
		halfHeight = viewHeight / 2;
		TouchUi.enabled = hasPointerEvents();
	}

	public static void show(Screen next) {
		screen = next;
		// Switching screens also resets the MenuScreen singleton.
		MenuScreen.getInstance().reset();
	}

	static Screen target() {
		// While the chat box is active, it takes keys and taps instead of the screen.
		return MenuScreen.inputActive ? MenuScreen.getInstance() : screen;
	}

	static long currentTime() {
		return System.currentTimeMillis();
	}

	static void resetGraphics(Graphics g) {
		// Undoes any translation, such as the camera offset that World.paint applies, and restores
		// a full-screen clip.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, screenWidth, screenHeight);
	}

	static void showDialog(String text, Action action) {
		dialogAction = action;
		// The dialog appears on the next paint; the left soft key runs the action, and the right
		// one only hides the dialog.
		activeDialog = text;
	}

	static void hideDialog() {
		activeDialog = null;
	}

	final void refresh() {
		repaint();
	}

	public final void run() {
		while(true) {
			frameCount++;
			// Screen.update gives the command bar this screen's keys before painting, so taps
			// match what is drawn.
			screen.update();
			if(MenuScreen.inputActive)
				MenuScreen.getInstance().update();
			World.update();
			repaint();
			// Blocks until paint has run, so each frame is drawn before the loop sleeps.
			serviceRepaints();
			try {
				Thread.sleep(50L);
			} catch(InterruptedException e) { }
		}
	}

	protected final void paint(Graphics g) {
		World.paint(g);
		screen.paint(g);
		if(MenuScreen.inputActive)
			MenuScreen.getInstance().paint(g);
		StatusPanel.getInstance().paint(g);
		if(activeDialog != null) {
			// The box spans one soft key row above and one below the middle of the view area; the
			// text sits just above the middle, with OK and Cancel on its lower edge.
			Painter.drawBox(4, halfHeight - softKeyHeight, screenWidth - 8, softKeyHeight * 2, 0x303050, g);
			g.setColor(0xffffff);
			g.drawString(activeDialog, screenWidth / 2, halfHeight, Graphics.BOTTOM | Graphics.HCENTER);
			g.drawString(Strings.okLabel, 8, halfHeight + softKeyHeight, Graphics.BOTTOM | Graphics.LEFT);
			g.drawString(Strings.cancelLabel, screenWidth - 8, halfHeight + softKeyHeight, Graphics.BOTTOM | Graphics.RIGHT);
		}
	}

	protected final void keyPressed(int key) {
		Screen target = target();
		if(activeDialog != null) {
			// Key -6 runs the dialog action without hiding the dialog, so actions such as
			// ChoiceAction hide it themselves; -7 only hides it.
			if(key == -6)
				dialogAction.execute();
			else if(key == -7)
				hideDialog();
		} else if(key == -6 || key == -7) {
			SoftKey softKey = key == -6 ? target.leftKey : target.rightKey;
			if(softKey != null)
				softKey.press(target, key);
		} else
			target.keyPressed(key);
	}

	protected final void pointerPressed(int x, int y) {
		pointerState = 1;
	}

	protected final void pointerReleased(int x, int y) {
		// Only the release selects, at its own coordinates; pointerState just records whether a
		// press is down.
		commandBar.tap(x, y);
		pointerState = 0;
	}

	static MainCanvas instance;
	static int screenWidth;
	static int screenHeight;
	static int softKeyHeight;
	static int viewHeight;
	static int halfHeight;
	static int frameCount;
	static int pointerState;
	static String activeDialog;
	static Action dialogAction;
	static final CommandBar commandBar = new CommandBar();
	private static Screen screen;
}
