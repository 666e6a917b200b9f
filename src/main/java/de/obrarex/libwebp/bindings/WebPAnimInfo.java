package de.obrarex.libwebp.bindings;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * {@snippet lang = c :
 * struct WebPAnimInfo {
 *     int canvas_width;
 *     int canvas_height;
 *     int loop_count;
 *     int bgcolor;
 *     int frame_count;
 *     int pad[4];
 * }
 * }
 */
public class WebPAnimInfo {

    /**
     * Static accessors only; instances carry no state, so every accessor takes the native struct
     * segment explicitly.
     */
    WebPAnimInfo() {
        // Should not be called directly
    }

    /**
     * Order and types must match the native struct; all offsets are derived from this layout, so
     * changes here shift every later field.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        WebP.C_INT.withName("canvas_width"),
        WebP.C_INT.withName("canvas_height"),
        WebP.C_INT.withName("loop_count"),
        WebP.C_INT.withName("bgcolor"),
        WebP.C_INT.withName("frame_count"),
        MemoryLayout.sequenceLayout(4, WebP.C_INT).withName("pad")
    ).withName("WebPAnimInfo");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final OfInt canvas_width$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("canvas_width"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int canvas_width
     * }
     */
    public static final OfInt canvas_width$layout() {
        return canvas_width$LAYOUT;
    }

    private static final long canvas_width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("canvas_width"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int canvas_width
     * }
     */
    public static final long canvas_width$offset() {
        return canvas_width$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int canvas_width
     * }
     */
    public static int canvas_width(MemorySegment struct) {
        // The struct segment must cover at least sizeof() bytes or the read throws out of bounds.
        return struct.get(canvas_width$LAYOUT, canvas_width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int canvas_width
     * }
     */
    public static void canvas_width(MemorySegment struct, int fieldValue) {
        struct.set(canvas_width$LAYOUT, canvas_width$OFFSET, fieldValue);
    }

    private static final OfInt canvas_height$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("canvas_height"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int canvas_height
     * }
     */
    public static final OfInt canvas_height$layout() {
        return canvas_height$LAYOUT;
    }

    private static final long canvas_height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("canvas_height"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int canvas_height
     * }
     */
    public static final long canvas_height$offset() {
        return canvas_height$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int canvas_height
     * }
     */
    public static int canvas_height(MemorySegment struct) {
        return struct.get(canvas_height$LAYOUT, canvas_height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int canvas_height
     * }
     */
    public static void canvas_height(MemorySegment struct, int fieldValue) {
        struct.set(canvas_height$LAYOUT, canvas_height$OFFSET, fieldValue);
    }

    private static final OfInt loop_count$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("loop_count"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int loop_count
     * }
     */
    public static final OfInt loop_count$layout() {
        return loop_count$LAYOUT;
    }

    private static final long loop_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("loop_count"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int loop_count
     * }
     */
    public static final long loop_count$offset() {
        return loop_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int loop_count
     * }
     */
    public static int loop_count(MemorySegment struct) {
        // Value is returned raw with no interpretation of special values.
        return struct.get(loop_count$LAYOUT, loop_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int loop_count
     * }
     */
    public static void loop_count(MemorySegment struct, int fieldValue) {
        struct.set(loop_count$LAYOUT, loop_count$OFFSET, fieldValue);
    }

    private static final OfInt bgcolor$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bgcolor"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int bgcolor
     * }
     */
    public static final OfInt bgcolor$layout() {
        return bgcolor$LAYOUT;
    }

    private static final long bgcolor$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bgcolor"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int bgcolor
     * }
     */
    public static final long bgcolor$offset() {
        return bgcolor$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int bgcolor
     * }
     */
    public static int bgcolor(MemorySegment struct) {
        // Read as a signed Java int, so a colour with the top bit set comes back negative.
        return struct.get(bgcolor$LAYOUT, bgcolor$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int bgcolor
     * }
     */
    public static void bgcolor(MemorySegment struct, int fieldValue) {
        struct.set(bgcolor$LAYOUT, bgcolor$OFFSET, fieldValue);
    }

    private static final OfInt frame_count$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("frame_count"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int frame_count
     * }
     */
    public static final OfInt frame_count$layout() {
        return frame_count$LAYOUT;
    }

    private static final long frame_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("frame_count"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int frame_count
     * }
     */
    public static final long frame_count$offset() {
        return frame_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int frame_count
     * }
     */
    public static int frame_count(MemorySegment struct) {
        return struct.get(frame_count$LAYOUT, frame_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int frame_count
     * }
     */
    public static void frame_count(MemorySegment struct, int fieldValue) {
        struct.set(frame_count$LAYOUT, frame_count$OFFSET, fieldValue);
    }

    /**
     * The cast holds because pad is declared as a sequence layout of four C ints.
     */
    private static final SequenceLayout pad$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pad"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int pad[4]
     * }
     */
    public static final SequenceLayout pad$layout() {
        return pad$LAYOUT;
    }

    private static final long pad$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pad"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int pad[4]
     * }
     */
    public static final long pad$offset() {
        return pad$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int pad[4]
     * }
     */
    public static MemorySegment pad(MemorySegment struct) {
        // View into the struct, not a copy; writes through it change the native pad array.
        return struct.asSlice(pad$OFFSET, pad$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int pad[4]
     * }
     */
    public static void pad(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly four ints from the start of fieldValue; a shorter source throws.
        MemorySegment.copy(fieldValue, 0L, struct, pad$OFFSET, pad$LAYOUT.byteSize());
    }

    /**
     * Non-final and returned directly, so a caller that modifies the array changes what every
     * later caller sees.
     */
    private static long[] pad$DIMS = { 4 };

    /**
     * Dimensions for array field:
     * {@snippet lang = c :
     * int pad[4]
     * }
     */
    public static long[] pad$dimensions() {
        return pad$DIMS;
    }

    /**
     * VarHandle for indexed field:
     * {@snippet lang = c :
     * int pad[4]
     * }
     */
    private static final VarHandle pad$ELEM_HANDLE = pad$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Getter for indexed field:
     * {@snippet lang = c :
     * int pad[4]
     * }
     */
    public static int pad(MemorySegment struct, long index0) {
        // An index outside 0..3 throws rather than reading past pad.
        return (int)pad$ELEM_HANDLE.get(struct, pad$OFFSET, index0);
    }

    /**
     * Setter for indexed field:
     * {@snippet lang = c :
     * int pad[4]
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
        // Unsized slice running to the end of array. For index 3 it starts at 3 * sizeof() bytes.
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
        // Size is elementCount * sizeof(); a negative count or an overflowing product is rejected
        // by sequenceLayout.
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
        // Gives a raw native address a bounded size and lifetime; the size is trusted as given, so
        // it must not exceed the real native allocation.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
