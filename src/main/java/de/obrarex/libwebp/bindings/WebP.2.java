package de.obrarex.libwebp.bindings;

import de.obrarex.libwebp.NativeLoader;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Downcall bindings for the native WebP library.
 */
public class WebP extends WebP$shared {
    /**
     * Each holder class below resolves its symbol through this lookup when it is initialized. This
     * field must be assigned before any holder runs, and the static initializer order of WebP
     * guarantees that.
     */
    static final SymbolLookup SYMBOL_LOOKUP = NativeLoader.symbolLookup();
    /**
     * These private constants repeat the values returned by the public MODE_ accessors further
     * down. The two sets must be kept equal by hand, because the accessors return literals rather
     * than these fields.
     */
    private static final int MODE_RGB = 0;
    private static final int MODE_RGBA = 1;
    private static final int MODE_BGR = 2;
    private static final int MODE_BGRA = 3;
    private static final int MODE_ARGB = 4;
    private static final int MODE_RGBA_4444 = 5;
    private static final int MODE_RGB_565 = 6;
    private static final int MODE_rgbA = 7;
    private static final int MODE_bgrA = 8;
    private static final int MODE_Argb = 9;
    private static final int MODE_rgbA_4444 = 10;
    private static final int MODE_YUV = 11;
    private static final int MODE_YUVA = 12;
    /**
     * MODE_LAST is one past the highest real mode (12), so the valid csp values run from 0 to 12.
     */
    private static final int MODE_LAST = 13;
    /**
     * These mirror the VP8_STATUS_ accessors below, which also return literals. A change made in
     * one place must be repeated in the other.
     */
    private static final int VP8_STATUS_OK = 0;
    private static final int VP8_STATUS_OUT_OF_MEMORY = 1;
    private static final int VP8_STATUS_INVALID_PARAM = 2;
    private static final int VP8_STATUS_BITSTREAM_ERROR = 3;
    private static final int VP8_STATUS_UNSUPPORTED_FEATURE = 4;
    private static final int VP8_STATUS_SUSPENDED = 5;
    private static final int VP8_STATUS_USER_ABORT = 6;
    private static final int VP8_STATUS_NOT_ENOUGH_DATA = 7;

    /**
     * This holder class defers symbol lookup and handle creation until its first use. Every other
     * holder class in this file follows the same pattern.
     */
    private static class WebPDecodeRGBAInto {
        /**
         * The first layout is the return type and the remaining five are the parameters, in call
         * order: data pointer, data size, output pointer, output size and stride.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_POINTER,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_POINTER,
            WebP.C_LONG_LONG,
            WebP.C_INT
        );

        /**
         * findOrThrow fails when the symbol is missing from the loaded library. Because this sits
         * in a holder class, that failure happens the first time this binding is touched, not when
         * WebP loads, so one missing symbol only breaks the functions that use it.
         */
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDecodeRGBAInto");

        /**
         * The handle is built from the DESC above, so its Java type is fixed by DESC's order.
         * C_LONG_LONG maps to long, C_INT to int and C_POINTER to MemorySegment. Reordering DESC
         * changes the type that invokeExact must match.
         */
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * Decodes `data` into the given output buffer as RGBA samples.
     */
    public static MemorySegment WebPDecodeRGBAInto(MemorySegment data, long data_size, MemorySegment output_buffer,
            long output_buffer_size, int output_stride) {
        var mh = WebPDecodeRGBAInto.HANDLE;
        try {
            // Tracing runs before the native call, so the arguments are logged even when the call
            // itself crashes or fails.
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPDecodeRGBAInto",
                        data, data_size, output_buffer, output_buffer_size, output_stride);
            }
            // invokeExact needs the call-site type to match the handle's type exactly: five
            // arguments of (MemorySegment, long, MemorySegment, long, int) and a MemorySegment
            // result. Dropping the cast or widening an argument makes it throw
            // WrongMethodTypeException at run time instead of failing to compile.
            return (MemorySegment)mh.invokeExact(data, data_size, output_buffer, output_buffer_size, output_stride);
        } catch (Error | RuntimeException e) {
            // Errors and unchecked exceptions are rethrown unchanged so the general Throwable
            // branch below does not wrap them into an AssertionError.
            throw e;
        } catch (Throwable t) {
            // Only checked exceptions reach this branch. A downcall of this shape raises none, so
            // getting here means the handle no longer matches its descriptor.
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
        var mh = WebPDecodeARGBInto.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPDecodeARGBInto",
                        data, data_size, output_buffer, output_buffer_size, output_stride);
            }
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
        var mh = WebPDecodeBGRAInto.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPDecodeBGRAInto",
                        data, data_size, output_buffer, output_buffer_size, output_stride);
            }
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
        var mh = WebPDecodeRGBInto.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPDecodeRGBInto",
                        data, data_size, output_buffer, output_buffer_size, output_stride);
            }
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
        var mh = WebPDecodeBGRInto.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPDecodeBGRInto",
                        data, data_size, output_buffer, output_buffer_size, output_stride);
            }
            return (MemorySegment)mh.invokeExact(data, data_size, output_buffer, output_buffer_size, output_stride);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class WebPDecodeYUVInto {
        /**
         * There are twelve layouts: the return pointer, then data and its size, then a pointer,
         * size and stride for each of the Y, U and V planes in that order.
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
        var mh = WebPDecodeYUVInto.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPDecodeYUVInto",
                        data, data_size, luma, luma_size, luma_stride, u, u_size, u_stride, v, v_size, v_stride);
            }
            // The argument order must follow DESC exactly: data, then the Y triple, then U, then
            // V. invokeExact only checks types, so two planes swapped by mistake still compile and
            // run.
            return (MemorySegment)mh.invokeExact(data, data_size, luma, luma_size, luma_stride, u, u_size, u_stride, v, v_size, v_stride);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    /**
     * The value is 0 and is kept in step with MODE_RGB above.
     */
    public static int MODE_RGB() {
        return 0;
    }

    public static int MODE_RGBA() {
        return 1;
    }

    public static int MODE_BGR() {
        return 2;
    }

    public static int MODE_BGRA() {
        return 3;
    }

    public static int MODE_ARGB() {
        return 4;
    }

    public static int MODE_RGBA_4444() {
        return 5;
    }

    public static int MODE_RGB_565() {
        return 6;
    }

    public static int MODE_rgbA() {
        return 7;
    }

    public static int MODE_bgrA() {
        return 8;
    }

    public static int MODE_Argb() {
        return 9;
    }

    public static int MODE_rgbA_4444() {
        return 10;
    }

    public static int MODE_YUV() {
        return 11;
    }

    public static int MODE_YUVA() {
        return 12;
    }

    /**
     * The value 13 is one past the highest real mode and is not itself a valid mode.
     */
    public static int MODE_LAST() {
        return 13;
    }

    private static class WebPInitDecBufferInternal {
        /**
         * The function returns a C int and takes a buffer pointer and an int version.
         */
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
        var mh = WebPInitDecBufferInternal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPInitDecBufferInternal", buffer, version);
            }
            // The cast to int is required for invokeExact because DESC declares a C_INT return.
            return (int)mh.invokeExact(buffer, version);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class WebPFreeDecBuffer {
        /**
         * ofVoid gives a handle with no return value, so the call below must not cast or assign
         * the result.
         */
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
        var mh = WebPFreeDecBuffer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPFreeDecBuffer", buffer);
            }
            // The call has no cast because the handle returns void; adding one would break the
            // exact type match.
            mh.invokeExact(buffer);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    /**
     * The value is 0 and is kept in step with VP8_STATUS_OK above.
     */
    public static int VP8_STATUS_OK() {
        return 0;
    }

    public static int VP8_STATUS_OUT_OF_MEMORY() {
        return 1;
    }

    public static int VP8_STATUS_INVALID_PARAM() {
        return 2;
    }

    public static int VP8_STATUS_BITSTREAM_ERROR() {
        return 3;
    }

    public static int VP8_STATUS_UNSUPPORTED_FEATURE() {
        return 4;
    }

    public static int VP8_STATUS_SUSPENDED() {
        return 5;
    }

    public static int VP8_STATUS_USER_ABORT() {
        return 6;
    }

    public static int VP8_STATUS_NOT_ENOUGH_DATA() {
        return 7;
    }

    private static class WebPINewDecoder {
        /**
         * The function takes one pointer and returns one pointer, so a MemorySegment goes in and a
         * MemorySegment comes out.
         */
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
        var mh = WebPINewDecoder.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPINewDecoder", output_buffer);
            }
            // The returned segment is the address as given by the native code. A null native
            // result arrives as an address of zero, not as a Java null.
            return (MemorySegment)mh.invokeExact(output_buffer);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class WebPINewRGB {
        /**
         * csp comes first as a C int, before the output buffer triple. It should be one of the
         * MODE_ values.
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
        var mh = WebPINewRGB.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPINewRGB", csp, output_buffer, output_buffer_size, output_stride);
            }
            // csp is passed straight through unchecked, so any range check against MODE_LAST is
            // left to the native side.
            return (MemorySegment)mh.invokeExact(csp, output_buffer, output_buffer_size, output_stride);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class WebPINewYUVA {
        /**
         * There are thirteen layouts: the return pointer, then a pointer, size and stride for each
         * of the Y, U, V and A planes, in that order.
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
        var mh = WebPINewYUVA.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPINewYUVA",
                        luma, luma_size, luma_stride, u, u_size, u_stride, v, v_size, v_stride, a, a_size, a_stride);
            }
            // The order here must match DESC plane by plane. Swapping two triples of the same type
            // gives no error from invokeExact.
            return (MemorySegment)mh.invokeExact(luma, luma_size, luma_stride, u, u_size, u_stride, v, v_size, v_stride, a, a_size, a_stride);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }

    private static class WebPINewYUV {
        /**
         * This is the same layout as WebPINewYUVA with the trailing alpha triple left out.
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
        var mh = WebPINewYUV.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall(
                        "WebPINewYUV",
                        luma, luma_size, luma_stride, u, u_size, u_stride, v, v_size, v_stride);
            }
            return (MemorySegment)mh.invokeExact(luma, luma_size, luma_stride, u, u_size, u_stride, v, v_size, v_stride);
        } catch (Error | RuntimeException e) {
            throw e;
        } catch (Throwable t) {
            throw new AssertionError("should not reach here", t);
        }
    }
}
