package de.obrarex.libwebp.bindings;

import de.obrarex.libwebp.NativeLoader;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

public class WebP extends WebP$shared {
	/**
	 * The lookup is resolved once, when WebP is first initialized. Every holder class below reads
	 * it, so each symbol is searched in the same native library.
	 */
	static final SymbolLookup SYMBOL_LOOKUP = NativeLoader.symbolLookup();

	/**
	 * Each function has its own nested holder so that its symbol lookup and downcall linking run
	 * lazily, on first use, through class initialization. A symbol missing from the loaded library
	 * then fails only the binding that needs it, not the whole WebP class. The first failure
	 * surfaces as ExceptionInInitializerError and later accesses as NoClassDefFoundError.
	 */
	private static class WebPMuxSetCanvasSize {
		/**
		 * The descriptor must match the C signature exactly: int return, then pointer, int, int. A
		 * wrong carrier here is not caught by the linker and corrupts the call at runtime.
		 */
		public static final FunctionDescriptor DESC = FunctionDescriptor.of(WebP.C_INT,
				WebP.C_POINTER,
				WebP.C_INT,
				WebP.C_INT
		);

		/**
		 * findOrThrow throws NoSuchElementException when the library does not export this name.
		 * Because it runs in a static initializer, that exception is wrapped as described on the
		 * holder.
		 */
		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPMuxSetCanvasSize");

		/**
		 * Linking happens once per holder. The handle's type is (MemorySegment, int, int)int,
		 * which the invokeExact call below must reproduce exactly.
		 */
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
		// The holder is touched here, so the first call of this method is what triggers the symbol
		// lookup and linking.
		var mh$ = WebPMuxSetCanvasSize.HANDLE;
		try {
			// The trace flag is checked before every downcall, so tracing costs one field read
			// when it is off.
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPMuxSetCanvasSize", mux, width, height);
			}
			// invokeExact needs the call-site type to equal the handle type. Dropping or changing
			// the (int) cast, or passing an Integer or long, raises WrongMethodTypeException
			// instead of calling native code.
			return (int) mh$.invokeExact(mux, width, height);
		} catch(Error | RuntimeException ex) {
			// Unchecked throwables, including errors from the native linker and the trace hook,
			// pass through unchanged so callers see the real cause.
			throw ex;
		} catch(Throwable ex$) {
			// A downcall handle declares Throwable but cannot throw a checked exception. Any
			// checked one reaching here is wrapped, so the method needs no throws clause.
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPMuxGetCanvasSize {
		/**
		 * All three parameters are pointers. The width and height pointers are out-parameters
		 * written by native code, so each segment must be writable and hold at least one C int.
		 */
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
		// The width and height segments must stay alive, in a scope that is not closed, until this
		// call returns. They are read only after it.
		var mh$ = WebPMuxGetCanvasSize.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPMuxGetCanvasSize", mux, width, height);
			}
			// The returned int is the native status, handed back unchanged. Nothing here converts
			// it into an exception.
			return (int) mh$.invokeExact(mux, width, height);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPMuxGetFeatures {
		/**
		 * The flags argument is an out-parameter: a writable segment of at least one C int that
		 * native code fills in.
		 */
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
		var mh$ = WebPMuxGetFeatures.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPMuxGetFeatures", mux, flags);
			}
			return (int) mh$.invokeExact(mux, flags);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPMuxNumChunks {
		/**
		 * The middle carrier is C_INT because the C parameter is an enum (WebPChunkId), which is
		 * passed as int. The id must be one of that enum's values.
		 */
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
		// The num_elements segment receives the count and must be a writable C int.
		var mh$ = WebPMuxNumChunks.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPMuxNumChunks", mux, id, num_elements);
			}
			return (int) mh$.invokeExact(mux, id, num_elements);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPMuxAssemble {
		/**
		 * The second pointer is a WebPData struct that native code fills with the assembled bytes.
		 * The buffer it points to is owned by the native side and is released through the library,
		 * not through a Java arena.
		 */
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
		var mh$ = WebPMuxAssemble.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPMuxAssemble", mux, assembled_data);
			}
			return (int) mh$.invokeExact(mux, assembled_data);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderOptionsInitInternal {
		/**
		 * The int is the ABI version of the headers the bindings were made from. The C name is
		 * abi_version, although the Java wrapper calls it version.
		 */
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
		// The version argument is passed straight through. A value that does not match what the
		// loaded library expects makes the native initializer report failure through its int
		// result.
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
		/**
		 * Unlike most entries here, this returns a pointer. The encoder it creates is owned by the
		 * caller until it is passed to WebPAnimEncoderDelete.
		 */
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
		// The returned segment has zero length; FFM gives returned pointers no size. It must be
		// reinterpreted before any read. A null result comes back as a segment whose address is
		// zero, not as Java null.
		var mh$ = WebPAnimEncoderNewInternal.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPAnimEncoderNewInternal", width, height, enc_options, version);
			}
			// The cast must be (MemorySegment) to match the handle's return type for invokeExact.
			return (MemorySegment) mh$.invokeExact(width, height, enc_options, version);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderAdd {
		/**
		 * The carriers are encoder pointer, picture pointer, timestamp as int milliseconds, then
		 * config pointer, matching the C order.
		 */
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
		// The timestamp is a C int of milliseconds, so values beyond Integer.MAX_VALUE (about 24.8
		// days) cannot be passed.
		var mh$ = WebPAnimEncoderAdd.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPAnimEncoderAdd", enc, frame, timestamp_ms, config);
			}
			return (int) mh$.invokeExact(enc, frame, timestamp_ms, config);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderAssemble {
		/**
		 * The second pointer is a WebPData out-struct filled by native code, as with
		 * WebPMuxAssemble.
		 */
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
			return (int) mh$.invokeExact(enc, webp_data);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderGetError {
		/**
		 * The return is a const char* owned by the encoder. The segment is zero-length and stays
		 * meaningful only while the encoder is alive.
		 */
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
			// To read the message, reinterpret the result to a bounded size, or read it as a
			// NUL-terminated string, before the encoder is deleted.
			return (MemorySegment) mh$.invokeExact(enc);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderDelete {
		/**
		 * ofVoid gives the handle a void return, so the call below must not cast or keep a result.
		 */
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
		// After this returns, every segment referring to the encoder, including error strings it
		// handed out, must no longer be used.
		var mh$ = WebPAnimEncoderDelete.HANDLE;
		try {
			if(TRACE_DOWNCALLS) {
				traceDowncall("WebPAnimEncoderDelete", enc);
			}
			// Discarding the result is required: with a void handle, invokeExact must be called as
			// a statement to match type ()void.
			mh$.invokeExact(enc);
		} catch(Error | RuntimeException ex) {
			throw ex;
		} catch(Throwable ex$) {
			throw new AssertionError("should not reach here", ex$);
		}
	}

	private static class WebPAnimEncoderSetChunk {
		/**
		 * The fourcc argument is a pointer to characters, so it must reference native memory
		 * holding the chunk tag. The last int is copy_data, passed as a C int flag.
		 */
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
		// When copy_data is zero, the chunk_data buffer is not copied by this binding, so it must
		// outlive its use by the encoder. The Java side does nothing to keep it alive.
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
		/**
		 * The third pointer is a WebPData out-struct that native code fills in.
		 */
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
		// Whatever chunk_data receives refers to native memory, so it should be read only while
		// the encoder still exists.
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
		/**
		 * Both arguments are pointers: the encoder and the fourcc character buffer naming the
		 * chunk to remove.
		 */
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
		// The fourcc segment needs to stay valid only for the length of this call.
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
