/*
 * Owns the socket. run opens it on its own thread, then reads frames and hands each one to the
 * listener until an error occurs. send writes frames from another thread through the same output
 * stream.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

// Wire format, both ways: command (1 byte), payload length (2 bytes), payload.
final class Connection implements Runnable {

	Connection(String url, PacketListener listener) {
		this.url = url;
		this.listener = listener;
	}

	public final void run() {
		try {
			StreamConnection socket = (StreamConnection)Connector.open(url);
			input = socket.openDataInputStream();
			output = socket.openDataOutputStream();
			// This is set only after both streams exist, so a caller that sees connected can write
			// at once.
			connected = true;
			while(running) {
				byte command = input.readByte();
				// The length is read unsigned, from 0 to 65535; a zero length gives an empty
				// payload and readFully returns at once.
				byte[] payload = new byte[input.readUnsignedShort()];
				input.readFully(payload);
				listener.onPacket(new Packet(command, payload));
			}
		} catch(IOException e) {
			e.printStackTrace();
		}
		// An open or read error ends the loop, and both flags drop so other threads see that the
		// link is gone.
		connected = false;
		running = false;
	}

	/**
	 * Example: command 5 with payload {1, 2} goes out as bytes 5, 0, 2, 1, 2, with the length
	 * big-endian.
	 */
	static void send(Connection connection, Packet packet) throws IOException {
		connection.output.writeByte(packet.command);
		connection.output.writeShort(packet.payload.length);
		connection.output.write(packet.payload);
		connection.output.flush();
	}

	/**
	 * The loop checks this only between frames, so clearing it does not interrupt a read that is
	 * blocked.
	 */
	volatile boolean running = true;
	volatile boolean connected;
	private final String url;
	private final PacketListener listener;
	private DataInputStream input;
	private DataOutputStream output;
}
