package de.obrarex.libwebp.bindings;

import de.obrarex.libwebp.NativeLoader;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

public class WebP extends WebP$shared {

	/**
	 * Every holder class resolves its symbol through this lookup. NativeLoader.symbolLookup()
	 * therefore has to succeed before any downcall in this class can be linked.
	 */
	static final SymbolLookup SYMBOL_LOOKUP = NativeLoader.symbolLookup();

	/**
	 * These private fields duplicate the values returned by the public accessor methods further
	 * down. Changing one without the other makes the two disagree.
	 */
	private static final int WEBP_HINT_DEFAULT = 0;
	private static final int WEBP_HINT_PICTURE = 1;
	private static final int WEBP_HINT_PHOTO = 2;
	private static final int WEBP_HINT_GRAPH = 3;
	private static final int WEBP_HINT_LAST = 4;
	private static final int WEBP_PRESET_DEFAULT = 0;
	private static final int WEBP_PRESET_PICTURE = 1;
	private static final int WEBP_PRESET_PHOTO = 2;
	private static final int WEBP_PRESET_DRAWING = 3;
	private static final int WEBP_PRESET_ICON = 4;
	private static final int WEBP_PRESET_TEXT = 5;
	private static final int WEBP_YUV420 = 0;
	private static final int WEBP_YUV420A = 4;
	private static final int WEBP_CSP_UV_MASK = 3;
	private static final int WEBP_CSP_ALPHA_BIT = 4;
	private static final int VP8_ENC_OK = 0;
	private static final int VP8_ENC_ERROR_OUT_OF_MEMORY = 1;
	private static final int VP8_ENC_ERROR_BITSTREAM_OUT_OF_MEMORY = 2;
	private static final int VP8_ENC_ERROR_NULL_PARAMETER = 3;
	private static final int VP8_ENC_ERROR_INVALID_CONFIGURATION = 4;
	private static final int VP8_ENC_ERROR_BAD_DIMENSION = 5;
	private static final int VP8_ENC_ERROR_PARTITION0_OVERFLOW = 6;
	private static final int VP8_ENC_ERROR_PARTITION_OVERFLOW = 7;
	private static final int VP8_ENC_ERROR_BAD_WRITE = 8;
	private static final int VP8_ENC_ERROR_FILE_TOO_BIG = 9;
	private static final int VP8_ENC_ERROR_USER_ABORT = 10;
	private static final int VP8_ENC_ERROR_LAST = 11;

	/**
	 * Holder class for lazy initialisation. The symbol lookup and the handle creation run only the
	 * first time this function is used. A missing symbol therefore fails with an error at that
	 * point, not when WebP itself is loaded.
	 */
	private static class WebPEncodeBGRA {

		/**
		 * The layouts must match the native signature in order. The first entry is the return
		 * layout, a 64-bit count read back as a Java long; then come the pixel pointer, width,
		 * height, stride, quality factor and the output pointer. A wrong layout is not detected by
		 * the linker and corrupts the call.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_LONG_LONG,
			C_POINTER,
			C_INT,
			C_INT,
			C_INT,
			C_FLOAT,
			C_POINTER);

		/**
		 * findOrThrow throws NoSuchElementException when the symbol is absent. Because this runs
		 * inside a static initialiser, the first use reports it as ExceptionInInitializerError.
		 * Later uses then get NoClassDefFoundError.
		 */
		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPEncodeBGRA");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

	}

	/**
	 * Function descriptor for {@link #WebPEncodeBGRA(MemorySegment, int, int, int, float, MemorySegment)}
	 */
	public static FunctionDescriptor WebPEncodeBGRA$descriptor() {
		return WebPEncodeBGRA.DESC;
	}

	/**
	 * Downcall method handle for {@link #WebPEncodeBGRA(MemorySegment, int, int, int, float, MemorySegment)}
	 */
	public static MethodHandle WebPEncodeBGRA$handle() {
		return WebPEncodeBGRA.HANDLE;
	}

	/**
	 * Address for {@link #WebPEncodeBGRA(MemorySegment, int, int, int, float, MemorySegment)}.
	 */
	public static MemorySegment WebPEncodeBGRA$address() {
		return WebPEncodeBGRA.ADDR;
	}

	/**
	 * Returns the long produced by the native encoder. The output segment is passed through as a
	 * raw address, so it must stay valid for the whole call. The pixel segment must cover stride
	 * times height bytes, which this wrapper does not check.
	 */
	public static long WebPEncodeBGRA(MemorySegment bgra, int width, int height, int stride, float quality_factor, MemorySegment output) {
		var mh$ = WebPEncodeBGRA.HANDLE;
		try {
			// Tracing runs before the native call and receives the raw arguments, so what is
			// logged is exactly what crosses the boundary.
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPEncodeBGRA", bgra, width, height, stride, quality_factor, output);
			}
			// invokeExact needs the call-site type to match the handle's type exactly: a
			// MemorySegment, three ints, a float and a MemorySegment in, a long out. Dropping the
			// (long) cast, or passing a long where an int is declared, fails at run time with
			// WrongMethodTypeException rather than converting the value.
			return (long) mh$.invokeExact(bgra, width, height, stride, quality_factor, output);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			// invokeExact is declared to throw Throwable, but a downcall raises only unchecked
			// exceptions. Errors and runtime exceptions are rethrown unchanged above; any other
			// checked throwable is wrapped here so the method needs no throws clause.
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPEncodeLosslessRGB {

		/**
		 * The same signature is used by all four lossless encoders, which take no quality
		 * argument: a pointer, width, height, stride and an output pointer, returning a 64-bit
		 * count.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_LONG_LONG,
			C_POINTER,
			C_INT,
			C_INT,
			C_INT,
			C_POINTER);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPEncodeLosslessRGB");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

	}

	/**
	 * Function descriptor for {@link #WebPEncodeLosslessRGB(MemorySegment, int, int, int, MemorySegment)}
	 */
	public static FunctionDescriptor WebPEncodeLosslessRGB$descriptor() {
		return WebPEncodeLosslessRGB.DESC;
	}

	/**
	 * Downcall method handle for {@link #WebPEncodeLosslessRGB(MemorySegment, int, int, int, MemorySegment)}
	 */
	public static MethodHandle WebPEncodeLosslessRGB$handle() {
		return WebPEncodeLosslessRGB.HANDLE;
	}

	/**
	 * Address for {@link #WebPEncodeLosslessRGB(MemorySegment, int, int, int, MemorySegment)}.
	 */
	public static MemorySegment WebPEncodeLosslessRGB$address() {
		return WebPEncodeLosslessRGB.ADDR;
	}

	/**
	 * Same contract as WebPEncodeBGRA, but with no quality factor. The result is still read back
	 * as a long.
	 */
	public static long WebPEncodeLosslessRGB(MemorySegment rgb, int width, int height, int stride, MemorySegment output) {
		var mh$ = WebPEncodeLosslessRGB.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPEncodeLosslessRGB", rgb, width, height, stride, output);
			}
			return (long) mh$.invokeExact(rgb, width, height, stride, output);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPEncodeLosslessBGR {

		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_LONG_LONG,
			C_POINTER,
			C_INT,
			C_INT,
			C_INT,
			C_POINTER);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPEncodeLosslessBGR");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

	}

	/**
	 * Function descriptor for {@link #WebPEncodeLosslessBGR(MemorySegment, int, int, int, MemorySegment)}
	 */
	public static FunctionDescriptor WebPEncodeLosslessBGR$descriptor() {
		return WebPEncodeLosslessBGR.DESC;
	}

	/**
	 * Downcall method handle for {@link #WebPEncodeLosslessBGR(MemorySegment, int, int, int, MemorySegment)}
	 */
	public static MethodHandle WebPEncodeLosslessBGR$handle() {
		return WebPEncodeLosslessBGR.HANDLE;
	}

	/**
	 * Address for {@link #WebPEncodeLosslessBGR(MemorySegment, int, int, int, MemorySegment)}.
	 */
	public static MemorySegment WebPEncodeLosslessBGR$address() {
		return WebPEncodeLosslessBGR.ADDR;
	}

	public static long WebPEncodeLosslessBGR(MemorySegment bgr, int width, int height, int stride, MemorySegment output) {
		var mh$ = WebPEncodeLosslessBGR.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPEncodeLosslessBGR", bgr, width, height, stride, output);
			}
			return (long) mh$.invokeExact(bgr, width, height, stride, output);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPEncodeLosslessRGBA {

		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_LONG_LONG,
			C_POINTER,
			C_INT,
			C_INT,
			C_INT,
			C_POINTER);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPEncodeLosslessRGBA");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

	}

	/**
	 * Function descriptor for {@link #WebPEncodeLosslessRGBA(MemorySegment, int, int, int, MemorySegment)}
	 */
	public static FunctionDescriptor WebPEncodeLosslessRGBA$descriptor() {
		return WebPEncodeLosslessRGBA.DESC;
	}

	/**
	 * Downcall method handle for {@link #WebPEncodeLosslessRGBA(MemorySegment, int, int, int, MemorySegment)}
	 */
	public static MethodHandle WebPEncodeLosslessRGBA$handle() {
		return WebPEncodeLosslessRGBA.HANDLE;
	}

	/**
	 * Address for {@link #WebPEncodeLosslessRGBA(MemorySegment, int, int, int, MemorySegment)}.
	 */
	public static MemorySegment WebPEncodeLosslessRGBA$address() {
		return WebPEncodeLosslessRGBA.ADDR;
	}

	public static long WebPEncodeLosslessRGBA(MemorySegment rgba, int width, int height, int stride, MemorySegment output) {
		var mh$ = WebPEncodeLosslessRGBA.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPEncodeLosslessRGBA", rgba, width, height, stride, output);
			}
			return (long) mh$.invokeExact(rgba, width, height, stride, output);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPEncodeLosslessBGRA {

		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_LONG_LONG,
			C_POINTER,
			C_INT,
			C_INT,
			C_INT,
			C_POINTER);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPEncodeLosslessBGRA");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

	}

	/**
	 * Function descriptor for {@link #WebPEncodeLosslessBGRA(MemorySegment, int, int, int, MemorySegment)}
	 */
	public static FunctionDescriptor WebPEncodeLosslessBGRA$descriptor() {
		return WebPEncodeLosslessBGRA.DESC;
	}

	/**
	 * Downcall method handle for {@link #WebPEncodeLosslessBGRA(MemorySegment, int, int, int, MemorySegment)}
	 */
	public static MethodHandle WebPEncodeLosslessBGRA$handle() {
		return WebPEncodeLosslessBGRA.HANDLE;
	}

	/**
	 * Address for {@link #WebPEncodeLosslessBGRA(MemorySegment, int, int, int, MemorySegment)}.
	 */
	public static MemorySegment WebPEncodeLosslessBGRA$address() {
		return WebPEncodeLosslessBGRA.ADDR;
	}

	public static long WebPEncodeLosslessBGRA(MemorySegment bgra, int width, int height, int stride, MemorySegment output) {
		var mh$ = WebPEncodeLosslessBGRA.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPEncodeLosslessBGRA", bgra, width, height, stride, output);
			}
			return (long) mh$.invokeExact(bgra, width, height, stride, output);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	/**
	 * The constants are exposed as methods rather than fields, so each call returns the literal
	 * value. The hint values run from 0 to 4, and the preset values from 0 to 5.
	 */
	public static int WEBP_HINT_DEFAULT() {
		return (int) 0;
	}

	public static int WEBP_HINT_PICTURE() {
		return (int) 1;
	}

	public static int WEBP_HINT_PHOTO() {
		return (int) 2;
	}

	public static int WEBP_HINT_GRAPH() {
		return (int) 3;
	}

	public static int WEBP_HINT_LAST() {
		return (int) 4;
	}

	public static int WEBP_PRESET_DEFAULT() {
		return (int) 0;
	}

	public static int WEBP_PRESET_PICTURE() {
		return (int) 1;
	}

	public static int WEBP_PRESET_PHOTO() {
		return (int) 2;
	}

	public static int WEBP_PRESET_DRAWING() {
		return (int) 3;
	}

	public static int WEBP_PRESET_ICON() {
		return (int) 4;
	}

	public static int WEBP_PRESET_TEXT() {
		return (int) 5;
	}

	/**
	 * The return value is a C int, and the int version argument is passed through unchanged.
	 * Callers receive the raw result and must interpret it themselves; this wrapper does no
	 * checking.
	 */
	private static class WebPConfigInitInternal {

		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_INT,
			C_POINTER,
			C_INT,
			C_FLOAT,
			C_INT);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPConfigInitInternal");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

	}

	/**
	 * Function descriptor for {@link #WebPConfigInitInternal(MemorySegment, int, float, int)}
	 */
	public static FunctionDescriptor WebPConfigInitInternal$descriptor() {
		return WebPConfigInitInternal.DESC;
	}

	/**
	 * Downcall method handle for {@link #WebPConfigInitInternal(MemorySegment, int, float, int)}
	 */
	public static MethodHandle WebPConfigInitInternal$handle() {
		return WebPConfigInitInternal.HANDLE;
	}

	/**
	 * Address for {@link #WebPConfigInitInternal(MemorySegment, int, float, int)}.
	 */
	public static MemorySegment WebPConfigInitInternal$address() {
		return WebPConfigInitInternal.ADDR;
	}

	/**
	 * The config segment is written by native code through its address. It must be at least as
	 * large as the native struct this call expects, and that size is not checked on the Java side.
	 */
	public static int WebPConfigInitInternal(MemorySegment config, int preset, float quality, int version) {
		var mh$ = WebPConfigInitInternal.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPConfigInitInternal", config, preset, quality, version);
			}
			return (int) mh$.invokeExact(config, preset, quality, version);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	/**
	 * Takes the config pointer and an int level, and returns a C int that is handed back to the
	 * caller unchanged.
	 */
	private static class WebPConfigLosslessPreset {

		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_INT,
			C_POINTER,
			C_INT);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPConfigLosslessPreset");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

	}

	/**
	 * Function descriptor for {@link #WebPConfigLosslessPreset(MemorySegment, int)}
	 */
	public static FunctionDescriptor WebPConfigLosslessPreset$descriptor() {
		return WebPConfigLosslessPreset.DESC;
	}

	/**
	 * Downcall method handle for {@link #WebPConfigLosslessPreset(MemorySegment, int)}
	 */
	public static MethodHandle WebPConfigLosslessPreset$handle() {
		return WebPConfigLosslessPreset.HANDLE;
	}

	/**
	 * Address for {@link #WebPConfigLosslessPreset(MemorySegment, int)}.
	 */
	public static MemorySegment WebPConfigLosslessPreset$address() {
		return WebPConfigLosslessPreset.ADDR;
	}

	public static int WebPConfigLosslessPreset(MemorySegment config, int level) {
		var mh$ = WebPConfigLosslessPreset.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPConfigLosslessPreset", config, level);
			}
			return (int) mh$.invokeExact(config, level);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	/**
	 * Takes only the config pointer and returns a C int.
	 */
	private static class WebPValidateConfig {

		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_INT,
			C_POINTER);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPValidateConfig");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

	}

	/**
	 * Function descriptor for {@link #WebPValidateConfig(MemorySegment)}
	 */
	public static FunctionDescriptor WebPValidateConfig$descriptor() {
		return WebPValidateConfig.DESC;
	}

	/**
	 * Downcall method handle for {@link #WebPValidateConfig(MemorySegment)}
	 */
	public static MethodHandle WebPValidateConfig$handle() {
		return WebPValidateConfig.HANDLE;
	}

	/**
	 * Address for {@link #WebPValidateConfig(MemorySegment)}.
	 */
	public static MemorySegment WebPValidateConfig$address() {
		return WebPValidateConfig.ADDR;
	}

	public static int WebPValidateConfig(MemorySegment config) {
		var mh$ = WebPValidateConfig.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPValidateConfig", config);
			}
			return (int) mh$.invokeExact(config);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	/**
	 * Declared with ofVoid, so the handle returns nothing. That is why the matching invokeExact
	 * below is a bare statement with no cast.
	 */
	private static class WebPMemoryWriterInit {

		public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
			C_POINTER);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMemoryWriterInit");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

	}

	/**
	 * Function descriptor for {@link #WebPMemoryWriterInit(MemorySegment)}
	 */
	public static FunctionDescriptor WebPMemoryWriterInit$descriptor() {
		return WebPMemoryWriterInit.DESC;
	}

	/**
	 * Downcall method handle for {@link #WebPMemoryWriterInit(MemorySegment)}
	 */
	public static MethodHandle WebPMemoryWriterInit$handle() {
		return WebPMemoryWriterInit.HANDLE;
	}

	/**
	 * Address for {@link #WebPMemoryWriterInit(MemorySegment)}.
	 */
	public static MemorySegment WebPMemoryWriterInit$address() {
		return WebPMemoryWriterInit.ADDR;
	}

	public static void WebPMemoryWriterInit(MemorySegment writer) {
		var mh$ = WebPMemoryWriterInit.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPMemoryWriterInit", writer);
			}
			// With a void handle the call must not be cast or assigned. Doing either would change
			// the call-site type and make invokeExact throw WrongMethodTypeException.
			mh$.invokeExact(writer);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	/**
	 * Void, and takes the same writer pointer as WebPMemoryWriterInit.
	 */
	private static class WebPMemoryWriterClear {

		public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
			C_POINTER);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMemoryWriterClear");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

	}

	/**
	 * Function descriptor for {@link #WebPMemoryWriterClear(MemorySegment)}
	 */
	public static FunctionDescriptor WebPMemoryWriterClear$descriptor() {
		return WebPMemoryWriterClear.DESC;
	}

	/**
	 * Downcall method handle for {@link #WebPMemoryWriterClear(MemorySegment)}
	 */
	public static MethodHandle WebPMemoryWriterClear$handle() {
		return WebPMemoryWriterClear.HANDLE;
	}

	/**
	 * Address for {@link #WebPMemoryWriterClear(MemorySegment)}.
	 */
	public static MemorySegment WebPMemoryWriterClear$address() {
		return WebPMemoryWriterClear.ADDR;
	}

	public static void WebPMemoryWriterClear(MemorySegment writer) {
		var mh$ = WebPMemoryWriterClear.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPMemoryWriterClear", writer);
			}
			mh$.invokeExact(writer);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPMemoryWrite {

		/**
		 * The middle argument is C_LONG_LONG, so data_size must be passed as a Java long. Passing
		 * an int at the call would not match the handle type.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_INT,
			C_POINTER,
			C_LONG_LONG,
			C_POINTER);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMemoryWrite");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

	}

	/**
	 * Function descriptor for {@link #WebPMemoryWrite(MemorySegment, long, MemorySegment)}
	 */
	public static FunctionDescriptor WebPMemoryWrite$descriptor() {
		return WebPMemoryWrite.DESC;
	}

	/**
	 * Downcall method handle for {@link #WebPMemoryWrite(MemorySegment, long, MemorySegment)}
	 */
	public static MethodHandle WebPMemoryWrite$handle() {
		return WebPMemoryWrite.HANDLE;
	}

	/**
	 * Address for {@link #WebPMemoryWrite(MemorySegment, long, MemorySegment)}.
	 */
	public static MemorySegment WebPMemoryWrite$address() {
		return WebPMemoryWrite.ADDR;
	}

	/**
	 * Passes the byte pointer, its length and the picture pointer through unchanged, and returns
	 * the C int result as-is.
	 */
	public static int WebPMemoryWrite(MemorySegment data, long data_size, MemorySegment picture) {
		var mh$ = WebPMemoryWrite.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPMemoryWrite", data, data_size, picture);
			}
			return (int) mh$.invokeExact(data, data_size, picture);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	public static int WEBP_YUV420() {
		return (int) 0;
	}

	/**
	 * Equals WEBP_YUV420 combined with WEBP_CSP_ALPHA_BIT: 0 | 4 = 4.
	 */
	public static int WEBP_YUV420A() {
		return (int) 4;
	}

	/**
	 * A mask over the two low bits, value 3, so x & 3 keeps only those bits; for example 4 & 3 =
	 * 0. WEBP_CSP_ALPHA_BIT, value 4, sits outside this mask.
	 */
	public static int WEBP_CSP_UV_MASK() {
		return (int) 3;
	}

	public static int WEBP_CSP_ALPHA_BIT() {
		return (int) 4;
	}

	/**
	 * These are status codes running from 0 to 11, with 0 used for VP8_ENC_OK.
	 */
	public static int VP8_ENC_OK() {
		return (int) 0;
	}

	public static int VP8_ENC_ERROR_OUT_OF_MEMORY() {
		return (int) 1;
	}

	public static int VP8_ENC_ERROR_BITSTREAM_OUT_OF_MEMORY() {
		return (int) 2;
	}

	public static int VP8_ENC_ERROR_NULL_PARAMETER() {
		return (int) 3;
	}

	public static int VP8_ENC_ERROR_INVALID_CONFIGURATION() {
		return (int) 4;
	}

	public static int VP8_ENC_ERROR_BAD_DIMENSION() {
		return (int) 5;
	}

	public static int VP8_ENC_ERROR_PARTITION0_OVERFLOW() {
		return (int) 6;
	}

	public static int VP8_ENC_ERROR_PARTITION_OVERFLOW() {
		return (int) 7;
	}

	public static int VP8_ENC_ERROR_BAD_WRITE() {
		return (int) 8;
	}

	public static int VP8_ENC_ERROR_FILE_TOO_BIG() {
		return (int) 9;
	}

	public static int VP8_ENC_ERROR_USER_ABORT() {
		return (int) 10;
	}

	public static int VP8_ENC_ERROR_LAST() {
		return (int) 11;
	}

	/**
	 * Takes a picture pointer and an int version and returns a C int, mirroring
	 * WebPConfigInitInternal.
	 */
	private static class WebPPictureInitInternal {

		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_INT,
			C_POINTER,
			C_INT);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPPictureInitInternal");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);

	}

	/**
	 * Function descriptor for {@link #WebPPictureInitInternal(MemorySegment, int)}
	 */
	public static FunctionDescriptor WebPPictureInitInternal$descriptor() {
		return WebPPictureInitInternal.DESC;
	}

	/**
	 * Downcall method handle for {@link #WebPPictureInitInternal(MemorySegment, int)}
	 */
	public static MethodHandle WebPPictureInitInternal$handle() {
		return WebPPictureInitInternal.HANDLE;
	}

	/**
	 * Address for {@link #WebPPictureInitInternal(MemorySegment, int)}.
	 */
	public static MemorySegment WebPPictureInitInternal$address() {
		return WebPPictureInitInternal.ADDR;
	}

	public static int WebPPictureInitInternal(MemorySegment picture, int version) {
		var mh$ = WebPPictureInitInternal.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPPictureInitInternal", picture, version);
			}
			return (int) mh$.invokeExact(picture, version);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

}
