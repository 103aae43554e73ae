// Stand-in for the joke service: the POSTed numeric appkey picks one of the given jokes.
package jokeserver;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JokeServer {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		server.createContext("/joke/", ex -> {
			Matcher key = Pattern.compile("\\bappkey=(\\d+)").matcher(new String(ex.getRequestBody().readAllBytes()));
			boolean ok = key.find();
			byte[] reply = (ok ? args[1 + (int) (Long.parseLong(key.group(1)) % (args.length - 1))] : "").getBytes("UTF-8");
			ex.sendResponseHeaders(ok ? 200 : 400, reply.length);
			ex.getResponseBody().write(reply);
			ex.close();
		});
		server.start();
	}
}
