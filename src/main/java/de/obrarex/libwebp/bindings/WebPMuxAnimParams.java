package de.obrarex.libwebp.bindings;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

import static de.obrarex.libwebp.bindings.WebP.*;
import static java.lang.foreign.MemoryLayout.PathElement.*;
import static java.lang.foreign.ValueLayout.*;

/**
 * Two ints with no padding, so bgcolor is at offset 0, loop_count at offset 4, and an element is 8
 * bytes. Keep this order in step with the native struct.
 */
public class WebPMuxAnimParams {

    WebPMuxAnimParams() {
        // Should not be called directly
    }

    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        C_INT.withName("bgcolor"),
        C_INT.withName("loop_count")
    ).withName("WebPMuxAnimParams");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * Resolved once at class load; a mismatched field name fails initialization of the class.
     */
    private static final OfInt bgcolor$LAYOUT = (OfInt) $LAYOUT.select(groupElement("bgcolor"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int bgcolor
     * }
     */
    public static final OfInt bgcolor$layout() {
        return bgcolor$LAYOUT;
    }

    private static final long bgcolor$OFFSET = $LAYOUT.byteOffset(groupElement("bgcolor"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int bgcolor
     * }
     */
    public static final long bgcolor$offset() {
        return bgcolor$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int bgcolor
     * }
     */
    public static int bgcolor(MemorySegment struct) {
        // The segment must cover at least 4 bytes from offset 0 and still be alive, or get throws.
        return struct.get(bgcolor$LAYOUT, bgcolor$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int bgcolor
     * }
     */
    public static void bgcolor(MemorySegment struct, int fieldValue) {
        struct.set(bgcolor$LAYOUT, bgcolor$OFFSET, fieldValue);
    }

    private static final OfInt loop_count$LAYOUT = (OfInt) $LAYOUT.select(groupElement("loop_count"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int loop_count
     * }
     */
    public static final OfInt loop_count$layout() {
        return loop_count$LAYOUT;
    }

    private static final long loop_count$OFFSET = $LAYOUT.byteOffset(groupElement("loop_count"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int loop_count
     * }
     */
    public static final long loop_count$offset() {
        return loop_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int loop_count
     * }
     */
    public static int loop_count(MemorySegment struct) {
        // Reads the 4 bytes at offset 4; a segment shorter than 8 bytes throws here.
        return struct.get(loop_count$LAYOUT, loop_count$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int loop_count
     * }
     */
    public static void loop_count(MemorySegment struct, int fieldValue) {
        struct.set(loop_count$LAYOUT, loop_count$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With an 8-byte element, index 3 starts at byte 24, and the slice runs to the end of
        // array.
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
        // A negative elementCount, or one whose product with 8 overflows a long, makes
        // sequenceLayout throw before allocation.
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
        // A restricted call that needs native access enabled. The new size is 8 * elementCount
        // bytes, and nothing checks that this memory really exists.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }

}
