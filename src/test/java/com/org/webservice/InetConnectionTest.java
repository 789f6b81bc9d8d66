/*
 * Starts a loopback HttpServer before each test, with an /echo context that returns the request
 * body and a /missing context that answers 404. Each test then drives InetConnection against it
 * and checks the response data, code, reason text and the connected and timeout flags. Two tests
 * skip the server: one targets a port with no listener, the other a raw socket whose reply has no
 * HTTP status line.
 */
package com.org.webservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Job 12: InetConnection against a local server that echoes the body it received. */
public class InetConnectionTest {

	private HttpServer server;

	@Before
	public void startServer() throws IOException {
		// Port 0 lets the system pick a free port, read back through getAddress, so tests never
		// clash over a fixed port.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/echo", exchange -> reply(exchange, 200, exchange.getRequestBody().readAllBytes()));
		server.createContext("/missing", exchange -> reply(exchange, 404, "no such page".getBytes()));
		server.start();
	}

	private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
		// A length of zero here would switch the exchange to chunked encoding, which is what /echo
		// does when the request body is empty.
		exchange.sendResponseHeaders(status, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		// Closing the response stream ends the exchange.
		out.close();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private String url(String path) {
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Test
	public void postSendsTheBodyAndReadsTheReply() {
		InetConnection connection = new InetConnection(url("/echo"), "");
		connection.connect("name=asha&city=pune");
		assertEquals("name=asha&city=pune", connection.getResponseData());
		assertEquals("200", connection.getResponseCodeString());
		assertEquals("OK", connection.getResponseTypeString());
		assertTrue(connection.isConnected());
		assertFalse(connection.isTimeout());
	}

	@Test
	public void getFormReadsTheReply() {
		// The assertion holds only if the second constructor argument reaches the server as the
		// request body, because /echo ignores the query string.
		InetConnection connection = new InetConnection(url("/echo"), "q=vastu");
		connection.connect();
		assertEquals("q=vastu", connection.getResponseData());
		assertEquals("200", connection.getResponseCodeString());
	}

	@Test
	public void errorStatusLeavesNoData() {
		InetConnection connection = new InetConnection(url("/missing"), "");
		connection.connect("a=1");
		assertEquals("", connection.getResponseData());
		assertEquals("404", connection.getResponseCodeString());
		assertEquals("Not Found", connection.getResponseTypeString());
		assertFalse(connection.isConnected());
	}

	@Test
	public void refusedConnectionIsATimeout() throws IOException {
		// Binding and then closing leaves a port that nothing listens on, so the connect is
		// refused.
		ServerSocket closed = new ServerSocket(0, 1, server.getAddress().getAddress());
		int port = closed.getLocalPort();
		closed.close();
		InetConnection connection = new InetConnection("http://127.0.0.1:" + port + "/", "");
		connection.connect("a=1");
		assertTrue(connection.isTimeout());
		assertEquals("", connection.getResponseData());
	}

	@Test
	public void replyThatIsNotHttpEndsTheCall() throws IOException {
		ServerSocket notHttp = new ServerSocket(0, 50, server.getAddress().getAddress());
		Thread answers = new Thread(() -> {
			while (true) {
				try (Socket socket = notHttp.accept()) {
					BufferedReader in = new BufferedReader(
							new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
					int length = 0;
					// Reads header lines up to the blank line that ends them, keeping the
					// Content-Length value; 15 is the length of "content-length:".
					for (String line; !(line = in.readLine()).isEmpty();)
						if (line.toLowerCase().startsWith("content-length:"))
							length = Integer.parseInt(line.substring(15).trim());
					// Consumes the request body before answering, so the client has finished
					// sending when the reply arrives.
					in.skip(length);
					socket.getOutputStream().write("no status line here\r\n".getBytes());
				} catch (IOException closed) {
					// Closing notHttp makes accept throw, which is the only way this loop ends.
					return;
				}
			}
		});
		answers.start();
		InetConnection connection = new InetConnection("http://127.0.0.1:" + notHttp.getLocalPort() + "/", "");
		connection.connect("a=1");
		notHttp.close();
		assertNull(connection.getResponseCodeString());
		assertEquals("", connection.getResponseData());
		assertFalse(connection.isTimeout());
	}
}
