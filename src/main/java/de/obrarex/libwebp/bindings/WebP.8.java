package de.obrarex.libwebp.bindings;

import de.obrarex.libwebp.NativeLoader;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Bindings for the {@code libwebp} native library.
 *
 * <p>
 * The {@code libwebp} symbols are looked up in {@link #SYMBOL_LOOKUP} and exposed as static
 * methods.
 * </p>
 */
public class WebP extends WebP$shared {

    /**
     * Resolved once, during class initialization; every nested holder below calls findOrThrow on
     * this lookup, so whatever library NativeLoader supplies has to export every symbol used here.
     */
    static final SymbolLookup SYMBOL_LOOKUP = NativeLoader.symbolLookup();

    // ---- Animation decoder: delete/dispose ----
    private static class WebPAnimDecoderDelete {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(C_POINTER);
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPAnimDecoderDelete");
        /**
         * The descriptor has to match the native signature exactly; a wrong argument or return
         * layout will not be caught at link time and corrupts the call at run time.
         */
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
        var mh$ = WebPAnimDecoderDelete.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPAnimDecoderDelete", dec);
            }
            // invokeExact requires the static call-site type to equal the handle type
            // (MemorySegment) -> void exactly. Adding a cast or changing the argument's declared
            // type throws WrongMethodTypeException.
            mh$.invokeExact(dec);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    // Mux error codes
    private static final int WEBP_MUX_OK = 1;
    /**
     * Zero means the requested chunk or frame is absent. A result of 0 is therefore not success,
     * unlike many C APIs.
     */
    private static final int WEBP_MUX_NOT_FOUND = 0;
    private static final int WEBP_MUX_INVALID_ARGUMENT = -1;
    private static final int WEBP_MUX_BAD_DATA = -2;
    private static final int WEBP_MUX_MEMORY_ERROR = -3;
    private static final int WEBP_MUX_NOT_ENOUGH_DATA = -4;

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

    // Chunk identifiers
    private static final int WEBP_CHUNK_VP8X = 0;
    private static final int WEBP_CHUNK_ICCP = 1;
    private static final int WEBP_CHUNK_ANIM = 2;
    private static final int WEBP_CHUNK_ANMF = 3;
    private static final int WEBP_CHUNK_DEPRECATED = 4;
    private static final int WEBP_CHUNK_ALPHA = 5;
    private static final int WEBP_CHUNK_IMAGE = 6;
    private static final int WEBP_CHUNK_EXIF = 7;
    private static final int WEBP_CHUNK_XMP = 8;
    /**
     * Ordinal 9; the only value above it is the WEBP_CHUNK_NIL terminator.
     */
    private static final int WEBP_CHUNK_UNKNOWN = 9;
    private static final int WEBP_CHUNK_NIL = 10;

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
        var mh$ = WebPGetMuxVersion.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPGetMuxVersion");
            }
            // The cast to int is required for invokeExact to see the return type int; without it
            // the call site type would be Object and the call would fail.
            return (int) mh$.invokeExact();
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPNewInternal {
        /**
         * The returned pointer is a zero-length MemorySegment. Before its contents can be read
         * from Java, it has to be reinterpreted to a size.
         */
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
        var mh$ = WebPNewInternal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPNewInternal", version);
            }
            // The cast to MemorySegment matches the C_POINTER return in DESC, which invokeExact
            // requires.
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
        /**
         * Argument order is pointer, int, int, and it has to match the Java parameter order
         * (bitstream, copy_data, version) one for one.
         */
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
        var mh$ = WebPMuxCreateInternal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxCreateInternal", bitstream, copy_data, version);
            }
            return (MemorySegment) mh$.invokeExact(bitstream, copy_data, version);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPMuxSetChunk {
        /**
         * Three pointers and then an int. The fourcc segment has to hold a NUL-terminated string
         * that native code can read.
         */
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
        var mh$ = WebPMuxSetChunk.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxSetChunk", mux, fourcc, chunk_data, copy_data);
            }
            return (int) mh$.invokeExact(mux, fourcc, chunk_data, copy_data);
        } catch(Error | RuntimeException ex) {
            throw ex;
        } catch(Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    private static class WebPMuxGetChunk {
        /**
         * The third pointer is an output struct that the native side fills. It must point to
         * writable memory of WebPData size.
         */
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
        var mh$ = WebPMuxGetChunk.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxGetChunk", mux, fourcc, chunk_data);
            }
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
        /**
         * The int index comes between the two pointers. Reordering the arguments here without
         * reordering the Java parameters breaks the exact invocation.
         */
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
        var mh$ = WebPMuxGetFrame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPMuxGetFrame", mux, index, frame);
            }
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

}
