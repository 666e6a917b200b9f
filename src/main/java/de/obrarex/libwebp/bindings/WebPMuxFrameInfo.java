package de.obrarex.libwebp.bindings;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemoryLayout.PathElement;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct WebPMuxFrameInfo {
 *     WebPData bitstream;
 *     int x_offset;
 *     int y_offset;
 *     int duration;
 *     WebPChunkId id;
 *     enum WebPMuxAnimDispose dispose_method;
 *     enum WebPMuxAnimBlend blend_method;
 *     int pad[1];
 * }
 * }
 */
public class WebPMuxFrameInfo {

    /**
     * Instances are never created; every accessor is static and works on a MemorySegment that
     * holds the struct, so this constructor only blocks outside instantiation.
     */
    WebPMuxFrameInfo() {
        // Should not be called directly
    }

    /**
     * Field order and sizes must match the native struct exactly, because every offset below is
     * computed from this layout. The trailing 4-byte padding rounds the size up to a multiple of
     * the struct's alignment, so the elements of an array from allocateArray stay aligned.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        WebPData.layout().withName("bitstream"),
        WebP.C_INT.withName("x_offset"),
        WebP.C_INT.withName("y_offset"),
        WebP.C_INT.withName("duration"),
        WebP.C_INT.withName("id"),
        WebP.C_INT.withName("dispose_method"),
        WebP.C_INT.withName("blend_method"),
        MemoryLayout.sequenceLayout(1, WebP.C_INT).withName("pad"),
        MemoryLayout.paddingLayout(4)
    ).withName("WebPMuxFrameInfo");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Cast to GroupLayout because bitstream is itself a nested struct, not a scalar, so it is read
     * and written as a sub-segment rather than with get/set.
     */
    private static final GroupLayout bitstream$LAYOUT = (GroupLayout)$LAYOUT.select(PathElement.groupElement("bitstream"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * WebPData bitstream
     * }
     */
    public static final GroupLayout bitstream$layout() {
        return bitstream$LAYOUT;
    }

    private static final long bitstream$OFFSET = $LAYOUT.byteOffset(PathElement.groupElement("bitstream"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * WebPData bitstream
     * }
     */
    public static final long bitstream$offset() {
        return bitstream$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * WebPData bitstream
     * }
     */
    public static MemorySegment bitstream(MemorySegment struct) {
        // Returns a view into the same memory, not a copy, so writes through the returned segment
        // change this struct and it stays valid only as long as the struct's segment is alive.
        return struct.asSlice(bitstream$OFFSET, bitstream$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * WebPData bitstream
     * }
     */
    public static void bitstream(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the WebPData byte size from the start of fieldValue; a source shorter
        // than that fails with an out-of-bounds error instead of a partial copy.
        MemorySegment.copy(fieldValue, 0L, struct, bitstream$OFFSET, bitstream$LAYOUT.byteSize());
    }

    private static final OfInt x_offset$LAYOUT = (OfInt)$LAYOUT.select(PathElement.groupElement("x_offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int x_offset
     * }
     */
    public static final OfInt x_offset$layout() {
        return x_offset$LAYOUT;
    }

    private static final long x_offset$OFFSET = $LAYOUT.byteOffset(PathElement.groupElement("x_offset"));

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

    private static final OfInt y_offset$LAYOUT = (OfInt)$LAYOUT.select(PathElement.groupElement("y_offset"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int y_offset
     * }
     */
    public static final OfInt y_offset$layout() {
        return y_offset$LAYOUT;
    }

    private static final long y_offset$OFFSET = $LAYOUT.byteOffset(PathElement.groupElement("y_offset"));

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

    private static final OfInt duration$LAYOUT = (OfInt)$LAYOUT.select(PathElement.groupElement("duration"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int duration
     * }
     */
    public static final OfInt duration$layout() {
        return duration$LAYOUT;
    }

    private static final long duration$OFFSET = $LAYOUT.byteOffset(PathElement.groupElement("duration"));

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

    /**
     * The C field is an enum type, but it is stored as a plain int, so any int can be written here
     * and nothing checks it against the enum's constants.
     */
    private static final OfInt id$LAYOUT = (OfInt)$LAYOUT.select(PathElement.groupElement("id"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * WebPChunkId id
     * }
     */
    public static final OfInt id$layout() {
        return id$LAYOUT;
    }

    private static final long id$OFFSET = $LAYOUT.byteOffset(PathElement.groupElement("id"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * WebPChunkId id
     * }
     */
    public static final long id$offset() {
        return id$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * WebPChunkId id
     * }
     */
    public static int id(MemorySegment struct) {
        return struct.get(id$LAYOUT, id$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * WebPChunkId id
     * }
     */
    public static void id(MemorySegment struct, int fieldValue) {
        struct.set(id$LAYOUT, id$OFFSET, fieldValue);
    }

    /**
     * Like id, this holds an enum as an int; callers pass the numeric constant, and no value is
     * range-checked.
     */
    private static final OfInt dispose_method$LAYOUT = (OfInt)$LAYOUT.select(PathElement.groupElement("dispose_method"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * WebPMuxAnimDispose dispose_method
     * }
     */
    public static final OfInt dispose_method$layout() {
        return dispose_method$LAYOUT;
    }

    private static final long dispose_method$OFFSET = $LAYOUT.byteOffset(PathElement.groupElement("dispose_method"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * WebPMuxAnimDispose dispose_method
     * }
     */
    public static final long dispose_method$offset() {
        return dispose_method$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * WebPMuxAnimDispose dispose_method
     * }
     */
    public static int dispose_method(MemorySegment struct) {
        return struct.get(dispose_method$LAYOUT, dispose_method$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * WebPMuxAnimDispose dispose_method
     * }
     */
    public static void dispose_method(MemorySegment struct, int fieldValue) {
        struct.set(dispose_method$LAYOUT, dispose_method$OFFSET, fieldValue);
    }

    private static final OfInt blend_method$LAYOUT = (OfInt)$LAYOUT.select(PathElement.groupElement("blend_method"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * WebPMuxAnimBlend blend_method
     * }
     */
    public static final OfInt blend_method$layout() {
        return blend_method$LAYOUT;
    }

    private static final long blend_method$OFFSET = $LAYOUT.byteOffset(PathElement.groupElement("blend_method"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * WebPMuxAnimBlend blend_method
     * }
     */
    public static final long blend_method$offset() {
        return blend_method$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * WebPMuxAnimBlend blend_method
     * }
     */
    public static int blend_method(MemorySegment struct) {
        return struct.get(blend_method$LAYOUT, blend_method$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * WebPMuxAnimBlend blend_method
     * }
     */
    public static void blend_method(MemorySegment struct, int fieldValue) {
        struct.set(blend_method$LAYOUT, blend_method$OFFSET, fieldValue);
    }

    /**
     * pad is a one-element int array, so its layout is a SequenceLayout and it gets both a
     * whole-slice accessor and indexed accessors.
     */
    private static final SequenceLayout pad$LAYOUT = (SequenceLayout)$LAYOUT.select(PathElement.groupElement("pad"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int pad[1]
     * }
     */
    public static final SequenceLayout pad$layout() {
        return pad$LAYOUT;
    }

    private static final long pad$OFFSET = $LAYOUT.byteOffset(PathElement.groupElement("pad"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int pad[1]
     * }
     */
    public static final long pad$offset() {
        return pad$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int pad[1]
     * }
     */
    public static MemorySegment pad(MemorySegment struct) {
        return struct.asSlice(pad$OFFSET, pad$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int pad[1]
     * }
     */
    public static void pad(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, pad$OFFSET, pad$LAYOUT.byteSize());
    }

    /**
     * This array is not final and is handed out directly by pad$dimensions, so a caller that
     * changes it changes the value every later caller sees.
     */
    private static long[] pad$DIMS = { 1 };

    /**
     * Dimensions for array field:
     * {@snippet lang=c :
     * int pad[1]
     * }
     */
    public static long[] pad$dimensions() {
        return pad$DIMS;
    }

    /**
     * The handle takes the struct segment, a base offset and an element index; pad$OFFSET is
     * passed as the base so the index is counted from the start of pad.
     */
    private static final VarHandle pad$ELEM_HANDLE = pad$LAYOUT.varHandle(PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * int pad[1]
     * }
     */
    public static int pad(MemorySegment struct, long index0) {
        // The only valid index is 0; any other index is out of bounds for the one-element sequence
        // and fails.
        return (int)pad$ELEM_HANDLE.get(struct, pad$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet lang=c :
     * int pad[1]
     * }
     */
    public static void pad(MemorySegment struct, long index0, int fieldValue) {
        pad$ELEM_HANDLE.set(struct, pad$OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Element i starts at i * sizeof(). The slice runs to the end of array rather than
        // covering one struct, so later elements stay reachable through it.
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
        // The size is elementCount * sizeof(). A count so large that the product overflows is
        // rejected when the sequence layout is built, not when the allocation is made.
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
        // Only the size and lifetime are changed, no memory is copied; addr must really point to
        // at least elementCount structs, or later reads fall outside native memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
