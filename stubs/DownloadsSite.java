// Stand-in for the downloads site www.downloads.example, which cannot be had here: serves the pages
// of stubs/site on 127.0.0.1:8080 as text/html, 405 for a POST
// (static pages take none), and 404 for a path it does not hold.
// Started from the project root as: java stubs/DownloadsSite.java
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class DownloadsSite
{
	public static void main(String[] args) throws Exception
	{
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
		server.createContext("/", exchange -> {
			Path page = Path.of("stubs/site", exchange.getRequestURI().getPath());
			int code = !Files.isRegularFile(page) ? 404 : exchange.getRequestMethod().equals("POST") ? 405 : 200;
			byte[] body = code == 200 ? Files.readAllBytes(page) : ("<html><body>" + code + "</body></html>").getBytes();
			exchange.getResponseHeaders().set("Content-Type", "text/html");
			exchange.sendResponseHeaders(code, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
