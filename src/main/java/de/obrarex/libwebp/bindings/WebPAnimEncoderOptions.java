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
 * struct WebPAnimEncoderOptions {
 *     struct WebPMuxAnimParams anim_params;
 *     int minimize_size;
 *     int kmin;
 *     int kmax;
 *     int allow_mixed;
 *     int verbose;
 *     int padding[4];
 * }
 * }
 */
public class WebPAnimEncoderOptions {

    /**
     * Static accessors only; instances carry no state, so every accessor takes the native struct
     * segment explicitly.
     */
    WebPAnimEncoderOptions() {
        // Should not be called directly
    }

    /**
     * Field order and types must match the native struct exactly, since every offset below is
     * derived from this layout; reordering or adding a field here shifts all later offsets.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        WebPMuxAnimParams.layout().withName("anim_params"),
        WebP.C_INT.withName("minimize_size"),
        WebP.C_INT.withName("kmin"),
        WebP.C_INT.withName("kmax"),
        WebP.C_INT.withName("allow_mixed"),
        WebP.C_INT.withName("verbose"),
        MemoryLayout.sequenceLayout(4, WebP.C_INT).withName("padding")
    ).withName("WebPAnimEncoderOptions");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds because anim_params is declared as a nested struct layout; changing it to a
     * non-group layout would make class initialization fail.
     */
    private static final GroupLayout anim_params$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("anim_params"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * struct WebPMuxAnimParams anim_params
     * }
     */
    public static final GroupLayout anim_params$layout() {
        return anim_params$LAYOUT;
    }

    /**
     * Offset is computed once from the layout, so it stays correct whatever size WebPMuxAnimParams
     * has.
     */
    private static final long anim_params$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("anim_params"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * struct WebPMuxAnimParams anim_params
     * }
     */
    public static final long anim_params$offset() {
        return anim_params$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * struct WebPMuxAnimParams anim_params
     * }
     */
    public static MemorySegment anim_params(MemorySegment struct) {
        // Returns a view, not a copy: writes to the slice change the enclosing struct and the
        // slice lives only as long as that segment.
        return struct.asSlice(anim_params$OFFSET, anim_params$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * struct WebPMuxAnimParams anim_params
     * }
     */
    public static void anim_params(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly the nested struct size from the start of fieldValue; a source shorter
        // than that throws instead of copying part.
        MemorySegment.copy(fieldValue, 0L, struct, anim_params$OFFSET, anim_params$LAYOUT.byteSize());
    }

    private static final OfInt minimize_size$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("minimize_size"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int minimize_size
     * }
     */
    public static final OfInt minimize_size$layout() {
        return minimize_size$LAYOUT;
    }

    private static final long minimize_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("minimize_size"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int minimize_size
     * }
     */
    public static final long minimize_size$offset() {
        return minimize_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int minimize_size
     * }
     */
    public static int minimize_size(MemorySegment struct) {
        // Reads a native int at the computed offset; the struct segment must be at least sizeof()
        // bytes or an out-of-bounds exception is thrown.
        return struct.get(minimize_size$LAYOUT, minimize_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int minimize_size
     * }
     */
    public static void minimize_size(MemorySegment struct, int fieldValue) {
        struct.set(minimize_size$LAYOUT, minimize_size$OFFSET, fieldValue);
    }

    /**
     * kmin and kmax are stored independently; nothing here keeps kmin at or below kmax.
     */
    private static final OfInt kmin$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("kmin"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int kmin
     * }
     */
    public static final OfInt kmin$layout() {
        return kmin$LAYOUT;
    }

    private static final long kmin$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("kmin"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int kmin
     * }
     */
    public static final long kmin$offset() {
        return kmin$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int kmin
     * }
     */
    public static int kmin(MemorySegment struct) {
        return struct.get(kmin$LAYOUT, kmin$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int kmin
     * }
     */
    public static void kmin(MemorySegment struct, int fieldValue) {
        struct.set(kmin$LAYOUT, kmin$OFFSET, fieldValue);
    }

    private static final OfInt kmax$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("kmax"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int kmax
     * }
     */
    public static final OfInt kmax$layout() {
        return kmax$LAYOUT;
    }

    private static final long kmax$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("kmax"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int kmax
     * }
     */
    public static final long kmax$offset() {
        return kmax$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int kmax
     * }
     */
    public static int kmax(MemorySegment struct) {
        return struct.get(kmax$LAYOUT, kmax$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int kmax
     * }
     */
    public static void kmax(MemorySegment struct, int fieldValue) {
        struct.set(kmax$LAYOUT, kmax$OFFSET, fieldValue);
    }

    private static final OfInt allow_mixed$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("allow_mixed"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int allow_mixed
     * }
     */
    public static final OfInt allow_mixed$layout() {
        return allow_mixed$LAYOUT;
    }

    private static final long allow_mixed$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("allow_mixed"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int allow_mixed
     * }
     */
    public static final long allow_mixed$offset() {
        return allow_mixed$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int allow_mixed
     * }
     */
    public static int allow_mixed(MemorySegment struct) {
        return struct.get(allow_mixed$LAYOUT, allow_mixed$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int allow_mixed
     * }
     */
    public static void allow_mixed(MemorySegment struct, int fieldValue) {
        struct.set(allow_mixed$LAYOUT, allow_mixed$OFFSET, fieldValue);
    }

    private static final OfInt verbose$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("verbose"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int verbose
     * }
     */
    public static final OfInt verbose$layout() {
        return verbose$LAYOUT;
    }

    private static final long verbose$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("verbose"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int verbose
     * }
     */
    public static final long verbose$offset() {
        return verbose$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int verbose
     * }
     */
    public static int verbose(MemorySegment struct) {
        return struct.get(verbose$LAYOUT, verbose$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int verbose
     * }
     */
    public static void verbose(MemorySegment struct, int fieldValue) {
        struct.set(verbose$LAYOUT, verbose$OFFSET, fieldValue);
    }

    /**
     * padding is a four-int array, so its byte size is 4 times the size of C_INT.
     */
    private static final SequenceLayout padding$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("padding"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int padding[4]
     * }
     */
    public static final SequenceLayout padding$layout() {
        return padding$LAYOUT;
    }

    private static final long padding$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("padding"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int padding[4]
     * }
     */
    public static final long padding$offset() {
        return padding$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int padding[4]
     * }
     */
    public static MemorySegment padding(MemorySegment struct) {
        // View into the struct, so writes through it land in the native padding array.
        return struct.asSlice(padding$OFFSET, padding$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int padding[4]
     * }
     */
    public static void padding(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, padding$OFFSET, padding$LAYOUT.byteSize());
    }

    /**
     * Non-final and returned directly, so a caller that modifies the array changes what every
     * later caller sees.
     */
    private static long[] padding$DIMS = { 4 };

    /**
     * Dimensions for array field:
     * {@snippet lang = c :
     * int padding[4]
     * }
     */
    public static long[] padding$dimensions() {
        return padding$DIMS;
    }

    /**
     * VarHandle for indexed field:
     * {@snippet lang = c :
     * int padding[4]
     * }
     */
    private static final VarHandle padding$ELEM_HANDLE = padding$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Getter for indexed field:
     * {@snippet lang = c :
     * int padding[4]
     * }
     */
    public static int padding(MemorySegment struct, long index0) {
        // Passing padding$OFFSET as base makes the handle address element index0 inside this
        // struct; an index outside 0..3 throws.
        return (int)padding$ELEM_HANDLE.get(struct, padding$OFFSET, index0);
    }

    /**
     * Setter for indexed field:
     * {@snippet lang = c :
     * int padding[4]
     * }
     */
    public static void padding(MemorySegment struct, long index0, int fieldValue) {
        padding$ELEM_HANDLE.set(struct, padding$OFFSET, index0, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // Unsized slice: the result runs to the end of array, not just one element. For index 2 it
        // starts at 2 * sizeof() bytes.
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
        // Allocation honours the layout alignment; whether the memory is zeroed depends on the
        // allocator.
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
        // Single-element form of the overload below.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // Gives a raw native address a bounded size and the given arena lifetime; the size is not
        // checked against real native memory, so a wrong elementCount permits out-of-range access.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
