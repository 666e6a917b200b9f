package de.obrarex.libwebp.bindings;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

import static de.obrarex.libwebp.bindings.WebP.*;
import static java.lang.foreign.MemoryLayout.PathElement.*;
import static java.lang.foreign.ValueLayout.*;

/**
 * Bindings for the native WebPIterator struct, which describes a frame of an animated WebP
 */
public class WebPIterator {

    WebPIterator() {
        // Should not be called directly
    }

    /**
     * Field order and sizes must match the native struct exactly, because every offset below is
     * computed from this layout. Adding, removing or reordering a member shifts all later offsets
     * and makes reads land on the wrong bytes. structLayout rejects a member whose offset is not a
     * multiple of its alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        C_INT.withName("frame_num"),
        C_INT.withName("num_frames"),
        C_INT.withName("x_offset"),
        C_INT.withName("y_offset"),
        C_INT.withName("width"),
        C_INT.withName("height"),
        C_INT.withName("duration"),
        C_INT.withName("dispose_method"),
        C_INT.withName("complete"),
        MemoryLayout.paddingLayout(4),
        WebPData.layout().withName("fragment"),
        C_INT.withName("has_alpha"),
        C_INT.withName("blend_method"),
        MemoryLayout.sequenceLayout(2, C_INT).withName("pad"),
        C_POINTER.withName("private_")
    ).withName("WebPIterator");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Each field layout and offset is resolved once when the class loads. A name here that does
     * not match a withName label fails class initialization rather than a later call.
     */
    private static final OfInt frame_num$LAYOUT = (OfInt) $LAYOUT.select(groupElement("frame_num"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int frame_num
     * }
     */
    public static final OfInt frame_num$layout() {
        return frame_num$LAYOUT;
    }

    /**
     * With the layout above, frame_num is at offset 0, num_frames at 4, and each following int 4
     * bytes further on, up to complete at 32.
     */
    private static final long frame_num$OFFSET = $LAYOUT.byteOffset(groupElement("frame_num"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int frame_num
     * }
     */
    public static final long frame_num$offset() {
        return frame_num$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int frame_num
     * }
     */
    public static int frame_num(MemorySegment struct) {
        // The segment must be at least offset plus 4 bytes long and still alive. Otherwise get
        // throws instead of reading past the struct.
        return struct.get(frame_num$LAYOUT, frame_num$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int frame_num
     * }
     */
    public static void frame_num(MemorySegment struct, int fieldValue) {
        struct.set(frame_num$LAYOUT, frame_num$OFFSET, fieldValue);
    }

    private static final OfInt num_frames$LAYOUT = (OfInt) $LAYOUT.select(groupElement("num_frames"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int num_frames
     * }
     */
    public static final OfInt num_frames$layout() {
        return num_frames$LAYOUT;
    }

    private static final long num_frames$OFFSET = $LAYOUT.byteOffset(groupElement("num_frames"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int num_frames
     * }
     */
    public static final long num_frames$offset() {
        return num_frames$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int num_frames
     * }
     */
    public static int num_frames(MemorySegment struct) {
        return struct.get(num_frames$LAYOUT, num_frames$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int num_frames
     * }
     */
    public static void num_frames(MemorySegment struct, int fieldValue) {
        struct.set(num_frames$LAYOUT, num_frames$OFFSET, fieldValue);
    }

    private static final OfInt x_offset$LAYOUT = (OfInt) $LAYOUT.select(groupElement("x_offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int x_offset
     * }
     */
    public static final OfInt x_offset$layout() {
        return x_offset$LAYOUT;
    }

    private static final long x_offset$OFFSET = $LAYOUT.byteOffset(groupElement("x_offset"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int x_offset
     * }
     */
    public static final long x_offset$offset() {
        return x_offset$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int x_offset
     * }
     */
    public static int x_offset(MemorySegment struct) {
        return struct.get(x_offset$LAYOUT, x_offset$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int x_offset
     * }
     */
    public static void x_offset(MemorySegment struct, int fieldValue) {
        struct.set(x_offset$LAYOUT, x_offset$OFFSET, fieldValue);
    }

    private static final OfInt y_offset$LAYOUT = (OfInt) $LAYOUT.select(groupElement("y_offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int y_offset
     * }
     */
    public static final OfInt y_offset$layout() {
        return y_offset$LAYOUT;
    }

    private static final long y_offset$OFFSET = $LAYOUT.byteOffset(groupElement("y_offset"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int y_offset
     * }
     */
    public static final long y_offset$offset() {
        return y_offset$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int y_offset
     * }
     */
    public static int y_offset(MemorySegment struct) {
        return struct.get(y_offset$LAYOUT, y_offset$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int y_offset
     * }
     */
    public static void y_offset(MemorySegment struct, int fieldValue) {
        struct.set(y_offset$LAYOUT, y_offset$OFFSET, fieldValue);
    }

    private static final OfInt width$LAYOUT = (OfInt) $LAYOUT.select(groupElement("width"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int width
     * }
     */
    public static final OfInt width$layout() {
        return width$LAYOUT;
    }

    private static final long width$OFFSET = $LAYOUT.byteOffset(groupElement("width"));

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

    private static final OfInt height$LAYOUT = (OfInt) $LAYOUT.select(groupElement("height"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int height
     * }
     */
    public static final OfInt height$layout() {
        return height$LAYOUT;
    }

    private static final long height$OFFSET = $LAYOUT.byteOffset(groupElement("height"));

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

    private static final OfInt duration$LAYOUT = (OfInt) $LAYOUT.select(groupElement("duration"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int duration
     * }
     */
    public static final OfInt duration$layout() {
        return duration$LAYOUT;
    }

    private static final long duration$OFFSET = $LAYOUT.byteOffset(groupElement("duration"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int duration
     * }
     */
    public static final long duration$offset() {
        return duration$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int duration
     * }
     */
    public static int duration(MemorySegment struct) {
        return struct.get(duration$LAYOUT, duration$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int duration
     * }
     */
    public static void duration(MemorySegment struct, int fieldValue) {
        struct.set(duration$LAYOUT, duration$OFFSET, fieldValue);
    }

    private static final OfInt dispose_method$LAYOUT = (OfInt) $LAYOUT.select(groupElement("dispose_method"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int dispose_method
     * }
     */
    public static final OfInt dispose_method$layout() {
        return dispose_method$LAYOUT;
    }

    private static final long dispose_method$OFFSET = $LAYOUT.byteOffset(groupElement("dispose_method"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int dispose_method
     * }
     */
    public static final long dispose_method$offset() {
        return dispose_method$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int dispose_method
     * }
     */
    public static int dispose_method(MemorySegment struct) {
        return struct.get(dispose_method$LAYOUT, dispose_method$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int dispose_method
     * }
     */
    public static void dispose_method(MemorySegment struct, int fieldValue) {
        struct.set(dispose_method$LAYOUT, dispose_method$OFFSET, fieldValue);
    }

    private static final OfInt complete$LAYOUT = (OfInt) $LAYOUT.select(groupElement("complete"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int complete
     * }
     */
    public static final OfInt complete$layout() {
        return complete$LAYOUT;
    }

    private static final long complete$OFFSET = $LAYOUT.byteOffset(groupElement("complete"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int complete
     * }
     */
    public static final long complete$offset() {
        return complete$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int complete
     * }
     */
    public static int complete(MemorySegment struct) {
        return struct.get(complete$LAYOUT, complete$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int complete
     * }
     */
    public static void complete(MemorySegment struct, int fieldValue) {
        struct.set(complete$LAYOUT, complete$OFFSET, fieldValue);
    }

    private static final GroupLayout fragment$LAYOUT = (GroupLayout) $LAYOUT.select(groupElement("fragment"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * WebPData fragment
     * }
     */
    public static final GroupLayout fragment$layout() {
        return fragment$LAYOUT;
    }

    /**
     * This is 40: nine 4-byte ints plus the 4 padding bytes.
     */
    private static final long fragment$OFFSET = $LAYOUT.byteOffset(groupElement("fragment"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * WebPData fragment
     * }
     */
    public static final long fragment$offset() {
        return fragment$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * WebPData fragment
     * }
     */
    public static MemorySegment fragment(MemorySegment struct) {
        // Returns a view over the struct's own memory, not a copy. Writes through it change this
        // struct, and it becomes unusable once the struct's arena is closed.
        return struct.asSlice(fragment$OFFSET, fragment$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * WebPData fragment
     * }
     */
    public static void fragment(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly fragment$LAYOUT.byteSize() bytes from the start of fieldValue. A source
        // shorter than that throws, and any bytes past that length are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, fragment$OFFSET, fragment$LAYOUT.byteSize());
    }

    private static final OfInt has_alpha$LAYOUT = (OfInt) $LAYOUT.select(groupElement("has_alpha"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int has_alpha
     * }
     */
    public static final OfInt has_alpha$layout() {
        return has_alpha$LAYOUT;
    }

    private static final long has_alpha$OFFSET = $LAYOUT.byteOffset(groupElement("has_alpha"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int has_alpha
     * }
     */
    public static final long has_alpha$offset() {
        return has_alpha$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int has_alpha
     * }
     */
    public static int has_alpha(MemorySegment struct) {
        return struct.get(has_alpha$LAYOUT, has_alpha$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int has_alpha
     * }
     */
    public static void has_alpha(MemorySegment struct, int fieldValue) {
        struct.set(has_alpha$LAYOUT, has_alpha$OFFSET, fieldValue);
    }

    private static final OfInt blend_method$LAYOUT = (OfInt) $LAYOUT.select(groupElement("blend_method"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int blend_method
     * }
     */
    public static final OfInt blend_method$layout() {
        return blend_method$LAYOUT;
    }

    private static final long blend_method$OFFSET = $LAYOUT.byteOffset(groupElement("blend_method"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int blend_method
     * }
     */
    public static final long blend_method$offset() {
        return blend_method$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int blend_method
     * }
     */
    public static int blend_method(MemorySegment struct) {
        return struct.get(blend_method$LAYOUT, blend_method$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int blend_method
     * }
     */
    public static void blend_method(MemorySegment struct, int fieldValue) {
        struct.set(blend_method$LAYOUT, blend_method$OFFSET, fieldValue);
    }

    private static final SequenceLayout pad$LAYOUT = (SequenceLayout) $LAYOUT.select(groupElement("pad"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int pad[2]
     * }
     */
    public static final SequenceLayout pad$layout() {
        return pad$LAYOUT;
    }

    private static final long pad$OFFSET = $LAYOUT.byteOffset(groupElement("pad"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int pad[2]
     * }
     */
    public static final long pad$offset() {
        return pad$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int pad[2]
     * }
     */
    public static MemorySegment pad(MemorySegment struct) {
        // This is a view into the struct, 8 bytes for the two ints, sharing its lifetime.
        return struct.asSlice(pad$OFFSET, pad$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int pad[2]
     * }
     */
    public static void pad(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, pad$OFFSET, pad$LAYOUT.byteSize());
    }

    /**
     * One entry per array dimension, here the single length 2 of pad.
     */
    private static long[] pad$DIMS = { 2 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * int pad[2]
     * }
     */
    public static long[] pad$dimensions() {
        return pad$DIMS;
    }

    /**
     * The handle takes the segment, a base offset and an element index. The base offset passed
     * below is pad$OFFSET, so index 1 reads the int 4 bytes after it.
     */
    private static final VarHandle pad$ELEM_HANDLE = pad$LAYOUT.varHandle(sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * int pad[2]
     * }
     */
    public static int pad(MemorySegment struct, long index0) {
        // index0 must be 0 or 1. Any other value is rejected by the sequence bounds check and
        // never reaches neighbouring fields.
        return (int)pad$ELEM_HANDLE.get(struct, pad$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * int pad[2]
     * }
     */
    public static void pad(MemorySegment struct, long index0, int fieldValue) {
        pad$ELEM_HANDLE.set(struct, pad$OFFSET, index0, fieldValue);
    }

    private static final AddressLayout private_$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("private_"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * void *private_
     * }
     */
    public static final AddressLayout private_$layout() {
        return private_$LAYOUT;
    }

    private static final long private_$OFFSET = $LAYOUT.byteOffset(groupElement("private_"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * void *private_
     * }
     */
    public static final long private_$offset() {
        return private_$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * void *private_
     * }
     */
    public static MemorySegment private_(MemorySegment struct) {
        // The returned segment has length zero. Reading through it needs reinterpret with a size
        // known from elsewhere.
        return struct.get(private_$LAYOUT, private_$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * void *private_
     * }
     */
    public static void private_(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(private_$LAYOUT, private_$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Only a start offset is given, so the slice runs to the end of array, not just one
        // element. Index 2 starts at 2 * sizeof(). A negative or past-the-end index throws.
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
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // elementCount must be non-negative, and its product with the struct size must fit in a
        // long. The sequence layout throws otherwise, before anything is allocated.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // reinterpret is a restricted method, so native access must be enabled for this module.
        // The size given here is taken on faith: if addr does not really point at elementCount
        // structs, accesses read foreign memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }

}
