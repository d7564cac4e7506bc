/*
 * Holds one frame's command byte and payload, with a DataInputStream over the payload. reader
 * returns the same stream on each call, so each read continues where the last one stopped.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

final class Packet {

	Packet(int command, byte[] payload) {
		this.command = (byte)command;
		this.payload = payload;
		input = new DataInputStream(new ByteArrayInputStream(payload));
	}

	final DataInputStream reader() {
		return input;
	}

	final byte command;
	final byte[] payload;
	private final DataInputStream input;
}
