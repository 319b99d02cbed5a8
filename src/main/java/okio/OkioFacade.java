/*
 * Static Java entry points into Okio. Each method forwards unchanged to a top-level function in
 * Okio__OkioKt or Okio__JvmOkioKt and keeps no state. The socket and stream methods create raw
 * Sources and Sinks, and the buffer overloads wrap those in BufferedSource or BufferedSink.
 */
package okio;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

/**
 * Facade into Okio.
 */
public final class OkioFacade {

    public static final BufferedSink buffer(Sink sink) {
        return Okio__OkioKt.buffer(sink);
    }

    public static final Source source(Socket socket) throws IOException {
        return Okio__JvmOkioKt.source(socket);
    }

    public static final BufferedSource buffer(Source source) {
        return Okio__OkioKt.buffer(source);
    }

    public static final boolean isAndroidGetsocknameError(AssertionError assertionError) {
        return Okio__JvmOkioKt.isAndroidGetsocknameError(assertionError);
    }

    public static final Sink sink(Socket socket) throws IOException {
        return Okio__JvmOkioKt.sink(socket);
    }

    public static final Source source(InputStream inputStream) {
        return Okio__JvmOkioKt.source(inputStream);
    }
}
