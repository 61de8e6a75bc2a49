// Stand-in for the game's wake server (not here): answers POST /msg_push/wake.php with {"state":N} and
// prints the imsi that it got. Run: java -cp target/classes wake.WakeServer [state, default 1] [port, default 8080]
package wake;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class WakeServer {
	/** The imsi of each request, in the order they came. */
	public final List<String> imsis = new CopyOnWriteArrayList<String>();
	private final HttpServer server;

	public WakeServer(final int state, int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/msg_push/wake.php", exchange -> {
			if (!"POST".equals(exchange.getRequestMethod())) {
				exchange.sendResponseHeaders(405, -1);
				exchange.close();
				return;
			}
			String imsi = "";
			String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			for (String pair : body.split("&")) {
				if (pair.startsWith("imsi="))
					imsi = URLDecoder.decode(pair.substring(5), StandardCharsets.UTF_8);
			}
			System.out.println("wake request, imsi: " + imsi);
			imsis.add(imsi);
			byte[] answer = ("{\"state\":" + state + "}").getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(200, answer.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(answer);
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	public static void main(String[] args) throws IOException {
		int state = args.length > 0 ? Integer.parseInt(args[0]) : 1;
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
		WakeServer server = new WakeServer(state, port);
		System.out.println("wake server on port " + server.getPort() + ", answering state " + state);
	}
}
