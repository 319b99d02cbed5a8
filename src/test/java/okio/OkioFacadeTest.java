/*
 * Checks OkioFacade's buffered sinks and sources over sockets and streams, and its check for the
 * getsockname AssertionError.
 */
package okio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

public class OkioFacadeTest {

    @Test
    public void bufferedSinkAndSourceOverSocketsAndStreams() throws Exception {
        // Loopback server on an ephemeral port with a backlog of 1. The client connects before
        // accept, which the backlog allows. try-with-resources closes all three sockets.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
             Socket client = new Socket(InetAddress.getLoopbackAddress(), server.getLocalPort());
             Socket accepted = server.accept()) {
            BufferedSink sink = OkioFacade.buffer(OkioFacade.sink(client));
            sink.writeUtf8("hello\n");
            // flush pushes the buffered bytes to the socket. Without it, the reader would block
            // waiting for the line.
            sink.flush();
            assertEquals("hello", OkioFacade.buffer(OkioFacade.source(accepted)).readUtf8LineStrict());
        }
        assertEquals("abc", OkioFacade.buffer(OkioFacade.source(new ByteArrayInputStream("abc".getBytes("UTF-8")))).readUtf8());
        // Matches an AssertionError with a getsockname message and an IOException cause. One with
        // another message and no cause is not matched.
        assertTrue(OkioFacade.isAndroidGetsocknameError(new AssertionError("getsockname failed", new java.io.IOException())));
        assertFalse(OkioFacade.isAndroidGetsocknameError(new AssertionError("other")));
    }
}
