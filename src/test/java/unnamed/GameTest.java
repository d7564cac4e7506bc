/*
 * Drives the game through keys, soft key presses and injected packets. It checks the frames that
 * reach the test's server, the lobby, skill and chat rules, and the effect particles. The tests
 * share static game state, so they set up the map or screen they rely on.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.PipedOutputStream;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.Headless;

import main.GameMidlet;

// Runs the real MIDlet headless, with the game's service pointed at a server socket of the test.
public final class GameTest {

	@BeforeClass
	public static void start() throws Exception {
		System.setProperty("java.awt.headless", "true");
		// The system class loader makes the MIDlet share statics such as MainCanvas.instance and
		// PacketHandler.instance with the tests, and the record store lives in memory.
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "main.GameMidlet"});
		ServerSocket server = new ServerSocket(0);
		// Port 0 picks a free port, and this Service replaces the shared instance, so later sends
		// come to this socket.
		new Service("socket://localhost:" + server.getLocalPort());
		// accept blocks until the new Connection thread has opened its socket.
		input = new DataInputStream(server.accept().getInputStream());
	}

	static String next() throws Exception {
		// Reads one frame and formats it as "command: byte byte ...", e.g. "27: 104 105".
		String line = input.readByte() + ":";
		byte[] payload = new byte[input.readUnsignedShort()];
		input.readFully(payload);
		for(int i = 0; i < payload.length; i++)
			line += " " + payload[i];
		return line;
	}

	static void key(int key) {
		// Calls the canvas handler directly on the test thread, not through the emulator's event
		// queue.
		MainCanvas.instance.keyPressed(key);
	}

	static void action(int gameAction) {
		// Maps a game action to this device's key code, so getGameAction in the screens sees that
		// action.
		key(MainCanvas.instance.getKeyCode(gameAction));
	}

	static void receive(int command, byte[] payload) {
		PacketHandler.instance.onPacket(new Packet(command, payload));
	}

	/**
	 * Presses the command at that index with key code 0.
	 */
	static void press(Screen screen, int command) {
		((SoftKey)screen.commands.elementAt(command)).press(screen, 0);
	}

	static Vector particles(EffectLayer layer) throws Exception {
		// The particle list is private, so it is read by reflection.
		Field field = EffectLayer.class.getDeclaredField("particles");
		field.setAccessible(true);
		return (Vector)field.get(layer);
	}

	/**
	 * Queued frames wait for the connection and then leave in order: 5 with {1, 2} and 6 with
	 * nothing give the bytes 5 0 2 1 2 6 0 0.
	 */
	@Test(timeout = 5000)
	public void queuedPacketsGoOutInOrderOnceConnected() throws Exception {
		ServerSocket server = new ServerSocket(0);
		Connection connection = new Connection("socket://localhost:" + server.getLocalPort(), PacketHandler.instance);
		PacketSender sender = new PacketSender(connection);
		sender.enqueue(new Packet(5, new byte[] {1, 2}));
		Packet empty = new Packet(6, new byte[0]);
		sender.enqueue(empty);
		new Thread(sender).start();
		// The sender starts before the connection, so the queue must hold both packets.
		Thread.sleep(50);
		new Thread(connection).start();
		byte[] wire = new byte[8];
		DataInputStream in = new DataInputStream(server.accept().getInputStream());
		in.readFully(wire);
		assertArrayEquals(new byte[] {5, 0, 2, 1, 2, 6, 0, 0}, wire);
		Field output = Connection.class.getDeclaredField("output");
		output.setAccessible(true);
		Object socket = output.get(connection);
		// Writing to an unconnected pipe throws, so this send fails; after the socket stream is
		// put back, a later packet must still arrive.
		output.set(connection, new DataOutputStream(new PipedOutputStream()));
		sender.enqueue(empty);
		Thread.sleep(50);
		output.set(connection, socket);
		sender.enqueue(empty);
		assertEquals(6, in.readByte());
	}

	@Test
	public void mapWithTargetThenContinue() throws Exception {
		MapScreen screen = new MapScreen();
		MainCanvas.show(screen);
		// The cursor moves to column 1, row 1, and 5 marks that tile.
		key('6');
		key('8');
		key('5');
		// Two DOWNs then FIRE pick map 2, which moves the player to pixel 24, 24 and centres the
		// camera there.
		action(Canvas.DOWN);
		action(Canvas.DOWN);
		action(Canvas.FIRE);
		assertEquals(24, GameMidlet.player.x);
		assertEquals(24, GameMidlet.player.y);
		assertEquals(24 - MainCanvas.screenWidth / 2, Camera.getInstance().x);
		// The right soft key confirms: map 2 has 20 columns, becomes the current lobby map, and
		// join frame 10 with payload 2 goes out.
		key(-7);
		assertEquals(20, World.columns);
		assertTrue(Lobby.isCurrent(2, 0));
		assertEquals("10: 2", next());
	}

	@Test
	public void mapWithoutTarget() {
		MapScreen screen = new MapScreen();
		GameMidlet.player.x = 7;
		// With no target marked, choosing a map leaves the player where it was.
		press(screen, 1);
		assertEquals(7, GameMidlet.player.x);
	}

	@Test
	public void countAndSlotPacketsFillTheLobby() {
		Lobby.enter(3);
		// Count packet 37 gives 1 + 1 slots; slot packet 21 then writes the bytes 1 to 6 into slot
		// 1.
		receive(37, new byte[] {3, 0, 1, 1, 0});
		receive(21, new byte[] {3, 0, 1, 1, 2, 3, 4, 5, 6});
		assertEquals(2, Lobby.slots.size());
		assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, LobbyScreen.instance.slotData[1]);
	}

	@Test
	public void lobbyPacketRules() {
		Lobby.enter(3);
		// With counts 1, 0, 0 there is one slot; a slot packet for map 2 changes nothing while map
		// 3 is current.
		receive(37, new byte[] {3, 0, 1, 0, 0});
		receive(21, new byte[] {2, 0, 0, 9, 9, 9, 9, 9, 9});
		assertArrayEquals(new byte[6], LobbyScreen.instance.slotData[0]);
		receive(21, new byte[] {3, 0, 0, 9, 9, 9, 9, 9, 9});
		// These two 65 packets leave slot 0 as it was.
		receive(65, new byte[] {3, 0, 0, 2, 2, 5});
		receive(65, new byte[] {3, 0, 0, 1, 2, 0});
		assertArrayEquals(new byte[] {9, 9, 9, 9, 9, 9}, LobbyScreen.instance.slotData[0]);
		LobbyScreen.instance.ready = true;
		// A slot number of -1 clears every slot and the ready flag.
		receive(21, new byte[] {3, 0, -1});
		assertArrayEquals(new byte[6], LobbyScreen.instance.slotData[0]);
		assertFalse(LobbyScreen.instance.ready);
	}

	@Test
	public void chatLineSentOnceIn2Seconds() throws Exception {
		MainCanvas.show(LobbyScreen.instance);
		// Typing h and i opens the chat box, and the right soft key sends them as 27 104 105.
		key('h');
		key('i');
		key(-7);
		assertEquals("27: 104 105", next());
		// A second line sent straight away is held, so the box stays open until the left soft key
		// closes it.
		key('h');
		key(-7);
		assertTrue(MenuScreen.inputActive);
		key(-6);
		assertFalse(MenuScreen.inputActive);
	}

	@Test
	public void chatBoxRules() {
		MenuScreen box = MenuScreen.getInstance();
		// A negative key does not open the box; "a" opens it with that text, and after update the
		// typed heck is masked.
		box.show(-1, LobbyScreen.instance);
		assertFalse(MenuScreen.inputActive);
		box.show('a', LobbyScreen.instance);
		box.keyPressed(' ');
		for(int i = 0; i < 4; i++)
			box.keyPressed("heck".charAt(i));
		box.update();
		assertEquals("a ****", box.inputBox.getText());
		box.reset();
	}

	@Test
	public void itemAttachesToSelectedObject() throws Exception {
		World.load(0);
		MainCanvas.show(LobbyScreen.instance);
		// From no selection, RIGHT picks object 20 and then 21; Hook, the first entry, attaches to
		// 21 and sends owner 1, target 21, item 1.
		action(Canvas.RIGHT);
		action(Canvas.RIGHT);
		ItemScreen screen = new ItemScreen();
		press(screen, 0);
		assertEquals("40: 1 21 1", next());
		assertSame(World.selected, screen.attachment);
		assertTrue(screen.attachment.active);
	}

	@Test
	public void attachBranches() throws Exception {
		World.load(0);
		ItemScreen screen = new ItemScreen();
		// Paint with nothing selected sends nothing; with object 20 selected it sends 40 1 20 3,
		// and screen.attachment stays null.
		press(screen, 2);
		World.selected = (Entity)World.objects.elementAt(0);
		press(screen, 2);
		assertEquals("40: 1 20 3", next());
		assertNull(screen.attachment);
	}

	@Test
	public void itemSkillAsksThenUses() throws Exception {
		// Potion first shows the item prompt; OK then sends 26 10, closes the dialog and ends the
		// status line with 10.
		press(SkillPanel.getInstance(), 0);
		assertEquals(Strings.itemPrompt, MainCanvas.activeDialog);
		key(-6);
		assertEquals("26: 10", next());
		assertNull(MainCanvas.activeDialog);
		assertTrue(StatusPanel.getInstance().line.endsWith("10"));
	}

	@Test
	public void skillBranches() throws Exception {
		SkillPanel panel = SkillPanel.getInstance();
		// Bomb sends at once, Dash only becomes selected, and Trade asks first and on OK sends
		// choose 30 1 5 3.
		press(panel, 1);
		assertEquals("26: 11", next());
		press(panel, 2);
		assertEquals("Dash", SkillPanel.selected.name);
		press(panel, 3);
		assertEquals("Trade", MainCanvas.activeDialog);
		key(-6);
		assertEquals("30: 1 5 3", next());
		press(panel, 2);
		// Echo has index -1 and id 14, so it selects Guard, the first skill with that id.
		press(panel, 5);
		assertEquals("Guard", SkillPanel.selected.name);
		assertNull(MainCanvas.activeDialog);
	}

	@Test
	public void weatherFallsAndRespawns() throws Exception {
		World.rows = 10;
		// Covers weather types 0, 1 and 3, skipping the shower type 2.
		for(int type = 0; type < 4; type += type == 1 ? 2 : 1) {
			EffectLayer layer = new EffectLayer(type, 4);
			Particle particle = (Particle)particles(layer).elementAt(0);
			int y = particle.y;
			// Each update must move the first particle down and bring one from far below back
			// within range.
			layer.update();
			assertTrue(particle.y > y);
			particle.y = 1000000;
			layer.update();
			assertTrue(particle.y < 100000);
		}
	}

	@Test
	public void effectRules() throws Exception {
		// Particle counts scale with the view area in thousands of pixels; for example, 240 by 300
		// gives 72.
		int area = MainCanvas.screenWidth * MainCanvas.viewHeight / 1000;
		assertEquals(50 + area, particles(new EffectLayer(0, 4)).size());
		assertEquals(30, particles(new EffectLayer(1, 4)).size());
		assertEquals(area, particles(new EffectLayer(3, 4)).size());
		// A shower of length 2 has 5 particles after one forced update and none after the next.
		EffectLayer shower = new EffectLayer(2, 2);
		shower.elapsedSeconds = -1;
		shower.update();
		assertEquals(5, particles(shower).size());
		shower.elapsedSeconds = -1;
		shower.update();
		assertEquals(0, particles(shower).size());
		EffectLayer snow = new EffectLayer(3, 4);
		snow.finishing = true;
		for(int i = 0; i < area; i++)
			((Particle)particles(snow).elementAt(i)).y = 1000000;
		// A finishing layer whose particles are all off the map must remove itself through the
		// running frame loop within 2 seconds.
		World.effects.addElement(snow);
		for(int i = 0; i < 40 && World.effects.contains(snow); i++)
			Thread.sleep(50);
		assertFalse(World.effects.contains(snow));
		assertEquals(0, particles(snow).size());
		// Debris with limit 10 must be at y 6 after four steps and rest at 10 with dy 0 after
		// seven.
		Particle debris = new Particle(0, 0);
		debris.limit = 10;
		ParticleMover mover = new ParticleMover(debris);
		for(int i = 0; i < 4; i++)
			mover.update();
		assertEquals(6, debris.y);
		for(int i = 0; i < 3; i++)
			mover.update();
		assertEquals(10, debris.y);
		assertEquals(0, debris.dy);
	}

	private static DataInputStream input;
}
