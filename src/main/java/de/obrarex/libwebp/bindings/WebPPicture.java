package de.obrarex.libwebp.bindings;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct WebPPicture {
 *     int use_argb;
 *     int colorspace;
 *     int width;
 *     int height;
 *     uint8_t *y;
 *     uint8_t *u;
 *     uint8_t *v;
 *     int y_stride;
 *     int uv_stride;
 *     uint8_t *a;
 *     int a_stride;
 *     uint32_t pad1[2];
 *     uint32_t *argb;
 *     int argb_stride;
 *     uint32_t pad2[3];
 *     WebPWriterFunction writer;
 *     void *custom_ptr;
 *     int extra_info_type;
 *     uint8_t *extra_info;
 *     WebPAuxStats *stats;
 *     WebPEncodingError error_code;
 *     WebPProgressHook progress_hook;
 *     void *user_data;
 *     uint32_t pad3[3];
 *     uint8_t *pad4;
 *     uint8_t *pad5;
 *     uint32_t pad6[8];
 *     void *memory_;
 *     void *memory_argb_;
 *     void *pad7[2];
 * }
 * }
 */
public class WebPPicture {

    WebPPicture() {
        // Should not be called directly
    }

    /**
     * Field order and the explicit padding must match the native struct byte for byte, because
     * every offset below is derived from this layout. structLayout does not insert alignment
     * padding itself and rejects a member that sits misaligned. Each paddingLayout(4) therefore
     * lifts the next pointer from a 4-byte boundary to an 8-byte one. With 8-byte pointers the
     * offsets run: y at 16, a at 48, pad1 at 60, argb at 72, writer at 96, extra_info at 120,
     * progress_hook at 144, pad4 at 176, memory_ at 224, pad7 at 240, for 256 bytes in all.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        WebP.C_INT.withName("use_argb"),
        WebP.C_INT.withName("colorspace"),
        WebP.C_INT.withName("width"),
        WebP.C_INT.withName("height"),
        WebP.C_POINTER.withName("y"),
        WebP.C_POINTER.withName("u"),
        WebP.C_POINTER.withName("v"),
        WebP.C_INT.withName("y_stride"),
        WebP.C_INT.withName("uv_stride"),
        WebP.C_POINTER.withName("a"),
        WebP.C_INT.withName("a_stride"),
        MemoryLayout.sequenceLayout(2, WebP.C_INT).withName("pad1"),
        MemoryLayout.paddingLayout(4),
        WebP.C_POINTER.withName("argb"),
        WebP.C_INT.withName("argb_stride"),
        MemoryLayout.sequenceLayout(3, WebP.C_INT).withName("pad2"),
        WebP.C_POINTER.withName("writer"),
        WebP.C_POINTER.withName("custom_ptr"),
        WebP.C_INT.withName("extra_info_type"),
        MemoryLayout.paddingLayout(4),
        WebP.C_POINTER.withName("extra_info"),
        WebP.C_POINTER.withName("stats"),
        WebP.C_INT.withName("error_code"),
        MemoryLayout.paddingLayout(4),
        WebP.C_POINTER.withName("progress_hook"),
        WebP.C_POINTER.withName("user_data"),
        MemoryLayout.sequenceLayout(3, WebP.C_INT).withName("pad3"),
        MemoryLayout.paddingLayout(4),
        WebP.C_POINTER.withName("pad4"),
        WebP.C_POINTER.withName("pad5"),
        MemoryLayout.sequenceLayout(8, WebP.C_INT).withName("pad6"),
        WebP.C_POINTER.withName("memory_"),
        WebP.C_POINTER.withName("memory_argb_"),
        MemoryLayout.sequenceLayout(2, WebP.C_POINTER).withName("pad7")
    ).withName("WebPPicture");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // The same instance backs every field handle below, so an element added or removed here
        // shifts all the offsets that follow.
        return $LAYOUT;
    }

    /**
     * The cast holds only while the "use_argb" element stays a C_INT in the layout above. Renaming
     * the element makes select throw during class initialisation.
     */
    private static final ValueLayout.OfInt use_argb$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("use_argb"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int use_argb
     * }
     */
    public static final ValueLayout.OfInt use_argb$layout() {
        return use_argb$LAYOUT;
    }

    /**
     * This is computed once at class load. Reads and writes then use a fixed byte offset, 0 for
     * this first field, instead of a path lookup.
     */
    private static final long use_argb$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("use_argb"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int use_argb
     * }
     */
    public static final long use_argb$offset() {
        return use_argb$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int use_argb
     * }
     */
    public static int use_argb(MemorySegment struct) {
        // The segment must cover at least this offset plus 4 bytes and still be alive. Otherwise
        // the access throws instead of reading stray memory.
        return struct.get(use_argb$LAYOUT, use_argb$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int use_argb
     * }
     */
    public static void use_argb(MemorySegment struct, int fieldValue) {
        struct.set(use_argb$LAYOUT, use_argb$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt colorspace$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("colorspace"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int colorspace
     * }
     */
    public static final ValueLayout.OfInt colorspace$layout() {
        return colorspace$LAYOUT;
    }

    private static final long colorspace$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("colorspace"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int colorspace
     * }
     */
    public static final long colorspace$offset() {
        return colorspace$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int colorspace
     * }
     */
    public static int colorspace(MemorySegment struct) {
        return struct.get(colorspace$LAYOUT, colorspace$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int colorspace
     * }
     */
    public static void colorspace(MemorySegment struct, int fieldValue) {
        struct.set(colorspace$LAYOUT, colorspace$OFFSET, fieldValue);
    }

    /**
     * Width and height sit at offsets 8 and 12, directly after the two leading ints, with no
     * padding between them.
     */
    private static final ValueLayout.OfInt width$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static final ValueLayout.OfInt width$layout() {
        return width$LAYOUT;
    }

    private static final long width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static final long width$offset() {
        return width$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static int width(MemorySegment struct) {
        return struct.get(width$LAYOUT, width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static void width(MemorySegment struct, int fieldValue) {
        struct.set(width$LAYOUT, width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt height$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static final ValueLayout.OfInt height$layout() {
        return height$LAYOUT;
    }

    private static final long height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static final long height$offset() {
        return height$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static int height(MemorySegment struct) {
        return struct.get(height$LAYOUT, height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static void height(MemorySegment struct, int fieldValue) {
        struct.set(height$LAYOUT, height$OFFSET, fieldValue);
    }

    /**
     * The address layout carries no target layout here. A pointer read through it comes back as a
     * zero-length segment that needs reinterpret before its bytes can be read.
     */
    private static final AddressLayout y$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("y"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint8_t *y
     * }
     */
    public static final AddressLayout y$layout() {
        return y$LAYOUT;
    }

    private static final long y$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("y"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint8_t *y
     * }
     */
    public static final long y$offset() {
        return y$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint8_t *y
     * }
     */
    public static MemorySegment y(MemorySegment struct) {
        // A null native pointer comes back as a segment at address zero, not as a Java null.
        return struct.get(y$LAYOUT, y$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint8_t *y
     * }
     */
    public static void y(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored in the struct. The segment behind it must stay alive for as
        // long as native code may dereference the pointer.
        struct.set(y$LAYOUT, y$OFFSET, fieldValue);
    }

    private static final AddressLayout u$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("u"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint8_t *u
     * }
     */
    public static final AddressLayout u$layout() {
        return u$LAYOUT;
    }

    private static final long u$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("u"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint8_t *u
     * }
     */
    public static final long u$offset() {
        return u$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint8_t *u
     * }
     */
    public static MemorySegment u(MemorySegment struct) {
        return struct.get(u$LAYOUT, u$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint8_t *u
     * }
     */
    public static void u(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(u$LAYOUT, u$OFFSET, fieldValue);
    }

    private static final AddressLayout v$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("v"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint8_t *v
     * }
     */
    public static final AddressLayout v$layout() {
        return v$LAYOUT;
    }

    private static final long v$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("v"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint8_t *v
     * }
     */
    public static final long v$offset() {
        return v$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint8_t *v
     * }
     */
    public static MemorySegment v(MemorySegment struct) {
        return struct.get(v$LAYOUT, v$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint8_t *v
     * }
     */
    public static void v(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(v$LAYOUT, v$OFFSET, fieldValue);
    }

    /**
     * The two stride ints pack into offsets 40 and 44. With 8-byte pointers that leaves the
     * following pointer "a" aligned at 48 without extra padding.
     */
    private static final ValueLayout.OfInt y_stride$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("y_stride"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int y_stride
     * }
     */
    public static final ValueLayout.OfInt y_stride$layout() {
        return y_stride$LAYOUT;
    }

    private static final long y_stride$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("y_stride"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int y_stride
     * }
     */
    public static final long y_stride$offset() {
        return y_stride$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int y_stride
     * }
     */
    public static int y_stride(MemorySegment struct) {
        return struct.get(y_stride$LAYOUT, y_stride$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int y_stride
     * }
     */
    public static void y_stride(MemorySegment struct, int fieldValue) {
        struct.set(y_stride$LAYOUT, y_stride$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt uv_stride$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("uv_stride"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int uv_stride
     * }
     */
    public static final ValueLayout.OfInt uv_stride$layout() {
        return uv_stride$LAYOUT;
    }

    private static final long uv_stride$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("uv_stride"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int uv_stride
     * }
     */
    public static final long uv_stride$offset() {
        return uv_stride$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int uv_stride
     * }
     */
    public static int uv_stride(MemorySegment struct) {
        return struct.get(uv_stride$LAYOUT, uv_stride$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int uv_stride
     * }
     */
    public static void uv_stride(MemorySegment struct, int fieldValue) {
        struct.set(uv_stride$LAYOUT, uv_stride$OFFSET, fieldValue);
    }

    private static final AddressLayout a$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("a"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint8_t *a
     * }
     */
    public static final AddressLayout a$layout() {
        return a$LAYOUT;
    }

    private static final long a$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("a"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint8_t *a
     * }
     */
    public static final long a$offset() {
        return a$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint8_t *a
     * }
     */
    public static MemorySegment a(MemorySegment struct) {
        return struct.get(a$LAYOUT, a$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint8_t *a
     * }
     */
    public static void a(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(a$LAYOUT, a$OFFSET, fieldValue);
    }

    /**
     * a_stride ends at 60, and pad1 follows straight on from there.
     */
    private static final ValueLayout.OfInt a_stride$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("a_stride"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int a_stride
     * }
     */
    public static final ValueLayout.OfInt a_stride$layout() {
        return a_stride$LAYOUT;
    }

    private static final long a_stride$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("a_stride"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int a_stride
     * }
     */
    public static final long a_stride$offset() {
        return a_stride$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int a_stride
     * }
     */
    public static int a_stride(MemorySegment struct) {
        return struct.get(a_stride$LAYOUT, a_stride$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int a_stride
     * }
     */
    public static void a_stride(MemorySegment struct, int fieldValue) {
        struct.set(a_stride$LAYOUT, a_stride$OFFSET, fieldValue);
    }

    /**
     * pad1 is two 4-byte ints, covering 60 to 68. The 4-byte padding after it is not part of this
     * field, so byteSize here is 8.
     */
    private static final SequenceLayout pad1$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pad1"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t pad1[2]
     * }
     */
    public static final SequenceLayout pad1$layout() {
        return pad1$LAYOUT;
    }

    private static final long pad1$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pad1"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t pad1[2]
     * }
     */
    public static final long pad1$offset() {
        return pad1$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t pad1[2]
     * }
     */
    public static MemorySegment pad1(MemorySegment struct) {
        // This returns a view, not a copy. Writes to the returned slice change the struct itself.
        return struct.asSlice(pad1$OFFSET, pad1$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t pad1[2]
     * }
     */
    public static void pad1(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must hold at least 8 bytes from its start. Only the first byteSize bytes are
        // copied and anything beyond them is ignored.
        MemorySegment.copy(fieldValue, 0L, struct, pad1$OFFSET, pad1$LAYOUT.byteSize());
    }

    /**
     * The array describes the field's C dimensions, one entry per dimension. The same array
     * instance is returned to every caller.
     */
    private static long[] pad1$DIMS = { 2 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * uint32_t pad1[2]
     * }
     */
    public static long[] pad1$dimensions() {
        return pad1$DIMS;
    }
    /**
     * The handle takes the struct segment, a base byte offset and an element index, in that order,
     * as the indexed accessors below pass them.
     */
    private static final VarHandle pad1$ELEM_HANDLE = pad1$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * uint32_t pad1[2]
     * }
     */
    public static int pad1(MemorySegment struct, long index0) {
        // index0 must be 0 or 1. An out-of-range index falls outside the sequence layout and
        // throws rather than touching the next field.
        return (int)pad1$ELEM_HANDLE.get(struct, pad1$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * uint32_t pad1[2]
     * }
     */
    public static void pad1(MemorySegment struct, long index0, int fieldValue) {
        pad1$ELEM_HANDLE.set(struct, pad1$OFFSET, index0, fieldValue);
    }

    /**
     * The explicit padding before this pointer places argb at offset 72 instead of 68.
     */
    private static final AddressLayout argb$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("argb"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t *argb
     * }
     */
    public static final AddressLayout argb$layout() {
        return argb$LAYOUT;
    }

    private static final long argb$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("argb"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t *argb
     * }
     */
    public static final long argb$offset() {
        return argb$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t *argb
     * }
     */
    public static MemorySegment argb(MemorySegment struct) {
        return struct.get(argb$LAYOUT, argb$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t *argb
     * }
     */
    public static void argb(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(argb$LAYOUT, argb$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt argb_stride$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("argb_stride"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int argb_stride
     * }
     */
    public static final ValueLayout.OfInt argb_stride$layout() {
        return argb_stride$LAYOUT;
    }

    private static final long argb_stride$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("argb_stride"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int argb_stride
     * }
     */
    public static final long argb_stride$offset() {
        return argb_stride$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int argb_stride
     * }
     */
    public static int argb_stride(MemorySegment struct) {
        return struct.get(argb_stride$LAYOUT, argb_stride$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int argb_stride
     * }
     */
    public static void argb_stride(MemorySegment struct, int fieldValue) {
        struct.set(argb_stride$LAYOUT, argb_stride$OFFSET, fieldValue);
    }

    /**
     * pad2 is three ints, covering 84 to 96. That ends on an 8-byte boundary, so writer needs no
     * padding before it.
     */
    private static final SequenceLayout pad2$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pad2"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t pad2[3]
     * }
     */
    public static final SequenceLayout pad2$layout() {
        return pad2$LAYOUT;
    }

    private static final long pad2$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pad2"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t pad2[3]
     * }
     */
    public static final long pad2$offset() {
        return pad2$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t pad2[3]
     * }
     */
    public static MemorySegment pad2(MemorySegment struct) {
        return struct.asSlice(pad2$OFFSET, pad2$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t pad2[3]
     * }
     */
    public static void pad2(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, pad2$OFFSET, pad2$LAYOUT.byteSize());
    }

    private static long[] pad2$DIMS = { 3 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * uint32_t pad2[3]
     * }
     */
    public static long[] pad2$dimensions() {
        return pad2$DIMS;
    }
    private static final VarHandle pad2$ELEM_HANDLE = pad2$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * uint32_t pad2[3]
     * }
     */
    public static int pad2(MemorySegment struct, long index0) {
        return (int)pad2$ELEM_HANDLE.get(struct, pad2$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * uint32_t pad2[3]
     * }
     */
    public static void pad2(MemorySegment struct, long index0, int fieldValue) {
        pad2$ELEM_HANDLE.set(struct, pad2$OFFSET, index0, fieldValue);
    }

    /**
     * This is a function pointer. The value stored must be a native address, such as an upcall
     * stub, that outlives every native call which may invoke it.
     */
    private static final AddressLayout writer$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("writer"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * WebPWriterFunction writer
     * }
     */
    public static final AddressLayout writer$layout() {
        return writer$LAYOUT;
    }

    private static final long writer$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("writer"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * WebPWriterFunction writer
     * }
     */
    public static final long writer$offset() {
        return writer$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * WebPWriterFunction writer
     * }
     */
    public static MemorySegment writer(MemorySegment struct) {
        return struct.get(writer$LAYOUT, writer$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * WebPWriterFunction writer
     * }
     */
    public static void writer(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(writer$LAYOUT, writer$OFFSET, fieldValue);
    }

    /**
     * The value is passed through as an opaque address. Nothing in this binding reads or frees
     * what it points to.
     */
    private static final AddressLayout custom_ptr$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("custom_ptr"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *custom_ptr
     * }
     */
    public static final AddressLayout custom_ptr$layout() {
        return custom_ptr$LAYOUT;
    }

    private static final long custom_ptr$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("custom_ptr"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *custom_ptr
     * }
     */
    public static final long custom_ptr$offset() {
        return custom_ptr$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *custom_ptr
     * }
     */
    public static MemorySegment custom_ptr(MemorySegment struct) {
        return struct.get(custom_ptr$LAYOUT, custom_ptr$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *custom_ptr
     * }
     */
    public static void custom_ptr(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(custom_ptr$LAYOUT, custom_ptr$OFFSET, fieldValue);
    }

    /**
     * A 4-byte padding follows this int, so extra_info lands at 120 and not 116.
     */
    private static final ValueLayout.OfInt extra_info_type$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("extra_info_type"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int extra_info_type
     * }
     */
    public static final ValueLayout.OfInt extra_info_type$layout() {
        return extra_info_type$LAYOUT;
    }

    private static final long extra_info_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("extra_info_type"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int extra_info_type
     * }
     */
    public static final long extra_info_type$offset() {
        return extra_info_type$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int extra_info_type
     * }
     */
    public static int extra_info_type(MemorySegment struct) {
        return struct.get(extra_info_type$LAYOUT, extra_info_type$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int extra_info_type
     * }
     */
    public static void extra_info_type(MemorySegment struct, int fieldValue) {
        struct.set(extra_info_type$LAYOUT, extra_info_type$OFFSET, fieldValue);
    }

    private static final AddressLayout extra_info$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("extra_info"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint8_t *extra_info
     * }
     */
    public static final AddressLayout extra_info$layout() {
        return extra_info$LAYOUT;
    }

    private static final long extra_info$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("extra_info"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint8_t *extra_info
     * }
     */
    public static final long extra_info$offset() {
        return extra_info$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint8_t *extra_info
     * }
     */
    public static MemorySegment extra_info(MemorySegment struct) {
        return struct.get(extra_info$LAYOUT, extra_info$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint8_t *extra_info
     * }
     */
    public static void extra_info(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(extra_info$LAYOUT, extra_info$OFFSET, fieldValue);
    }

    private static final AddressLayout stats$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("stats"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * WebPAuxStats *stats
     * }
     */
    public static final AddressLayout stats$layout() {
        return stats$LAYOUT;
    }

    private static final long stats$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("stats"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * WebPAuxStats *stats
     * }
     */
    public static final long stats$offset() {
        return stats$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * WebPAuxStats *stats
     * }
     */
    public static MemorySegment stats(MemorySegment struct) {
        return struct.get(stats$LAYOUT, stats$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * WebPAuxStats *stats
     * }
     */
    public static void stats(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(stats$LAYOUT, stats$OFFSET, fieldValue);
    }

    /**
     * The C enum is read and written as a plain 4-byte int. Values are not checked against the
     * enum's members.
     */
    private static final ValueLayout.OfInt error_code$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("error_code"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * WebPEncodingError error_code
     * }
     */
    public static final ValueLayout.OfInt error_code$layout() {
        return error_code$LAYOUT;
    }

    private static final long error_code$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("error_code"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * WebPEncodingError error_code
     * }
     */
    public static final long error_code$offset() {
        return error_code$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * WebPEncodingError error_code
     * }
     */
    public static int error_code(MemorySegment struct) {
        // Native code writes this field, so reading it is only meaningful after a call has filled
        // it in.
        return struct.get(error_code$LAYOUT, error_code$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * WebPEncodingError error_code
     * }
     */
    public static void error_code(MemorySegment struct, int fieldValue) {
        struct.set(error_code$LAYOUT, error_code$OFFSET, fieldValue);
    }

    /**
     * This is another function pointer, with the same lifetime rule as writer: the stub must stay
     * valid while native code may call it.
     */
    private static final AddressLayout progress_hook$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("progress_hook"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * WebPProgressHook progress_hook
     * }
     */
    public static final AddressLayout progress_hook$layout() {
        return progress_hook$LAYOUT;
    }

    private static final long progress_hook$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("progress_hook"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * WebPProgressHook progress_hook
     * }
     */
    public static final long progress_hook$offset() {
        return progress_hook$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * WebPProgressHook progress_hook
     * }
     */
    public static MemorySegment progress_hook(MemorySegment struct) {
        return struct.get(progress_hook$LAYOUT, progress_hook$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * WebPProgressHook progress_hook
     * }
     */
    public static void progress_hook(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(progress_hook$LAYOUT, progress_hook$OFFSET, fieldValue);
    }

    private static final AddressLayout user_data$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("user_data"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *user_data
     * }
     */
    public static final AddressLayout user_data$layout() {
        return user_data$LAYOUT;
    }

    private static final long user_data$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("user_data"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *user_data
     * }
     */
    public static final long user_data$offset() {
        return user_data$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *user_data
     * }
     */
    public static MemorySegment user_data(MemorySegment struct) {
        return struct.get(user_data$LAYOUT, user_data$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *user_data
     * }
     */
    public static void user_data(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(user_data$LAYOUT, user_data$OFFSET, fieldValue);
    }

    /**
     * pad3 covers 160 to 172. The padding after it realigns pad4 to 176.
     */
    private static final SequenceLayout pad3$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pad3"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t pad3[3]
     * }
     */
    public static final SequenceLayout pad3$layout() {
        return pad3$LAYOUT;
    }

    private static final long pad3$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pad3"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t pad3[3]
     * }
     */
    public static final long pad3$offset() {
        return pad3$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t pad3[3]
     * }
     */
    public static MemorySegment pad3(MemorySegment struct) {
        return struct.asSlice(pad3$OFFSET, pad3$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t pad3[3]
     * }
     */
    public static void pad3(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, pad3$OFFSET, pad3$LAYOUT.byteSize());
    }

    private static long[] pad3$DIMS = { 3 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * uint32_t pad3[3]
     * }
     */
    public static long[] pad3$dimensions() {
        return pad3$DIMS;
    }
    private static final VarHandle pad3$ELEM_HANDLE = pad3$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * uint32_t pad3[3]
     * }
     */
    public static int pad3(MemorySegment struct, long index0) {
        return (int)pad3$ELEM_HANDLE.get(struct, pad3$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * uint32_t pad3[3]
     * }
     */
    public static void pad3(MemorySegment struct, long index0, int fieldValue) {
        pad3$ELEM_HANDLE.set(struct, pad3$OFFSET, index0, fieldValue);
    }

    /**
     * pad4 and pad5 are declared as pointers, and they take 8 bytes each in the layout, not 4.
     */
    private static final AddressLayout pad4$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pad4"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint8_t *pad4
     * }
     */
    public static final AddressLayout pad4$layout() {
        return pad4$LAYOUT;
    }

    private static final long pad4$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pad4"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint8_t *pad4
     * }
     */
    public static final long pad4$offset() {
        return pad4$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint8_t *pad4
     * }
     */
    public static MemorySegment pad4(MemorySegment struct) {
        return struct.get(pad4$LAYOUT, pad4$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint8_t *pad4
     * }
     */
    public static void pad4(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(pad4$LAYOUT, pad4$OFFSET, fieldValue);
    }

    private static final AddressLayout pad5$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pad5"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint8_t *pad5
     * }
     */
    public static final AddressLayout pad5$layout() {
        return pad5$LAYOUT;
    }

    private static final long pad5$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pad5"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint8_t *pad5
     * }
     */
    public static final long pad5$offset() {
        return pad5$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint8_t *pad5
     * }
     */
    public static MemorySegment pad5(MemorySegment struct) {
        return struct.get(pad5$LAYOUT, pad5$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint8_t *pad5
     * }
     */
    public static void pad5(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(pad5$LAYOUT, pad5$OFFSET, fieldValue);
    }

    /**
     * pad6 is eight ints, covering 192 to 224, so memory_ that follows needs no padding.
     */
    private static final SequenceLayout pad6$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pad6"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint32_t pad6[8]
     * }
     */
    public static final SequenceLayout pad6$layout() {
        return pad6$LAYOUT;
    }

    private static final long pad6$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pad6"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint32_t pad6[8]
     * }
     */
    public static final long pad6$offset() {
        return pad6$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint32_t pad6[8]
     * }
     */
    public static MemorySegment pad6(MemorySegment struct) {
        return struct.asSlice(pad6$OFFSET, pad6$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint32_t pad6[8]
     * }
     */
    public static void pad6(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, pad6$OFFSET, pad6$LAYOUT.byteSize());
    }

    private static long[] pad6$DIMS = { 8 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * uint32_t pad6[8]
     * }
     */
    public static long[] pad6$dimensions() {
        return pad6$DIMS;
    }
    private static final VarHandle pad6$ELEM_HANDLE = pad6$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * uint32_t pad6[8]
     * }
     */
    public static int pad6(MemorySegment struct, long index0) {
        return (int)pad6$ELEM_HANDLE.get(struct, pad6$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * uint32_t pad6[8]
     * }
     */
    public static void pad6(MemorySegment struct, long index0, int fieldValue) {
        pad6$ELEM_HANDLE.set(struct, pad6$OFFSET, index0, fieldValue);
    }

    /**
     * The Java names double the trailing underscore, as in memory__$LAYOUT, because the C field
     * name already ends in "_".
     */
    private static final AddressLayout memory__$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("memory_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *memory_
     * }
     */
    public static final AddressLayout memory_$layout() {
        return memory__$LAYOUT;
    }

    private static final long memory__$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("memory_"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *memory_
     * }
     */
    public static final long memory_$offset() {
        return memory__$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *memory_
     * }
     */
    public static MemorySegment memory_(MemorySegment struct) {
        return struct.get(memory__$LAYOUT, memory__$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *memory_
     * }
     */
    public static void memory_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(memory__$LAYOUT, memory__$OFFSET, fieldValue);
    }

    private static final AddressLayout memory_argb__$LAYOUT = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("memory_argb_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *memory_argb_
     * }
     */
    public static final AddressLayout memory_argb_$layout() {
        return memory_argb__$LAYOUT;
    }

    private static final long memory_argb__$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("memory_argb_"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *memory_argb_
     * }
     */
    public static final long memory_argb_$offset() {
        return memory_argb__$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *memory_argb_
     * }
     */
    public static MemorySegment memory_argb_(MemorySegment struct) {
        return struct.get(memory_argb__$LAYOUT, memory_argb__$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *memory_argb_
     * }
     */
    public static void memory_argb_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(memory_argb__$LAYOUT, memory_argb__$OFFSET, fieldValue);
    }

    /**
     * pad7 holds pointer-sized elements, so byteSize is twice the pointer size and not 2 * 4.
     */
    private static final SequenceLayout pad7$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pad7"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *pad7[2]
     * }
     */
    public static final SequenceLayout pad7$layout() {
        return pad7$LAYOUT;
    }

    private static final long pad7$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pad7"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *pad7[2]
     * }
     */
    public static final long pad7$offset() {
        return pad7$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *pad7[2]
     * }
     */
    public static MemorySegment pad7(MemorySegment struct) {
        return struct.asSlice(pad7$OFFSET, pad7$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *pad7[2]
     * }
     */
    public static void pad7(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, pad7$OFFSET, pad7$LAYOUT.byteSize());
    }

    private static long[] pad7$DIMS = { 2 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * void *pad7[2]
     * }
     */
    public static long[] pad7$dimensions() {
        return pad7$DIMS;
    }
    private static final VarHandle pad7$ELEM_HANDLE = pad7$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * void *pad7[2]
     * }
     */
    public static MemorySegment pad7(MemorySegment struct, long index0) {
        // The element is read through an address layout, so a stored null comes back as a segment
        // at address zero.
        return (MemorySegment)pad7$ELEM_HANDLE.get(struct, pad7$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * void *pad7[2]
     * }
     */
    public static void pad7(MemorySegment struct, long index0, MemorySegment fieldValue) {
        pad7$ELEM_HANDLE.set(struct, pad7$OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The index is not range-checked here. asSlice throws only when the resulting offset lies
        // beyond the array segment. For example, with a 256-byte struct, index 3 starts the slice
        // at byte 768 and runs to the array's end, not just one element.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // The allocation uses this layout's size and alignment. Whether the contents are zeroed
        // depends on the allocator passed in.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // elementCount of 0 yields an empty segment. A count whose byte total overflows a long
        // makes sequenceLayout throw.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This is the single-struct case of the method below, so the result spans exactly sizeof()
        // bytes.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The new size is trusted, not checked against the native allocation. The returned
        // segment's lifetime becomes that of arena, and cleanup runs when arena closes. A null
        // cleanup means no action runs on close.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
