package com.pelririx.apirequest.proxy;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import stubs.ApiServer;

/**
 * Runs the stand-in servers, ApiServer, around the tests of a class
 */
public abstract class WithApiServer {

	/**
	 * Static, so one server is started before a class's tests and stopped after them.
	 */
	private static HttpServer server;

	@BeforeClass
	public static void startServer() throws IOException {
		server = ApiServer.start();
	}

	@AfterClass
	public static void stopServer() {
		// A delay of 0 stops at once, without waiting for open exchanges.
		server.stop(0);
	}
}
