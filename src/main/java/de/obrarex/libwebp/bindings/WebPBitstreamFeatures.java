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
 * struct WebPBitstreamFeatures {
 *     int width;
 *     int height;
 *     int has_alpha;
 *     int has_animation;
 *     int format;
 *     int pad[5];
 * }
 * }
 */
public class WebPBitstreamFeatures {

    /**
     * Static accessors only; instances carry no state, so every accessor takes the native struct
     * segment explicitly.
     */
    WebPBitstreamFeatures() {
        // Should not be called directly
    }

    /**
     * Order and types must match the native struct: five ints, then a five-int pad, so pad starts
     * at 5 * C_INT size and the struct spans ten ints.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        WebP.C_INT.withName("width"),
        WebP.C_INT.withName("height"),
        WebP.C_INT.withName("has_alpha"),
        WebP.C_INT.withName("has_animation"),
        WebP.C_INT.withName("format"),
        MemoryLayout.sequenceLayout(5, WebP.C_INT).withName("pad")
    ).withName("WebPBitstreamFeatures");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final OfInt width$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int width
     * }
     */
    public static final OfInt width$layout() {
        return width$LAYOUT;
    }

    private static final long width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("width"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int width
     * }
     */
    public static final long width$offset() {
        return width$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int width
     * }
     */
    public static int width(MemorySegment struct) {
        // The struct segment must cover at least sizeof() bytes or the read throws out of bounds.
        return struct.get(width$LAYOUT, width$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int width
     * }
     */
    public static void width(MemorySegment struct, int fieldValue) {
        struct.set(width$LAYOUT, width$OFFSET, fieldValue);
    }

    private static final OfInt height$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int height
     * }
     */
    public static final OfInt height$layout() {
        return height$LAYOUT;
    }

    private static final long height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("height"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int height
     * }
     */
    public static final long height$offset() {
        return height$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int height
     * }
     */
    public static int height(MemorySegment struct) {
        return struct.get(height$LAYOUT, height$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int height
     * }
     */
    public static void height(MemorySegment struct, int fieldValue) {
        struct.set(height$LAYOUT, height$OFFSET, fieldValue);
    }

    private static final OfInt has_alpha$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("has_alpha"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int has_alpha
     * }
     */
    public static final OfInt has_alpha$layout() {
        return has_alpha$LAYOUT;
    }

    private static final long has_alpha$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("has_alpha"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int has_alpha
     * }
     */
    public static final long has_alpha$offset() {
        return has_alpha$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int has_alpha
     * }
     */
    public static int has_alpha(MemorySegment struct) {
        // Returned as a raw int; the native side uses it as a flag, with nonzero meaning true.
        return struct.get(has_alpha$LAYOUT, has_alpha$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int has_alpha
     * }
     */
    public static void has_alpha(MemorySegment struct, int fieldValue) {
        struct.set(has_alpha$LAYOUT, has_alpha$OFFSET, fieldValue);
    }

    private static final OfInt has_animation$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("has_animation"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int has_animation
     * }
     */
    public static final OfInt has_animation$layout() {
        return has_animation$LAYOUT;
    }

    private static final long has_animation$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("has_animation"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int has_animation
     * }
     */
    public static final long has_animation$offset() {
        return has_animation$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int has_animation
     * }
     */
    public static int has_animation(MemorySegment struct) {
        return struct.get(has_animation$LAYOUT, has_animation$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int has_animation
     * }
     */
    public static void has_animation(MemorySegment struct, int fieldValue) {
        struct.set(has_animation$LAYOUT, has_animation$OFFSET, fieldValue);
    }

    private static final OfInt format$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("format"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int format
     * }
     */
    public static final OfInt format$layout() {
        return format$LAYOUT;
    }

    private static final long format$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("format"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int format
     * }
     */
    public static final long format$offset() {
        return format$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int format
     * }
     */
    public static int format(MemorySegment struct) {
        // Returned as a raw int code, not mapped to any enum.
        return struct.get(format$LAYOUT, format$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int format
     * }
     */
    public static void format(MemorySegment struct, int fieldValue) {
        struct.set(format$LAYOUT, format$OFFSET, fieldValue);
    }

    /**
     * The cast holds because pad is declared as a sequence layout of five C ints.
     */
    private static final SequenceLayout pad$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pad"));

    /**
     * Layout for field:
     * {@snippet lang = c :
     * int pad[5]
     * }
     */
    public static final SequenceLayout pad$layout() {
        return pad$LAYOUT;
    }

    private static final long pad$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pad"));

    /**
     * Offset for field:
     * {@snippet lang = c :
     * int pad[5]
     * }
     */
    public static final long pad$offset() {
        return pad$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet lang = c :
     * int pad[5]
     * }
     */
    public static MemorySegment pad(MemorySegment struct) {
        // View into the struct, not a copy.
        return struct.asSlice(pad$OFFSET, pad$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang = c :
     * int pad[5]
     * }
     */
    public static void pad(MemorySegment struct, MemorySegment fieldValue) {
        // Copies exactly five ints from the start of fieldValue; a shorter source throws.
        MemorySegment.copy(fieldValue, 0L, struct, pad$OFFSET, pad$LAYOUT.byteSize());
    }

    /**
     * Non-final and returned directly, so a caller that modifies the array changes what every
     * later caller sees.
     */
    private static long[] pad$DIMS = { 5 };

    /**
     * Dimensions for array field:
     * {@snippet lang = c :
     * int pad[5]
     * }
     */
    public static long[] pad$dimensions() {
        return pad$DIMS;
    }

    /**
     * VarHandle for indexed field:
     * {@snippet lang = c :
     * int pad[5]
     * }
     */
    private static final VarHandle pad$ELEM_HANDLE = pad$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Getter for indexed field:
     * {@snippet lang = c :
     * int pad[5]
     * }
     */
    public static int pad(MemorySegment struct, long index0) {
        // An index outside 0..4 throws rather than reading past pad.
        return (int)pad$ELEM_HANDLE.get(struct, pad$OFFSET, index0);
    }

    /**
     * Setter for indexed field:
     * {@snippet lang = c :
     * int pad[5]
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
        // Unsized slice running to the end of array. For index 1 it starts at one sizeof() in.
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
