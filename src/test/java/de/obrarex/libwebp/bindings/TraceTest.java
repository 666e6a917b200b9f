/*
 * Redirects standard output around one downcall made with a null pointer and 7, then checks that
 * tracing printed the function name and both arguments.
 */
package de.obrarex.libwebp.bindings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.foreign.MemorySegment;

import org.junit.jupiter.api.Test;

/**
 * Runs in a JVM of its own with -Dlibwebp.trace.downcalls=true (see pom.xml).
 */
class TraceTest {

	@Test
	void tracesDowncallNameAndArguments() {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			WebP.WebPPictureInitInternal(MemorySegment.NULL, 7);
		} finally {
			// Restoring in finally sends later output back to the real stream even if the downcall
			// throws.
			System.setOut(out);
		}
		assertEquals("WebPPictureInitInternal(" + MemorySegment.NULL + ", 7)", buffer.toString().strip());
	}
}
