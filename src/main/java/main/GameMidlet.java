/*
 * Starts the game: it builds the player and the canvas, sets up the packet handler and opens the
 * network service at the Server app property. It then shows the map screen and only after that
 * starts the canvas frame loop on its own thread.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameObject;
import unnamed.MainCanvas;
import unnamed.MapScreen;
import unnamed.PacketHandler;
import unnamed.Service;

public final class GameMidlet extends MIDlet {

	protected final void startApp() {
		// ItemScreen reads the player's id when its class loads, so the player is built first.
		player = new GameObject(1, 0, 0);
		MainCanvas canvas = new MainCanvas();
		Display.getDisplay(this).setCurrent(canvas);
		// This must come before the Service below, because its Connection takes
		// PacketHandler.instance as its listener.
		PacketHandler.instance = new PacketHandler();
		new Service("socket://" + getAppProperty("Server"));
		// A screen must be set before the loop thread starts, since the loop's first frame calls
		// update on it.
		MainCanvas.show(new MapScreen());
		new Thread(canvas).start();
	}

	protected final void pauseApp() {
	}

	protected final void destroyApp(boolean unconditional) {
	}

	public static GameObject player;
}
