/*
 * The client side of the protocol. The constructor starts a reading Connection and a PacketSender
 * on their own threads and becomes the shared instance; each method then packs its arguments into
 * a packet queued on the sender.
 */
package unnamed;

public final class Service {

	public Service(String url) {
		Connection connection = new Connection(url, PacketHandler.instance);
		sender = new PacketSender(connection);
		new Thread(connection).start();
		new Thread(sender).start();
		instance = this;
	}

	static Service getInstance() {
		return instance;
	}

	final void attach(int owner, int target, int item) {
		// Each argument is cast to one byte, so values above 127 arrive negative; for example, 200
		// becomes -56.
		send(40, new byte[] {(byte)owner, (byte)target, (byte)item});
	}

	final void chat(String text) {
		// The text uses the platform default charset, so "hi" gives 104 105.
		send(27, text.getBytes());
	}

	final void join(int map) {
		send(10, new byte[] {(byte)map});
	}

	final void ready() {
		send(22, new byte[0]);
	}

	final void useItem(int id) {
		send(26, new byte[] {(byte)id});
	}

	final void choose(int category, int code, int group) {
		send(30, new byte[] {(byte)category, (byte)code, (byte)group});
	}

	private void send(int command, byte[] payload) {
		sender.enqueue(new Packet(command, payload));
	}

	private final PacketSender sender;
	private static Service instance;
}
