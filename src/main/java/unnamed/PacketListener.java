/*
 * Receives each frame that Connection reads, on the connection's own thread.
 */
package unnamed;

interface PacketListener {
	void onPacket(Packet packet);
}
