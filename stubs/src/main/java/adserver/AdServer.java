/*
 * Stand-in for the ad server that the game's AdsClient asks whether ads are on. It answers every
 * request with the header VservAppAdsEnabled set to the value it was started with, and an empty
 * body. Start it on this machine and point the game's http.proxyHost/http.proxyPort at it:
 *
 *     java -cp stubs/target/classes adserver.AdServer PORT VALUE
 */
package adserver;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class AdServer implements Runnable {
	private final ServerSocket server;
	private final String adsEnabled;

	public AdServer(int port, String adsEnabled) throws IOException {
		this.server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.adsEnabled = adsEnabled;
	}

	public static void main(String[] args) throws IOException {
		AdServer adServer = new AdServer(Integer.parseInt(args[0]), args[1]);
		System.out.println("ad server on port " + adServer.getPort() + ": VservAppAdsEnabled "
				+ args[1]);
		adServer.run();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	public void run() {
		while (!server.isClosed()) {
			try {
				Socket socket = server.accept();
				try {
					answer(socket);
				} finally {
					socket.close();
				}
			} catch (IOException e) {
				// closed, or the client went away: go on with the next request
			}
		}
	}

	public void close() throws IOException {
		server.close();
	}

	private void answer(Socket socket) throws IOException {
		InputStream in = socket.getInputStream();
		int contentLength = 0;
		for (String line = readLine(in); line.length() > 0; line = readLine(in)) {
			if (line.toLowerCase().startsWith("content-length:")) {
				contentLength = Integer.parseInt(line.substring(15).trim());
			}
		}
		for (int i = 0; i < contentLength && in.read() != -1; i++) {
			// the body (nothing the answer depends on)
		}
		OutputStream out = socket.getOutputStream();
		out.write(("HTTP/1.1 200 OK\r\nVservAppAdsEnabled: " + adsEnabled
				+ "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes("US-ASCII"));
		out.flush();
	}

	private static String readLine(InputStream in) throws IOException {
		StringBuffer line = new StringBuffer();
		for (int c = in.read(); c != -1 && c != '\n'; c = in.read()) {
			if (c != '\r') {
				line.append((char) c);
			}
		}
		return line.toString();
	}
}
