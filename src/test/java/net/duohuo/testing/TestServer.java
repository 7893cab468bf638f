/*
 * A JUnit rule around a MockWebServer: it starts the server before each test and sets
 * Net.SERVER_PROPERTY to its root URL. Afterwards it clears the property and shuts the server
 * down.
 */
package net.duohuo.testing;

import java.io.IOException;
import java.io.UncheckedIOException;

import net.duohuo.core.net.Net;

import org.junit.rules.ExternalResource;

import okhttp3.mockwebserver.MockWebServer;

/**
 * A local test server that Net sends every request to while a test runs.
 */
public class TestServer extends ExternalResource {
    public final MockWebServer server = new MockWebServer();

    @Override
    protected void before() throws Throwable {
        server.start();
        System.setProperty(Net.SERVER_PROPERTY, server.url("/").toString());
    }

    @Override
    protected void after() {
        // The property is cleared before shutdown, so a failing shutdown still leaves no server
        // address behind for later tests.
        System.clearProperty(Net.SERVER_PROPERTY);
        try {
            server.shutdown();
        } catch (IOException e) {
            // after() cannot throw checked exceptions, so the IOException is wrapped.
            throw new UncheckedIOException(e);
        }
    }
}
