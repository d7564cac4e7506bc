/*
 * Provides one shared single-line text entry screen. getInstance builds it lazily. show feeds a
 * first key into the box and remembers a listener, and the send key passes the text to that
 * listener and clears the box. Close and reset clear the text and end entry. update ticks and
 * filters the box every frame.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class MenuScreen extends Screen {
	public InputBox inputBox;
	/**
	 * This flag is static and shared; keys reach the box only while it is true.
	 */
	public static boolean inputActive = false;
	public static MenuScreen instance = null;
	public TextListener callback;
	private long lastSubmitTime;

	protected MenuScreen() {
		super.leftKey = new SoftKey(Strings.closeLabel, 0);
		super.rightKey = new SoftKey(Strings.sendLabel, 1);
		inputBox = new InputBox();
		inputBox.multiline = false;
		inputBox.setFocused(true);
		// layoutInput sets the width before x is centred from it. A 240-pixel screen gives width
		// 230 and x 5.
		layoutInput();
		inputBox.x = (MainCanvas.screenWidth - inputBox.width) / 2;
		inputBox.layout();
		super.commands = inputBox.getCommands();
	}

	public final void show(int initialModeChar, TextListener handler) {
		if(MainCanvas.activeDialog != null)
			return;
		inputBox.handleKey(initialModeChar);
		// Entry opens only if the first key produced text; otherwise the previous callback is
		// kept.
		if(!inputBox.getText().equals("")) {
			callback = handler;
			inputActive = true;
		}
		layoutInput();
	}

	public final void handleAction(int action, int key) {
		switch(action) {
		case 0:
			inputBox.setText("");
			inputActive = false;
			inputBox.setFocused(true);

			return;
		case 1:
			long currentTime;
			// Sends are throttled to one per two seconds. The time is stored only after a send
			// that reached a callback.
			if((currentTime = System.currentTimeMillis()) - lastSubmitTime < 2000L)
				return;
			if(callback != null) {
				callback.onText(inputBox.getText());
				inputBox.setText("");
				inputActive = false;
				inputBox.setFocused(true);
				lastSubmitTime = currentTime;
			}
			break;
		}
	}

	public final void reset() {
		inputBox.setText("");
		inputActive = false;
		inputBox.setFocused(true);
		// On touch devices, reset also dismisses a pending notice, zeroes the counter at index 4
		// and repaints.
		if(TouchUi.enabled && Notices.pending) {
			Notices.pending = false;
			Notices.getInstance().counts[4] = 0;
			MainCanvas.instance.refresh();
		}
	}

	public final void paint(Graphics g) {
		if(TouchUi.enabled)
			TouchUi.paintCommands(g, super.leftKey, super.rightKey, super.commands);
		else
			super.paint(g);
		inputBox.paint(g);
	}

	public final void update() {
		inputBox.tick();
		// While filter words are loaded, the text is passed through TextFilter on every frame.
		if(TextFilter.wordCount > 0)
			inputBox.setText(TextFilter.filter(inputBox.getText()));
		if(TouchUi.enabled && MainCanvas.pointerState != 0)
			MainCanvas.commandBar.setCommands(super.leftKey, super.rightKey, super.commands);
		else
			super.update();
	}

	public final void keyPressed(int character) {
		if(inputActive)
			inputBox.handleKey(character);
	}


	public static MenuScreen getInstance() {
		if(instance == null)
			return instance = new MenuScreen();
		else
			return instance;
	}

	public final void layoutInput() {
		// Places the box 5 pixels above the soft-key bar, and two zoom units higher on touch
		// devices.
		inputBox.y = (MainCanvas.screenHeight - MainCanvas.softKeyHeight) - inputBox.height - 5;
		if(TouchUi.enabled)
			inputBox.y -= 2 * Screen.zoom;
		inputBox.width = MainCanvas.screenWidth - 10;
	}

}
