/*
 * Stand-in for the quiz's question server: serves the files of this folder on localhost over
 * HTTP, where the app's Data_URL (questions.json) and UpgradeURL (update.json) point, with the
 * image that one question shows (placeholder.png).
 * Start it from the project's root: java stubs/server/QuestionServer.java [port]
 */
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class QuestionServer {

	public static final int PORT = 8765;

	public static HttpServer start(int port, Path folder) throws IOException {
		final Path root = folder.toAbsolutePath().normalize();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		server.createContext("/", exchange -> {
			Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
			if (!file.startsWith(root) || !Files.isRegularFile(file)) {
				exchange.sendResponseHeaders(404, -1);
				exchange.close();
				return;
			}
			byte[] body = Files.readAllBytes(file);
			String name = file.getFileName().toString();
			exchange.getResponseHeaders().set("Content-Type",
					name.endsWith(".json") ? "application/json; charset=utf-8" : "image/png");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
		start(port, Paths.get("stubs", "server"));
		System.out.println("Question server on http://localhost:" + port + "/");
	}
}
