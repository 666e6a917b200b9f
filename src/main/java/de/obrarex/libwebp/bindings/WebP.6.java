package de.obrarex.libwebp.bindings;

import de.obrarex.libwebp.NativeLoader;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Downcall bindings to the native WebP encode and demux functions, plus the integer constants
 * their arguments and results use.
 */
public class WebP extends WebP$shared {
    /**
     * Resolved once when this class initializes; every nested holder below looks its symbol up
     * through it, so a library that fails to load makes the first binding use fail.
     */
    static final SymbolLookup SYMBOL_LOOKUP = NativeLoader.symbolLookup();

    /**
     * Single-bit masks tested against the value WebPDemuxGetI returns for WEBP_FF_FORMAT_FLAGS;
     * bit 0 has no flag here.
     */
    private static final int ANIMATION_FLAG = (1 << 1);
    private static final int XMP_FLAG = (1 << 2);
    private static final int EXIF_FLAG = (1 << 3);
    private static final int ALPHA_FLAG = (1 << 4);
    private static final int ICCP_FLAG = (1 << 5);
    /**
     * Bits 1 through 5 set, bit 0 clear: 64 - 2 = 62, the OR of ANIMATION_FLAG through ICCP_FLAG
     * (2 | 4 | 8 | 16 | 32).
     */
    private static final int ALL_VALID_FLAGS = ((1 << 6)) - 2;

    /**
     * Values for a frame's dispose method and blend mode; NONE and BLEND are both 0, so a zeroed
     * frame record reads as "no dispose, blend".
     */
    private static final int WEBP_MUX_DISPOSE_NONE = 0;
    private static final int WEBP_MUX_DISPOSE_BACKGROUND = 1;
    private static final int WEBP_MUX_BLEND = 0;
    private static final int WEBP_MUX_NO_BLEND = 1;

    /**
     * Demux parse states written through WebPDemuxInternal's state pointer; only PARSE_ERROR is
     * negative, so "state < 0" tests for failure.
     */
    private static final int WEBP_DEMUX_PARSE_ERROR = -1;
    private static final int WEBP_DEMUX_PARSING_HEADER = 0;
    private static final int WEBP_DEMUX_PARSED_HEADER = 1;
    private static final int WEBP_DEMUX_DONE = 2;

    /**
     * Feature selectors passed as the second argument of WebPDemuxGetI; the numbering runs 0 to 5
     * without gaps.
     */
    private static final int WEBP_FF_FORMAT_FLAGS = 0;

    private static final int WEBP_FF_CANVAS_WIDTH = 1;
    private static final int WEBP_FF_CANVAS_HEIGHT = 2;
    private static final int WEBP_FF_LOOP_COUNT = 3;

    private static final int WEBP_FF_BACKGROUND_COLOR = 4;

    private static final int WEBP_FF_FRAME_COUNT = 5;

    /**
     * Holder class: descriptor, address and handle are built on first use of this binding only, so
     * a symbol missing from the library fails just the calls that need it.
     */
    private static class WebPPictureARGBToYUVA {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                C_INT,
                C_POINTER,
                C_INT);
        /**
         * findOrThrow throws if the symbol is absent; since this runs in a static initializer, the
         * error surfaces when the class initializes, and later uses of the holder fail as well.
         */
        public static final MemorySegment ADDR = SYMBOL_LOOKUP.findOrThrow("WebPPictureARGBToYUVA");
        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(ADDR, DESC);
    }

    public static MethodHandle WebPPictureARGBToYUVA$handle() {
        return WebPPictureARGBToYUVA.HANDLE;
    }

    public static MemorySegment WebPPictureARGBToYUVA$address() {
        return WebPPictureARGBToYUVA.ADDR;
    }

    /**
     * Passes the picture pointer and colorspace through unchanged and returns the native int
     * result.
     */
    public static int WebPPictureARGBToYUVA(MemorySegment picture, int colorspace) {
        var mh$ = WebPPictureARGBToYUVA.HANDLE;
        try {
            // Tracing runs before the native call, so a call that crashes the process still leaves
            // its arguments logged.
            if ((TRACE_DOWNCALLS)) {
                traceDowncall("WebPPictureARGBToYUVA", picture, colorspace);
            }
            // invokeExact needs the argument and return types to match the descriptor exactly; the
            // (int) cast is required, and changing a parameter type here without the descriptor
            // throws WrongMethodTypeException.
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

    /**
     * The float goes out as C_FLOAT, the third descriptor entry; a double argument would not match
     * invokeExact.
     */
    public static int WebPPictureARGBToYUVADithered(MemorySegment picture, int colorspace, float dithering) {
        var mh$ = WebPPictureARGBToYUVADithered.HANDLE;
        try {
            if ((TRACE_DOWNCALLS)) {
                traceDowncall("WebPPictureARGBToYUVADithered", picture, colorspace, dithering);
            }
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
        var mh$ = WebPPictureSharpARGBToYUVA.HANDLE;
        try {
            if ((TRACE_DOWNCALLS)) {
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
        var mh$ = WebPPictureSmartARGBToYUVA.HANDLE;
        try {
            if ((TRACE_DOWNCALLS)) {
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
        var mh$ = WebPPictureYUVAToARGB.HANDLE;
        try {
            if ((TRACE_DOWNCALLS)) {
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

    /**
     * Built with ofVoid, so the handle returns nothing and the result of invokeExact must not be
     * cast or used.
     */
    public static void WebPCleanupTransparentArea(MemorySegment picture) {
        var mh$ = WebPCleanupTransparentArea.HANDLE;
        try {
            if ((TRACE_DOWNCALLS)) {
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
        var mh$ = WebPPictureHasTransparency.HANDLE;
        try {
            if ((TRACE_DOWNCALLS)) {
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

    /**
     * background_rgb travels as a plain C int; this wrapper does not check its range.
     */
    public static void WebPBlendAlpha(MemorySegment picture, int background_rgb) {
        var mh$ = WebPBlendAlpha.HANDLE;
        try {
            if ((TRACE_DOWNCALLS)) {
                traceDowncall("WebPBlendAlpha", picture, background_rgb);
            }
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

    /**
     * Argument order is config, then picture, matching the descriptor; swapping them still
     * type-checks because both are MemorySegment.
     */
    public static int WebPEncode(MemorySegment config, MemorySegment picture) {
        var mh$ = WebPEncode.HANDLE;
        try {
            if ((TRACE_DOWNCALLS)) {
                traceDowncall("WebPEncode", config, picture);
            }
            return (int) mh$.invokeExact(config, picture);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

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

    public static int WEBP_MUX_DISPOSE_NONE() {
        return WEBP_MUX_DISPOSE_NONE;
    }

    public static int WEBP_MUX_DISPOSE_BACKGROUND() {
        return WEBP_MUX_DISPOSE_BACKGROUND;
    }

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

    /**
     * Takes no arguments; the int it returns is the value to pass as WebPDemuxInternal's version
     * argument.
     */
    public static int WebPGetDemuxVersion() {
        var mh$ = WebPGetDemuxVersion.HANDLE;
        try {
            if ((TRACE_DOWNCALLS)) {
                traceDowncall("WebPGetDemuxVersion");
            }
            return (int) mh$.invokeExact();
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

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

    /**
     * Returns the native pointer as a MemorySegment of size zero; it has to be reinterpreted
     * before reading through it, and it is what WebPDemuxDelete, WebPDemuxGetI and
     * WebPDemuxGetFrame take as dmux.
     */
    public static MemorySegment WebPDemuxInternal(MemorySegment data, int allow_partial, MemorySegment state, int version) {
        var mh$ = WebPDemuxInternal.HANDLE;
        try {
            if ((TRACE_DOWNCALLS)) {
                traceDowncall("WebPDemuxInternal", data, allow_partial, state, version);
            }
            // allow_partial and version go out as C ints; state is a pointer that the native side
            // may write one of the WEBP_DEMUX_* values into.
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

    /**
     * Releases a handle obtained from WebPDemuxInternal; the segment stays valid on the Java side
     * afterwards, so it must not be used again after this call.
     */
    public static void WebPDemuxDelete(MemorySegment dmux) {
        var mh$ = WebPDemuxDelete.HANDLE;
        try {
            if ((TRACE_DOWNCALLS)) {
                traceDowncall("WebPDemuxDelete", dmux);
            }
            mh$.invokeExact(dmux);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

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

    /**
     * feature should be one of the WEBP_FF_* selectors; for WEBP_FF_FORMAT_FLAGS the result is
     * tested against the *_FLAG masks.
     */
    public static int WebPDemuxGetI(MemorySegment dmux, int feature) {
        var mh$ = WebPDemuxGetI.HANDLE;
        try {
            if ((TRACE_DOWNCALLS)) {
                traceDowncall("WebPDemuxGetI", dmux, feature);
            }
            return (int) mh$.invokeExact(dmux, feature);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }

    /**
     * Descriptor for a call taking the demux pointer, an int frame number and an output pointer,
     * and returning an int.
     */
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

}
