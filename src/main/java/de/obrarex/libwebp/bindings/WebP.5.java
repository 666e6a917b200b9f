package de.obrarex.libwebp.bindings;

import de.obrarex.libwebp.NativeLoader;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.Linker;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SymbolLookup;
import java.lang.invoke.MethodHandle;

/**
 * Static entry points for the native picture functions; each function has a private holder class
 * plus descriptor, handle and address accessors and a typed wrapper that performs the call.
 */
public class WebP extends WebP$shared {

    /**
     * Shared by every holder class below, so the native library is loaded once, when WebP itself
     * initializes, and every symbol is resolved from that same library.
     */
    static final SymbolLookup SYMBOL_LOOKUP = NativeLoader.symbolLookup();

    // Each holder class resolves its native symbol and builds its downcall handle on first use.
    private static class WebPPictureAlloc {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER
        );

        /**
         * findOrThrow throws NoSuchElementException when the loaded library does not export this
         * name; because the lookup sits in the holder's static initializer, the failure appears on
         * the first call to this binding and later calls get NoClassDefFoundError.
         */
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

    /**
     * Returns the native int result unchanged; no status is checked here, so the caller decides
     * what a zero or nonzero value means. The picture segment is passed as a raw pointer.
     */
    public static int WebPPictureAlloc(MemorySegment picture) {
        var mh$ = WebPPictureAlloc.HANDLE;
        try {
            // The trace runs before the call, so a logged call may still be followed by a crash or
            // exception inside native code.
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureAlloc", picture);
            }
            // invokeExact requires the call-site type to match the handle type exactly, so the
            // (int) cast and the MemorySegment argument type must stay as written; changing either
            // makes the call throw WrongMethodTypeException at run time instead of failing to
            // compile.
            return (int) mh$.invokeExact(picture);
        } catch (Error | RuntimeException ex) {
            // Errors and runtime exceptions pass through unwrapped so callers see the original
            // type, for example an IllegalArgumentException from the linker or an error raised
            // while the holder class initializes.
            throw ex;
        } catch (Throwable x) {
            // invokeExact is declared to throw Throwable, but a downcall only raises unchecked
            // exceptions or errors, which the previous clause rethrows unchanged; any checked
            // Throwable reaching here breaks that assumption and is wrapped instead of being
            // swallowed.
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

    /**
     * Uses a void descriptor, so invokeExact is called without a cast; adding a cast would change
     * the call-site type and fail the exact match.
     */
    public static void WebPPictureFree(MemorySegment picture) {
        var mh$ = WebPPictureFree.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureFree", picture);
            }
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

    /**
     * Argument order matters: src is passed first and dst second, matching the descriptor's two
     * pointer slots, and the wrapper neither checks nor swaps them.
     */
    public static int WebPPictureCopy(MemorySegment src, MemorySegment dst) {
        var mh$ = WebPPictureCopy.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureCopy", src, dst);
            }
            return (int) mh$.invokeExact(src, dst);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    /**
     * Ten arguments in this order: pointer, long long, pointer, long long, int, int, long long,
     * int, pointer, pointer. The Java wrapper uses long for each C long long and int for each C
     * int, and these widths must match for invokeExact.
     */
    private static class WebPPlaneDistortion {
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

    /**
     * Strides and x_step are passed as long to fit the C long long slots; passing an int
     * expression without widening would not match the handle type.
     */
    public static int WebPPlaneDistortion(MemorySegment src, long src_stride, MemorySegment ref, long ref_stride, int width, int height, long x_step, int type, MemorySegment distortion, MemorySegment result) {
        var mh$ = WebPPlaneDistortion.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPlaneDistortion", src, src_stride, ref, ref_stride, width, height, x_step, type, distortion, result);
            }
            return (int) mh$.invokeExact(src, src_stride, ref, ref_stride, width, height, x_step, type, distortion, result);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureDistortion {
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

    /**
     * The result segment is handed to native code as a pointer, so it must point to memory the
     * native side can write into for the duration of the call.
     */
    public static int WebPPictureDistortion(MemorySegment src, MemorySegment ref, int metric_type, MemorySegment result) {
        var mh$ = WebPPictureDistortion.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureDistortion", src, ref, metric_type, result);
            }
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

    /**
     * left, top, width and height are passed through unchecked; any bounds validation happens only
     * on the native side, reflected in the int result.
     */
    public static int WebPPictureCrop(MemorySegment picture, int left, int top, int width, int height) {
        var mh$ = WebPPictureCrop.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureCrop", picture, left, top, width, height);
            }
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

    /**
     * dst is the last argument here, after the four int coordinates, unlike the copy binding where
     * it follows src directly.
     */
    public static int WebPPictureView(MemorySegment src, int left, int top, int width, int height, MemorySegment dst) {
        var mh$ = WebPPictureView.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureView", src, left, top, width, height, dst);
            }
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
        var mh$ = WebPPictureIsView.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureIsView", picture);
            }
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

    /**
     * Width and height go to native code as plain C ints with no range check in Java.
     */
    public static int WebPPictureRescale(MemorySegment picture, int width, int height) {
        var mh$ = WebPPictureRescale.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureRescale", picture, width, height);
            }
            return (int) mh$.invokeExact(picture, width, height);
        } catch (Error | RuntimeException ex) {
            throw ex;
        } catch (Throwable x) {
            throw new AssertionError("should not reach here", x);
        }
    }

    private static class WebPPictureImportRGB {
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

    /**
     * The stride is a C int, so a row stride must fit in 32 bits; for example a 4000-pixel-wide
     * packed RGB row at 3 bytes per pixel gives a stride of 12000.
     */
    public static int WebPPictureImportRGB(MemorySegment picture, MemorySegment rgb, int rgb_stride) {
        var mh$ = WebPPictureImportRGB.HANDLE;
        try {
            if (TRACE_DOWNCALLS) {
                traceDowncall("WebPPictureImportRGB", picture, rgb, rgb_stride);
            }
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

    /**
     * For four-byte pixels the packed stride is width times 4, for example 1920 pixels give 7680
     * bytes per row.
     */
    public static int WebPPictureImportRGBA(MemorySegment picture, MemorySegment rgba, int rgba_stride) {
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
     * This holder only backs the descriptor accessor below; its address and handle are resolved
     * only if this class is initialized.
     */
    private static class WebPPictureARGBToYUVA {
        public static final FunctionDescriptor DESC = FunctionDescriptor.of(
                WebP.C_INT,
                WebP.C_POINTER,
                WebP.C_INT
        );

        public static final MemorySegment ADDR = WebP.SYMBOL_LOOKUP.findOrThrow("WebPPictureARGBToYUVA");

        public static final MethodHandle HANDLE = Linker.nativeLinker().downcallHandle(WebPPictureARGBToYUVA.ADDR, WebPPictureARGBToYUVA.DESC);
    }

    /**
     * Returning DESC initializes the holder class, which also performs the symbol lookup and
     * builds the downcall handle, so this accessor can fail when the symbol is missing.
     */
    public static FunctionDescriptor WebPPictureARGBToYUVA$descriptor() {
        return WebPPictureARGBToYUVA.DESC;
    }

}
