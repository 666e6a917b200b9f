package de.obrarex.libwebp.bindings;

import de.obrarex.libwebp.NativeLoader;

import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Bindings for the native WebP library.
 */
public class WebP extends WebP$shared {
	/**
	 * Package-private with no body, so callers use only the static members and never need an
	 * instance.
	 */
	WebP() {
	}

	/**
	 * An automatic arena frees its memory only once it becomes unreachable to the garbage
	 * collector, and holding it in a static final field keeps it reachable for the life of the
	 * class.
	 */
	static final Arena LIBRARY_ARENA = Arena.ofAuto();

	/**
	 * Every holder class resolves its symbol through this lookup, so it must be assigned before
	 * any holder is initialized. Static initialization order keeps that true because holders are
	 * initialized only when first used.
	 */
	static final SymbolLookup SYMBOL_LOOKUP = NativeLoader.symbolLookup();

	/**
	 * {@snippet lang=c :
	 * #define WEBP_DECODER_ABI_VERSION 0x0210
	 * }
	 */
	public static int WEBP_DECODER_ABI_VERSION() {
		return WEBP_DECODER_ABI_VERSION;
	}

	/**
	 * This is 0x0210 from the C header, written in decimal: 2 * 256 + 1 * 16 = 528. A native
	 * library built with a different ABI version may lay out its structs differently from these
	 * bindings.
	 */
	private static final int WEBP_DECODER_ABI_VERSION = (int)528L;
	/**
	 * {@snippet lang=c :
	 * #define WEBP_ENCODER_ABI_VERSION 0x0210
	 * }
	 */
	public static int WEBP_ENCODER_ABI_VERSION() {
		return WEBP_ENCODER_ABI_VERSION;
	}

	private static final int WEBP_ENCODER_ABI_VERSION = (int)528L;
	/**
	 * {@snippet lang=c :
	 * #define WEBP_MAX_DIMENSION 16383
	 * }
	 */
	public static int WEBP_MAX_DIMENSION() {
		return WEBP_MAX_DIMENSION;
	}

	/**
	 * This is the largest width or height accepted, so a full RGBA frame is at most 16383 * 16383
	 * * 4 bytes, about 1.07e9, which still fits in an int.
	 */
	private static final int WEBP_MAX_DIMENSION = (int)16383L;
	/**
	 * {@snippet lang=c :
	 * #define WEBP_DEMUX_ABI_VERSION 0x0107
	 * }
	 */
	public static int WEBP_DEMUX_ABI_VERSION() {
		return WEBP_DEMUX_ABI_VERSION;
	}

	/**
	 * This is 0x0107 in decimal: 1 * 256 + 7 = 263.
	 */
	private static final int WEBP_DEMUX_ABI_VERSION = (int)263L;
	/**
	 * {@snippet lang=c :
	 * #define WEBP_MUX_ABI_VERSION 0x0109
	 * }
	 */
	public static int WEBP_MUX_ABI_VERSION() {
		return WEBP_MUX_ABI_VERSION;
	}

	/**
	 * This is 0x0109 in decimal: 1 * 256 + 9 = 265.
	 */
	private static final int WEBP_MUX_ABI_VERSION = (int)265L;

	/**
	 * The mode values must stay equal to the C enum ordinals, because they cross the native
	 * boundary as plain ints.
	 */
	private static final int MODE_RGB = (int)0L;

	private static final int MODE_RGBA = (int)1L;

	private static final int MODE_BGR = (int)2L;

	private static final int MODE_BGRA = (int)3L;

	private static final int MODE_ARGB = (int)4L;

	private static final int MODE_RGBA_4444 = (int)5L;

	private static final int MODE_RGB_565 = (int)6L;

	private static final int MODE_rgbA = (int)7L;

	private static final int MODE_bgrA = (int)8L;

	private static final int MODE_Argb = (int)9L;

	private static final int MODE_rgbA_4444 = (int)10L;

	private static final int MODE_YUV = (int)11L;

	private static final int MODE_YUVA = (int)12L;

	/**
	 * This is a count sentinel one past the last real mode, not a usable mode.
	 */
	private static final int MODE_LAST = (int)13L;

	private static final int VP8_STATUS_OK = (int)0L;

	private static final int VP8_STATUS_OUT_OF_MEMORY = (int)1L;

	private static final int VP8_STATUS_INVALID_PARAM = (int)2L;

	private static final int VP8_STATUS_BITSTREAM_ERROR = (int)3L;

	private static final int VP8_STATUS_UNSUPPORTED_FEATURE = (int)4L;

	private static final int VP8_STATUS_SUSPENDED = (int)5L;

	private static final int VP8_STATUS_USER_ABORT = (int)6L;

	private static final int VP8_STATUS_NOT_ENOUGH_DATA = (int)7L;

	private static final int WEBP_HINT_DEFAULT = (int)0L;

	private static final int WEBP_HINT_PICTURE = (int)1L;

	private static final int WEBP_HINT_PHOTO = (int)2L;

	private static final int WEBP_HINT_GRAPH = (int)3L;

	private static final int WEBP_HINT_LAST = (int)4L;

	private static final int WEBP_PRESET_DEFAULT = (int)0L;

	private static final int WEBP_PRESET_PICTURE = (int)1L;

	private static final int WEBP_PRESET_PHOTO = (int)2L;

	private static final int WEBP_PRESET_DRAWING = (int)3L;

	private static final int WEBP_PRESET_ICON = (int)4L;

	private static final int WEBP_PRESET_TEXT = (int)5L;

	private static final int WEBP_YUV420 = (int)0L;

	/**
	 * This is WEBP_YUV420 combined with WEBP_CSP_ALPHA_BIT: 0 | 4 = 4.
	 */
	private static final int WEBP_YUV420A = (int)4L;

	/**
	 * Masking with 3 keeps the chroma layout bits. For example, WEBP_YUV420A & 3 = 0, which is
	 * WEBP_YUV420.
	 */
	private static final int WEBP_CSP_UV_MASK = (int)3L;

	private static final int WEBP_CSP_ALPHA_BIT = (int)4L;

	private static final int VP8_ENC_OK = (int)0L;

	private static final int VP8_ENC_ERROR_OUT_OF_MEMORY = (int)1L;

	private static final int VP8_ENC_ERROR_BITSTREAM_OUT_OF_MEMORY = (int)2L;

	private static final int VP8_ENC_ERROR_NULL_PARAMETER = (int)3L;

	private static final int VP8_ENC_ERROR_INVALID_CONFIGURATION = (int)4L;

	private static final int VP8_ENC_ERROR_BAD_DIMENSION = (int)5L;

	private static final int VP8_ENC_ERROR_PARTITION0_OVERFLOW = (int)6L;

	private static final int VP8_ENC_ERROR_PARTITION_OVERFLOW = (int)7L;

	private static final int VP8_ENC_ERROR_BAD_WRITE = (int)8L;

	private static final int VP8_ENC_ERROR_FILE_TOO_BIG = (int)9L;

	private static final int VP8_ENC_ERROR_USER_ABORT = (int)10L;

	private static final int VP8_ENC_ERROR_LAST = (int)11L;

	/**
	 * These are single-bit flags that may be OR-ed together. Bit 0 is not used.
	 */
	private static final int ANIMATION_FLAG = (int)2L;

	private static final int XMP_FLAG = (int)4L;

	private static final int EXIF_FLAG = (int)8L;

	private static final int ALPHA_FLAG = (int)16L;

	private static final int ICCP_FLAG = (int)32L;

	/**
	 * This is the OR of all flags above: 2 | 4 | 8 | 16 | 32 = 62.
	 */
	private static final int ALL_VALID_FLAGS = (int)62L;

	private static final int WEBP_MUX_DISPOSE_NONE = (int)0L;

	private static final int WEBP_MUX_DISPOSE_BACKGROUND = (int)1L;

	/**
	 * The blend and dispose values overlap, with 0 and 1 in each enum, so the enum type, not the
	 * number, tells them apart.
	 */
	private static final int WEBP_MUX_BLEND = (int)0L;

	private static final int WEBP_MUX_NO_BLEND = (int)1L;

	/**
	 * This is the only negative demux state. It means parsing failed, as opposed to still being in
	 * progress.
	 */
	private static final int WEBP_DEMUX_PARSE_ERROR = (int)-1L;

	private static final int WEBP_DEMUX_PARSING_HEADER = (int)0L;

	private static final int WEBP_DEMUX_PARSED_HEADER = (int)1L;

	private static final int WEBP_DEMUX_DONE = (int)2L;

	private static final int WEBP_FF_FORMAT_FLAGS = (int)0L;

	private static final int WEBP_FF_CANVAS_WIDTH = (int)1L;

	private static final int WEBP_FF_CANVAS_HEIGHT = (int)2L;

	private static final int WEBP_FF_LOOP_COUNT = (int)3L;

	private static final int WEBP_FF_BACKGROUND_COLOR = (int)4L;

	private static final int WEBP_FF_FRAME_COUNT = (int)5L;

	/**
	 * Success here is 1, not 0, unlike the VP8 status codes. Zero means not found and negative
	 * values are errors.
	 */
	private static final int WEBP_MUX_OK = (int)1L;

	private static final int WEBP_MUX_NOT_FOUND = (int)0L;

	private static final int WEBP_MUX_INVALID_ARGUMENT = (int)-1L;

	private static final int WEBP_MUX_BAD_DATA = (int)-2L;

	private static final int WEBP_MUX_MEMORY_ERROR = (int)-3L;

	private static final int WEBP_MUX_NOT_ENOUGH_DATA = (int)-4L;

	private static final int WEBP_CHUNK_VP8X = (int)0L;

	private static final int WEBP_CHUNK_ICCP = (int)1L;

	private static final int WEBP_CHUNK_ANIM = (int)2L;

	private static final int WEBP_CHUNK_ANMF = (int)3L;

	private static final int WEBP_CHUNK_DEPRECATED = (int)4L;

	private static final int WEBP_CHUNK_ALPHA = (int)5L;

	private static final int WEBP_CHUNK_IMAGE = (int)6L;

	private static final int WEBP_CHUNK_EXIF = (int)7L;

	private static final int WEBP_CHUNK_XMP = (int)8L;

	private static final int WEBP_CHUNK_UNKNOWN = (int)9L;

	/**
	 * This is a sentinel that ends the chunk list, not a real chunk id.
	 */
	private static final int WEBP_CHUNK_NIL = (int)10L;

	/**
	 * A lazy holder: the symbol lookup and the downcall link happen once, on first access, and the
	 * JVM makes that initialization thread-safe. The same pattern repeats for every function
	 * below.
	 */
	private static class WebPMalloc {
		/**
		 * The descriptor order must match the C signature exactly: return layout first, then one
		 * layout per argument. A mismatch is not caught at link time and corrupts the native call.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			WebP.C_POINTER,
			WebP.C_LONG_LONG
		);

		/**
		 * This lookup runs when the holder class is first initialized, not when WebP loads, so a
		 * library without this symbol fails only on the first use of WebPMalloc, with the error
		 * from findOrThrow wrapped in an ExceptionInInitializerError.
		 */
		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMalloc");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN void * WEBP_CALL WebPMalloc(size_t size)
	 * }
	 */
	public static FunctionDescriptor WebPMalloc$descriptor() {
		return WebPMalloc.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN void * WEBP_CALL WebPMalloc(size_t size)
	 * }
	 */
	public static MethodHandle WebPMalloc$handle() {
		return WebPMalloc.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN void * WEBP_CALL WebPMalloc(size_t size)
	 * }
	 */
	public static MemorySegment WebPMalloc$address() {
		return WebPMalloc.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN void * WEBP_CALL WebPMalloc(size_t size)
	 * }
	 */
	public static MemorySegment WebPMalloc(long size) {
		// The handle is read from the holder on each call. The first call pays for symbol lookup
		// and linking.
		var mh$ = WebPMalloc.HANDLE;
		try {
			// Tracing happens before the native call, so the arguments are logged even if that
			// call crashes the process.
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPMalloc", size);
			}
			// invokeExact needs the call site types to match the handle exactly. The cast to
			// MemorySegment and the long argument are part of that match, so dropping the cast or
			// passing an int causes a WrongMethodTypeException.
			return (MemorySegment) mh$.invokeExact(size);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPFree {
		public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
			WebP.C_POINTER
		);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPFree");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN void WEBP_CALL WebPFree(void * ptr)
	 * }
	 */
	public static FunctionDescriptor WebPFree$descriptor() {
		return WebPFree.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN void WEBP_CALL WebPFree(void * ptr)
	 * }
	 */
	public static MethodHandle WebPFree$handle() {
		return WebPFree.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN void WEBP_CALL WebPFree(void * ptr)
	 * }
	 */
	public static MemorySegment WebPFree$address() {
		return WebPFree.ADDR;
	}

	/**
	 * ptr must come from libwebp's own allocator, such as WebPMalloc or a WebPDecode* result.
	 * Freeing memory allocated elsewhere corrupts the native heap.
	 */
	public static void WebPFree(MemorySegment ptr) {
		var mh$ = WebPFree.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPFree", ptr);
			}
			// After this call, any segment still viewing the freed memory is dangling. Reading it
			// is undefined behavior, not a Java exception.
			mh$.invokeExact(ptr);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPGetDecoderVersion {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			WebP.C_INT
		);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPGetDecoderVersion");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN int WEBP_CALL WebPGetDecoderVersion(void)
	 * }
	 */
	public static FunctionDescriptor WebPGetDecoderVersion$descriptor() {
		return WebPGetDecoderVersion.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN int WEBP_CALL WebPGetDecoderVersion(void)
	 * }
	 */
	public static MethodHandle WebPGetDecoderVersion$handle() {
		return WebPGetDecoderVersion.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN int WEBP_CALL WebPGetDecoderVersion(void)
	 * }
	 */
	public static MemorySegment WebPGetDecoderVersion$address() {
		return WebPGetDecoderVersion.ADDR;
	}

	/**
	 * The native library reports its version as one packed int, which this method returns
	 * unchanged.
	 */
	public static int WebPGetDecoderVersion() {
		var mh$ = WebPGetDecoderVersion.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPGetDecoderVersion");
			}
			return (int) mh$.invokeExact();
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPGetInfo {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			WebP.C_INT,
			WebP.C_POINTER,
			WebP.C_LONG_LONG,
			WebP.C_POINTER,
			WebP.C_POINTER
		);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPGetInfo");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN int WEBP_CALL WebPGetInfo(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static FunctionDescriptor WebPGetInfo$descriptor() {
		return WebPGetInfo.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN int WEBP_CALL WebPGetInfo(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MethodHandle WebPGetInfo$handle() {
		return WebPGetInfo.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN int WEBP_CALL WebPGetInfo(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MemorySegment WebPGetInfo$address() {
		return WebPGetInfo.ADDR;
	}

	/**
	 * Retrieve basic header information: width, height.
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN int WEBP_CALL WebPGetInfo(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static int WebPGetInfo(MemorySegment data, long data_size, MemorySegment width, MemorySegment height) {
		// width and height must be writable segments that each hold at least one C int, because
		// the native code stores its results through them.
		var mh$ = WebPGetInfo.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPGetInfo", data, data_size, width, height);
			}
			// Zero signals an invalid or unsupported header. In that case width and height should
			// not be relied on.
			return (int) mh$.invokeExact(data, data_size, width, height);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPDecodeRGBA {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			WebP.C_POINTER,
			WebP.C_POINTER,
			WebP.C_LONG_LONG,
			WebP.C_POINTER,
			WebP.C_POINTER
		);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPDecodeRGBA");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeRGBA(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static FunctionDescriptor WebPDecodeRGBA$descriptor() {
		return WebPDecodeRGBA.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeRGBA(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MethodHandle WebPDecodeRGBA$handle() {
		return WebPDecodeRGBA.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeRGBA(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MemorySegment WebPDecodeRGBA$address() {
		return WebPDecodeRGBA.ADDR;
	}

	/**
	 * Decoding API.
	 * These functions decode a WebP image and return the pointer to the
	 * decoded image buffer.
	 * @return the decoded image as R G B A order
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeRGBA(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MemorySegment WebPDecodeRGBA(MemorySegment data, long data_size, MemorySegment width, MemorySegment height) {
		var mh$ = WebPDecodeRGBA.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPDecodeRGBA", data, data_size, width, height);
			}
			// A NULL result comes back as MemorySegment.NULL, not as a Java null. The buffer is
			// owned by the caller and must be released with WebPFree.
			return (MemorySegment) mh$.invokeExact(data, data_size, width, height);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPDecodeARGB {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			WebP.C_POINTER,
			WebP.C_POINTER,
			WebP.C_LONG_LONG,
			WebP.C_POINTER,
			WebP.C_POINTER
		);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPDecodeARGB");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeARGB(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static FunctionDescriptor WebPDecodeARGB$descriptor() {
		return WebPDecodeARGB.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeARGB(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MethodHandle WebPDecodeARGB$handle() {
		return WebPDecodeARGB.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeARGB(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MemorySegment WebPDecodeARGB$address() {
		return WebPDecodeARGB.ADDR;
	}

	/**
	 * @return the decoded image as A R G B order
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeARGB(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MemorySegment WebPDecodeARGB(MemorySegment data, long data_size, MemorySegment width, MemorySegment height) {
		var mh$ = WebPDecodeARGB.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPDecodeARGB", data, data_size, width, height);
			}
			return (MemorySegment) mh$.invokeExact(data, data_size, width, height);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPDecodeBGRA {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			WebP.C_POINTER,
			WebP.C_POINTER,
			WebP.C_LONG_LONG,
			WebP.C_POINTER,
			WebP.C_POINTER
		);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPDecodeBGRA");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeBGRA(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static FunctionDescriptor WebPDecodeBGRA$descriptor() {
		return WebPDecodeBGRA.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeBGRA(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MethodHandle WebPDecodeBGRA$handle() {
		return WebPDecodeBGRA.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeBGRA(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MemorySegment WebPDecodeBGRA$address() {
		return WebPDecodeBGRA.ADDR;
	}

	/**
	 * @return the decoded image as B G R A order
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeBGRA(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MemorySegment WebPDecodeBGRA(MemorySegment data, long data_size, MemorySegment width, MemorySegment height) {
		var mh$ = WebPDecodeBGRA.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPDecodeBGRA", data, data_size, width, height);
			}
			return (MemorySegment) mh$.invokeExact(data, data_size, width, height);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPDecodeRGB {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			WebP.C_POINTER,
			WebP.C_POINTER,
			WebP.C_LONG_LONG,
			WebP.C_POINTER,
			WebP.C_POINTER
		);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPDecodeRGB");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeRGB(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static FunctionDescriptor WebPDecodeRGB$descriptor() {
		return WebPDecodeRGB.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeRGB(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MethodHandle WebPDecodeRGB$handle() {
		return WebPDecodeRGB.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeRGB(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MemorySegment WebPDecodeRGB$address() {
		return WebPDecodeRGB.ADDR;
	}

	/**
	 * @return the decoded image as R G B order
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeRGB(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MemorySegment WebPDecodeRGB(MemorySegment data, long data_size, MemorySegment width, MemorySegment height) {
		var mh$ = WebPDecodeRGB.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPDecodeRGB", data, data_size, width, height);
			}
			return (MemorySegment) mh$.invokeExact(data, data_size, width, height);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPDecodeBGR {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			WebP.C_POINTER,
			WebP.C_POINTER,
			WebP.C_LONG_LONG,
			WebP.C_POINTER,
			WebP.C_POINTER
		);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPDecodeBGR");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeBGR(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static FunctionDescriptor WebPDecodeBGR$descriptor() {
		return WebPDecodeBGR.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeBGR(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MethodHandle WebPDecodeBGR$handle() {
		return WebPDecodeBGR.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeBGR(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MemorySegment WebPDecodeBGR$address() {
		return WebPDecodeBGR.ADDR;
	}

	/**
	 * @return the decoded image as B G R order
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeBGR(const uint8_t * data, size_t data_size, int * width, int * height)
	 * }
	 */
	public static MemorySegment WebPDecodeBGR(MemorySegment data, long data_size, MemorySegment width, MemorySegment height) {
		var mh$ = WebPDecodeBGR.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPDecodeBGR", data, data_size, width, height);
			}
			return (MemorySegment) mh$.invokeExact(data, data_size, width, height);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPDecodeYUV {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			WebP.C_POINTER,
			WebP.C_POINTER,
			WebP.C_LONG_LONG,
			WebP.C_POINTER,
			WebP.C_POINTER,
			WebP.C_POINTER,
			WebP.C_POINTER,
			WebP.C_POINTER,
			WebP.C_POINTER
		);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPDecodeYUV");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeYUV(const uint8_t * data, size_t data_size, int * width, int * height, uint8_t ** u, uint8_t ** v, int * stride, int * uv_stride)
	 * }
	 */
	public static FunctionDescriptor WebPDecodeYUV$descriptor() {
		return WebPDecodeYUV.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeYUV(const uint8_t * data, size_t data_size, int * width, int * height, uint8_t ** u, uint8_t ** v, int * stride, int * uv_stride)
	 * }
	 */
	public static MethodHandle WebPDecodeYUV$handle() {
		return WebPDecodeYUV.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeYUV(const uint8_t * data, size_t data_size, int * width, int * height, uint8_t ** u, uint8_t ** v, int * stride, int * uv_stride)
	 * }
	 */
	public static MemorySegment WebPDecodeYUV$address() {
		return WebPDecodeYUV.ADDR;
	}

	/**
	 * Returns the Y plane.
	 * @param u receives the U plane
	 * @param v receives the V plane
	 * @param stride receives the stride of the Y plane
	 * @param uv_stride receives the stride of the U and V planes
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeYUV(const uint8_t * data, size_t data_size, int * width, int * height, uint8_t ** u, uint8_t ** v, int * stride, int * uv_stride)
	 * }
	 */
	public static MemorySegment WebPDecodeYUV(MemorySegment data, long data_size, MemorySegment width, MemorySegment height, MemorySegment u, MemorySegment v, MemorySegment stride, MemorySegment uv_stride) {
		var mh$ = WebPDecodeYUV.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPDecodeYUV", data, data_size, width, height, u, v, stride, uv_stride);
			}
			return (MemorySegment) mh$.invokeExact(data, data_size, width, height, u, v, stride, uv_stride);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPDecodeRGBAInto {
		/**
		 * The output buffer size is passed as a 64-bit value and the stride as a 32-bit int, so a
		 * stride wider than Integer.MAX_VALUE cannot be expressed.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			WebP.C_POINTER,
			WebP.C_POINTER,
			WebP.C_LONG_LONG,
			WebP.C_POINTER,
			WebP.C_LONG_LONG,
			WebP.C_INT
		);

		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPDecodeRGBAInto");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeRGBAInto(const uint8_t * data, size_t data_size, uint8_t * output_buffer, size_t output_buffer_size, int output_stride)
	 * }
	 */
	public static FunctionDescriptor WebPDecodeRGBAInto$descriptor() {
		return WebPDecodeRGBAInto.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeRGBAInto(const uint8_t * data, size_t data_size, uint8_t * output_buffer, size_t output_buffer_size, int output_stride)
	 * }
	 */
	public static MethodHandle WebPDecodeRGBAInto$handle() {
		return WebPDecodeRGBAInto.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN uint8_t * WEBP_CALL WebPDecodeRGBAInto(const uint8_t * data, size_t data_size, uint8_t * output_buffer, size_t output_buffer_size, int output_stride)
	 * }
	 */
	public static MemorySegment WebPDecodeRGBAInto$address() {
		return WebPDecodeRGBAInto.ADDR;
	}

}
