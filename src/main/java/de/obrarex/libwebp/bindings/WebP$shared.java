package de.obrarex.libwebp.bindings;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.ValueLayout;
import java.util.Arrays;
import java.util.stream.Collectors;

/**
 * The C layouts and the downcall trace that every binding in {@link WebP} and the struct classes
 * share.
 */
class WebP$shared {

	WebP$shared() {
	}

	/**
	 * 32 bits, as JAVA_INT always is.
	 */
	public static final ValueLayout.OfInt C_INT = ValueLayout.JAVA_INT;

	/**
	 * 64 bits wide, which is also the width of size_t on the platforms these bindings support.
	 */
	public static final ValueLayout.OfLong C_LONG_LONG = ValueLayout.JAVA_LONG;

	/**
	 * 32 bits, as JAVA_FLOAT always is.
	 */
	public static final ValueLayout.OfFloat C_FLOAT = ValueLayout.JAVA_FLOAT;

	/**
	 * The plain address layout, with no target layout, so a pointer returned by native code comes
	 * back as a zero-length segment.
	 */
	public static final AddressLayout C_POINTER = ValueLayout.ADDRESS;

	/**
	 * Turned on with -Dlibwebp.trace.downcalls=true.
	 */
	static final boolean TRACE_DOWNCALLS = Boolean.getBoolean("libwebp.trace.downcalls");

	/**
	 * Prints the function's name and its arguments, as name(arg, arg), to standard output.
	 */
	static void traceDowncall(String name, Object... args) {
		// String.valueOf prints a null argument as "null". A call with no arguments prints as
		// name().
		System.out.println(name + Arrays.stream(args).map(String::valueOf).collect(Collectors.joining(", ", "(", ")")));
	}
}
