package de.obrarex.libwebp.bindings;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemoryLayout.PathElement;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct WebPRGBABuffer {
 *     uint8_t *rgba;
 *     int stride;
 *     size_t size;
 * }
 * }
 */
public class WebPRGBABuffer {

    WebPRGBABuffer() {
        // Should not be called directly
    }

    /**
     * On the assumed 64-bit target the 4 explicit padding bytes after stride put size on an 8-byte
     * boundary: rgba takes 0..7, stride 8..11, padding 12..15 and size 16..23, 24 bytes in all.
     * Dropping the padding makes the layout fail alignment checks or differ from the C struct.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        WebP.C_POINTER.withName("rgba"),
        WebP.C_INT.withName("stride"),
        MemoryLayout.paddingLayout(4),
        WebP.C_LONG_LONG.withName("size")
    ).withName("WebPRGBABuffer");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout rgba$LAYOUT = (AddressLayout)$LAYOUT.select(PathElement.groupElement("rgba"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * uint8_t *rgba
     * }
     */
    public static final AddressLayout rgba$layout() {
        return rgba$LAYOUT;
    }

    private static final long rgba$OFFSET = $LAYOUT.byteOffset(PathElement.groupElement("rgba"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * uint8_t *rgba
     * }
     */
    public static final long rgba$offset() {
        return rgba$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * uint8_t *rgba
     * }
     */
    public static MemorySegment rgba(MemorySegment struct) {
        // The pointer comes back as a MemorySegment whose size is the address layout's target
        // size, usually zero bytes, so it must be reinterpreted to the buffer length, e.g. from
        // size, before the pixel bytes can be read.
        return struct.get(rgba$LAYOUT, rgba$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * uint8_t *rgba
     * }
     */
    public static void rgba(MemorySegment struct, MemorySegment fieldValue) {
        // Only the address is stored, so the memory behind fieldValue must outlive any native use
        // of this struct.
        struct.set(rgba$LAYOUT, rgba$OFFSET, fieldValue);
    }

    private static final OfInt stride$LAYOUT = (OfInt)$LAYOUT.select(PathElement.groupElement("stride"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int stride
     * }
     */
    public static final OfInt stride$layout() {
        return stride$LAYOUT;
    }

    private static final long stride$OFFSET = $LAYOUT.byteOffset(PathElement.groupElement("stride"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * int stride
     * }
     */
    public static final long stride$offset() {
        return stride$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * int stride
     * }
     */
    public static int stride(MemorySegment struct) {
        return struct.get(stride$LAYOUT, stride$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * int stride
     * }
     */
    public static void stride(MemorySegment struct, int fieldValue) {
        struct.set(stride$LAYOUT, stride$OFFSET, fieldValue);
    }

    /**
     * size_t is mapped to a signed Java long here, so values above Long.MAX_VALUE would read back
     * as negative numbers.
     */
    private static final OfLong size$LAYOUT = (OfLong)$LAYOUT.select(PathElement.groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * size_t size
     * }
     */
    public static final OfLong size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(PathElement.groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * size_t size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * size_t size
     * }
     */
    public static long size(MemorySegment struct) {
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * size_t size
     * }
     */
    public static void size(MemorySegment struct, long fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Element i starts at i * 24 bytes with the layout above; the slice runs to the end of
        // array rather than covering one element.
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
        // Native memory is not copied or checked; elementCount times 24 bytes must really exist at
        // addr, and cleanup runs when the given arena closes.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
