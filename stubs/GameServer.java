// Stand-in for the game's server (not part of this project): prints each packet the game sends and
// sends each line typed on its input as one packet.
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.Socket;

public final class GameServer {

	public static void main(String[] args) throws Exception {
		Socket socket = new ServerSocket(Integer.parseInt(args[0])).accept();
		System.out.println("game connected");
		final DataInputStream input = new DataInputStream(socket.getInputStream());
		new Thread() {
			public void run() {
				try {
					while(true) {
						int command = input.readByte();
						byte[] payload = new byte[input.readUnsignedShort()];
						input.readFully(payload);
						String line = "packet " + command + ":";
						for(int i = 0; i < payload.length; i++)
							line += " " + payload[i];
						System.out.println(line);
					}
				} catch(Exception e) {
					System.out.println("game gone: " + e);
				}
			}
		}.start();
		DataOutputStream output = new DataOutputStream(socket.getOutputStream());
		BufferedReader lines = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = lines.readLine()) != null; ) {
			String[] words = line.trim().split(" +");
			output.writeByte(Integer.parseInt(words[0]));
			output.writeShort(words.length - 1);
			for(int i = 1; i < words.length; i++)
				output.writeByte(Integer.parseInt(words[i]));
			output.flush();
		}
	}
}
