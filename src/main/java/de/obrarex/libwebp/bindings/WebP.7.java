package de.obrarex.libwebp.bindings;

import de.obrarex.libwebp.NativeLoader;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Each native function is bound through its own nested holder class. Its DESC, ADDR and HANDLE are
 * built only when that function is first touched.
 */
public class WebP extends WebP$shared {
    /**
     * This is resolved once, when the class initialises. All ADDR lookups below go through it, so
     * a library that fails to load here makes every binding in this class unusable.
     */
    static final SymbolLookup SYMBOL_LOOKUP = NativeLoader.symbolLookup();

    /**
     * The holder is initialised lazily on first use. A symbol missing from the loaded library
     * therefore fails only when this function is first called, not when WebP loads. findOrThrow
     * raises NoSuchElementException, which surfaces wrapped in an ExceptionInInitializerError.
     */
    private static class WebPDemuxGetFrame {
        /**
         * The descriptor must match the native signature in order: int return, then pointer, int,
         * pointer. A mismatch is not detected by the linker and corrupts arguments or the return
         * value.
         */
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
            WebP.C_INT,
            WebP.C_POINTER,
            WebP.C_INT,
            WebP.C_POINTER
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPDemuxGetFrame");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    /**
     * This passes the iterator segment straight through to native code. The caller owns its memory
     * and must keep it alive and large enough for the native iterator struct for as long as the
     * iterator is used.
     */
    public static int WebPDemuxGetFrame(
        MemorySegment dmux,
        int frame_number,
        MemorySegment iter
    ) {
        var mh$ = WebPDemuxGetFrame.HANDLE;
        try {
            // Tracing happens before the call, so a trace line is emitted even when the native
            // call then crashes or fails.
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPDemuxGetFrame", dmux, frame_number, iter);
            }
            // invokeExact needs the call-site type to match the handle's type exactly:
            // (MemorySegment, int, MemorySegment)int here. Removing the (int) cast or widening an
            // argument type makes the call fail with WrongMethodTypeException at run time, not at
            // compile time.
            return (int)mh$.invokeExact(dmux, frame_number, iter);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            // invokeExact is declared to throw Throwable. Errors and runtime exceptions are
            // rethrown unchanged above, so only a checked exception could reach this point, and a
            // native downcall does not raise one.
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

    /**
     * This exposes the raw descriptor for callers that build their own handles.
     */
    public static FunctionDescriptor WebPDemuxNextFrame$descriptor() {
        return WebPDemuxNextFrame.DESC;
    }

    /**
     * The raw handle is exposed for direct invokeExact calls. Callers using it bypass the tracing
     * and the exception wrapping done by the wrapper method.
     */
    public static MethodHandle WebPDemuxNextFrame$handle() {
        return WebPDemuxNextFrame.HANDLE;
    }

    /**
     * This returns the resolved native symbol address, as found through SYMBOL_LOOKUP.
     */
    public static MemorySegment WebPDemuxNextFrame$address() {
        return WebPDemuxNextFrame.ADDR;
    }

    /**
     * The int result comes straight from native code; this wrapper adds no check and no
     * conversion.
     */
    public static int WebPDemuxNextFrame(MemorySegment iter) {
        var mh$ = WebPDemuxNextFrame.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPDemuxNextFrame", iter);
            }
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

    /**
     * This is a void descriptor. The handle returns nothing, so the call below must not cast its
     * result; adding a cast would change the exact type and break invokeExact.
     */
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

    /**
     * The iterator segment is handed to native code as is; the caller decides when this is called
     * and how many times.
     */
    public static void WebPDemuxReleaseIterator(MemorySegment iter) {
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

    /**
     * The second pointer carries the chunk identifier as native memory; it is not a Java string.
     * The caller must provide a segment in the layout native code reads.
     */
    private static class WebPDemuxGetChunk {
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

    /**
     * The chunk_number value is passed unchanged; this wrapper does no range check on it.
     */
    public static int WebPDemuxGetChunk(
        MemorySegment dmux,
        MemorySegment fourcc,
        int chunk_number,
        MemorySegment iter
    ) {
        var mh$ = WebPDemuxGetChunk.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPDemuxGetChunk", dmux, fourcc, chunk_number, iter);
            }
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

    /**
     * The Internal variant takes the ABI version explicitly. The value the caller passes is
     * forwarded unchanged and compared on the native side against the library's own version.
     */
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

    /**
     * The result is returned unchanged; the caller must inspect it before using options.
     */
    public static int WebPAnimDecoderOptionsInitInternal(MemorySegment options, int abi_version) {
        var mh$ = WebPAnimDecoderOptionsInitInternal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPAnimDecoderOptionsInitInternal", options, abi_version);
            }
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

    /**
     * The returned pointer segment is zero-length as produced by the linker. Reading through it
     * needs reinterpret. A NULL result shows up as a segment at address 0, not as Java null, so
     * callers must compare it with MemorySegment.NULL.
     */
    public static MemorySegment WebPAnimDecoderNewInternal(
        MemorySegment data,
        MemorySegment options,
        int abi_version
    ) {
        var mh$ = WebPAnimDecoderNewInternal.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPAnimDecoderNewInternal", data, options, abi_version);
            }
            // The cast to MemorySegment is required for invokeExact, because the descriptor's
            // return type is a pointer.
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

    /**
     * buf and timestamp are out-parameters. Native code writes through them, so both must be
     * writable segments the caller owns.
     */
    public static int WebPAnimDecoderGetNext(
        MemorySegment dec,
        MemorySegment buf,
        MemorySegment timestamp
    ) {
        var mh$ = WebPAnimDecoderGetNext.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPAnimDecoderGetNext", dec, buf, timestamp);
            }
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

    /**
     * The int is returned raw; the caller decides how to read it as a truth value.
     */
    public static int WebPAnimDecoderHasMoreFrames(MemorySegment dec) {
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

    /**
     * The returned pointer is a zero-length segment that refers to memory reached through dec.
     * Whether it stays valid after dec is deleted depends on native code, so callers should not
     * use it after deleting dec.
     */
    public static MemorySegment WebPAnimDecoderGetDemuxer(MemorySegment dec) {
        var mh$ = WebPAnimDecoderGetDemuxer.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPAnimDecoderGetDemuxer", dec);
            }
            return (MemorySegment)mh$.invokeExact(dec);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Only the holder is declared for this function; callers in this class reach it through
     * WebPAnimDecoderDelete.HANDLE directly.
     */
    private static class WebPAnimDecoderDelete {
        public static final FunctionDescriptor DESC = FunctionDescriptor.ofVoid(
            WebP.C_POINTER
        );
        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPAnimDecoderDelete");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }
}
