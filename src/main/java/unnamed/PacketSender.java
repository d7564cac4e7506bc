/*
 * Runs the send loop for a connection. Other code queues packets with enqueue. While the
 * connection is running and connected, this thread sends queued packets in arrival order, then
 * sleeps 10 ms. A packet whose send fails is printed and dropped.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

final class PacketSender implements Runnable {

	public PacketSender(Connection socket) {
		owner = socket;
		queue = new Vector();
	}

	public final void enqueue(Packet packet) {
		queue.addElement(packet);
	}

	public final void run() {
		while(owner.running)  {
			if(owner.connected)
			    while(queue.size() > 0)  {
			        Packet packet = (Packet)queue.elementAt(0);
			        queue.removeElementAt(0);
			        try {
			            Connection.send(owner, packet);
			        }
			        catch(IOException e) {
			            e.printStackTrace();
			        }
			    }
			try {
				Thread.sleep(10L);
			}
			catch(InterruptedException e) { }
		}
	}

	private Connection owner;
	private final Vector queue;
}
