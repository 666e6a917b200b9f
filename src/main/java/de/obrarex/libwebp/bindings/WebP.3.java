package de.obrarex.libwebp.bindings;

import de.obrarex.libwebp.NativeLoader;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Static downcall bindings to the native WebP library. Each native function gets a private holder
 * class with its descriptor, symbol address and method handle, plus three accessors and a wrapper
 * method. Because a holder is initialised only on first use, a symbol missing from the loaded
 * library fails only when that function is first touched, not when this class loads.
 */
public class WebP extends WebP$shared
{
	/**
	 * Resolved once when this class initialises. Every holder class below looks its symbol up
	 * here, so the loader must succeed before any binding can be used.
	 */
	static final SymbolLookup SYMBOL_LOOKUP = NativeLoader.symbolLookup();

	private static class WebPIDelete
	{
		public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
			C_POINTER
		);

		/**
		 * findOrThrow fails during holder initialisation if the symbol is absent. The JVM then
		 * reports the holder as unusable, and later calls fail with NoClassDefFoundError rather
		 * than retrying the lookup.
		 */
		public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPIDelete");

		/**
		 * The descriptor must match the native signature exactly. A wrong width or order is not
		 * detected here and corrupts arguments or the return value at call time.
		 */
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
	 * Takes the decoder pointer produced by WebPIDecode. After this call the pointer must not be
	 * passed to any other WebPI* wrapper.
	 */
	public static void WebPIDelete(MemorySegment idec)
	{
		var mh$ = WebPIDelete.HANDLE;
		try
		{
			// Tracing happens before the native call, so a crash inside native code still leaves
			// the call and its arguments in the trace.
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPIDelete", idec);
			}
			// invokeExact requires the static argument types to match the handle type exactly.
			// Passing, say, an int where a long is declared fails with WrongMethodTypeException
			// instead of converting.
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
		 * Returns a native int status. The size is passed as a 64-bit C_LONG_LONG, so data_size is
		 * a Java long and must not exceed the bytes readable from data.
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

	/**
	 * The int result is the native status code returned unchanged. Nothing here checks it or
	 * converts it into an exception, so callers must test it themselves.
	 */
	public static int WebPIAppend(MemorySegment idec, MemorySegment data, long data_size)
	{
		var mh$ = WebPIAppend.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPIAppend", idec, data, data_size);
			}
			// The (int) cast is part of the exact call-site type. Without it the call would not
			// match the handle's int return and would fail.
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

	/**
	 * Same signature and return handling as WebPIAppend. The two wrappers differ only in the
	 * native symbol they call.
	 */
	public static int WebPIUpdate(MemorySegment idec, MemorySegment data, long data_size)
	{
		var mh$ = WebPIUpdate.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPIUpdate", idec, data, data_size);
			}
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
		 * All six entries are pointers: one return plus five arguments. The last four arguments
		 * are out-parameters, so each must address writable memory sized for a C int.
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

	/**
	 * Returns the native pointer as a MemorySegment. A null result is passed back as is, and the
	 * segment carries no size, so the caller must reinterpret it with a computed length before
	 * reading pixels.
	 */
	public static MemorySegment WebPIDecGetRGB(MemorySegment idec, MemorySegment last_y, MemorySegment width, MemorySegment height, MemorySegment stride)
	{
		var mh$ = WebPIDecGetRGB.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPIDecGetRGB", idec, last_y, width, height, stride);
			}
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
		 * Eleven pointers: one return plus ten arguments, all of them out-parameters besides idec.
		 * The argument order must stay identical to the wrapper's parameter list.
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

	/**
	 * As with WebPIDecGetRGB, the returned segment is unsized, so its length must be derived from
	 * the returned height and stride before it is read.
	 */
	public static MemorySegment WebPIDecGetYUVA(MemorySegment idec, MemorySegment last_y, MemorySegment u, MemorySegment v, MemorySegment a, MemorySegment width, MemorySegment height, MemorySegment stride, MemorySegment uv_stride, MemorySegment a_stride)
	{
		var mh$ = WebPIDecGetYUVA.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPIDecGetYUVA", idec, last_y, u, v, a, width, height, stride, uv_stride, a_stride);
			}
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

	/**
	 * Every argument after idec is an out-pointer the native side writes through. The return value
	 * is passed back unchanged.
	 */
	public static MemorySegment WebPIDecodedArea(MemorySegment idec, MemorySegment left, MemorySegment top, MemorySegment width, MemorySegment height)
	{
		var mh$ = WebPIDecodedArea.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPIDecodedArea", idec, left, top, width, height);
			}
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
		 * The trailing C_INT carries the version value. It is supplied by the caller and forwarded
		 * untouched.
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

	/**
	 * features must point to memory laid out as the native struct expects. The int result is the
	 * native status and is not checked here.
	 */
	public static int WebPGetFeaturesInternal(MemorySegment data, long data_size, MemorySegment features, int version)
	{
		var mh$ = WebPGetFeaturesInternal.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPGetFeaturesInternal", data, data_size, features, version);
			}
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

	/**
	 * config is filled in by the native side. The caller supplies version, and this wrapper
	 * neither validates nor alters it.
	 */
	public static int WebPInitDecoderConfigInternal(MemorySegment config, int version)
	{
		var mh$ = WebPInitDecoderConfigInternal.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPInitDecoderConfigInternal", config, version);
			}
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
		var mh$ = WebPValidateDecoderConfig.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPValidateDecoderConfig", config);
			}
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

	/**
	 * A null result is returned as a NULL-address segment, not turned into an exception, so
	 * callers must check it before use.
	 */
	public static MemorySegment WebPIDecode(MemorySegment data, long data_size, MemorySegment config)
	{
		var mh$ = WebPIDecode.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPIDecode", data, data_size, config);
			}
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

	/**
	 * One-shot decode. The output goes into the buffers described by config, and the int status is
	 * returned unchanged.
	 */
	public static int WebPDecode(MemorySegment data, long data_size, MemorySegment config)
	{
		var mh$ = WebPDecode.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPDecode", data, data_size, config);
			}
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

	/**
	 * Takes no arguments. Even so, the first call initialises the holder and resolves the symbol,
	 * so a missing symbol surfaces here.
	 */
	public static int WebPGetEncoderVersion()
	{
		var mh$ = WebPGetEncoderVersion.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPGetEncoderVersion");
			}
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
		 * Returns a 64-bit size, read as a Java long. The last pointer is an out-parameter that
		 * receives the address of the output buffer.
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

	/**
	 * stride is the distance in bytes between row starts and is forwarded unchecked. For example,
	 * a 100-pixel-wide RGB image at 3 bytes per pixel needs a stride of at least 300. The returned
	 * long is the native size result, passed back as is.
	 */
	public static long WebPEncodeRGB(MemorySegment rgb, int width, int height, int stride, float quality_factor, MemorySegment output)
	{
		var mh$ = WebPEncodeRGB.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPEncodeRGB", rgb, width, height, stride, quality_factor, output);
			}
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
		var mh$ = WebPEncodeBGR.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPEncodeBGR", bgr, width, height, stride, quality_factor, output);
			}
			// The (long) cast has to match the C_LONG_LONG return in the descriptor exactly for
			// invokeExact to succeed.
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

	/**
	 * With 4 bytes per pixel, a 100-pixel-wide RGBA row needs a stride of at least 400 bytes.
	 * Apart from that, this wrapper behaves the same as the RGB and BGR variants.
	 */
	public static long WebPEncodeRGBA(MemorySegment rgba, int width, int height, int stride, float quality_factor, MemorySegment output)
	{
		var mh$ = WebPEncodeRGBA.HANDLE;
		try
		{
			if (WebP.TRACE_DOWNCALLS)
			{
				WebP.traceDowncall("WebPEncodeRGBA", rgba, width, height, stride, quality_factor, output);
			}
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
}
