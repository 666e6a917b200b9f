/*
 * Exposes the native WebP codec to Java through the foreign function and memory API, with one
 * static Java method per C function and one private int constant per C enum value or macro. Each C
 * function gets a private nested holder class whose static fields hold the function descriptor,
 * the symbol address resolved through SYMBOL_LOOKUP, and the downcall handle built from those two.
 * The holder initializes on first use of that function, so a missing symbol only fails when that
 * function is first reached, not when WebP loads. Four public static members front each holder:
 * the descriptor, the handle, the address, and a wrapper. The wrapper optionally hands its name
 * and arguments to traceDowncall, then calls the handle with invokeExact. Pointers travel as
 * MemorySegments, so callers allocate out-parameters themselves and release native results with
 * the matching libwebp release call.
 */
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
	 * The constructor has package access and an empty body. Code outside this package cannot call
	 * it, and every member declared in this class is static, so an instance is never needed to
	 * reach the bindings.
	 */
	WebP() {
	}

	static final Arena LIBRARY_ARENA = Arena.ofAuto();

	/**
	 * This single lookup is shared by every holder class below, and each holder queries it by C
	 * symbol name. It is assigned during initialization of WebP itself, so
	 * NativeLoader.symbolLookup() runs once, before any holder tries to resolve a function.
	 */
	static final SymbolLookup SYMBOL_LOOKUP = NativeLoader.symbolLookup();

	/**
	 * {@snippet lang=c :
	 * #define WEBP_DECODER_ABI_VERSION 0x0210
	 * }
	 */
	public static int WEBP_DECODER_ABI_VERSION() {
		// Returns 528, the decimal form of 0x0210 from the snippet above. Pass this value as the
		// version argument of the decoder-side *Internal initializers, such as
		// WebPInitDecBufferInternal, WebPInitDecoderConfigInternal and WebPGetFeaturesInternal.
		return WEBP_DECODER_ABI_VERSION;
	}

	/**
	 * 528 is 0x0210, since 2 × 256 + 16 = 528. The value is kept as a decimal literal so that the
	 * accessor above is a plain field read.
	 */
	private static final int WEBP_DECODER_ABI_VERSION = 528;
	/**
	 * {@snippet lang=c :
	 * #define WEBP_ENCODER_ABI_VERSION 0x0210
	 * }
	 */
	public static int WEBP_ENCODER_ABI_VERSION() {
		// Returns 528 (0x0210), the version to pass to encoder-side initializers such as
		// WebPConfigInitInternal and WebPPictureInitInternal. It happens to equal the decoder
		// value, but each side should use its own accessor.
		return WEBP_ENCODER_ABI_VERSION;
	}

	/**
	 * Same arithmetic as the decoder constant: 0x0210 is 2 × 256 + 16, which is 528.
	 */
	private static final int WEBP_ENCODER_ABI_VERSION = 528;
	/**
	 * {@snippet lang=c :
	 * #define WEBP_MAX_DIMENSION 16383
	 * }
	 */
	public static int WEBP_MAX_DIMENSION() {
		// Returns the per-side pixel limit for width and height. An image 16384 pixels wide is
		// already one pixel past it.
		return WEBP_MAX_DIMENSION;
	}

	/**
	 * 16383 is 2^14 − 1, the largest value that fits in 14 bits.
	 */
	private static final int WEBP_MAX_DIMENSION = 16383;
	/**
	 * {@snippet lang=c :
	 * #define WEBP_DEMUX_ABI_VERSION 0x0107
	 * }
	 */
	public static int WEBP_DEMUX_ABI_VERSION() {
		// Returns 263 (0x0107). This is the version to pass to WebPDemuxInternal, and also to the
		// animation decoder initializers WebPAnimDecoderOptionsInitInternal and
		// WebPAnimDecoderNewInternal.
		return WEBP_DEMUX_ABI_VERSION;
	}

	/**
	 * 0x0107 is 1 × 256 + 7, which is 263.
	 */
	private static final int WEBP_DEMUX_ABI_VERSION = 263;
	/**
	 * {@snippet lang=c :
	 * #define WEBP_MUX_ABI_VERSION 0x0109
	 * }
	 */
	public static int WEBP_MUX_ABI_VERSION() {
		// Returns 265 (0x0109). This is the version to pass to WebPNewInternal and
		// WebPMuxCreateInternal, and also to the animation encoder initializers
		// WebPAnimEncoderOptionsInitInternal and WebPAnimEncoderNewInternal.
		return WEBP_MUX_ABI_VERSION;
	}

	/**
	 * 0x0109 is 1 × 256 + 9, which is 265.
	 */
	private static final int WEBP_MUX_ABI_VERSION = 265;

	/**
	 * Colorspace modes start here, numbered 0 to 12 in declaration order. They are the values
	 * accepted where a C function takes a colorspace mode, such as the csp argument of
	 * WebPINewRGB.
	 */
	private static final int MODE_RGB = 0;

	private static final int MODE_RGBA = 1;

	private static final int MODE_BGR = 2;

	private static final int MODE_BGRA = 3;

	private static final int MODE_ARGB = 4;

	/**
	 * MODE_RGBA_4444 and MODE_RGB_565 are packed formats of two bytes per pixel. They are not
	 * byte-per-channel layouts, so stride arithmetic uses 2 × width for them.
	 */
	private static final int MODE_RGBA_4444 = 5;

	private static final int MODE_RGB_565 = 6;

	/**
	 * The lowercase variants (rgbA, bgrA, Argb, rgbA_4444) are the premultiplied-alpha
	 * counterparts of the uppercase modes with the same letters. They take the same amount of
	 * memory per pixel.
	 */
	private static final int MODE_rgbA = 7;

	private static final int MODE_bgrA = 8;

	private static final int MODE_Argb = 9;

	private static final int MODE_rgbA_4444 = 10;

	/**
	 * MODE_YUV and MODE_YUVA, at 11 and 12, are the planar modes. Every mode below 11 writes one
	 * packed buffer, while these two write separate planes.
	 */
	private static final int MODE_YUV = 11;

	private static final int MODE_YUVA = 12;

	/**
	 * MODE_LAST is 13, the count of modes 0 to 12. It is a bound for range checks and is not
	 * itself a usable mode.
	 */
	private static final int MODE_LAST = 13;

	/**
	 * Decoder status codes run from 0 to 7. They are returned by WebPDecode,
	 * WebPGetFeaturesInternal, WebPIAppend and WebPIUpdate. Compare results against
	 * VP8_STATUS_OK(), because it is the only success value.
	 */
	private static final int VP8_STATUS_OK = 0;

	private static final int VP8_STATUS_OUT_OF_MEMORY = 1;

	private static final int VP8_STATUS_INVALID_PARAM = 2;

	private static final int VP8_STATUS_BITSTREAM_ERROR = 3;

	private static final int VP8_STATUS_UNSUPPORTED_FEATURE = 4;

	/**
	 * VP8_STATUS_SUSPENDED (5) comes from the incremental decoder when it has consumed all input
	 * so far and needs more. A loop feeding data keeps going on this value rather than treating it
	 * as a failure.
	 */
	private static final int VP8_STATUS_SUSPENDED = 5;

	private static final int VP8_STATUS_USER_ABORT = 6;

	/**
	 * VP8_STATUS_NOT_ENOUGH_DATA (7) is what WebPGetFeaturesInternal reports when the supplied
	 * bytes stop before the header is complete.
	 */
	private static final int VP8_STATUS_NOT_ENOUGH_DATA = 7;

	/**
	 * Image hints run from 0 to 3. WEBP_HINT_LAST (4) is one past the last hint and serves only as
	 * a bound.
	 */
	private static final int WEBP_HINT_DEFAULT = 0;

	private static final int WEBP_HINT_PICTURE = 1;

	private static final int WEBP_HINT_PHOTO = 2;

	private static final int WEBP_HINT_GRAPH = 3;

	private static final int WEBP_HINT_LAST = 4;

	/**
	 * Encoder presets run from 0 to 5. They are passed as the preset argument of
	 * WebPConfigInitInternal, which tunes the config for that kind of content.
	 */
	private static final int WEBP_PRESET_DEFAULT = 0;

	private static final int WEBP_PRESET_PICTURE = 1;

	private static final int WEBP_PRESET_PHOTO = 2;

	private static final int WEBP_PRESET_DRAWING = 3;

	private static final int WEBP_PRESET_ICON = 4;

	private static final int WEBP_PRESET_TEXT = 5;

	/**
	 * WEBP_YUV420 is 0 and WEBP_YUV420A is 4. That makes YUV420A equal to YUV420 with
	 * WEBP_CSP_ALPHA_BIT set: 0 | 4 = 4.
	 */
	private static final int WEBP_YUV420 = 0;

	private static final int WEBP_YUV420A = 4;

	/**
	 * Masking with 3 extracts the chroma sampling, and masking with 4 tests for alpha. For
	 * WEBP_YUV420A (4), 4 & 3 = 0 selects YUV420 sampling, and 4 & 4 = 4 shows an alpha plane is
	 * present.
	 */
	private static final int WEBP_CSP_UV_MASK = 3;

	private static final int WEBP_CSP_ALPHA_BIT = 4;

	/**
	 * Encoder error codes run from 0 to 10. libwebp records them in the picture's error_code field
	 * when WebPEncode or a picture operation fails. VP8_ENC_OK (0) is the only non-error value.
	 */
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

	/**
	 * VP8_ENC_ERROR_LAST is 11, one past VP8_ENC_ERROR_USER_ABORT (10). It serves as a range
	 * bound, not as an error.
	 */
	private static final int VP8_ENC_ERROR_LAST = 11;

	/**
	 * The format feature flags are single bits, combined with | and tested with &. Bit 0 (value 1)
	 * has no flag here, so the lowest flag is ANIMATION_FLAG at 2.
	 */
	private static final int ANIMATION_FLAG = 2;

	private static final int XMP_FLAG = 4;

	private static final int EXIF_FLAG = 8;

	private static final int ALPHA_FLAG = 16;

	private static final int ICCP_FLAG = 32;

	/**
	 * ALL_VALID_FLAGS is the union of the five flags above: 2 + 4 + 8 + 16 + 32 = 62. For example,
	 * flags & ~62 is non-zero only if a bit outside the known set is present.
	 */
	private static final int ALL_VALID_FLAGS = 62;

	/**
	 * Frame dispose methods are 0 and 1, describing how a frame's area is treated before the next
	 * frame is drawn.
	 */
	private static final int WEBP_MUX_DISPOSE_NONE = 0;

	private static final int WEBP_MUX_DISPOSE_BACKGROUND = 1;

	/**
	 * Frame blend methods: 0 blends the frame with the canvas using alpha, and 1 overwrites the
	 * canvas. These sit in the same frame information as the dispose methods above.
	 */
	private static final int WEBP_MUX_BLEND = 0;

	private static final int WEBP_MUX_NO_BLEND = 1;

	/**
	 * Demuxer parse states run from −1 to 2. WebPDemuxInternal writes one of them through its
	 * state out-parameter. WEBP_DEMUX_PARSE_ERROR is the only negative state.
	 */
	private static final int WEBP_DEMUX_PARSE_ERROR = -1;

	private static final int WEBP_DEMUX_PARSING_HEADER = 0;

	private static final int WEBP_DEMUX_PARSED_HEADER = 1;

	private static final int WEBP_DEMUX_DONE = 2;

	/**
	 * Feature selectors from 0 to 5 are passed as the feature argument of WebPDemuxGetI to choose
	 * which integer it returns.
	 */
	private static final int WEBP_FF_FORMAT_FLAGS = 0;

	private static final int WEBP_FF_CANVAS_WIDTH = 1;

	private static final int WEBP_FF_CANVAS_HEIGHT = 2;

	private static final int WEBP_FF_LOOP_COUNT = 3;

	private static final int WEBP_FF_BACKGROUND_COLOR = 4;

	private static final int WEBP_FF_FRAME_COUNT = 5;

	/**
	 * Mux results are the reverse of the decoder codes: success is 1, NOT_FOUND is 0, and failures
	 * are negative. A test such as result != 0 would therefore accept errors, so compare with
	 * WEBP_MUX_OK().
	 */
	private static final int WEBP_MUX_OK = 1;

	private static final int WEBP_MUX_NOT_FOUND = 0;

	/**
	 * The error codes run from −1 to −4. Any negative result is a failure, and its value
	 * identifies which one.
	 */
	private static final int WEBP_MUX_INVALID_ARGUMENT = -1;

	private static final int WEBP_MUX_BAD_DATA = -2;

	private static final int WEBP_MUX_MEMORY_ERROR = -3;

	private static final int WEBP_MUX_NOT_ENOUGH_DATA = -4;

	/**
	 * Chunk identifiers 0 to 10 are the id argument of WebPMuxNumChunks. WEBP_CHUNK_NIL (10) is
	 * the end of the list rather than a real chunk kind.
	 */
	private static final int WEBP_CHUNK_VP8X = 0;

	private static final int WEBP_CHUNK_ICCP = 1;

	private static final int WEBP_CHUNK_ANIM = 2;

	private static final int WEBP_CHUNK_ANMF = 3;

	private static final int WEBP_CHUNK_DEPRECATED = 4;

	private static final int WEBP_CHUNK_ALPHA = 5;

	private static final int WEBP_CHUNK_IMAGE = 6;

	private static final int WEBP_CHUNK_EXIF = 7;

	private static final int WEBP_CHUNK_XMP = 8;

	private static final int WEBP_CHUNK_UNKNOWN = 9;

	private static final int WEBP_CHUNK_NIL = 10;

	/**
	 * Holder for the WebPMalloc binding. Its three fields initialize together the first time any
	 * of them is read, through WebPMalloc, WebPMalloc$descriptor, $handle or $address.
	 */
	private static class WebPMalloc {
		/**
		 * The return layout comes first, then the parameters. The result is a void* and the single
		 * size_t argument uses the long-long layout, which is why the Java wrapper takes a long.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			WebP.C_POINTER,
			WebP.C_LONG_LONG
		);

		/**
		 * findOrThrow throws NoSuchElementException if the loaded library has no such symbol.
		 * Because this runs in the holder's static initializer, the first caller sees
		 * ExceptionInInitializerError, and later callers see NoClassDefFoundError for the same
		 * holder.
		 */
		public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMalloc");

		/**
		 * The handle's Java type is derived from DESC, here (long)MemorySegment. Every invokeExact
		 * call site must use exactly that type.
		 */
		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	/**
	 * Function descriptor for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN void * WEBP_CALL WebPMalloc(size_t size)
	 * }
	 */
	public static FunctionDescriptor WebPMalloc$descriptor() {
		// Returns the descriptor the handle was linked with, for callers that link their own
		// variant. Reading it initializes the holder, including the symbol lookup.
		return WebPMalloc.DESC;
	}

	/**
	 * Downcall method handle for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN void * WEBP_CALL WebPMalloc(size_t size)
	 * }
	 */
	public static MethodHandle WebPMalloc$handle() {
		// Returns the prebuilt handle so callers can invoke it directly, without the tracing
		// branch. The handle still has to be called with an exact matching type.
		return WebPMalloc.HANDLE;
	}

	/**
	 * Address for:
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN void * WEBP_CALL WebPMalloc(size_t size)
	 * }
	 */
	public static MemorySegment WebPMalloc$address() {
		// Returns the resolved symbol address, which is useful where libwebp expects a function
		// pointer rather than a Java call.
		return WebPMalloc.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * extern WEBP_EXTERN void * WEBP_CALL WebPMalloc(size_t size)
	 * }
	 */
	public static MemorySegment WebPMalloc(long size) {
		// Reading the handle first initializes the holder before the tracing branch runs. A
		// missing symbol therefore throws before anything is traced.
		var mh$ = WebPMalloc.HANDLE;
		try {
			// When TRACE_DOWNCALLS is set, traceDowncall receives the C function name followed by
			// every argument, in call order, before the native call is made.
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPMalloc", size);
			}
			// invokeExact requires the call-site type to match the handle exactly. The long
			// argument and the (MemorySegment) cast together produce (long)MemorySegment. The
			// result is the native allocation, and a failed allocation comes back as a segment
			// whose address is 0. Release it with WebPFree.
			return (MemorySegment) mh$.invokeExact(size);
		} catch (Error | RuntimeException ex) {
			// Unchecked exceptions from the linker pass through unchanged, such as
			// IllegalStateException for a segment whose arena is closed. Callers can catch them by
			// type.
			throw ex;
		} catch (Throwable ex$) {
			// invokeExact declares Throwable, but a native function cannot raise a checked Java
			// exception. This branch only satisfies the compiler by wrapping any such throwable in
			// an AssertionError.
			throw new AssertionError("should not reach here", ex$);
		}
	}

	/**
	 * Holder for WebPFree. It takes one pointer and returns nothing, hence
	 * FunctionDescriptor.ofVoid.
	 */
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

	public static void WebPFree(MemorySegment ptr) {
		// Pass the exact address libwebp handed out, for example from WebPMalloc, a WebPDecode*
		// result, or the pointer an encoder wrote into its output slot. Freeing memory from a Java
		// arena through this call is not a valid pairing.
		var mh$ = WebPFree.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPFree", ptr);
			}
			// A void handle is invoked without a cast, so the call-site type is
			// (MemorySegment)void. A heap segment is rejected by the linker with
			// IllegalArgumentException, because only the address of a native segment can be
			// passed.
			mh$.invokeExact(ptr);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	/**
	 * Holder for WebPGetDecoderVersion. It takes no arguments, so its descriptor lists only the
	 * int return layout.
	 */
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
	 * libwebp packs the decoder version as (major << 16) | (minor << 8) | revision. For example,
	 * 1.2.3 would come back as 0x010203, which is 66051.
	 */
	public static int WebPGetDecoderVersion() {
		var mh$ = WebPGetDecoderVersion.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPGetDecoderVersion");
			}
			// The (int) cast completes the call-site type ()int required by invokeExact.
			return (int) mh$.invokeExact();
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	/**
	 * Holder for WebPGetInfo. The descriptor lists an int result, then the data pointer, its
	 * size_t length as a long, and two int* out-pointers.
	 */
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
		// Reads only the bitstream header and decodes no pixels. The width and height
		// out-parameters each need a native segment of at least one C int, for example from an
		// arena allocation of C_INT.
		var mh$ = WebPGetInfo.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPGetInfo", data, data_size, width, height);
			}
			// A non-zero result means the header was valid and the sizes were written. Zero means
			// the header could not be parsed. data_size is passed to C as given; nothing here
			// compares it with data.byteSize(), so it must not exceed the segment.
			return (int) mh$.invokeExact(data, data_size, width, height);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	/**
	 * Holder for WebPDecodeRGBA. The same five-slot shape (pointer result, data, size, width out,
	 * height out) recurs for the ARGB, BGRA, RGB and BGR variants below.
	 */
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
		// libwebp allocates the output and writes the image size into width and height. The buffer
		// holds 4 bytes per pixel with no row padding. For example, a 640×480 image needs 640 ×
		// 480 × 4 = 1,228,800 bytes.
		var mh$ = WebPDecodeRGBA.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPDecodeRGBA", data, data_size, width, height);
			}
			// A NULL result (address 0) means decoding failed. Otherwise the buffer belongs to the
			// caller and must be released with WebPFree once copied or consumed.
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
		// Same contract as WebPDecodeRGBA, with four bytes per pixel in A, R, G, B order. A
		// 640×480 result is again 1,228,800 bytes, freed with WebPFree.
		var mh$ = WebPDecodeARGB.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPDecodeARGB", data, data_size, width, height);
			}
			// The returned pointer is NULL on failure. width and height are filled only when
			// decoding succeeds.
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
		// Four bytes per pixel in B, G, R, A order, sized and freed exactly like the RGBA variant.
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
		// Three bytes per pixel, no alpha. A 640×480 image needs 640 × 480 × 3 = 921,600 bytes.
		// The result is freed with WebPFree.
		var mh$ = WebPDecodeRGB.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPDecodeRGB", data, data_size, width, height);
			}
			// A NULL result means failure. The byte order is R, G, B.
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
		// Three bytes per pixel in B, G, R order. The sizes and ownership match WebPDecodeRGB.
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

	/**
	 * Holder for WebPDecodeYUV. Its four extra pointer slots are the U and V plane out-pointers
	 * (uint8_t**) and the two stride out-ints.
	 */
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
		// The returned pointer is the Y plane, and libwebp writes the U and V plane addresses into
		// u and v. Those two sit inside the same allocation, so only the returned Y pointer is
		// passed to WebPFree. Chroma planes are half size, rounded up: a 101×51 image has 51×26 U
		// and V planes.
		var mh$ = WebPDecodeYUV.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPDecodeYUV", data, data_size, width, height, u, v, stride, uv_stride);
			}
			// u and v must each be a native segment that can hold one C pointer, while stride and
			// uv_stride each hold one C int. A NULL result means decoding failed, and then the
			// out-values should not be read.
			return (MemorySegment) mh$.invokeExact(data, data_size, width, height, u, v, stride, uv_stride);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	/**
	 * Holder for WebPDecodeRGBAInto. The caller supplies the output memory, so the descriptor
	 * carries the buffer pointer, its size_t size and an int row stride.
	 */
	private static class WebPDecodeRGBAInto {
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

    /**
     * Decodes `data` into the given output buffer as RGBA samples.
     */
    public static MemorySegment WebPDecodeRGBAInto(MemorySegment data, long data_size, MemorySegment output_buffer,
            long output_buffer_size, int output_stride) {
        // The decoder writes into output_buffer instead of allocating. The buffer must span at
        // least output_stride × height bytes, and the stride must be at least width × 4. For a
        // 100×50 image, a stride of 400 needs at least 20,000 bytes.
        var mh = WebPDecodeRGBAInto.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPDecodeRGBAInto",
                        data, data_size, output_buffer, output_buffer_size, output_stride);
            }
            // On success the result is the same address as output_buffer. On failure, such as a
            // buffer that is too small or an invalid bitstream, it is NULL. Nothing here is freed,
            // because the caller owns the buffer.
            return (MemorySegment)mh.invokeExact(data, data_size, output_buffer, output_buffer_size, output_stride);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class WebPDecodeARGBInto {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_POINTER,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT
        );

        /**
         * Qualifying the lookup as WebP.SYMBOL_LOOKUP reads the same static field the unqualified
         * form uses elsewhere, so the lookup behaves identically.
         */
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDecodeARGBInto");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for WebPDecodeARGBInto
     */
    public static FunctionDescriptor WebPDecodeARGBInto$descriptor() {
        return WebPDecodeARGBInto.DESC;
    }

    /**
     * Downcall method handle for WebPDecodeARGBInto
     */
    public static MethodHandle WebPDecodeARGBInto$handle() {
        return WebPDecodeARGBInto.HANDLE;
    }

    /**
     * Address for WebPDecodeARGBInto
     */
    public static MemorySegment WebPDecodeARGBInto$address() {
        return WebPDecodeARGBInto.ADDR;
    }

    /**
     * Same as WebPDecodeRGBAInto, but for ARGB order.
     */
    public static MemorySegment WebPDecodeARGBInto(MemorySegment data, long data_size, MemorySegment output_buffer,
            long output_buffer_size, int output_stride) {
        // Same sizing rule as WebPDecodeRGBAInto, since ARGB is also four bytes per pixel: a
        // 100×50 image with stride 400 needs at least 20,000 bytes.
        var mh = WebPDecodeARGBInto.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPDecodeARGBInto",
                        data, data_size, output_buffer, output_buffer_size, output_stride);
            }
            // Returns output_buffer on success and NULL otherwise.
            return (MemorySegment)mh.invokeExact(data, data_size, output_buffer, output_buffer_size, output_stride);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class WebPDecodeBGRAInto {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_POINTER,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDecodeBGRAInto");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for WebPDecodeBGRAInto
     */
    public static FunctionDescriptor WebPDecodeBGRAInto$descriptor() {
        return WebPDecodeBGRAInto.DESC;
    }

    /**
     * Downcall method handle for WebPDecodeBGRAInto
     */
    public static MethodHandle WebPDecodeBGRAInto$handle() {
        return WebPDecodeBGRAInto.HANDLE;
    }

    /**
     * Address for WebPDecodeBGRAInto
     */
    public static MemorySegment WebPDecodeBGRAInto$address() {
        return WebPDecodeBGRAInto.ADDR;
    }

    /**
     * Same as WebPDecodeRGBAInto, but for BGRA order.
     */
    public static MemorySegment WebPDecodeBGRAInto(MemorySegment data, long data_size, MemorySegment output_buffer,
            long output_buffer_size, int output_stride) {
        // Four bytes per pixel in B, G, R, A order. The buffer must be at least output_stride ×
        // height bytes, with the stride at least width × 4.
        var mh = WebPDecodeBGRAInto.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPDecodeBGRAInto",
                        data, data_size, output_buffer, output_buffer_size, output_stride);
            }
            // Returns output_buffer on success, NULL otherwise. The caller keeps ownership of the
            // buffer.
            return (MemorySegment)mh.invokeExact(data, data_size, output_buffer, output_buffer_size, output_stride);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class WebPDecodeRGBInto {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_POINTER,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDecodeRGBInto");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for WebPDecodeRGBInto
     */
    public static FunctionDescriptor WebPDecodeRGBInto$descriptor() {
        return WebPDecodeRGBInto.DESC;
    }

    /**
     * Downcall method handle for WebPDecodeRGBInto
     */
    public static MethodHandle WebPDecodeRGBInto$handle() {
        return WebPDecodeRGBInto.HANDLE;
    }

    /**
     * Address for WebPDecodeRGBInto
     */
    public static MemorySegment WebPDecodeRGBInto$address() {
        return WebPDecodeRGBInto.ADDR;
    }

    /**
     * Same as WebPDecodeRGBAInto, but for RGB order.
     */
    public static MemorySegment WebPDecodeRGBInto(MemorySegment data, long data_size, MemorySegment output_buffer,
            long output_buffer_size, int output_stride) {
        // Three bytes per pixel, so the minimum stride is width × 3. A 100×50 image with stride
        // 300 needs at least 15,000 bytes.
        var mh = WebPDecodeRGBInto.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPDecodeRGBInto",
                        data, data_size, output_buffer, output_buffer_size, output_stride);
            }
            // Returns output_buffer on success, NULL otherwise.
            return (MemorySegment)mh.invokeExact(data, data_size, output_buffer, output_buffer_size, output_stride);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class WebPDecodeBGRInto {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_POINTER,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDecodeBGRInto");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for WebPDecodeBGRInto
     */
    public static FunctionDescriptor WebPDecodeBGRInto$descriptor() {
        return WebPDecodeBGRInto.DESC;
    }

    /**
     * Downcall method handle for WebPDecodeBGRInto
     */
    public static MethodHandle WebPDecodeBGRInto$handle() {
        return WebPDecodeBGRInto.HANDLE;
    }

    /**
     * Address for WebPDecodeBGRInto
     */
    public static MemorySegment WebPDecodeBGRInto$address() {
        return WebPDecodeBGRInto.ADDR;
    }

    /**
     * Same as WebPDecodeRGBAInto, but for BGR order.
     */
    public static MemorySegment WebPDecodeBGRInto(MemorySegment data, long data_size, MemorySegment output_buffer,
            long output_buffer_size, int output_stride) {
        // Three bytes per pixel in B, G, R order. It uses the same stride and size rule as
        // WebPDecodeRGBInto.
        var mh = WebPDecodeBGRInto.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPDecodeBGRInto",
                        data, data_size, output_buffer, output_buffer_size, output_stride);
            }
            // Returns output_buffer on success, NULL otherwise.
            return (MemorySegment)mh.invokeExact(data, data_size, output_buffer, output_buffer_size, output_stride);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class WebPDecodeYUVInto {
        /**
         * After data and data_size come three (pointer, size_t size, int stride) groups, in Y, U,
         * V order. Twelve layouts in all, counting the return.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_POINTER,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDecodeYUVInto");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for WebPDecodeYUVInto
     */
    public static FunctionDescriptor WebPDecodeYUVInto$descriptor() {
        return WebPDecodeYUVInto.DESC;
    }

    /**
     * Downcall method handle for WebPDecodeYUVInto
     */
    public static MethodHandle WebPDecodeYUVInto$handle() {
        return WebPDecodeYUVInto.HANDLE;
    }

    /**
     * Address for WebPDecodeYUVInto
     */
    public static MemorySegment WebPDecodeYUVInto$address() {
        return WebPDecodeYUVInto.ADDR;
    }

    /**
     * Decodes `data` into the given Y, U and V planes.
     */
    public static MemorySegment WebPDecodeYUVInto(MemorySegment data, long data_size, MemorySegment luma,
            long luma_size, int luma_stride, MemorySegment u, long u_size, int u_stride, MemorySegment v, long v_size,
            int v_stride) {
        // Each plane's size must cover its stride times its row count. For a 100×51 image with
        // luma stride 100, the luma needs 5,100 bytes. The chroma planes are 50 wide and (51 + 1)
        // / 2 = 26 rows, so with stride 50 each needs 1,300 bytes.
        var mh = WebPDecodeYUVInto.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPDecodeYUVInto",
                        data, data_size, luma, luma_size, luma_stride, u, u_size, u_stride, v, v_size, v_stride);
            }
            // The result is the luma pointer on success, NULL otherwise. All three plane buffers
            // stay owned by the caller.
            return (MemorySegment)mh.invokeExact(data, data_size, luma, luma_size, luma_stride, u, u_size, u_stride, v, v_size, v_stride);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    /**
     * These accessors return the private mode constants declared near the top. Callers pass their
     * results, never literals, wherever a C function takes a colorspace mode.
     */
    public static int MODE_RGB() {
        return MODE_RGB;
    }

    public static int MODE_RGBA() {
        return MODE_RGBA;
    }

    public static int MODE_BGR() {
        return MODE_BGR;
    }

    public static int MODE_BGRA() {
        return MODE_BGRA;
    }

    public static int MODE_ARGB() {
        return MODE_ARGB;
    }

    public static int MODE_RGBA_4444() {
        return MODE_RGBA_4444;
    }

    public static int MODE_RGB_565() {
        return MODE_RGB_565;
    }

    public static int MODE_rgbA() {
        return MODE_rgbA;
    }

    public static int MODE_bgrA() {
        return MODE_bgrA;
    }

    public static int MODE_Argb() {
        return MODE_Argb;
    }

    public static int MODE_rgbA_4444() {
        return MODE_rgbA_4444;
    }

    public static int MODE_YUV() {
        return MODE_YUV;
    }

    public static int MODE_YUVA() {
        return MODE_YUVA;
    }

    public static int MODE_LAST() {
        return MODE_LAST;
    }

    /**
     * Holder for WebPInitDecBufferInternal. It takes a pointer to the caller's WebPDecBuffer
     * struct and an int version, and returns an int.
     */
    private static class WebPInitDecBufferInternal {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_INT,
            WebP.C_POINTER,
            WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPInitDecBufferInternal");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for WebPInitDecBufferInternal
     */
    public static FunctionDescriptor WebPInitDecBufferInternal$descriptor() {
        return WebPInitDecBufferInternal.DESC;
    }

    /**
     * Downcall method handle for WebPInitDecBufferInternal
     */
    public static MethodHandle WebPInitDecBufferInternal$handle() {
        return WebPInitDecBufferInternal.HANDLE;
    }

    /**
     * Address for WebPInitDecBufferInternal
     */
    public static MemorySegment WebPInitDecBufferInternal$address() {
        return WebPInitDecBufferInternal.ADDR;
    }

    /**
     * Invokes the native WebPInitDecBufferInternal function.
     */
    public static int WebPInitDecBufferInternal(MemorySegment buffer, int version) {
        // Initializes a caller-allocated WebPDecBuffer before it is used for output. Pass
        // WEBP_DECODER_ABI_VERSION() as version. A zero result means the library rejected that
        // version, and the buffer must not be used.
        var mh = WebPInitDecBufferInternal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPInitDecBufferInternal", buffer, version);
            }
            // The (int) cast and the (MemorySegment, int) arguments form the exact call type the
            // handle was linked with.
            return (int)mh.invokeExact(buffer, version);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class WebPFreeDecBuffer {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            WebP.C_POINTER
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPFreeDecBuffer");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for WebPFreeDecBuffer
     */
    public static FunctionDescriptor WebPFreeDecBuffer$descriptor() {
        return WebPFreeDecBuffer.DESC;
    }

    /**
     * Downcall method handle for WebPFreeDecBuffer
     */
    public static MethodHandle WebPFreeDecBuffer$handle() {
        return WebPFreeDecBuffer.HANDLE;
    }

    /**
     * Address for WebPFreeDecBuffer
     */
    public static MemorySegment WebPFreeDecBuffer$address() {
        return WebPFreeDecBuffer.ADDR;
    }

    /**
     * Frees the memory associated with the given decoder buffer.
     */
    public static void WebPFreeDecBuffer(MemorySegment buffer) {
        // Releases pixel memory that the decoder allocated into the buffer. The struct segment
        // itself stays the caller's to free, so after this call it can be initialized again and
        // reused.
        var mh = WebPFreeDecBuffer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPFreeDecBuffer", buffer);
            }
            // This is a void call: no cast, and the handle type is (MemorySegment)void.
            mh.invokeExact(buffer);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    /**
     * The status accessors return the decoder codes 0 to 7 listed earlier, for comparing the
     * results of WebPDecode, WebPGetFeaturesInternal, WebPIAppend and WebPIUpdate.
     */
    public static int VP8_STATUS_OK() {
        return VP8_STATUS_OK;
    }

    public static int VP8_STATUS_OUT_OF_MEMORY() {
        return VP8_STATUS_OUT_OF_MEMORY;
    }

    public static int VP8_STATUS_INVALID_PARAM() {
        return VP8_STATUS_INVALID_PARAM;
    }

    public static int VP8_STATUS_BITSTREAM_ERROR() {
        return VP8_STATUS_BITSTREAM_ERROR;
    }

    public static int VP8_STATUS_UNSUPPORTED_FEATURE() {
        return VP8_STATUS_UNSUPPORTED_FEATURE;
    }

    public static int VP8_STATUS_SUSPENDED() {
        return VP8_STATUS_SUSPENDED;
    }

    public static int VP8_STATUS_USER_ABORT() {
        return VP8_STATUS_USER_ABORT;
    }

    public static int VP8_STATUS_NOT_ENOUGH_DATA() {
        return VP8_STATUS_NOT_ENOUGH_DATA;
    }

    /**
     * Holder for WebPINewDecoder, taking one pointer to a WebPDecBuffer and returning a decoder
     * pointer.
     */
    private static class WebPINewDecoder {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_POINTER,
            WebP.C_POINTER
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPINewDecoder");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for WebPINewDecoder
     */
    public static FunctionDescriptor WebPINewDecoder$descriptor() {
        return WebPINewDecoder.DESC;
    }

    /**
     * Downcall method handle for WebPINewDecoder
     */
    public static MethodHandle WebPINewDecoder$handle() {
        return WebPINewDecoder.HANDLE;
    }

    /**
     * Address for WebPINewDecoder
     */
    public static MemorySegment WebPINewDecoder$address() {
        return WebPINewDecoder.ADDR;
    }

    /**
     * Creates a new incremental decoder with the given output_buffer
     * parameter specifying the memory to be used for the output.
     */
    public static MemorySegment WebPINewDecoder(MemorySegment output_buffer) {
        // Passing MemorySegment.NULL lets the decoder allocate its own output. Otherwise the given
        // buffer must stay alive as long as the decoder does. A NULL result means creation failed.
        // Otherwise the decoder is released with WebPIDelete.
        var mh = WebPINewDecoder.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPINewDecoder", output_buffer);
            }
            // The returned segment is an opaque decoder pointer. It is only passed back to the
            // WebPI* functions and never read directly.
            return (MemorySegment)mh.invokeExact(output_buffer);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class WebPINewRGB {
        /**
         * The descriptor lists an int colorspace, then the output pointer, its size_t size and an
         * int stride. The result is the decoder pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_POINTER,
            WebP.C_INT,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPINewRGB");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for WebPINewRGB
     */
    public static FunctionDescriptor WebPINewRGB$descriptor() {
        return WebPINewRGB.DESC;
    }

    /**
     * Downcall method handle for WebPINewRGB
     */
    public static MethodHandle WebPINewRGB$handle() {
        return WebPINewRGB.HANDLE;
    }

    /**
     * Address for WebPINewRGB
     */
    public static MemorySegment WebPINewRGB$address() {
        return WebPINewRGB.ADDR;
    }

    /**
     * This function is similar to WebPINewDecoder(), but creates a new
     * instance using an output buffer in WebP colorspace mode 'csp'.
     */
    public static MemorySegment WebPINewRGB(int csp, MemorySegment output_buffer, long output_buffer_size,
            int output_stride) {
        // csp must be one of the packed modes, below MODE_YUV (11). Invalid parameters give a NULL
        // result. The buffer rules follow the *Into decoders: for MODE_RGBA at 100×50, a stride of
        // 400 requires 20,000 bytes.
        var mh = WebPINewRGB.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPINewRGB", csp, output_buffer, output_buffer_size, output_stride);
            }
            // The argument order on the Java side matches the descriptor exactly: int,
            // MemorySegment, long, int.
            return (MemorySegment)mh.invokeExact(csp, output_buffer, output_buffer_size, output_stride);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class WebPINewYUVA {
        /**
         * The descriptor has four (pointer, size, stride) triplets for the Y, U, V and A planes,
         * and returns the decoder pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_POINTER,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPINewYUVA");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for WebPINewYUVA
     */
    public static FunctionDescriptor WebPINewYUVA$descriptor() {
        return WebPINewYUVA.DESC;
    }

    /**
     * Downcall method handle for WebPINewYUVA
     */
    public static MethodHandle WebPINewYUVA$handle() {
        return WebPINewYUVA.HANDLE;
    }

    /**
     * Address for WebPINewYUVA
     */
    public static MemorySegment WebPINewYUVA$address() {
        return WebPINewYUVA.ADDR;
    }

    /**
     * This function is similar to WebPINewDecoder(), but creates a new
     * instance using an output buffer in YUVA.
     */
    public static MemorySegment WebPINewYUVA(MemorySegment luma, long luma_size, int luma_stride, MemorySegment u,
            long u_size, int u_stride, MemorySegment v, long v_size, int v_stride, MemorySegment a, long a_size,
            int a_stride) {
        // The A triplet receives the alpha plane at full image resolution. U and V are half size,
        // rounded up. The decoder writes into these caller-owned planes, which must outlive it.
        var mh = WebPINewYUVA.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPINewYUVA",
                        luma, luma_size, luma_stride, u, u_size, u_stride, v, v_size, v_stride, a, a_size, a_stride);
            }
            // A NULL result means the decoder could not be created. Otherwise WebPIDelete releases
            // it, but not the caller's planes.
            return (MemorySegment)mh.invokeExact(luma, luma_size, luma_stride, u, u_size, u_stride, v, v_size, v_stride, a, a_size, a_stride);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class WebPINewYUV {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_POINTER,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPINewYUV");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Function descriptor for WebPINewYUV
     */
    public static FunctionDescriptor WebPINewYUV$descriptor() {
        return WebPINewYUV.DESC;
    }

    /**
     * Downcall method handle for WebPINewYUV
     */
    public static MethodHandle WebPINewYUV$handle() {
        return WebPINewYUV.HANDLE;
    }

    /**
     * Address for WebPINewYUV
     */
    public static MemorySegment WebPINewYUV$address() {
        return WebPINewYUV.ADDR;
    }

    /**
     * Same as WebPINewYUVA, but without an alpha plane.
     */
    public static MemorySegment WebPINewYUV(MemorySegment luma, long luma_size, int luma_stride, MemorySegment u,
            long u_size, int u_stride, MemorySegment v, long v_size, int v_stride) {
        // The same plane rules apply as for WebPINewYUVA, minus the alpha triplet. For a 100×51
        // image, U and V are 50×26 each.
        var mh = WebPINewYUV.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPINewYUV",
                        luma, luma_size, luma_stride, u, u_size, u_stride, v, v_size, v_stride);
            }
            // Returns the decoder pointer, or NULL on failure.
            return (MemorySegment)mh.invokeExact(luma, luma_size, luma_stride, u, u_size, u_stride, v, v_size, v_stride);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

	private static class WebPIDelete
	{
		public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
			C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPIDelete");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPIDelete$descriptor()
	{
		return WebPIDelete.DESC;
	}

	public static MethodHandle WebPIDelete$handle()
	{
		return WebPIDelete.HANDLE;
	}

	public static MemorySegment WebPIDelete$address()
	{
		return WebPIDelete.ADDR;
	}

	/**
	 * Frees the incremental decoder and any output memory it allocated itself. Buffers the caller
	 * supplied through WebPINewRGB, WebPINewYUV or WebPINewYUVA remain the caller's.
	 */
	public static void WebPIDelete(MemorySegment idec)
	{
		var mh$ = WebPIDelete.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPIDelete", idec);
			}
			// After this call the idec address is dangling. It must not be passed to WebPIAppend,
			// WebPIUpdate or the getters again.
			mh$.invokeExact(idec);
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPIAppend
	{
		/**
		 * The descriptor is an int status result, then the decoder pointer, the data pointer and a
		 * size_t count.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_INT,
			C_POINTER,
			C_POINTER,
			C_LONG_LONG
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPIAppend");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPIAppend$descriptor()
	{
		return WebPIAppend.DESC;
	}

	public static MethodHandle WebPIAppend$handle()
	{
		return WebPIAppend.HANDLE;
	}

	public static MemorySegment WebPIAppend$address()
	{
		return WebPIAppend.ADDR;
	}

	public static int WebPIAppend(MemorySegment idec, MemorySegment data, long data_size)
	{
		// Feeds only the new bytes since the last call, and libwebp copies them internally, so
		// data may be freed or reused afterwards. Each call returns a VP8 status.
		var mh$ = WebPIAppend.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPIAppend", idec, data, data_size);
			}
			// VP8_STATUS_OK() means the image is complete, and VP8_STATUS_SUSPENDED() means more
			// input is needed. Any other value is an error. A loop typically keeps appending while
			// it sees SUSPENDED.
			return (int) mh$.invokeExact(idec, data, data_size);
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPIUpdate
	{
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_INT,
			C_POINTER,
			C_POINTER,
			C_LONG_LONG
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPIUpdate");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPIUpdate$descriptor()
	{
		return WebPIUpdate.DESC;
	}

	public static MethodHandle WebPIUpdate$handle()
	{
		return WebPIUpdate.HANDLE;
	}

	public static MemorySegment WebPIUpdate$address()
	{
		return WebPIUpdate.ADDR;
	}

	public static int WebPIUpdate(MemorySegment idec, MemorySegment data, long data_size)
	{
		// Unlike WebPIAppend, data must hold every byte received so far, from the start, and
		// data_size is that running total. The bytes are not copied, and the buffer address may
		// change between calls, for example after it grows.
		var mh$ = WebPIUpdate.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPIUpdate", idec, data, data_size);
			}
			// The result has the same meaning as for WebPIAppend: OK when finished, SUSPENDED
			// while waiting for bytes, anything else on error.
			return (int) mh$.invokeExact(idec, data, data_size);
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPIDecGetRGB
	{
		/**
		 * The five pointer parameters are the decoder, then int* out-slots for last_y, width,
		 * height and stride. The result points into the decoded RGB area.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_POINTER,
			C_POINTER,
			C_POINTER,
			C_POINTER,
			C_POINTER,
			C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPIDecGetRGB");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPIDecGetRGB$descriptor()
	{
		return WebPIDecGetRGB.DESC;
	}

	public static MethodHandle WebPIDecGetRGB$handle()
	{
		return WebPIDecGetRGB.HANDLE;
	}

	public static MemorySegment WebPIDecGetRGB$address()
	{
		return WebPIDecGetRGB.ADDR;
	}

	public static MemorySegment WebPIDecGetRGB(MemorySegment idec, MemorySegment last_y, MemorySegment width, MemorySegment height, MemorySegment stride)
	{
		// Can be called between WebPIAppend or WebPIUpdate calls to read the rows decoded so far.
		// last_y receives the index of the last fully decoded row. The returned memory belongs to
		// the decoder, stays valid until WebPIDelete, and must not be freed by the caller.
		var mh$ = WebPIDecGetRGB.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPIDecGetRGB", idec, last_y, width, height, stride);
			}
			// A NULL result means there is no displayable output yet or the decoder hit an error.
			// Otherwise the stride out-value gives the byte distance between rows for indexing the
			// returned pointer.
			return (MemorySegment) mh$.invokeExact(idec, last_y, width, height, stride);
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPIDecGetYUVA
	{
		/**
		 * There are ten pointer parameters: the decoder, last_y, the u, v and a plane
		 * out-pointers, then width, height, stride, uv_stride and a_stride as int* out-slots.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_POINTER,
			C_POINTER,
			C_POINTER,
			C_POINTER,
			C_POINTER,
			C_POINTER,
			C_POINTER,
			C_POINTER,
			C_POINTER,
			C_POINTER,
			C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPIDecGetYUVA");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPIDecGetYUVA$descriptor()
	{
		return WebPIDecGetYUVA.DESC;
	}

	public static MethodHandle WebPIDecGetYUVA$handle()
	{
		return WebPIDecGetYUVA.HANDLE;
	}

	public static MemorySegment WebPIDecGetYUVA$address()
	{
		return WebPIDecGetYUVA.ADDR;
	}

	public static MemorySegment WebPIDecGetYUVA(MemorySegment idec, MemorySegment last_y, MemorySegment u, MemorySegment v, MemorySegment a, MemorySegment width, MemorySegment height, MemorySegment stride, MemorySegment uv_stride, MemorySegment a_stride)
	{
		// Returns the Y plane, and writes the U, V and alpha plane addresses into u, v and a.
		// Those slots must each hold one C pointer, and the stride slots one C int. All the planes
		// belong to the decoder.
		var mh$ = WebPIDecGetYUVA.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPIDecGetYUVA", idec, last_y, u, v, a, width, height, stride, uv_stride, a_stride);
			}
			// A NULL result means nothing can be read yet or the decoder hit an error. The other
			// out-values are meaningful only for a non-NULL result.
			return (MemorySegment) mh$.invokeExact(idec, last_y, u, v, a, width, height, stride, uv_stride, a_stride);
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPIDecodedArea
	{
		/**
		 * Takes the decoder plus four int* out-slots for the rectangle, and returns a pointer to
		 * the decoder's output buffer description.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_POINTER,
			C_POINTER,
			C_POINTER,
			C_POINTER,
			C_POINTER,
			C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPIDecodedArea");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPIDecodedArea$descriptor()
	{
		return WebPIDecodedArea.DESC;
	}

	public static MethodHandle WebPIDecodedArea$handle()
	{
		return WebPIDecodedArea.HANDLE;
	}

	public static MemorySegment WebPIDecodedArea$address()
	{
		return WebPIDecodedArea.ADDR;
	}

	public static MemorySegment WebPIDecodedArea(MemorySegment idec, MemorySegment left, MemorySegment top, MemorySegment width, MemorySegment height)
	{
		// Writes the decoded rectangle into left, top, width and height. The result points to the
		// decoder's own WebPDecBuffer, not a copy, so it is read but never freed.
		var mh$ = WebPIDecodedArea.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPIDecodedArea", idec, left, top, width, height);
			}
			// NULL signals a decoder in an invalid state, and then the rectangle values should be
			// ignored.
			return (MemorySegment) mh$.invokeExact(idec, left, top, width, height);
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPGetFeaturesInternal
	{
		/**
		 * The descriptor is an int status, then the data pointer, a size_t length, a pointer to
		 * the features struct and the int version.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_INT,
			C_POINTER,
			C_LONG_LONG,
			C_POINTER,
			C_INT
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPGetFeaturesInternal");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPGetFeaturesInternal$descriptor()
	{
		return WebPGetFeaturesInternal.DESC;
	}

	public static MethodHandle WebPGetFeaturesInternal$handle()
	{
		return WebPGetFeaturesInternal.HANDLE;
	}

	public static MemorySegment WebPGetFeaturesInternal$address()
	{
		return WebPGetFeaturesInternal.ADDR;
	}

	public static int WebPGetFeaturesInternal(MemorySegment data, long data_size, MemorySegment features, int version)
	{
		// Parses only enough of the bitstream to fill the caller's WebPBitstreamFeatures struct.
		// Pass WEBP_DECODER_ABI_VERSION() as version.
		var mh$ = WebPGetFeaturesInternal.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPGetFeaturesInternal", data, data_size, features, version);
			}
			// VP8_STATUS_OK() means the features were filled in. VP8_STATUS_NOT_ENOUGH_DATA()
			// means the header is cut short, and retrying with more bytes can succeed.
			return (int) mh$.invokeExact(data, data_size, features, version);
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPInitDecoderConfigInternal
	{
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_INT,
			C_POINTER,
			C_INT
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPInitDecoderConfigInternal");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPInitDecoderConfigInternal$descriptor()
	{
		return WebPInitDecoderConfigInternal.DESC;
	}

	public static MethodHandle WebPInitDecoderConfigInternal$handle()
	{
		return WebPInitDecoderConfigInternal.HANDLE;
	}

	public static MemorySegment WebPInitDecoderConfigInternal$address()
	{
		return WebPInitDecoderConfigInternal.ADDR;
	}

	public static int WebPInitDecoderConfigInternal(MemorySegment config, int version)
	{
		// Prepares a caller-allocated WebPDecoderConfig. This must precede WebPDecode and
		// WebPIDecode, which read its options and output buffer. Pass WEBP_DECODER_ABI_VERSION().
		var mh$ = WebPInitDecoderConfigInternal.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPInitDecoderConfigInternal", config, version);
			}
			// Zero means the version was rejected and the config was not initialized.
			return (int) mh$.invokeExact(config, version);
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPValidateDecoderConfig
	{
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_INT,
			C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPValidateDecoderConfig");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPValidateDecoderConfig$descriptor()
	{
		return WebPValidateDecoderConfig.DESC;
	}

	public static MethodHandle WebPValidateDecoderConfig$handle()
	{
		return WebPValidateDecoderConfig.HANDLE;
	}

	public static MemorySegment WebPValidateDecoderConfig$address()
	{
		return WebPValidateDecoderConfig.ADDR;
	}

	public static int WebPValidateDecoderConfig(MemorySegment config)
	{
		// Checks the options inside an initialized decoder config. A non-zero result means valid.
		var mh$ = WebPValidateDecoderConfig.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPValidateDecoderConfig", config);
			}
			// This handle has type (MemorySegment)int, so the cast is required by invokeExact.
			return (int) mh$.invokeExact(config);
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPIDecode
	{
		/**
		 * The descriptor returns a decoder pointer and takes the data pointer, a size_t length and
		 * the config pointer.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_POINTER,
			C_POINTER,
			C_LONG_LONG,
			C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPIDecode");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPIDecode$descriptor()
	{
		return WebPIDecode.DESC;
	}

	public static MethodHandle WebPIDecode$handle()
	{
		return WebPIDecode.HANDLE;
	}

	public static MemorySegment WebPIDecode$address()
	{
		return WebPIDecode.ADDR;
	}

	public static MemorySegment WebPIDecode(MemorySegment data, long data_size, MemorySegment config)
	{
		// Creates an incremental decoder driven by a WebPDecoderConfig, and starts decoding the
		// first data_size bytes, which may be a partial file. The config stays the caller's, and
		// its output buffer receives the pixels.
		var mh$ = WebPIDecode.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPIDecode", data, data_size, config);
			}
			// A NULL result means the decoder could not be started. Otherwise feed the rest with
			// WebPIAppend or WebPIUpdate, then release it with WebPIDelete.
			return (MemorySegment) mh$.invokeExact(data, data_size, config);
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPDecode
	{
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_INT,
			C_POINTER,
			C_LONG_LONG,
			C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDecode");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPDecode$descriptor()
	{
		return WebPDecode.DESC;
	}

	public static MethodHandle WebPDecode$handle()
	{
		return WebPDecode.HANDLE;
	}

	public static MemorySegment WebPDecode$address()
	{
		return WebPDecode.ADDR;
	}

	public static int WebPDecode(MemorySegment data, long data_size, MemorySegment config)
	{
		// Performs a full decode according to the config, writing into the config's output buffer.
		// Pixels that libwebp allocated there are released later with WebPFreeDecBuffer.
		var mh$ = WebPDecode.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPDecode", data, data_size, config);
			}
			// Returns a VP8 status code. Only VP8_STATUS_OK() means the output buffer holds a
			// complete image.
			return (int) mh$.invokeExact(data, data_size, config);
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPGetEncoderVersion
	{
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_INT
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPGetEncoderVersion");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPGetEncoderVersion$descriptor()
	{
		return WebPGetEncoderVersion.DESC;
	}

	public static MethodHandle WebPGetEncoderVersion$handle()
	{
		return WebPGetEncoderVersion.HANDLE;
	}

	public static MemorySegment WebPGetEncoderVersion$address()
	{
		return WebPGetEncoderVersion.ADDR;
	}

	public static int WebPGetEncoderVersion()
	{
		// The encoder version uses the same packing as the decoder version: 1.2.3 would be
		// 0x010203, which is 66051.
		var mh$ = WebPGetEncoderVersion.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPGetEncoderVersion");
			}
			// The call-site type is ()int, matching a descriptor with no parameter layouts.
			return (int) mh$.invokeExact();
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPEncodeRGB
	{
		/**
		 * The result is a size_t byte count, bound as a long. The parameters are the pixel
		 * pointer, int width, height and stride, a float quality, and a uint8_t** output slot.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_LONG_LONG,
			C_POINTER,
			C_INT,
			C_INT,
			C_INT,
			C_FLOAT,
			C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPEncodeRGB");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPEncodeRGB$descriptor()
	{
		return WebPEncodeRGB.DESC;
	}

	public static MethodHandle WebPEncodeRGB$handle()
	{
		return WebPEncodeRGB.HANDLE;
	}

	public static MemorySegment WebPEncodeRGB$address()
	{
		return WebPEncodeRGB.ADDR;
	}

	public static long WebPEncodeRGB(MemorySegment rgb, int width, int height, int stride, float quality_factor, MemorySegment output)
	{
		// stride is bytes per row, at least width × 3 for RGB, so a 100-pixel row needs at least
		// 300. quality_factor ranges from 0 to 100. output must be a native segment that can hold
		// one C pointer, because libwebp stores the address of the new WebP data there.
		var mh$ = WebPEncodeRGB.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPEncodeRGB", rgb, width, height, stride, quality_factor, output);
			}
			// Returns the encoded size in bytes, with 0 on failure. When non-zero, the pointer
			// written into output must be released with WebPFree after the bytes have been copied.
			return (long) mh$.invokeExact(rgb, width, height, stride, quality_factor, output);
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPEncodeBGR
	{
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_LONG_LONG,
			C_POINTER,
			C_INT,
			C_INT,
			C_INT,
			C_FLOAT,
			C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPEncodeBGR");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPEncodeBGR$descriptor()
	{
		return WebPEncodeBGR.DESC;
	}

	public static MethodHandle WebPEncodeBGR$handle()
	{
		return WebPEncodeBGR.HANDLE;
	}

	public static MemorySegment WebPEncodeBGR$address()
	{
		return WebPEncodeBGR.ADDR;
	}

	public static long WebPEncodeBGR(MemorySegment bgr, int width, int height, int stride, float quality_factor, MemorySegment output)
	{
		// Same as WebPEncodeRGB with B, G, R byte order. The row stride is still at least width ×
		// 3.
		var mh$ = WebPEncodeBGR.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPEncodeBGR", bgr, width, height, stride, quality_factor, output);
			}
			// Returns the byte count, or 0 on failure. The address written into output is freed
			// with WebPFree.
			return (long) mh$.invokeExact(bgr, width, height, stride, quality_factor, output);
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPEncodeRGBA
	{
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_LONG_LONG,
			C_POINTER,
			C_INT,
			C_INT,
			C_INT,
			C_FLOAT,
			C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPEncodeRGBA");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
	}

	public static FunctionDescriptor WebPEncodeRGBA$descriptor()
	{
		return WebPEncodeRGBA.DESC;
	}

	public static MethodHandle WebPEncodeRGBA$handle()
	{
		return WebPEncodeRGBA.HANDLE;
	}

	public static MemorySegment WebPEncodeRGBA$address()
	{
		return WebPEncodeRGBA.ADDR;
	}

	public static long WebPEncodeRGBA(MemorySegment rgba, int width, int height, int stride, float quality_factor, MemorySegment output)
	{
		// Four bytes per pixel, so the stride is at least width × 4: 400 bytes for a 100-pixel
		// row. Alpha is encoded along with color.
		var mh$ = WebPEncodeRGBA.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPEncodeRGBA", rgba, width, height, stride, quality_factor, output);
			}
			// Returns the byte count, or 0 on failure. The output pointer is released with
			// WebPFree.
			return (long) mh$.invokeExact(rgba, width, height, stride, quality_factor, output);
		}
		catch (Error | RuntimeException ex)
		{
			throw ex;
		}
		catch (Throwable ex$)
		{
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPEncodeBGRA {

		public static final FunctionDescriptor DESC = FunctionDescriptor.of(
			C_LONG_LONG,
			C_POINTER,
			C_INT,
			C_INT,
			C_INT,
			C_FLOAT,
			C_POINTER);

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

	public static long WebPEncodeBGRA(MemorySegment bgra, int width, int height, int stride, float quality_factor, MemorySegment output) {
		// B, G, R, A input with a stride of at least width × 4. Otherwise identical to
		// WebPEncodeRGBA.
		var mh$ = WebPEncodeBGRA.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPEncodeBGRA", bgra, width, height, stride, quality_factor, output);
			}
			// Returns the byte count, or 0 on failure. The address written into output is freed
			// with WebPFree.
			return (long) mh$.invokeExact(bgra, width, height, stride, quality_factor, output);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPEncodeLosslessRGB {

		/**
		 * The lossless descriptors have no float layout because these encoders take no quality
		 * argument. The handle type is therefore (MemorySegment, int, int, int,
		 * MemorySegment)long.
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

	public static long WebPEncodeLosslessRGB(MemorySegment rgb, int width, int height, int stride, MemorySegment output) {
		// Lossless RGB encode. The stride is at least width × 3, and output receives the pointer
		// to the encoded data.
		var mh$ = WebPEncodeLosslessRGB.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPEncodeLosslessRGB", rgb, width, height, stride, output);
			}
			// Returns the byte count, or 0 on failure. The data pointer stored in output is
			// released with WebPFree.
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
		// Lossless B, G, R encode with the same stride and ownership rules as
		// WebPEncodeLosslessRGB.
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
		// Lossless R, G, B, A encode with a stride of at least width × 4. Returns the byte count,
		// or 0 on failure, and the output is freed with WebPFree.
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
		// Lossless B, G, R, A encode. It behaves like WebPEncodeLosslessRGBA apart from the
		// channel order.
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
	 * Hint accessors return 0 to 3, plus the bound 4 from WEBP_HINT_LAST.
	 */
	public static int WEBP_HINT_DEFAULT() {
		return WEBP_HINT_DEFAULT;
	}

	public static int WEBP_HINT_PICTURE() {
		return WEBP_HINT_PICTURE;
	}

	public static int WEBP_HINT_PHOTO() {
		return WEBP_HINT_PHOTO;
	}

	public static int WEBP_HINT_GRAPH() {
		return WEBP_HINT_GRAPH;
	}

	public static int WEBP_HINT_LAST() {
		return WEBP_HINT_LAST;
	}

	/**
	 * Preset accessors return 0 to 5, for the preset argument of WebPConfigInitInternal.
	 */
	public static int WEBP_PRESET_DEFAULT() {
		return WEBP_PRESET_DEFAULT;
	}

	public static int WEBP_PRESET_PICTURE() {
		return WEBP_PRESET_PICTURE;
	}

	public static int WEBP_PRESET_PHOTO() {
		return WEBP_PRESET_PHOTO;
	}

	public static int WEBP_PRESET_DRAWING() {
		return WEBP_PRESET_DRAWING;
	}

	public static int WEBP_PRESET_ICON() {
		return WEBP_PRESET_ICON;
	}

	public static int WEBP_PRESET_TEXT() {
		return WEBP_PRESET_TEXT;
	}

	private static class WebPConfigInitInternal {

		/**
		 * The descriptor is an int result, then the config pointer, the int preset, the float
		 * quality and the int version.
		 */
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

	public static int WebPConfigInitInternal(MemorySegment config, int preset, float quality, int version) {
		// Fills a caller-allocated WebPConfig with settings for the chosen preset and quality,
		// from 0 to 100. Pass WEBP_ENCODER_ABI_VERSION() as version. Call it before
		// WebPConfigLosslessPreset, WebPValidateConfig or WebPEncode use the same config.
		var mh$ = WebPConfigInitInternal.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPConfigInitInternal", config, preset, quality, version);
			}
			// Zero means the version was rejected or the arguments were invalid, and the config
			// must then not be used.
			return (int) mh$.invokeExact(config, preset, quality, version);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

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
		// Adjusts an already initialized config for lossless encoding. level runs from 0, fastest,
		// to 9, smallest output. A level outside 0 to 9 makes it return 0.
		var mh$ = WebPConfigLosslessPreset.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPConfigLosslessPreset", config, level);
			}
			// Returns non-zero on success.
			return (int) mh$.invokeExact(config, level);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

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
		// Checks every field of an encoder config. A non-zero result means the config is
		// acceptable to WebPEncode.
		var mh$ = WebPValidateConfig.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPValidateConfig", config);
			}
			// The int result is a flag, not an error code: 0 means invalid.
			return (int) mh$.invokeExact(config);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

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
		// Resets a caller-allocated WebPMemoryWriter to empty. It must run before the writer is
		// attached to a picture for WebPMemoryWrite to append to.
		var mh$ = WebPMemoryWriterInit.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPMemoryWriterInit", writer);
			}
			// This is a void call, with handle type (MemorySegment)void.
			mh$.invokeExact(writer);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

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
		// Frees the bytes the writer has accumulated and leaves it empty, after the encoded output
		// has been copied out.
		var mh$ = WebPMemoryWriterClear.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPMemoryWriterClear", writer);
			}
			// Only the writer's buffer is freed here; the struct segment remains the caller's.
			mh$.invokeExact(writer);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPMemoryWrite {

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
		// This address is the value to store in a picture's writer field, so that WebPEncode calls
		// WebPMemoryWrite as a native function pointer without any Java upcall.
		return WebPMemoryWrite.ADDR;
	}

	public static int WebPMemoryWrite(MemorySegment data, long data_size, MemorySegment picture) {
		// This function is the writer callback. It appends data_size bytes from data to the
		// WebPMemoryWriter found through the picture's custom pointer. libwebp normally reaches it
		// through a function pointer stored in the picture rather than by a direct Java call.
		var mh$ = WebPMemoryWrite.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPMemoryWrite", data, data_size, picture);
			}
			// Returns 1 when the bytes were appended and 0 on failure, which makes the encoder
			// stop with a write error.
			return (int) mh$.invokeExact(data, data_size, picture);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	/**
	 * The colorspace accessors return the constants described earlier. WEBP_YUV420() is the usual
	 * colorspace argument for WebPPictureARGBToYUVA.
	 */
	public static int WEBP_YUV420() {
		return WEBP_YUV420;
	}

	public static int WEBP_YUV420A() {
		return WEBP_YUV420A;
	}

	public static int WEBP_CSP_UV_MASK() {
		return WEBP_CSP_UV_MASK;
	}

	public static int WEBP_CSP_ALPHA_BIT() {
		return WEBP_CSP_ALPHA_BIT;
	}

	/**
	 * The encoder error accessors return 0 to 10, plus the bound 11. A picture's error_code field
	 * is compared against them after a failed WebPEncode.
	 */
	public static int VP8_ENC_OK() {
		return VP8_ENC_OK;
	}

	public static int VP8_ENC_ERROR_OUT_OF_MEMORY() {
		return VP8_ENC_ERROR_OUT_OF_MEMORY;
	}

	public static int VP8_ENC_ERROR_BITSTREAM_OUT_OF_MEMORY() {
		return VP8_ENC_ERROR_BITSTREAM_OUT_OF_MEMORY;
	}

	public static int VP8_ENC_ERROR_NULL_PARAMETER() {
		return VP8_ENC_ERROR_NULL_PARAMETER;
	}

	public static int VP8_ENC_ERROR_INVALID_CONFIGURATION() {
		return VP8_ENC_ERROR_INVALID_CONFIGURATION;
	}

	public static int VP8_ENC_ERROR_BAD_DIMENSION() {
		return VP8_ENC_ERROR_BAD_DIMENSION;
	}

	public static int VP8_ENC_ERROR_PARTITION0_OVERFLOW() {
		return VP8_ENC_ERROR_PARTITION0_OVERFLOW;
	}

	public static int VP8_ENC_ERROR_PARTITION_OVERFLOW() {
		return VP8_ENC_ERROR_PARTITION_OVERFLOW;
	}

	public static int VP8_ENC_ERROR_BAD_WRITE() {
		return VP8_ENC_ERROR_BAD_WRITE;
	}

	public static int VP8_ENC_ERROR_FILE_TOO_BIG() {
		return VP8_ENC_ERROR_FILE_TOO_BIG;
	}

	public static int VP8_ENC_ERROR_USER_ABORT() {
		return VP8_ENC_ERROR_USER_ABORT;
	}

	public static int VP8_ENC_ERROR_LAST() {
		return VP8_ENC_ERROR_LAST;
	}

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
		// Initializes a caller-allocated WebPPicture. This must come before any other picture
		// call. Pass WEBP_ENCODER_ABI_VERSION().
		var mh$ = WebPPictureInitInternal.HANDLE;
		try {
			if (TRACE_DOWNCALLS) {
				traceDowncall("WebPPictureInitInternal", picture, version);
			}
			// Zero means the version was rejected and the picture was not initialized.
			return (int) mh$.invokeExact(picture, version);
		} catch (Error | RuntimeException ex) {
			throw ex;
		} catch (Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

    // Each holder class resolves its native symbol and builds its downcall handle on first use.
    private static class WebPPictureAlloc {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureAlloc");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureAlloc.ADDR, WebPPictureAlloc.DESC);
    }

    public static FunctionDescriptor WebPPictureAlloc$descriptor() {
        return WebPPictureAlloc.DESC;
    }

    public static MethodHandle WebPPictureAlloc$handle() {
        return WebPPictureAlloc.HANDLE;
    }

    public static MemorySegment WebPPictureAlloc$address() {
        return WebPPictureAlloc.ADDR;
    }

    public static int WebPPictureAlloc(MemorySegment picture) {
        // Allocates pixel planes sized by the width and height already set in the picture, freeing
        // any previous planes first. Release them with WebPPictureFree.
        var mh$ = WebPPictureAlloc.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureAlloc", picture);
            }
            // Returns 0 on a memory error, in which case the picture holds no usable planes.
            return (int) mh$.invokeExact(picture);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureFree {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                WebP.C_POINTER
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureFree");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureFree.ADDR, WebPPictureFree.DESC);
    }

    public static FunctionDescriptor WebPPictureFree$descriptor() {
        return WebPPictureFree.DESC;
    }

    public static MethodHandle WebPPictureFree$handle() {
        return WebPPictureFree.HANDLE;
    }

    public static MemorySegment WebPPictureFree$address() {
        return WebPPictureFree.ADDR;
    }

    public static void WebPPictureFree(MemorySegment picture) {
        // Frees the pixel memory allocated for the picture, by WebPPictureAlloc or an import. The
        // struct segment itself stays with the caller.
        var mh$ = WebPPictureFree.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureFree", picture);
            }
            // This is a void call and returns nothing to check.
            mh$.invokeExact(picture);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureCopy {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER,
                WebP.C_POINTER
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureCopy");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureCopy.ADDR, WebPPictureCopy.DESC);
    }

    public static FunctionDescriptor WebPPictureCopy$descriptor() {
        return WebPPictureCopy.DESC;
    }

    public static MethodHandle WebPPictureCopy$handle() {
        return WebPPictureCopy.HANDLE;
    }

    public static MemorySegment WebPPictureCopy$address() {
        return WebPPictureCopy.ADDR;
    }

    public static int WebPPictureCopy(MemorySegment src, MemorySegment dst) {
        // The argument order is source first, destination second. dst receives its own deep copy,
        // not a view, and later needs its own WebPPictureFree.
        var mh$ = WebPPictureCopy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureCopy", src, dst);
            }
            // Returns 0 if allocating the copy failed.
            return (int) mh$.invokeExact(src, dst);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPlaneDistortion {
        /**
         * Both strides and x_step are size_t, bound as long, while width, height and type are int.
         * The two trailing pointers are float* out-slots.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER,
                WebP.C_LONG_LONG,
                WebP.C_POINTER,
                WebP.C_LONG_LONG,
                WebP.C_INT,
                WebP.C_INT,
                WebP.C_LONG_LONG,
                WebP.C_INT,
                WebP.C_POINTER,
                WebP.C_POINTER
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPlaneDistortion");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPlaneDistortion.ADDR, WebPPlaneDistortion.DESC);
    }

    public static FunctionDescriptor WebPPlaneDistortion$descriptor() {
        return WebPPlaneDistortion.DESC;
    }

    public static MethodHandle WebPPlaneDistortion$handle() {
        return WebPPlaneDistortion.HANDLE;
    }

    public static MemorySegment WebPPlaneDistortion$address() {
        return WebPPlaneDistortion.ADDR;
    }

    public static int WebPPlaneDistortion(MemorySegment src, long src_stride, MemorySegment ref, long ref_stride, int width, int height, long x_step, int type, MemorySegment distortion, MemorySegment result) {
        // Compares one sample plane against a reference. x_step is the byte distance between
        // compared samples: for example, to compare only the green channel of an RGBA buffer,
        // point src and ref at the first green byte and use x_step 4. distortion and result each
        // need room for one C float.
        var mh$ = WebPPlaneDistortion.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPlaneDistortion", src, src_stride, ref, ref_stride, width, height, x_step, type, distortion, result);
            }
            // Returns 0 on invalid arguments, in which case the float outputs should not be read.
            return (int) mh$.invokeExact(src, src_stride, ref, ref_stride, width, height, x_step, type, distortion, result);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureDistortion {
        /**
         * Takes two picture pointers, an int metric type and a float* result.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER,
                WebP.C_POINTER,
                WebP.C_INT,
                WebP.C_POINTER
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureDistortion");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureDistortion.ADDR, WebPPictureDistortion.DESC);
    }

    public static FunctionDescriptor WebPPictureDistortion$descriptor() {
        return WebPPictureDistortion.DESC;
    }

    public static MethodHandle WebPPictureDistortion$handle() {
        return WebPPictureDistortion.HANDLE;
    }

    public static MemorySegment WebPPictureDistortion$address() {
        return WebPPictureDistortion.ADDR;
    }

    public static int WebPPictureDistortion(MemorySegment src, MemorySegment ref, int metric_type, MemorySegment result) {
        // Compares src against ref with the chosen metric. result receives five floats, 20 bytes
        // in all, giving one value per channel plus an overall value.
        var mh$ = WebPPictureDistortion.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureDistortion", src, ref, metric_type, result);
            }
            // Returns 0 if the pictures cannot be compared, for example when their dimensions
            // differ.
            return (int) mh$.invokeExact(src, ref, metric_type, result);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureCrop {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER,
                WebP.C_INT,
                WebP.C_INT,
                WebP.C_INT,
                WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureCrop");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureCrop.ADDR, WebPPictureCrop.DESC);
    }

    public static FunctionDescriptor WebPPictureCrop$descriptor() {
        return WebPPictureCrop.DESC;
    }

    public static MethodHandle WebPPictureCrop$handle() {
        return WebPPictureCrop.HANDLE;
    }

    public static MemorySegment WebPPictureCrop$address() {
        return WebPPictureCrop.ADDR;
    }

    public static int WebPPictureCrop(MemorySegment picture, int left, int top, int width, int height) {
        // Crops the picture in place to the rectangle at (left, top) of size width × height. The
        // rectangle must lie inside the current picture: cropping a 100-pixel-wide picture at left
        // 60 allows a width of at most 40.
        var mh$ = WebPPictureCrop.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureCrop", picture, left, top, width, height);
            }
            // Returns 0 when the rectangle does not fit, leaving the picture unchanged.
            return (int) mh$.invokeExact(picture, left, top, width, height);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureView {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER,
                WebP.C_INT,
                WebP.C_INT,
                WebP.C_INT,
                WebP.C_INT,
                WebP.C_POINTER
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureView");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureView.ADDR, WebPPictureView.DESC);
    }

    public static FunctionDescriptor WebPPictureView$descriptor() {
        return WebPPictureView.DESC;
    }

    public static MethodHandle WebPPictureView$handle() {
        return WebPPictureView.HANDLE;
    }

    public static MemorySegment WebPPictureView$address() {
        return WebPPictureView.ADDR;
    }

    public static int WebPPictureView(MemorySegment src, int left, int top, int width, int height, MemorySegment dst) {
        // Makes dst a view of a rectangle of src, sharing its pixel memory with no copy. dst
        // therefore becomes invalid once src is freed or reallocated.
        var mh$ = WebPPictureView.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureView", src, left, top, width, height, dst);
            }
            // Returns 0 when the rectangle does not fit inside src.
            return (int) mh$.invokeExact(src, left, top, width, height, dst);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureIsView {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureIsView");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureIsView.ADDR, WebPPictureIsView.DESC);
    }

    public static FunctionDescriptor WebPPictureIsView$descriptor() {
        return WebPPictureIsView.DESC;
    }

    public static MethodHandle WebPPictureIsView$handle() {
        return WebPPictureIsView.HANDLE;
    }

    public static MemorySegment WebPPictureIsView$address() {
        return WebPPictureIsView.ADDR;
    }

    public static int WebPPictureIsView(MemorySegment picture) {
        // Reports whether the picture only references another picture's memory, as after
        // WebPPictureView. Non-zero means it is a view.
        var mh$ = WebPPictureIsView.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureIsView", picture);
            }
            // The handle type is (MemorySegment)int, and the result is a flag.
            return (int) mh$.invokeExact(picture);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureRescale {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER,
                WebP.C_INT,
                WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureRescale");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureRescale.ADDR, WebPPictureRescale.DESC);
    }

    public static FunctionDescriptor WebPPictureRescale$descriptor() {
        return WebPPictureRescale.DESC;
    }

    public static MethodHandle WebPPictureRescale$handle() {
        return WebPPictureRescale.HANDLE;
    }

    public static MemorySegment WebPPictureRescale$address() {
        return WebPPictureRescale.ADDR;
    }

    public static int WebPPictureRescale(MemorySegment picture, int width, int height) {
        // Rescales in place. If either width or height is 0, that side is computed to keep the
        // aspect ratio: an 800×600 picture rescaled to width 400, height 0 becomes 400×300.
        var mh$ = WebPPictureRescale.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureRescale", picture, width, height);
            }
            // Returns 0 on failure, for example on a memory error.
            return (int) mh$.invokeExact(picture, width, height);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureImportRGB {
        /**
         * All six import holders share this shape: an int result, the picture pointer, the pixel
         * pointer and an int stride.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER,
                WebP.C_POINTER,
                WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureImportRGB");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureImportRGB.ADDR, WebPPictureImportRGB.DESC);
    }

    public static FunctionDescriptor WebPPictureImportRGB$descriptor() {
        return WebPPictureImportRGB.DESC;
    }

    public static MethodHandle WebPPictureImportRGB$handle() {
        return WebPPictureImportRGB.HANDLE;
    }

    public static MemorySegment WebPPictureImportRGB$address() {
        return WebPPictureImportRGB.ADDR;
    }

    public static int WebPPictureImportRGB(MemorySegment picture, MemorySegment rgb, int rgb_stride) {
        // The picture's width and height must already be set, and the import replaces any earlier
        // pixel buffer. The source must span at least height × rgb_stride bytes: 100 rows at
        // stride 300 need 30,000 bytes.
        var mh$ = WebPPictureImportRGB.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureImportRGB", picture, rgb, rgb_stride);
            }
            // Returns 0 on a memory error.
            return (int) mh$.invokeExact(picture, rgb, rgb_stride);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureImportRGBA {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER,
                WebP.C_POINTER,
                WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureImportRGBA");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureImportRGBA.ADDR, WebPPictureImportRGBA.DESC);
    }

    public static FunctionDescriptor WebPPictureImportRGBA$descriptor() {
        return WebPPictureImportRGBA.DESC;
    }

    public static MethodHandle WebPPictureImportRGBA$handle() {
        return WebPPictureImportRGBA.HANDLE;
    }

    public static MemorySegment WebPPictureImportRGBA$address() {
        return WebPPictureImportRGBA.ADDR;
    }

    public static int WebPPictureImportRGBA(MemorySegment picture, MemorySegment rgba, int rgba_stride) {
        // Imports four bytes per pixel, alpha included. The source is at least height ×
        // rgba_stride bytes.
        var mh$ = WebPPictureImportRGBA.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureImportRGBA", picture, rgba, rgba_stride);
            }
            return (int) mh$.invokeExact(picture, rgba, rgba_stride);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureImportRGBX {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER,
                WebP.C_POINTER,
                WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureImportRGBX");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureImportRGBX.ADDR, WebPPictureImportRGBX.DESC);
    }

    public static FunctionDescriptor WebPPictureImportRGBX$descriptor() {
        return WebPPictureImportRGBX.DESC;
    }

    public static MethodHandle WebPPictureImportRGBX$handle() {
        return WebPPictureImportRGBX.HANDLE;
    }

    public static MemorySegment WebPPictureImportRGBX$address() {
        return WebPPictureImportRGBX.ADDR;
    }

    public static int WebPPictureImportRGBX(MemorySegment picture, MemorySegment rgbx, int rgbx_stride) {
        // RGBX is four bytes per pixel whose fourth byte is ignored, so the stride follows the
        // RGBA rule while no alpha is imported.
        var mh$ = WebPPictureImportRGBX.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureImportRGBX", picture, rgbx, rgbx_stride);
            }
            return (int) mh$.invokeExact(picture, rgbx, rgbx_stride);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureImportBGR {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER,
                WebP.C_POINTER,
                WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureImportBGR");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureImportBGR.ADDR, WebPPictureImportBGR.DESC);
    }

    public static FunctionDescriptor WebPPictureImportBGR$descriptor() {
        return WebPPictureImportBGR.DESC;
    }

    public static MethodHandle WebPPictureImportBGR$handle() {
        return WebPPictureImportBGR.HANDLE;
    }

    public static MemorySegment WebPPictureImportBGR$address() {
        return WebPPictureImportBGR.ADDR;
    }

    public static int WebPPictureImportBGR(MemorySegment picture, MemorySegment bgr, int bgr_stride) {
        // B, G, R order, three bytes per pixel. The source is at least height × bgr_stride bytes.
        var mh$ = WebPPictureImportBGR.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureImportBGR", picture, bgr, bgr_stride);
            }
            return (int) mh$.invokeExact(picture, bgr, bgr_stride);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureImportBGRA {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER,
                WebP.C_POINTER,
                WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureImportBGRA");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureImportBGRA.ADDR, WebPPictureImportBGRA.DESC);
    }

    public static FunctionDescriptor WebPPictureImportBGRA$descriptor() {
        return WebPPictureImportBGRA.DESC;
    }

    public static MethodHandle WebPPictureImportBGRA$handle() {
        return WebPPictureImportBGRA.HANDLE;
    }

    public static MemorySegment WebPPictureImportBGRA$address() {
        return WebPPictureImportBGRA.ADDR;
    }

    public static int WebPPictureImportBGRA(MemorySegment picture, MemorySegment bgra, int bgra_stride) {
        // B, G, R, A order, four bytes per pixel, alpha imported.
        var mh$ = WebPPictureImportBGRA.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureImportBGRA", picture, bgra, bgra_stride);
            }
            return (int) mh$.invokeExact(picture, bgra, bgra_stride);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureImportBGRX {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER,
                WebP.C_POINTER,
                WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureImportBGRX");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureImportBGRX.ADDR, WebPPictureImportBGRX.DESC);
    }

    public static FunctionDescriptor WebPPictureImportBGRX$descriptor() {
        return WebPPictureImportBGRX.DESC;
    }

    public static MethodHandle WebPPictureImportBGRX$handle() {
        return WebPPictureImportBGRX.HANDLE;
    }

    public static MemorySegment WebPPictureImportBGRX$address() {
        return WebPPictureImportBGRX.ADDR;
    }

    public static int WebPPictureImportBGRX(MemorySegment picture, MemorySegment bgrx, int bgrx_stride) {
        // B, G, R, X order with the fourth byte ignored. The stride is at least width × 4.
        var mh$ = WebPPictureImportBGRX.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureImportBGRX", picture, bgrx, bgrx_stride);
            }
            return (int) mh$.invokeExact(picture, bgrx, bgrx_stride);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    /**
     * This accessor sits above the holder it reads. Source order does not matter, because the
     * nested class is initialized on first access, not in declaration order.
     */
    public static FunctionDescriptor WebPPictureARGBToYUVA$descriptor() {
        return WebPPictureARGBToYUVA.DESC;
    }

    private static class WebPPictureARGBToYUVA {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER,
                C_INT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPPictureARGBToYUVA");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static MethodHandle WebPPictureARGBToYUVA$handle() {
        return WebPPictureARGBToYUVA.HANDLE;
    }

    public static MemorySegment WebPPictureARGBToYUVA$address() {
        return WebPPictureARGBToYUVA.ADDR;
    }

    public static int WebPPictureARGBToYUVA(MemorySegment picture, int colorspace) {
        // Converts the picture's ARGB pixels to YUV planes. Pass WEBP_YUV420() as colorspace.
        // Alpha is carried into the alpha plane when present.
        var mh$ = WebPPictureARGBToYUVA.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureARGBToYUVA", picture, colorspace);
            }
            // Returns 0 on failure. The picture's error_code then gives the reason.
            return (int) mh$.invokeExact(picture, colorspace);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPPictureARGBToYUVADithered {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER,
                C_INT,
                C_FLOAT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPPictureARGBToYUVADithered");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPPictureARGBToYUVADithered$descriptor() {
        return WebPPictureARGBToYUVADithered.DESC;
    }

    public static MethodHandle WebPPictureARGBToYUVADithered$handle() {
        return WebPPictureARGBToYUVADithered.HANDLE;
    }

    public static MemorySegment WebPPictureARGBToYUVADithered$address() {
        return WebPPictureARGBToYUVADithered.ADDR;
    }

    public static int WebPPictureARGBToYUVADithered(MemorySegment picture, int colorspace, float dithering) {
        // Like WebPPictureARGBToYUVA, with a float dithering strength between 0 and 1 applied
        // during the conversion.
        var mh$ = WebPPictureARGBToYUVADithered.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureARGBToYUVADithered", picture, colorspace, dithering);
            }
            // The float argument must stay a Java float so that the call matches the C_FLOAT
            // layout exactly.
            return (int) mh$.invokeExact(picture, colorspace, dithering);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPPictureSharpARGBToYUVA {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPPictureSharpARGBToYUVA");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPPictureSharpARGBToYUVA$descriptor() {
        return WebPPictureSharpARGBToYUVA.DESC;
    }

    public static MethodHandle WebPPictureSharpARGBToYUVA$handle() {
        return WebPPictureSharpARGBToYUVA.HANDLE;
    }

    public static MemorySegment WebPPictureSharpARGBToYUVA$address() {
        return WebPPictureSharpARGBToYUVA.ADDR;
    }

    public static int WebPPictureSharpARGBToYUVA(MemorySegment picture) {
        // Converts ARGB to YUV using the sharper, slower conversion path. It takes only the
        // picture and returns 0 on failure.
        var mh$ = WebPPictureSharpARGBToYUVA.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureSharpARGBToYUVA", picture);
            }
            return (int) mh$.invokeExact(picture);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPPictureSmartARGBToYUVA {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPPictureSmartARGBToYUVA");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPPictureSmartARGBToYUVA$descriptor() {
        return WebPPictureSmartARGBToYUVA.DESC;
    }

    public static MethodHandle WebPPictureSmartARGBToYUVA$handle() {
        return WebPPictureSmartARGBToYUVA.HANDLE;
    }

    public static MemorySegment WebPPictureSmartARGBToYUVA$address() {
        return WebPPictureSmartARGBToYUVA.ADDR;
    }

    public static int WebPPictureSmartARGBToYUVA(MemorySegment picture) {
        // Same signature as WebPPictureSharpARGBToYUVA: picture in, int flag out.
        var mh$ = WebPPictureSmartARGBToYUVA.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureSmartARGBToYUVA", picture);
            }
            return (int) mh$.invokeExact(picture);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPPictureYUVAToARGB {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPPictureYUVAToARGB");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPPictureYUVAToARGB$descriptor() {
        return WebPPictureYUVAToARGB.DESC;
    }

    public static MethodHandle WebPPictureYUVAToARGB$handle() {
        return WebPPictureYUVAToARGB.HANDLE;
    }

    public static MemorySegment WebPPictureYUVAToARGB$address() {
        return WebPPictureYUVAToARGB.ADDR;
    }

    public static int WebPPictureYUVAToARGB(MemorySegment picture) {
        // Converts the picture's YUV planes back to ARGB, returning 0 on failure.
        var mh$ = WebPPictureYUVAToARGB.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureYUVAToARGB", picture);
            }
            return (int) mh$.invokeExact(picture);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPCleanupTransparentArea {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPCleanupTransparentArea");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPCleanupTransparentArea$descriptor() {
        return WebPCleanupTransparentArea.DESC;
    }

    public static MethodHandle WebPCleanupTransparentArea$handle() {
        return WebPCleanupTransparentArea.HANDLE;
    }

    public static MemorySegment WebPCleanupTransparentArea$address() {
        return WebPCleanupTransparentArea.ADDR;
    }

    public static void WebPCleanupTransparentArea(MemorySegment picture) {
        // Changes the color of fully transparent pixels so they compress better. The visible image
        // is unchanged because those pixels have zero alpha.
        var mh$ = WebPCleanupTransparentArea.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPCleanupTransparentArea", picture);
            }
            mh$.invokeExact(picture);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPPictureHasTransparency {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPPictureHasTransparency");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPPictureHasTransparency$descriptor() {
        return WebPPictureHasTransparency.DESC;
    }

    public static MethodHandle WebPPictureHasTransparency$handle() {
        return WebPPictureHasTransparency.HANDLE;
    }

    public static MemorySegment WebPPictureHasTransparency$address() {
        return WebPPictureHasTransparency.ADDR;
    }

    public static int WebPPictureHasTransparency(MemorySegment picture) {
        // Returns non-zero if any pixel has alpha below fully opaque, and 0 for a fully opaque
        // picture.
        var mh$ = WebPPictureHasTransparency.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureHasTransparency", picture);
            }
            return (int) mh$.invokeExact(picture);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPBlendAlpha {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                C_POINTER,
                C_INT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPBlendAlpha");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPBlendAlpha$descriptor() {
        return WebPBlendAlpha.DESC;
    }

    public static MethodHandle WebPBlendAlpha$handle() {
        return WebPBlendAlpha.HANDLE;
    }

    public static MemorySegment WebPBlendAlpha$address() {
        return WebPBlendAlpha.ADDR;
    }

    public static void WebPBlendAlpha(MemorySegment picture, int background_rgb) {
        // background_rgb is a 24-bit 0xRRGGBB value, so white is 0xFFFFFF, which is 16777215.
        // Transparent pixels are blended onto that color, and afterwards every alpha value is
        // fully opaque.
        var mh$ = WebPBlendAlpha.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPBlendAlpha", picture, background_rgb);
            }
            // This is a void call; any failure does not show up as a return value.
            mh$.invokeExact(picture, background_rgb);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPEncode {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER,
                C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPEncode");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPEncode$descriptor() {
        return WebPEncode.DESC;
    }

    public static MethodHandle WebPEncode$handle() {
        return WebPEncode.HANDLE;
    }

    public static MemorySegment WebPEncode$address() {
        return WebPEncode.ADDR;
    }

    public static int WebPEncode(MemorySegment config, MemorySegment picture) {
        // The argument order is config first, then picture. The encoded bytes go to the picture's
        // writer, for example WebPMemoryWrite with an initialized WebPMemoryWriter.
        var mh$ = WebPEncode.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPEncode", config, picture);
            }
            // Returns 0 on failure, and the picture's error_code then holds one of the
            // VP8_ENC_ERROR_* values.
            return (int) mh$.invokeExact(config, picture);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The flag accessors return the single-bit values 2, 4, 8, 16 and 32, combined with | and
     * tested with &.
     */
    public static int ANIMATION_FLAG() {
        return ANIMATION_FLAG;
    }

    public static int XMP_FLAG() {
        return XMP_FLAG;
    }

    public static int EXIF_FLAG() {
        return EXIF_FLAG;
    }

    public static int ALPHA_FLAG() {
        return ALPHA_FLAG;
    }

    public static int ICCP_FLAG() {
        return ICCP_FLAG;
    }

    public static int ALL_VALID_FLAGS() {
        return ALL_VALID_FLAGS;
    }

    /**
     * The dispose accessors return 0 and 1. They are used in frame information alongside the blend
     * values.
     */
    public static int WEBP_MUX_DISPOSE_NONE() {
        return WEBP_MUX_DISPOSE_NONE;
    }

    public static int WEBP_MUX_DISPOSE_BACKGROUND() {
        return WEBP_MUX_DISPOSE_BACKGROUND;
    }

    /**
     * The blend accessors return 0 for blending with alpha and 1 for no blending.
     */
    public static int WEBP_MUX_BLEND() {
        return WEBP_MUX_BLEND;
    }

    public static int WEBP_MUX_NO_BLEND() {
        return WEBP_MUX_NO_BLEND;
    }

    private static class WebPGetDemuxVersion {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPGetDemuxVersion");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPGetDemuxVersion$descriptor() {
        return WebPGetDemuxVersion.DESC;
    }

    public static MethodHandle WebPGetDemuxVersion$handle() {
        return WebPGetDemuxVersion.HANDLE;
    }

    public static MemorySegment WebPGetDemuxVersion$address() {
        return WebPGetDemuxVersion.ADDR;
    }

    public static int WebPGetDemuxVersion() {
        // Returns the demux library version with the same packing as the decoder and encoder
        // versions.
        var mh$ = WebPGetDemuxVersion.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPGetDemuxVersion");
            }
            return (int) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The parse-state accessors return −1 to 2. They are used to interpret the state value
     * WebPDemuxInternal writes.
     */
    public static int WEBP_DEMUX_PARSE_ERROR() {
        return WEBP_DEMUX_PARSE_ERROR;
    }

    public static int WEBP_DEMUX_PARSING_HEADER() {
        return WEBP_DEMUX_PARSING_HEADER;
    }

    public static int WEBP_DEMUX_PARSED_HEADER() {
        return WEBP_DEMUX_PARSED_HEADER;
    }

    public static int WEBP_DEMUX_DONE() {
        return WEBP_DEMUX_DONE;
    }

    private static class WebPDemuxInternal {
        /**
         * The descriptor returns a demuxer pointer and takes a WebPData pointer, an int
         * allow_partial flag, a state out-pointer and the int version.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_POINTER,
                C_POINTER,
                C_INT,
                C_POINTER,
                C_INT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPDemuxInternal");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPDemuxInternal$descriptor() {
        return WebPDemuxInternal.DESC;
    }

    public static MethodHandle WebPDemuxInternal$handle() {
        return WebPDemuxInternal.HANDLE;
    }

    public static MemorySegment WebPDemuxInternal$address() {
        return WebPDemuxInternal.ADDR;
    }

    public static MemorySegment WebPDemuxInternal(MemorySegment data, int allow_partial, MemorySegment state, int version) {
        // data points to a WebPData struct, not the raw bytes. The demuxer references those bytes
        // without copying them, so they must outlive it. A non-zero allow_partial accepts
        // incomplete files, and state receives a WEBP_DEMUX_* value. Pass
        // WEBP_DEMUX_ABI_VERSION().
        var mh$ = WebPDemuxInternal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPDemuxInternal", data, allow_partial, state, version);
            }
            // A NULL result means parsing failed. Otherwise release the demuxer with
            // WebPDemuxDelete.
            return (MemorySegment) mh$.invokeExact(data, allow_partial, state, version);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPDemuxDelete {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
                C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPDemuxDelete");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPDemuxDelete$descriptor() {
        return WebPDemuxDelete.DESC;
    }

    public static MethodHandle WebPDemuxDelete$handle() {
        return WebPDemuxDelete.HANDLE;
    }

    public static MemorySegment WebPDemuxDelete$address() {
        return WebPDemuxDelete.ADDR;
    }

    public static void WebPDemuxDelete(MemorySegment dmux) {
        // Frees the demuxer. The WebPData bytes it referenced stay the caller's.
        var mh$ = WebPDemuxDelete.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPDemuxDelete", dmux);
            }
            mh$.invokeExact(dmux);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The feature-selector accessors return 0 to 5, for WebPDemuxGetI.
     */
    public static int WEBP_FF_FORMAT_FLAGS() {
        return WEBP_FF_FORMAT_FLAGS;
    }

    public static int WEBP_FF_CANVAS_WIDTH() {
        return WEBP_FF_CANVAS_WIDTH;
    }

    public static int WEBP_FF_CANVAS_HEIGHT() {
        return WEBP_FF_CANVAS_HEIGHT;
    }

    public static int WEBP_FF_LOOP_COUNT() {
        return WEBP_FF_LOOP_COUNT;
    }

    public static int WEBP_FF_BACKGROUND_COLOR() {
        return WEBP_FF_BACKGROUND_COLOR;
    }

    public static int WEBP_FF_FRAME_COUNT() {
        return WEBP_FF_FRAME_COUNT;
    }

    private static class WebPDemuxGetI {
        /**
         * An int result and an int feature selector after the demuxer pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER,
                C_INT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPDemuxGetI");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPDemuxGetI$descriptor() {
        return WebPDemuxGetI.DESC;
    }

    public static MethodHandle WebPDemuxGetI$handle() {
        return WebPDemuxGetI.HANDLE;
    }

    public static MemorySegment WebPDemuxGetI$address() {
        return WebPDemuxGetI.ADDR;
    }

    public static int WebPDemuxGetI(MemorySegment dmux, int feature) {
        // On the C side this returns an unsigned 32-bit value in a Java int. A background color of
        // 0xFFFFFFFF therefore reads as −1. Use Integer.toUnsignedLong to recover 4294967295
        // before comparing or printing.
        var mh$ = WebPDemuxGetI.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPDemuxGetI", dmux, feature);
            }
            // The (int) cast is part of the exact call type (MemorySegment, int)int.
            return (int) mh$.invokeExact(dmux, feature);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPDemuxGetFrame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER,
                C_INT,
                C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPDemuxGetFrame");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPDemuxGetFrame$descriptor() {
        return WebPDemuxGetFrame.DESC;
    }

    public static MethodHandle WebPDemuxGetFrame$handle() {
        return WebPDemuxGetFrame.HANDLE;
    }

    public static MemorySegment WebPDemuxGetFrame$address() {
        return WebPDemuxGetFrame.ADDR;
    }

    public static int WebPDemuxGetFrame(
        MemorySegment dmux,
        int frame_number,
        MemorySegment iter
    ) {
        // frame_number is 1-based, and 0 selects the last frame, so in a five-frame file both 0
        // and 5 give frame 5. iter is a caller-allocated WebPIterator.
        var mh$ = WebPDemuxGetFrame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPDemuxGetFrame", dmux, frame_number, iter);
            }
            // Returns 0 if the frame does not exist. After a non-zero result, release the iterator
            // with WebPDemuxReleaseIterator once done.
            return (int)mh$.invokeExact(dmux, frame_number, iter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPDemuxNextFrame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_INT,
            WebP.C_POINTER
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDemuxNextFrame");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPDemuxNextFrame$descriptor() {
        return WebPDemuxNextFrame.DESC;
    }

    public static MethodHandle WebPDemuxNextFrame$handle() {
        return WebPDemuxNextFrame.HANDLE;
    }

    public static MemorySegment WebPDemuxNextFrame$address() {
        return WebPDemuxNextFrame.ADDR;
    }

    public static int WebPDemuxNextFrame(MemorySegment iter) {
        // Moves iter to the following frame. A zero result means it was already at the last frame.
        var mh$ = WebPDemuxNextFrame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPDemuxNextFrame", iter);
            }
            // The iterator must come from a successful WebPDemuxGetFrame.
            return (int)mh$.invokeExact(iter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPDemuxPrevFrame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_INT,
            WebP.C_POINTER
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDemuxPrevFrame");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPDemuxPrevFrame$descriptor() {
        return WebPDemuxPrevFrame.DESC;
    }

    public static MethodHandle WebPDemuxPrevFrame$handle() {
        return WebPDemuxPrevFrame.HANDLE;
    }

    public static MemorySegment WebPDemuxPrevFrame$address() {
        return WebPDemuxPrevFrame.ADDR;
    }

    public static int WebPDemuxPrevFrame(MemorySegment iter) {
        // Moves iter to the preceding frame. A zero result means it was already at the first
        // frame.
        var mh$ = WebPDemuxPrevFrame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPDemuxPrevFrame", iter);
            }
            return (int)mh$.invokeExact(iter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPDemuxReleaseIterator {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            WebP.C_POINTER
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDemuxReleaseIterator");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPDemuxReleaseIterator$descriptor() {
        return WebPDemuxReleaseIterator.DESC;
    }

    public static MethodHandle WebPDemuxReleaseIterator$handle() {
        return WebPDemuxReleaseIterator.HANDLE;
    }

    public static MemorySegment WebPDemuxReleaseIterator$address() {
        return WebPDemuxReleaseIterator.ADDR;
    }

    public static void WebPDemuxReleaseIterator(MemorySegment iter) {
        // Releases an iterator filled by WebPDemuxGetFrame. The iterator struct segment remains
        // the caller's.
        var mh$ = WebPDemuxReleaseIterator.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPDemuxReleaseIterator", iter);
            }
            mh$.invokeExact(iter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPDemuxGetChunk {
        /**
         * The parameters are the demuxer pointer, the fourcc string pointer, an int chunk number
         * and the iterator pointer.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_INT,
            WebP.C_POINTER,
            WebP.C_POINTER,
            WebP.C_INT,
            WebP.C_POINTER
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDemuxGetChunk");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPDemuxGetChunk$descriptor() {
        return WebPDemuxGetChunk.DESC;
    }

    public static MethodHandle WebPDemuxGetChunk$handle() {
        return WebPDemuxGetChunk.HANDLE;
    }

    public static MemorySegment WebPDemuxGetChunk$address() {
        return WebPDemuxGetChunk.ADDR;
    }

    public static int WebPDemuxGetChunk(
        MemorySegment dmux,
        MemorySegment fourcc,
        int chunk_number,
        MemorySegment iter
    ) {
        // fourcc is a native C string of four characters such as "ICCP" or "EXIF". Allocating it
        // from a Java String adds a terminator, giving 5 bytes. chunk_number is 1-based, and 0
        // selects the last matching chunk.
        var mh$ = WebPDemuxGetChunk.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPDemuxGetChunk", dmux, fourcc, chunk_number, iter);
            }
            // Returns 0 if no such chunk exists. Otherwise release the iterator with
            // WebPDemuxReleaseChunkIterator.
            return (int)mh$.invokeExact(dmux, fourcc, chunk_number, iter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPDemuxNextChunk {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_INT,
            WebP.C_POINTER
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDemuxNextChunk");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPDemuxNextChunk$descriptor() {
        return WebPDemuxNextChunk.DESC;
    }

    public static MethodHandle WebPDemuxNextChunk$handle() {
        return WebPDemuxNextChunk.HANDLE;
    }

    public static MemorySegment WebPDemuxNextChunk$address() {
        return WebPDemuxNextChunk.ADDR;
    }

    public static int WebPDemuxNextChunk(MemorySegment iter) {
        // Advances the chunk iterator to the next chunk with the same fourcc. It returns 0 when
        // none is left.
        var mh$ = WebPDemuxNextChunk.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPDemuxNextChunk", iter);
            }
            return (int)mh$.invokeExact(iter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPDemuxPrevChunk {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_INT,
            WebP.C_POINTER
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDemuxPrevChunk");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPDemuxPrevChunk$descriptor() {
        return WebPDemuxPrevChunk.DESC;
    }

    public static MethodHandle WebPDemuxPrevChunk$handle() {
        return WebPDemuxPrevChunk.HANDLE;
    }

    public static MemorySegment WebPDemuxPrevChunk$address() {
        return WebPDemuxPrevChunk.ADDR;
    }

    public static int WebPDemuxPrevChunk(MemorySegment iter) {
        // Steps the chunk iterator back. It returns 0 at the first matching chunk.
        var mh$ = WebPDemuxPrevChunk.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPDemuxPrevChunk", iter);
            }
            return (int)mh$.invokeExact(iter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPDemuxReleaseChunkIterator {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            WebP.C_POINTER
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDemuxReleaseChunkIterator");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPDemuxReleaseChunkIterator$descriptor() {
        return WebPDemuxReleaseChunkIterator.DESC;
    }

    public static MethodHandle WebPDemuxReleaseChunkIterator$handle() {
        return WebPDemuxReleaseChunkIterator.HANDLE;
    }

    public static MemorySegment WebPDemuxReleaseChunkIterator$address() {
        return WebPDemuxReleaseChunkIterator.ADDR;
    }

    public static void WebPDemuxReleaseChunkIterator(MemorySegment iter) {
        // Releases a chunk iterator filled by WebPDemuxGetChunk.
        var mh$ = WebPDemuxReleaseChunkIterator.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPDemuxReleaseChunkIterator", iter);
            }
            mh$.invokeExact(iter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPAnimDecoderOptionsInitInternal {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_INT,
            WebP.C_POINTER,
            WebP.C_INT
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimDecoderOptionsInitInternal");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPAnimDecoderOptionsInitInternal$descriptor() {
        return WebPAnimDecoderOptionsInitInternal.DESC;
    }

    public static MethodHandle WebPAnimDecoderOptionsInitInternal$handle() {
        return WebPAnimDecoderOptionsInitInternal.HANDLE;
    }

    public static MemorySegment WebPAnimDecoderOptionsInitInternal$address() {
        return WebPAnimDecoderOptionsInitInternal.ADDR;
    }

    public static int WebPAnimDecoderOptionsInitInternal(MemorySegment options, int abi_version) {
        // Fills a caller-allocated WebPAnimDecoderOptions with defaults. Pass
        // WEBP_DEMUX_ABI_VERSION() as abi_version.
        var mh$ = WebPAnimDecoderOptionsInitInternal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPAnimDecoderOptionsInitInternal", options, abi_version);
            }
            // Returns 0 if the version was rejected.
            return (int)mh$.invokeExact(options, abi_version);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPAnimDecoderNewInternal {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_POINTER,
            WebP.C_POINTER,
            WebP.C_POINTER,
            WebP.C_INT
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimDecoderNewInternal");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPAnimDecoderNewInternal$descriptor() {
        return WebPAnimDecoderNewInternal.DESC;
    }

    public static MethodHandle WebPAnimDecoderNewInternal$handle() {
        return WebPAnimDecoderNewInternal.HANDLE;
    }

    public static MemorySegment WebPAnimDecoderNewInternal$address() {
        return WebPAnimDecoderNewInternal.ADDR;
    }

    public static MemorySegment WebPAnimDecoderNewInternal(
        MemorySegment data,
        MemorySegment options,
        int abi_version
    ) {
        // data points to a WebPData struct whose bytes must outlive the decoder. options may be
        // NULL for defaults. Pass WEBP_DEMUX_ABI_VERSION().
        var mh$ = WebPAnimDecoderNewInternal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPAnimDecoderNewInternal", data, options, abi_version);
            }
            // A NULL result means the file could not be opened as an animation. Otherwise release
            // the decoder with WebPAnimDecoderDelete.
            return (MemorySegment)mh$.invokeExact(data, options, abi_version);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPAnimDecoderGetInfo {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_INT,
            WebP.C_POINTER,
            WebP.C_POINTER
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimDecoderGetInfo");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPAnimDecoderGetInfo$descriptor() {
        return WebPAnimDecoderGetInfo.DESC;
    }

    public static MethodHandle WebPAnimDecoderGetInfo$handle() {
        return WebPAnimDecoderGetInfo.HANDLE;
    }

    public static MemorySegment WebPAnimDecoderGetInfo$address() {
        return WebPAnimDecoderGetInfo.ADDR;
    }

    public static int WebPAnimDecoderGetInfo(MemorySegment dec, MemorySegment info) {
        // Fills a caller-allocated WebPAnimInfo with the canvas size, frame count and loop data.
        // It returns 0 on failure.
        var mh$ = WebPAnimDecoderGetInfo.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPAnimDecoderGetInfo", dec, info);
            }
            return (int)mh$.invokeExact(dec, info);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPAnimDecoderGetNext {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_INT,
            WebP.C_POINTER,
            WebP.C_POINTER,
            WebP.C_POINTER
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimDecoderGetNext");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPAnimDecoderGetNext$descriptor() {
        return WebPAnimDecoderGetNext.DESC;
    }

    public static MethodHandle WebPAnimDecoderGetNext$handle() {
        return WebPAnimDecoderGetNext.HANDLE;
    }

    public static MemorySegment WebPAnimDecoderGetNext$address() {
        return WebPAnimDecoderGetNext.ADDR;
    }

    public static int WebPAnimDecoderGetNext(
        MemorySegment dec,
        MemorySegment buf,
        MemorySegment timestamp
    ) {
        // buf must hold one C pointer. It receives the address of the full composited canvas,
        // owned by the decoder, and valid only until the next GetNext, Reset or Delete. timestamp
        // receives the frame's end time as an int. For a 200×100 canvas in an RGBA output mode,
        // that buffer is 80,000 bytes.
        var mh$ = WebPAnimDecoderGetNext.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPAnimDecoderGetNext", dec, buf, timestamp);
            }
            // Returns 0 on error or when no frame remains. Check WebPAnimDecoderHasMoreFrames
            // before each call.
            return (int)mh$.invokeExact(dec, buf, timestamp);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPAnimDecoderHasMoreFrames {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_INT,
            WebP.C_POINTER
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimDecoderHasMoreFrames");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPAnimDecoderHasMoreFrames$descriptor() {
        return WebPAnimDecoderHasMoreFrames.DESC;
    }

    public static MethodHandle WebPAnimDecoderHasMoreFrames$handle() {
        return WebPAnimDecoderHasMoreFrames.HANDLE;
    }

    public static MemorySegment WebPAnimDecoderHasMoreFrames$address() {
        return WebPAnimDecoderHasMoreFrames.ADDR;
    }

    public static int WebPAnimDecoderHasMoreFrames(MemorySegment dec) {
        // Non-zero while at least one frame remains to be returned by WebPAnimDecoderGetNext.
        var mh$ = WebPAnimDecoderHasMoreFrames.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPAnimDecoderHasMoreFrames", dec);
            }
            return (int)mh$.invokeExact(dec);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPAnimDecoderReset {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            WebP.C_POINTER
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimDecoderReset");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPAnimDecoderReset$descriptor() {
        return WebPAnimDecoderReset.DESC;
    }

    public static MethodHandle WebPAnimDecoderReset$handle() {
        return WebPAnimDecoderReset.HANDLE;
    }

    public static MemorySegment WebPAnimDecoderReset$address() {
        return WebPAnimDecoderReset.ADDR;
    }

    public static void WebPAnimDecoderReset(MemorySegment dec) {
        // Rewinds so that the next WebPAnimDecoderGetNext returns the first frame again. Any
        // canvas pointer obtained earlier is no longer valid.
        var mh$ = WebPAnimDecoderReset.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPAnimDecoderReset", dec);
            }
            mh$.invokeExact(dec);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPAnimDecoderGetDemuxer {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_POINTER,
            WebP.C_POINTER
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimDecoderGetDemuxer");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPAnimDecoderGetDemuxer$descriptor() {
        return WebPAnimDecoderGetDemuxer.DESC;
    }

    public static MethodHandle WebPAnimDecoderGetDemuxer$handle() {
        return WebPAnimDecoderGetDemuxer.HANDLE;
    }

    public static MemorySegment WebPAnimDecoderGetDemuxer$address() {
        return WebPAnimDecoderGetDemuxer.ADDR;
    }

    public static MemorySegment WebPAnimDecoderGetDemuxer(MemorySegment dec) {
        // Returns the demuxer inside the animation decoder. It belongs to the decoder and is freed
        // with it, so it must not be passed to WebPDemuxDelete.
        var mh$ = WebPAnimDecoderGetDemuxer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPAnimDecoderGetDemuxer", dec);
            }
            // The (MemorySegment) cast gives the call type (MemorySegment)MemorySegment.
            return (MemorySegment)mh$.invokeExact(dec);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    // ---- Animation decoder: delete/dispose ----
    private static class WebPAnimDecoderDelete {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPAnimDecoderDelete");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPAnimDecoderDelete$descriptor() {
        return WebPAnimDecoderDelete.DESC;
    }

    public static MethodHandle WebPAnimDecoderDelete$handle() {
        return WebPAnimDecoderDelete.HANDLE;
    }

    public static MemorySegment WebPAnimDecoderDelete$address() {
        return WebPAnimDecoderDelete.ADDR;
    }

    /**
     * Release any resources owned by {@code dec}.
     *
     * @param dec MemorySegment - animation decoder instance
     */
    public static void WebPAnimDecoderDelete(MemorySegment dec) {
        // After this call, canvas pointers and the demuxer from WebPAnimDecoderGetDemuxer are
        // invalid, while the input bytes remain the caller's.
        var mh$ = WebPAnimDecoderDelete.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPAnimDecoderDelete", dec);
            }
            mh$.invokeExact(dec);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * The mux result accessors return 1 for success, 0 for not found and −1 to −4 for errors.
     */
    public static int WEBP_MUX_OK() {
        return WEBP_MUX_OK;
    }

    public static int WEBP_MUX_NOT_FOUND() {
        return WEBP_MUX_NOT_FOUND;
    }

    public static int WEBP_MUX_INVALID_ARGUMENT() {
        return WEBP_MUX_INVALID_ARGUMENT;
    }

    public static int WEBP_MUX_BAD_DATA() {
        return WEBP_MUX_BAD_DATA;
    }

    public static int WEBP_MUX_MEMORY_ERROR() {
        return WEBP_MUX_MEMORY_ERROR;
    }

    public static int WEBP_MUX_NOT_ENOUGH_DATA() {
        return WEBP_MUX_NOT_ENOUGH_DATA;
    }

    /**
     * The chunk id accessors return 0 to 10, for the id argument of WebPMuxNumChunks.
     */
    public static int WEBP_CHUNK_VP8X() {
        return WEBP_CHUNK_VP8X;
    }

    public static int WEBP_CHUNK_ICCP() {
        return WEBP_CHUNK_ICCP;
    }

    public static int WEBP_CHUNK_ANIM() {
        return WEBP_CHUNK_ANIM;
    }

    public static int WEBP_CHUNK_ANMF() {
        return WEBP_CHUNK_ANMF;
    }

    public static int WEBP_CHUNK_DEPRECATED() {
        return WEBP_CHUNK_DEPRECATED;
    }

    public static int WEBP_CHUNK_ALPHA() {
        return WEBP_CHUNK_ALPHA;
    }

    public static int WEBP_CHUNK_IMAGE() {
        return WEBP_CHUNK_IMAGE;
    }

    public static int WEBP_CHUNK_EXIF() {
        return WEBP_CHUNK_EXIF;
    }

    public static int WEBP_CHUNK_XMP() {
        return WEBP_CHUNK_XMP;
    }

    public static int WEBP_CHUNK_UNKNOWN() {
        return WEBP_CHUNK_UNKNOWN;
    }

    public static int WEBP_CHUNK_NIL() {
        return WEBP_CHUNK_NIL;
    }

    private static class WebPGetMuxVersion {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPGetMuxVersion");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPGetMuxVersion$descriptor() {
        return WebPGetMuxVersion.DESC;
    }

    public static MethodHandle WebPGetMuxVersion$handle() {
        return WebPGetMuxVersion.HANDLE;
    }

    public static MemorySegment WebPGetMuxVersion$address() {
        return WebPGetMuxVersion.ADDR;
    }

    /**
     * Get the libwebpmux build version.
     *
     * @return int - the mux build version
     */
    public static int WebPGetMuxVersion() {
        // Uses the same version packing as the decoder and encoder version calls.
        var mh$ = WebPGetMuxVersion.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPGetMuxVersion");
            }
            return (int) mh$.invokeExact();
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPNewInternal {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_INT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPNewInternal");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPNewInternal$descriptor() {
        return WebPNewInternal.DESC;
    }

    public static MethodHandle WebPNewInternal$handle() {
        return WebPNewInternal.HANDLE;
    }

    public static MemorySegment WebPNewInternal$address() {
        return WebPNewInternal.ADDR;
    }

    /**
     * Internal, version-checked, entry point.
     *
     * @param version int - version value
     * @return MemorySegment - new mux instance handle
     */
    public static MemorySegment WebPNewInternal(int version) {
        // Creates an empty mux object. Pass WEBP_MUX_ABI_VERSION(). A NULL result means failure,
        // and a non-NULL one is released with WebPMuxDelete.
        var mh$ = WebPNewInternal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPNewInternal", version);
            }
            // The call type is (int)MemorySegment, from a descriptor with one C_INT parameter.
            return (MemorySegment) mh$.invokeExact(version);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPMuxDelete {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMuxDelete");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPMuxDelete$descriptor() {
        return WebPMuxDelete.DESC;
    }

    public static MethodHandle WebPMuxDelete$handle() {
        return WebPMuxDelete.HANDLE;
    }

    public static MemorySegment WebPMuxDelete$address() {
        return WebPMuxDelete.ADDR;
    }

    /**
     * Release the data pointed to by {@code mux}.
     *
     * @param mux MemorySegment - mux handle
     */
    public static void WebPMuxDelete(MemorySegment mux) {
        // Frees the mux object and any data it copied. Data that was referenced rather than copied
        // stays the caller's.
        var mh$ = WebPMuxDelete.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxDelete", mux);
            }
            mh$.invokeExact(mux);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPMuxCreateInternal {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_POINTER, C_POINTER, C_INT, C_INT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMuxCreateInternal");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPMuxCreateInternal$descriptor() {
        return WebPMuxCreateInternal.DESC;
    }

    public static MethodHandle WebPMuxCreateInternal$handle() {
        return WebPMuxCreateInternal.HANDLE;
    }

    public static MemorySegment WebPMuxCreateInternal$address() {
        return WebPMuxCreateInternal.ADDR;
    }

    /**
     * Internal, version-checked, entry point.
     *
     * @param bitstream MemorySegment (WebPData*)
     * @param copy_data int (flag)
     * @param version int - version value
     * @return MemorySegment - mux instance handle
     */
    public static MemorySegment WebPMuxCreateInternal(MemorySegment bitstream, int copy_data, int version) {
        // bitstream points to a WebPData struct. With copy_data 1 the mux keeps its own copy; with
        // 0 it references the caller's bytes, which must then outlive the mux. Pass
        // WEBP_MUX_ABI_VERSION().
        var mh$ = WebPMuxCreateInternal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxCreateInternal", bitstream, copy_data, version);
            }
            // A NULL result means the bitstream could not be parsed or memory ran out.
            return (MemorySegment) mh$.invokeExact(bitstream, copy_data, version);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPMuxSetChunk {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER, C_POINTER, C_INT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMuxSetChunk");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPMuxSetChunk$descriptor() {
        return WebPMuxSetChunk.DESC;
    }

    public static MethodHandle WebPMuxSetChunk$handle() {
        return WebPMuxSetChunk.HANDLE;
    }

    public static MemorySegment WebPMuxSetChunk$address() {
        return WebPMuxSetChunk.ADDR;
    }

    /**
     * Set a chunk with the given FourCC in the mux object.
     *
     * @param mux MemorySegment - mux instance
     * @param fourcc MemorySegment - C string with FourCC
     * @param chunk_data MemorySegment - WebPData*
     * @param copy_data int (flag) whether data should be copied
     * @return int - status code
     */
    public static int WebPMuxSetChunk(MemorySegment mux, MemorySegment fourcc, MemorySegment chunk_data, int copy_data) {
        // fourcc names a metadata chunk such as "ICCP", "EXIF" or "XMP ", with a trailing space
        // making four characters. Image-related fourccs are refused with
        // WEBP_MUX_INVALID_ARGUMENT. copy_data has the same meaning as in WebPMuxCreateInternal.
        var mh$ = WebPMuxSetChunk.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxSetChunk", mux, fourcc, chunk_data, copy_data);
            }
            // Compare the result with WEBP_MUX_OK(), since any other value is a failure or
            // not-found.
            return (int) mh$.invokeExact(mux, fourcc, chunk_data, copy_data);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPMuxGetChunk {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER, C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMuxGetChunk");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPMuxGetChunk$descriptor() {
        return WebPMuxGetChunk.DESC;
    }

    public static MethodHandle WebPMuxGetChunk$handle() {
        return WebPMuxGetChunk.HANDLE;
    }

    public static MemorySegment WebPMuxGetChunk$address() {
        return WebPMuxGetChunk.ADDR;
    }

    /**
     * Get a reference to the data of the chunk with the given FourCC.
     *
     * @param mux MemorySegment - mux instance
     * @param fourcc MemorySegment - C string with FourCC
     * @param chunk_data MemorySegment - WebPData* output
     * @return int - status code
     */
    public static int WebPMuxGetChunk(MemorySegment mux, MemorySegment fourcc, MemorySegment chunk_data) {
        // chunk_data receives a WebPData that points into the mux's own memory, not a copy. It
        // stays valid only while the mux is unchanged and alive.
        var mh$ = WebPMuxGetChunk.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxGetChunk", mux, fourcc, chunk_data);
            }
            // Returns WEBP_MUX_NOT_FOUND() when no chunk with that fourcc exists.
            return (int) mh$.invokeExact(mux, fourcc, chunk_data);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPMuxDeleteChunk {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMuxDeleteChunk");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPMuxDeleteChunk$descriptor() {
        return WebPMuxDeleteChunk.DESC;
    }

    public static MethodHandle WebPMuxDeleteChunk$handle() {
        return WebPMuxDeleteChunk.HANDLE;
    }

    public static MemorySegment WebPMuxDeleteChunk$address() {
        return WebPMuxDeleteChunk.ADDR;
    }

    /**
     * Delete the chunk with the given FourCC.
     *
     * @param mux MemorySegment - mux instance
     * @param fourcc MemorySegment - C string with FourCC
     * @return int - status code
     */
    public static int WebPMuxDeleteChunk(MemorySegment mux, MemorySegment fourcc) {
        // Removes the chunk with that fourcc. WEBP_MUX_NOT_FOUND() means there was none.
        var mh$ = WebPMuxDeleteChunk.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxDeleteChunk", mux, fourcc);
            }
            return (int) mh$.invokeExact(mux, fourcc);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPMuxSetImage {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER, C_INT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMuxSetImage");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPMuxSetImage$descriptor() {
        return WebPMuxSetImage.DESC;
    }

    public static MethodHandle WebPMuxSetImage$handle() {
        return WebPMuxSetImage.HANDLE;
    }

    public static MemorySegment WebPMuxSetImage$address() {
        return WebPMuxSetImage.ADDR;
    }

    /**
     * Set a single image in the mux object.
     *
     * @param mux MemorySegment - mux instance
     * @param bitstream MemorySegment - WebPData*
     * @param copy_data int (flag)
     * @return int - status code
     */
    public static int WebPMuxSetImage(MemorySegment mux, MemorySegment bitstream, int copy_data) {
        // Replaces every existing image and frame in the mux with this single image. copy_data
        // decides whether the bytes are copied or referenced.
        var mh$ = WebPMuxSetImage.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxSetImage", mux, bitstream, copy_data);
            }
            return (int) mh$.invokeExact(mux, bitstream, copy_data);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPMuxPushFrame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER, C_INT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMuxPushFrame");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPMuxPushFrame$descriptor() {
        return WebPMuxPushFrame.DESC;
    }

    public static MethodHandle WebPMuxPushFrame$handle() {
        return WebPMuxPushFrame.HANDLE;
    }

    public static MemorySegment WebPMuxPushFrame$address() {
        return WebPMuxPushFrame.ADDR;
    }

    /**
     * Add an animation frame at the end.
     *
     * @param mux MemorySegment - mux instance
     * @param frame MemorySegment - WebPMuxFrameInfo*
     * @param copy_data int (flag)
     * @return int - status code
     */
    public static int WebPMuxPushFrame(MemorySegment mux, MemorySegment frame, int copy_data) {
        // Appends one animation frame described by a caller-filled WebPMuxFrameInfo. Frames keep
        // the order in which they are pushed.
        var mh$ = WebPMuxPushFrame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxPushFrame", mux, frame, copy_data);
            }
            return (int) mh$.invokeExact(mux, frame, copy_data);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPMuxGetFrame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER, C_INT, C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMuxGetFrame");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPMuxGetFrame$descriptor() {
        return WebPMuxGetFrame.DESC;
    }

    public static MethodHandle WebPMuxGetFrame$handle() {
        return WebPMuxGetFrame.HANDLE;
    }

    public static MemorySegment WebPMuxGetFrame$address() {
        return WebPMuxGetFrame.ADDR;
    }

    /**
     * Get the frame at position {@code index}.
     *
     * @param mux MemorySegment - mux instance
     * @param index int - frame position
     * @param frame MemorySegment - WebPMuxFrameInfo* output
     * @return int - status code
     */
    public static int WebPMuxGetFrame(MemorySegment mux, int index, MemorySegment frame) {
        // index is 1-based, and 0 selects the last frame. The bitstream placed in the frame info
        // is a fresh allocation that the caller releases, with WebPFree on its bytes.
        var mh$ = WebPMuxGetFrame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxGetFrame", mux, index, frame);
            }
            // A result other than WEBP_MUX_OK() means the frame was not retrieved and the frame
            // info should not be read.
            return (int) mh$.invokeExact(mux, index, frame);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPMuxDeleteFrame {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER, C_INT);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMuxDeleteFrame");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPMuxDeleteFrame$descriptor() {
        return WebPMuxDeleteFrame.DESC;
    }

    public static MethodHandle WebPMuxDeleteFrame$handle() {
        return WebPMuxDeleteFrame.HANDLE;
    }

    public static MemorySegment WebPMuxDeleteFrame$address() {
        return WebPMuxDeleteFrame.ADDR;
    }

    /**
     * Delete the frame at position {@code index}.
     *
     * @param mux MemorySegment - mux instance
     * @param index int - frame position
     * @return int - status code
     */
    public static int WebPMuxDeleteFrame(MemorySegment mux, int index) {
        // index is 1-based, and 0 deletes the last frame. WEBP_MUX_NOT_FOUND() means there was no
        // such frame.
        var mh$ = WebPMuxDeleteFrame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxDeleteFrame", mux, index);
            }
            return (int) mh$.invokeExact(mux, index);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPMuxSetAnimationParams {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMuxSetAnimationParams");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPMuxSetAnimationParams$descriptor() {
        return WebPMuxSetAnimationParams.DESC;
    }

    public static MethodHandle WebPMuxSetAnimationParams$handle() {
        return WebPMuxSetAnimationParams.HANDLE;
    }

    public static MemorySegment WebPMuxSetAnimationParams$address() {
        return WebPMuxSetAnimationParams.ADDR;
    }

    /**
     * Set the animation parameters in {@code params} on the mux object.
     *
     * @param mux MemorySegment
     * @param params MemorySegment (WebPMuxAnimParams*)
     * @return int
     */
    public static int WebPMuxSetAnimationParams(MemorySegment mux, MemorySegment params) {
        // params is a caller-filled WebPMuxAnimParams holding a background color and a loop count.
        // A loop count of 0 means the animation repeats without end.
        var mh$ = WebPMuxSetAnimationParams.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxSetAnimationParams", mux, params);
            }
            return (int) mh$.invokeExact(mux, params);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPMuxGetAnimationParams {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(C_INT, C_POINTER, C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPMuxGetAnimationParams");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static FunctionDescriptor WebPMuxGetAnimationParams$descriptor() {
        return WebPMuxGetAnimationParams.DESC;
    }

    public static MethodHandle WebPMuxGetAnimationParams$handle() {
        return WebPMuxGetAnimationParams.HANDLE;
    }

    public static MemorySegment WebPMuxGetAnimationParams$address() {
        return WebPMuxGetAnimationParams.ADDR;
    }

    /**
     * Get the animation parameters present in {@code mux}.
     *
     * @param mux MemorySegment
     * @param params MemorySegment (WebPMuxAnimParams*)
     * @return int
     */
    public static int WebPMuxGetAnimationParams(MemorySegment mux, MemorySegment params) {
        // Fills the caller's WebPMuxAnimParams. WEBP_MUX_NOT_FOUND() means the mux has no
        // animation parameters.
        var mh$ = WebPMuxGetAnimationParams.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxGetAnimationParams", mux, params);
            }
            return (int) mh$.invokeExact(mux, params);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

	private static class WebPMuxSetCanvasSize {
		/**
		 * An int result, then the mux pointer and two ints for width and height.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(WebP.C_INT,
				WebP.C_POINTER,
				WebP.C_INT,
				WebP.C_INT
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPMuxSetCanvasSize");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPMuxSetCanvasSize.ADDR, WebPMuxSetCanvasSize.DESC);
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxSetCanvasSize(
	 *   WebPMux* mux,
	 *   int width,
	 *   int height
	 * )
	 * }
	 */
	public static FunctionDescriptor WebPMuxSetCanvasSize$descriptor() {
		return WebP.WebPMuxSetCanvasSize.DESC;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxSetCanvasSize(
	 *   WebPMux* mux,
	 *   int width,
	 *   int height
	 * )
	 * }
	 */
	public static MethodHandle WebPMuxSetCanvasSize$handle() {
		return WebP.WebPMuxSetCanvasSize.HANDLE;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxSetCanvasSize(
	 *   WebPMux* mux,
	 *   int width,
	 *   int height
	 * )
	 * }
	 */
	public static MemorySegment WebPMuxSetCanvasSize$address() {
		return WebP.WebPMuxSetCanvasSize.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxSetCanvasSize(
	 *   WebPMux* mux,
	 *   int width,
	 *   int height
	 * )
	 * }
	 */
	public static int WebPMuxSetCanvasSize(MemorySegment mux, int width, int height) {
		// Sets the canvas size explicitly, instead of leaving it to be derived from the frames.
		// Check the result against WEBP_MUX_OK().
		var mh$ = WebPMuxSetCanvasSize.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPMuxSetCanvasSize", mux, width, height);
			}
			// The width and height ints are passed by value, not through out-parameters.
			return (int) mh$.invokeExact(mux, width, height);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPMuxGetCanvasSize {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(WebP.C_INT,
				WebP.C_POINTER,
				WebP.C_POINTER,
				WebP.C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPMuxGetCanvasSize");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPMuxGetCanvasSize.ADDR, WebPMuxGetCanvasSize.DESC);
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxGetCanvasSize(
	 *   const WebPMux* mux,
	 *   int* width,
	 *   int* height
	 * )
	 * }
	 */
	public static FunctionDescriptor WebPMuxGetCanvasSize$descriptor() {
		return WebP.WebPMuxGetCanvasSize.DESC;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxGetCanvasSize(
	 *   const WebPMux* mux,
	 *   int* width,
	 *   int* height
	 * )
	 * }
	 */
	public static MethodHandle WebPMuxGetCanvasSize$handle() {
		return WebP.WebPMuxGetCanvasSize.HANDLE;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxGetCanvasSize(
	 *   const WebPMux* mux,
	 *   int* width,
	 *   int* height
	 * )
	 * }
	 */
	public static MemorySegment WebPMuxGetCanvasSize$address() {
		return WebP.WebPMuxGetCanvasSize.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxGetCanvasSize(
	 *   const WebPMux* mux,
	 *   int* width,
	 *   int* height
	 * )
	 * }
	 */
	public static int WebPMuxGetCanvasSize(MemorySegment mux, MemorySegment width, MemorySegment height) {
		// width and height are out-parameters, each a native segment of at least one C int.
		var mh$ = WebPMuxGetCanvasSize.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPMuxGetCanvasSize", mux, width, height);
			}
			// They hold meaningful sizes only when the result equals WEBP_MUX_OK().
			return (int) mh$.invokeExact(mux, width, height);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPMuxGetFeatures {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(WebP.C_INT,
				WebP.C_POINTER,
				WebP.C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPMuxGetFeatures");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPMuxGetFeatures.ADDR, WebPMuxGetFeatures.DESC);
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxGetFeatures(
	 *   const WebPMux* mux,
	 *   int* flags
	 * )
	 * }
	 */
	public static FunctionDescriptor WebPMuxGetFeatures$descriptor() {
		return WebP.WebPMuxGetFeatures.DESC;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxGetFeatures(
	 *   const WebPMux* mux,
	 *   int* flags
	 * )
	 * }
	 */
	public static MethodHandle WebPMuxGetFeatures$handle() {
		return WebP.WebPMuxGetFeatures.HANDLE;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxGetFeatures(
	 *   const WebPMux* mux,
	 *   int* flags
	 * )
	 * }
	 */
	public static MemorySegment WebPMuxGetFeatures$address() {
		return WebP.WebPMuxGetFeatures.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxGetFeatures(
	 *   const WebPMux* mux,
	 *   int* flags
	 * )
	 * }
	 */
	public static int WebPMuxGetFeatures(MemorySegment mux, MemorySegment flags) {
		// flags receives the OR of the feature bits. For example, 18 is 16 + 2, meaning
		// ALPHA_FLAG() and ANIMATION_FLAG() are both set, tested with flags & ALPHA_FLAG().
		var mh$ = WebPMuxGetFeatures.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPMuxGetFeatures", mux, flags);
			}
			// The flags are valid only when the result equals WEBP_MUX_OK().
			return (int) mh$.invokeExact(mux, flags);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPMuxNumChunks {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(WebP.C_INT,
				WebP.C_POINTER,
				WebP.C_INT,
				WebP.C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPMuxNumChunks");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPMuxNumChunks.ADDR, WebPMuxNumChunks.DESC);
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxNumChunks(
	 *   const WebPMux* mux,
	 *   WebPChunkId id,
	 *   int* num_elements
	 * )
	 * }
	 */
	public static FunctionDescriptor WebPMuxNumChunks$descriptor() {
		return WebP.WebPMuxNumChunks.DESC;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxNumChunks(
	 *   const WebPMux* mux,
	 *   WebPChunkId id,
	 *   int* num_elements
	 * )
	 * }
	 */
	public static MethodHandle WebPMuxNumChunks$handle() {
		return WebP.WebPMuxNumChunks.HANDLE;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxNumChunks(
	 *   const WebPMux* mux,
	 *   WebPChunkId id,
	 *   int* num_elements
	 * )
	 * }
	 */
	public static MemorySegment WebPMuxNumChunks$address() {
		return WebP.WebPMuxNumChunks.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxNumChunks(
	 *   const WebPMux* mux,
	 *   WebPChunkId id,
	 *   int* num_elements
	 * )
	 * }
	 */
	public static int WebPMuxNumChunks(MemorySegment mux, int id, MemorySegment num_elements) {
		// id is one of the WEBP_CHUNK_* values, and num_elements receives how many chunks of that
		// kind the mux holds.
		var mh$ = WebPMuxNumChunks.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPMuxNumChunks", mux, id, num_elements);
			}
			// This differs from the fourcc-based calls: the chunk kind is selected by integer id
			// here.
			return (int) mh$.invokeExact(mux, id, num_elements);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPMuxAssemble {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(WebP.C_INT,
				WebP.C_POINTER,
				WebP.C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPMuxAssemble");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPMuxAssemble.ADDR, WebPMuxAssemble.DESC);
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxAssemble(
	 *   WebPMux* mux,
	 *   WebPData* assembled_data
	 * )
	 * }
	 */
	public static FunctionDescriptor WebPMuxAssemble$descriptor() {
		return WebP.WebPMuxAssemble.DESC;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxAssemble(
	 *   WebPMux* mux,
	 *   WebPData* assembled_data
	 * )
	 * }
	 */
	public static MethodHandle WebPMuxAssemble$handle() {
		return WebP.WebPMuxAssemble.HANDLE;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxAssemble(
	 *   WebPMux* mux,
	 *   WebPData* assembled_data
	 * )
	 * }
	 */
	public static MemorySegment WebPMuxAssemble$address() {
		return WebP.WebPMuxAssemble.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPMuxAssemble(
	 *   WebPMux* mux,
	 *   WebPData* assembled_data
	 * )
	 * }
	 */
	public static int WebPMuxAssemble(MemorySegment mux, MemorySegment assembled_data) {
		// Builds the complete file from the mux's current content into the caller's WebPData.
		// Those bytes are a new allocation owned by the caller and released with WebPFree on its
		// bytes field.
		var mh$ = WebPMuxAssemble.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPMuxAssemble", mux, assembled_data);
			}
			// Any result other than WEBP_MUX_OK() leaves assembled_data without usable output.
			return (int) mh$.invokeExact(mux, assembled_data);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderOptionsInitInternal {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(WebP.C_INT,
				WebP.C_POINTER,
				WebP.C_INT
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimEncoderOptionsInitInternal");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPAnimEncoderOptionsInitInternal.ADDR, WebPAnimEncoderOptionsInitInternal.DESC);
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderOptionsInitInternal(
	 *   WebPAnimEncoderOptions* enc_options,
	 *   int abi_version
	 * )
	 * }
	 */
	public static FunctionDescriptor WebPAnimEncoderOptionsInitInternal$descriptor() {
		return WebP.WebPAnimEncoderOptionsInitInternal.DESC;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderOptionsInitInternal(
	 *   WebPAnimEncoderOptions* enc_options,
	 *   int abi_version
	 * )
	 * }
	 */
	public static MethodHandle WebPAnimEncoderOptionsInitInternal$handle() {
		return WebP.WebPAnimEncoderOptionsInitInternal.HANDLE;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderOptionsInitInternal(
	 *   WebPAnimEncoderOptions* enc_options,
	 *   int abi_version
	 * )
	 * }
	 */
	public static MemorySegment WebPAnimEncoderOptionsInitInternal$address() {
		return WebP.WebPAnimEncoderOptionsInitInternal.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderOptionsInitInternal(
	 *   WebPAnimEncoderOptions* enc_options,
	 *   int abi_version
	 * )
	 * }
	 */
	public static int WebPAnimEncoderOptionsInitInternal(MemorySegment enc_options, int version) {
		// Fills a caller-allocated WebPAnimEncoderOptions with defaults. Pass
		// WEBP_MUX_ABI_VERSION() as version, and expect 0 on rejection.
		var mh$ = WebPAnimEncoderOptionsInitInternal.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPAnimEncoderOptionsInitInternal", enc_options, version);
			}
			return (int) mh$.invokeExact(enc_options, version);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderNewInternal {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(WebP.C_POINTER,
				WebP.C_INT,
				WebP.C_INT,
				WebP.C_POINTER,
				WebP.C_INT
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimEncoderNewInternal");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPAnimEncoderNewInternal.ADDR, WebPAnimEncoderNewInternal.DESC);
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN WebPAnimEncoder* WebPAnimEncoderNewInternal(
	 *   int width,
	 *   int height,
	 *   const WebPAnimEncoderOptions* enc_options,
	 *   int abi_version
	 * )
	 * }
	 */
	public static FunctionDescriptor WebPAnimEncoderNewInternal$descriptor() {
		return WebP.WebPAnimEncoderNewInternal.DESC;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN WebPAnimEncoder* WebPAnimEncoderNewInternal(
	 *   int width,
	 *   int height,
	 *   const WebPAnimEncoderOptions* enc_options,
	 *   int abi_version
	 * )
	 * }
	 */
	public static MethodHandle WebPAnimEncoderNewInternal$handle() {
		return WebP.WebPAnimEncoderNewInternal.HANDLE;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN WebPAnimEncoder* WebPAnimEncoderNewInternal(
	 *   int width,
	 *   int height,
	 *   const WebPAnimEncoderOptions* enc_options,
	 *   int abi_version
	 * )
	 * }
	 */
	public static MemorySegment WebPAnimEncoderNewInternal$address() {
		return WebP.WebPAnimEncoderNewInternal.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN WebPAnimEncoder* WebPAnimEncoderNewInternal(
	 *   int width,
	 *   int height,
	 *   const WebPAnimEncoderOptions* enc_options,
	 *   int abi_version
	 * )
	 * }
	 */
	public static MemorySegment WebPAnimEncoderNewInternal(int width, int height, MemorySegment enc_options, int version) {
		// width and height fix the canvas for every frame added later. enc_options may be NULL for
		// defaults. Pass WEBP_MUX_ABI_VERSION().
		var mh$ = WebPAnimEncoderNewInternal.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPAnimEncoderNewInternal", width, height, enc_options, version);
			}
			// A NULL result means the encoder was not created. Otherwise release it with
			// WebPAnimEncoderDelete.
			return (MemorySegment) mh$.invokeExact(width, height, enc_options, version);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderAdd {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(WebP.C_INT,
				WebP.C_POINTER,
				WebP.C_POINTER,
				WebP.C_INT,
				WebP.C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimEncoderAdd");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPAnimEncoderAdd.ADDR, WebPAnimEncoderAdd.DESC);
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderAdd(
	 *   WebPAnimEncoder* enc,
	 *   WebPPicture* frame,
	 *   int timestamp_ms,
	 *   const WebPConfig* encoder_config
	 * )
	 * }
	 */
	public static FunctionDescriptor WebPAnimEncoderAdd$descriptor() {
		return WebP.WebPAnimEncoderAdd.DESC;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderAdd(
	 *   WebPAnimEncoder* enc,
	 *   WebPPicture* frame,
	 *   int timestamp_ms,
	 *   const WebPConfig* encoder_config
	 * )
	 * }
	 */
	public static MethodHandle WebPAnimEncoderAdd$handle() {
		return WebP.WebPAnimEncoderAdd.HANDLE;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderAdd(
	 *   WebPAnimEncoder* enc,
	 *   WebPPicture* frame,
	 *   int timestamp_ms,
	 *   const WebPConfig* encoder_config
	 * )
	 * }
	 */
	public static MemorySegment WebPAnimEncoderAdd$address() {
		return WebP.WebPAnimEncoderAdd.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderAdd(
	 *   WebPAnimEncoder* enc,
	 *   WebPPicture* frame,
	 *   int timestamp_ms,
	 *   const WebPConfig* encoder_config
	 * )
	 * }
	 */
	public static int WebPAnimEncoderAdd(MemorySegment enc, MemorySegment frame, int timestamp_ms, MemorySegment config) {
		// Frames are added in timestamp order, in milliseconds. A final call with a NULL frame
		// records the end timestamp. config may be NULL for default encoding settings.
		var mh$ = WebPAnimEncoderAdd.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPAnimEncoderAdd", enc, frame, timestamp_ms, config);
			}
			// Returns 0 on failure. WebPAnimEncoderGetError then gives a readable reason.
			return (int) mh$.invokeExact(enc, frame, timestamp_ms, config);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderAssemble {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(WebP.C_INT,
				WebP.C_POINTER,
				WebP.C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimEncoderAssemble");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPAnimEncoderAssemble.ADDR, WebPAnimEncoderAssemble.DESC);
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderAssemble(
	 *   WebPAnimEncoder* enc,
	 *   WebPData* webp_data
	 * )
	 * }
	 */
	public static FunctionDescriptor WebPAnimEncoderAssemble$descriptor() {
		return WebP.WebPAnimEncoderAssemble.DESC;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderAssemble(
	 *   WebPAnimEncoder* enc,
	 *   WebPData* webp_data
	 * )
	 * }
	 */
	public static MethodHandle WebPAnimEncoderAssemble$handle() {
		return WebP.WebPAnimEncoderAssemble.HANDLE;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderAssemble(
	 *   WebPAnimEncoder* enc,
	 *   WebPData* webp_data
	 * )
	 * }
	 */
	public static MemorySegment WebPAnimEncoderAssemble$address() {
		return WebP.WebPAnimEncoderAssemble.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderAssemble(
	 *   WebPAnimEncoder* enc,
	 *   WebPData* webp_data
	 * )
	 * }
	 */
	public static int WebPAnimEncoderAssemble(MemorySegment enc, MemorySegment webp_data) {
		var mh$ = WebPAnimEncoderAssemble.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPAnimEncoderAssemble", enc, webp_data);
			}
			// Writes the whole animated file into the caller's WebPData. Those bytes are released
			// with WebPFree on its bytes field, and the call returns 0 on failure.
			return (int) mh$.invokeExact(enc, webp_data);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderGetError {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(WebP.C_POINTER,
				WebP.C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimEncoderGetError");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPAnimEncoderGetError.ADDR, WebPAnimEncoderGetError.DESC);
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN const char* WebPAnimEncoderGetError(
	 *   WebPAnimEncoder* enc
	 * )
	 * }
	 */
	public static FunctionDescriptor WebPAnimEncoderGetError$descriptor() {
		return WebP.WebPAnimEncoderGetError.DESC;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN const char* WebPAnimEncoderGetError(
	 *   WebPAnimEncoder* enc
	 * )
	 * }
	 */
	public static MethodHandle WebPAnimEncoderGetError$handle() {
		return WebP.WebPAnimEncoderGetError.HANDLE;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN const char* WebPAnimEncoderGetError(
	 *   WebPAnimEncoder* enc
	 * )
	 * }
	 */
	public static MemorySegment WebPAnimEncoderGetError$address() {
		return WebP.WebPAnimEncoderGetError.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN const char* WebPAnimEncoderGetError(
	 *   WebPAnimEncoder* enc
	 * )
	 * }
	 */
	public static MemorySegment WebPAnimEncoderGetError(MemorySegment enc) {
		var mh$ = WebPAnimEncoderGetError.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPAnimEncoderGetError", enc);
			}
			// The result is a NUL-terminated C string owned by the encoder. Read it into a Java
			// String before deleting the encoder, and never free it.
			return (MemorySegment) mh$.invokeExact(enc);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderDelete {
		public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(WebP.C_POINTER);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimEncoderDelete");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPAnimEncoderDelete.ADDR, WebPAnimEncoderDelete.DESC);
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN void WebPAnimEncoderDelete(
	 *   WebPAnimEncoder* enc
	 * )
	 * }
	 */
	public static FunctionDescriptor WebPAnimEncoderDelete$descriptor() {
		return WebP.WebPAnimEncoderDelete.DESC;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN void WebPAnimEncoderDelete(
	 *   WebPAnimEncoder* enc
	 * )
	 * }
	 */
	public static MethodHandle WebPAnimEncoderDelete$handle() {
		return WebP.WebPAnimEncoderDelete.HANDLE;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN void WebPAnimEncoderDelete(
	 *   WebPAnimEncoder* enc
	 * )
	 * }
	 */
	public static MemorySegment WebPAnimEncoderDelete$address() {
		return WebP.WebPAnimEncoderDelete.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN void WebPAnimEncoderDelete(
	 *   WebPAnimEncoder* enc
	 * )
	 * }
	 */
	public static void WebPAnimEncoderDelete(MemorySegment enc) {
		// Frees the encoder and its internal frames, including any error string from
		// WebPAnimEncoderGetError.
		var mh$ = WebPAnimEncoderDelete.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPAnimEncoderDelete", enc);
			}
			mh$.invokeExact(enc);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderSetChunk {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(WebP.C_INT,
				WebP.C_POINTER,
				WebP.C_POINTER,
				WebP.C_POINTER,
				WebP.C_INT
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimEncoderSetChunk");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPAnimEncoderSetChunk.ADDR, WebPAnimEncoderSetChunk.DESC);
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderSetChunk(
	 *   WebPAnimEncoder* enc,
	 *   const char* fourcc,
	 *   const WebPData* chunk_data,
	 *   int copy_data
	 * )
	 * }
	 */
	public static FunctionDescriptor WebPAnimEncoderSetChunk$descriptor() {
		return WebP.WebPAnimEncoderSetChunk.DESC;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderSetChunk(
	 *   WebPAnimEncoder* enc,
	 *   const char* fourcc,
	 *   const WebPData* chunk_data,
	 *   int copy_data
	 * )
	 * }
	 */
	public static MethodHandle WebPAnimEncoderSetChunk$handle() {
		return WebP.WebPAnimEncoderSetChunk.HANDLE;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderSetChunk(
	 *   WebPAnimEncoder* enc,
	 *   const char* fourcc,
	 *   const WebPData* chunk_data,
	 *   int copy_data
	 * )
	 * }
	 */
	public static MemorySegment WebPAnimEncoderSetChunk$address() {
		return WebP.WebPAnimEncoderSetChunk.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderSetChunk(
	 *   WebPAnimEncoder* enc,
	 *   const char* fourcc,
	 *   const WebPData* chunk_data,
	 *   int copy_data
	 * )
	 * }
	 */
	public static int WebPAnimEncoderSetChunk(MemorySegment enc, MemorySegment fourcc, MemorySegment chunk_data, int copy_data) {
		// fourcc is a four-character native C string, and chunk_data points to a WebPData.
		// copy_data 1 copies the bytes, and 0 references them, so they must outlive the encoder.
		var mh$ = WebPAnimEncoderSetChunk.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPAnimEncoderSetChunk", enc, fourcc, chunk_data, copy_data);
			}
			return (int) mh$.invokeExact(enc, fourcc, chunk_data, copy_data);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderGetChunk {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(WebP.C_INT,
				WebP.C_POINTER,
				WebP.C_POINTER,
				WebP.C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimEncoderGetChunk");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPAnimEncoderGetChunk.ADDR, WebPAnimEncoderGetChunk.DESC);
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderGetChunk(
	 *   const WebPAnimEncoder* enc,
	 *   const char* fourcc,
	 *   WebPData* chunk_data
	 * )
	 * }
	 */
	public static FunctionDescriptor WebPAnimEncoderGetChunk$descriptor() {
		return WebP.WebPAnimEncoderGetChunk.DESC;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderGetChunk(
	 *   const WebPAnimEncoder* enc,
	 *   const char* fourcc,
	 *   WebPData* chunk_data
	 * )
	 * }
	 */
	public static MethodHandle WebPAnimEncoderGetChunk$handle() {
		return WebP.WebPAnimEncoderGetChunk.HANDLE;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderGetChunk(
	 *   const WebPAnimEncoder* enc,
	 *   const char* fourcc,
	 *   WebPData* chunk_data
	 * )
	 * }
	 */
	public static MemorySegment WebPAnimEncoderGetChunk$address() {
		return WebP.WebPAnimEncoderGetChunk.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderGetChunk(
	 *   const WebPAnimEncoder* enc,
	 *   const char* fourcc,
	 *   WebPData* chunk_data
	 * )
	 * }
	 */
	public static int WebPAnimEncoderGetChunk(MemorySegment enc, MemorySegment fourcc, MemorySegment chunk_data) {
		// chunk_data receives a WebPData for the chunk named by fourcc. Check the int result
		// before reading it.
		var mh$ = WebPAnimEncoderGetChunk.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPAnimEncoderGetChunk", enc, fourcc, chunk_data);
			}
			return (int) mh$.invokeExact(enc, fourcc, chunk_data);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderDeleteChunk {
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(WebP.C_INT,
				WebP.C_POINTER,
				WebP.C_POINTER
		);

		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimEncoderDeleteChunk");

		public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPAnimEncoderDeleteChunk.ADDR, WebPAnimEncoderDeleteChunk.DESC);
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderDeleteChunk(
	 *   WebPAnimEncoder* enc,
	 *   const char* fourcc
	 * )
	 * }
	 */
	public static FunctionDescriptor WebPAnimEncoderDeleteChunk$descriptor() {
		return WebP.WebPAnimEncoderDeleteChunk.DESC;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderDeleteChunk(
	 *   WebPAnimEncoder* enc,
	 *   const char* fourcc
	 * )
	 * }
	 */
	public static MethodHandle WebPAnimEncoderDeleteChunk$handle() {
		return WebP.WebPAnimEncoderDeleteChunk.HANDLE;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderDeleteChunk(
	 *   WebPAnimEncoder* enc,
	 *   const char* fourcc
	 * )
	 * }
	 */
	public static MemorySegment WebPAnimEncoderDeleteChunk$address() {
		return WebP.WebPAnimEncoderDeleteChunk.ADDR;
	}

	/**
	 * {@snippet lang=c :
	 * WEBP_EXTERN int WebPAnimEncoderDeleteChunk(
	 *   WebPAnimEncoder* enc,
	 *   const char* fourcc
	 * )
	 * }
	 */
	public static int WebPAnimEncoderDeleteChunk(MemorySegment enc, MemorySegment fourcc) {
		// Removes the chunk named by fourcc from the encoder's output. The int result reports the
		// outcome.
		var mh$ = WebPAnimEncoderDeleteChunk.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPAnimEncoderDeleteChunk", enc, fourcc);
			}
			return (int) mh$.invokeExact(enc, fourcc);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

}
