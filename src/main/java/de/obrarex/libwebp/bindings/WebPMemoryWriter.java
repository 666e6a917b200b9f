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
 * Bindings for the native WebPMemoryWriter struct
 */
public class WebPMemoryWriter {

    WebPMemoryWriter() {
        // Should not be called directly
    }

    /**
     * The layout must mirror the native struct field by field, since the offsets of size, max_size
     * and pad all derive from it.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        C_POINTER.withName("mem"),
        C_LONG_LONG.withName("size"),
        C_LONG_LONG.withName("max_size"),
        MemoryLayout.sequenceLayout(1, C_INT).withName("pad"),
        MemoryLayout.paddingLayout(4)
    ).withName("WebPMemoryWriter");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final AddressLayout mem$LAYOUT = (AddressLayout) $LAYOUT.select(groupElement("mem"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * unsigned char *mem
     * }
     */
    public static final AddressLayout mem$layout() {
        return mem$LAYOUT;
    }

    private static final long mem$OFFSET = $LAYOUT.byteOffset(groupElement("mem"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * unsigned char *mem
     * }
     */
    public static final long mem$offset() {
        return mem$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * unsigned char *mem
     * }
     */
    public static MemorySegment mem(MemorySegment struct) {
        // Yields a zero-length segment holding only the address. It must be reinterpreted with the
        // size field's value before the bytes can be read.
        return struct.get(mem$LAYOUT, mem$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * unsigned char *mem
     * }
     */
    public static void mem(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(mem$LAYOUT, mem$OFFSET, fieldValue);
    }

    private static final OfLong size$LAYOUT = (OfLong) $LAYOUT.select(groupElement("size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long long size
     * }
     */
    public static final OfLong size$layout() {
        return size$LAYOUT;
    }

    private static final long size$OFFSET = $LAYOUT.byteOffset(groupElement("size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long long size
     * }
     */
    public static final long size$offset() {
        return size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long long size
     * }
     */
    public static long size(MemorySegment struct) {
        // This is the raw long long from native memory; nothing here checks it against max_size or
        // against the real buffer length.
        return struct.get(size$LAYOUT, size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long long size
     * }
     */
    public static void size(MemorySegment struct, long fieldValue) {
        struct.set(size$LAYOUT, size$OFFSET, fieldValue);
    }

    private static final OfLong max_size$LAYOUT = (OfLong) $LAYOUT.select(groupElement("max_size"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * long long max_size
     * }
     */
    public static final OfLong max_size$layout() {
        return max_size$LAYOUT;
    }

    private static final long max_size$OFFSET = $LAYOUT.byteOffset(groupElement("max_size"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * long long max_size
     * }
     */
    public static final long max_size$offset() {
        return max_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * long long max_size
     * }
     */
    public static long max_size(MemorySegment struct) {
        return struct.get(max_size$LAYOUT, max_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * long long max_size
     * }
     */
    public static void max_size(MemorySegment struct, long fieldValue) {
        struct.set(max_size$LAYOUT, max_size$OFFSET, fieldValue);
    }

    private static final SequenceLayout pad$LAYOUT = (SequenceLayout) $LAYOUT.select(groupElement("pad"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * int pad[1]
     * }
     */
    public static final SequenceLayout pad$layout() {
        return pad$LAYOUT;
    }

    private static final long pad$OFFSET = $LAYOUT.byteOffset(groupElement("pad"));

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
        // The getter returns a 4-byte view into the struct, not a copy.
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
     * Only index 0 is valid, because the sequence has one element. Other indices throw.
     */
    private static final VarHandle pad$ELEM_HANDLE = pad$LAYOUT.varHandle(sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet lang=c :
     * int pad[1]
     * }
     */
    public static int pad(MemorySegment struct, long index0) {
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
        // The slice extends to the end of array. Index 1 begins one struct size in.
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
        // The size is trusted as given; a wrong elementCount lets later reads run beyond the real
        // native block.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }

}
