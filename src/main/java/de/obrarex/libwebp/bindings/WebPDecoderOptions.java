/*
 * Mirrors the native WebPDecoderOptions struct, fourteen int members followed by a five-int array
 * named pad, as a foreign-memory layout with static accessors. For each int member a
 * ValueLayout.OfInt and a byte offset are picked out of the group layout once at class load, and
 * the getter and setter pass both to MemorySegment.get and set. The pad array gets slice and copy
 * accessors for the whole array plus an indexed VarHandle for single elements. The size helpers at
 * the end give allocation, array stride and reinterpretation in units of the whole struct.
 */
package de.obrarex.libwebp.bindings;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

public class WebPDecoderOptions {

    /**
     * Empty package-private constructor: there is no instance state, and all access goes through
     * the static methods with a struct segment.
     */
    WebPDecoderOptions() {
        // Should not be called directly
    }

    /**
     * Members are laid out in declaration order with no padding between them, so each offset is
     * the sum of the sizes before it; if WebP.C_INT is 4 bytes, bypass_filtering sits at 0,
     * alpha_dithering_strength at 52, pad at 56, and the whole struct is 76 bytes. Reordering or
     * inserting a member here moves every later offset, and the offset constants below follow
     * because they are derived from this layout.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        WebP.C_INT.withName("bypass_filtering"),
        WebP.C_INT.withName("no_fancy_upsampling"),
        WebP.C_INT.withName("use_cropping"),
        WebP.C_INT.withName("crop_left"),
        WebP.C_INT.withName("crop_top"),
        WebP.C_INT.withName("crop_width"),
        WebP.C_INT.withName("crop_height"),
        WebP.C_INT.withName("use_scaling"),
        WebP.C_INT.withName("scaled_width"),
        WebP.C_INT.withName("scaled_height"),
        WebP.C_INT.withName("use_threads"),
        WebP.C_INT.withName("dithering_strength"),
        WebP.C_INT.withName("flip"),
        WebP.C_INT.withName("alpha_dithering_strength"),
        MemoryLayout.sequenceLayout(5, WebP.C_INT).withName("pad")
    ).withName("WebPDecoderOptions");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast relies on the member having been declared with WebP.C_INT; select throws at class
     * load if the name matches no member of the group.
     */
    private static final ValueLayout.OfInt bypass_filtering$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("bypass_filtering"));

    public static final ValueLayout.OfInt bypass_filtering$layout() {
        return bypass_filtering$LAYOUT;
    }

    /**
     * Resolved once from the group layout; as the first member its offset is 0.
     */
    private static final long bypass_filtering$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bypass_filtering"));

    public static final long bypass_filtering$offset() {
        return bypass_filtering$OFFSET;
    }

    /**
     * Goes through the segment's bounds and alignment checks, so struct must reach at least this
     * offset plus the int's size and be aligned for the int layout.
     */
    public static int bypass_filtering(MemorySegment struct) {
        return struct.get(bypass_filtering$LAYOUT, bypass_filtering$OFFSET);
    }

    /**
     * Writes straight into the struct's memory; no range check is made, and any int is stored as
     * given.
     */
    public static void bypass_filtering(MemorySegment struct, int fieldValue) {
        struct.set(bypass_filtering$LAYOUT, bypass_filtering$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt no_fancy_upsampling$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("no_fancy_upsampling"));

    public static final ValueLayout.OfInt no_fancy_upsampling$layout() {
        return no_fancy_upsampling$LAYOUT;
    }

    private static final long no_fancy_upsampling$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("no_fancy_upsampling"));

    public static final long no_fancy_upsampling$offset() {
        return no_fancy_upsampling$OFFSET;
    }

    /**
     * Same pattern as bypass_filtering, one int further in, at byte 4 with a 4-byte int.
     */
    public static int no_fancy_upsampling(MemorySegment struct) {
        return struct.get(no_fancy_upsampling$LAYOUT, no_fancy_upsampling$OFFSET);
    }

    public static void no_fancy_upsampling(MemorySegment struct, int fieldValue) {
        struct.set(no_fancy_upsampling$LAYOUT, no_fancy_upsampling$OFFSET, fieldValue);
    }

    /**
     * use_cropping follows at byte 8 with a 4-byte int.
     */
    private static final ValueLayout.OfInt use_cropping$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("use_cropping"));

    public static final ValueLayout.OfInt use_cropping$layout() {
        return use_cropping$LAYOUT;
    }

    private static final long use_cropping$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("use_cropping"));

    public static final long use_cropping$offset() {
        return use_cropping$OFFSET;
    }

    public static int use_cropping(MemorySegment struct) {
        return struct.get(use_cropping$LAYOUT, use_cropping$OFFSET);
    }

    public static void use_cropping(MemorySegment struct, int fieldValue) {
        struct.set(use_cropping$LAYOUT, use_cropping$OFFSET, fieldValue);
    }

    /**
     * The four crop members crop_left, crop_top, crop_width and crop_height follow use_cropping
     * contiguously, at bytes 12, 16, 20 and 24 with a 4-byte int.
     */
    private static final ValueLayout.OfInt crop_left$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("crop_left"));

    public static final ValueLayout.OfInt crop_left$layout() {
        return crop_left$LAYOUT;
    }

    private static final long crop_left$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("crop_left"));

    public static final long crop_left$offset() {
        return crop_left$OFFSET;
    }

    public static int crop_left(MemorySegment struct) {
        return struct.get(crop_left$LAYOUT, crop_left$OFFSET);
    }

    public static void crop_left(MemorySegment struct, int fieldValue) {
        struct.set(crop_left$LAYOUT, crop_left$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt crop_top$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("crop_top"));

    public static final ValueLayout.OfInt crop_top$layout() {
        return crop_top$LAYOUT;
    }

    private static final long crop_top$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("crop_top"));

    public static final long crop_top$offset() {
        return crop_top$OFFSET;
    }

    public static int crop_top(MemorySegment struct) {
        return struct.get(crop_top$LAYOUT, crop_top$OFFSET);
    }

    public static void crop_top(MemorySegment struct, int fieldValue) {
        struct.set(crop_top$LAYOUT, crop_top$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt crop_width$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("crop_width"));

    public static final ValueLayout.OfInt crop_width$layout() {
        return crop_width$LAYOUT;
    }

    private static final long crop_width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("crop_width"));

    public static final long crop_width$offset() {
        return crop_width$OFFSET;
    }

    public static int crop_width(MemorySegment struct) {
        return struct.get(crop_width$LAYOUT, crop_width$OFFSET);
    }

    public static void crop_width(MemorySegment struct, int fieldValue) {
        struct.set(crop_width$LAYOUT, crop_width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt crop_height$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("crop_height"));

    public static final ValueLayout.OfInt crop_height$layout() {
        return crop_height$LAYOUT;
    }

    private static final long crop_height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("crop_height"));

    public static final long crop_height$offset() {
        return crop_height$OFFSET;
    }

    public static int crop_height(MemorySegment struct) {
        return struct.get(crop_height$LAYOUT, crop_height$OFFSET);
    }

    public static void crop_height(MemorySegment struct, int fieldValue) {
        struct.set(crop_height$LAYOUT, crop_height$OFFSET, fieldValue);
    }

    /**
     * use_scaling and the two scaled sizes that follow sit at bytes 28, 32 and 36 with a 4-byte
     * int.
     */
    private static final ValueLayout.OfInt use_scaling$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("use_scaling"));

    public static final ValueLayout.OfInt use_scaling$layout() {
        return use_scaling$LAYOUT;
    }

    private static final long use_scaling$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("use_scaling"));

    public static final long use_scaling$offset() {
        return use_scaling$OFFSET;
    }

    public static int use_scaling(MemorySegment struct) {
        return struct.get(use_scaling$LAYOUT, use_scaling$OFFSET);
    }

    public static void use_scaling(MemorySegment struct, int fieldValue) {
        struct.set(use_scaling$LAYOUT, use_scaling$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt scaled_width$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("scaled_width"));

    public static final ValueLayout.OfInt scaled_width$layout() {
        return scaled_width$LAYOUT;
    }

    private static final long scaled_width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("scaled_width"));

    public static final long scaled_width$offset() {
        return scaled_width$OFFSET;
    }

    public static int scaled_width(MemorySegment struct) {
        return struct.get(scaled_width$LAYOUT, scaled_width$OFFSET);
    }

    public static void scaled_width(MemorySegment struct, int fieldValue) {
        struct.set(scaled_width$LAYOUT, scaled_width$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt scaled_height$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("scaled_height"));

    public static final ValueLayout.OfInt scaled_height$layout() {
        return scaled_height$LAYOUT;
    }

    private static final long scaled_height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("scaled_height"));

    public static final long scaled_height$offset() {
        return scaled_height$OFFSET;
    }

    public static int scaled_height(MemorySegment struct) {
        return struct.get(scaled_height$LAYOUT, scaled_height$OFFSET);
    }

    public static void scaled_height(MemorySegment struct, int fieldValue) {
        struct.set(scaled_height$LAYOUT, scaled_height$OFFSET, fieldValue);
    }

    /**
     * use_threads sits at byte 40 with a 4-byte int.
     */
    private static final ValueLayout.OfInt use_threads$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("use_threads"));

    public static final ValueLayout.OfInt use_threads$layout() {
        return use_threads$LAYOUT;
    }

    private static final long use_threads$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("use_threads"));

    public static final long use_threads$offset() {
        return use_threads$OFFSET;
    }

    public static int use_threads(MemorySegment struct) {
        return struct.get(use_threads$LAYOUT, use_threads$OFFSET);
    }

    public static void use_threads(MemorySegment struct, int fieldValue) {
        struct.set(use_threads$LAYOUT, use_threads$OFFSET, fieldValue);
    }

    /**
     * dithering_strength sits at byte 44 with a 4-byte int.
     */
    private static final ValueLayout.OfInt dithering_strength$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("dithering_strength"));

    public static final ValueLayout.OfInt dithering_strength$layout() {
        return dithering_strength$LAYOUT;
    }

    private static final long dithering_strength$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("dithering_strength"));

    public static final long dithering_strength$offset() {
        return dithering_strength$OFFSET;
    }

    public static int dithering_strength(MemorySegment struct) {
        return struct.get(dithering_strength$LAYOUT, dithering_strength$OFFSET);
    }

    public static void dithering_strength(MemorySegment struct, int fieldValue) {
        struct.set(dithering_strength$LAYOUT, dithering_strength$OFFSET, fieldValue);
    }

    /**
     * flip sits at byte 48 with a 4-byte int.
     */
    private static final ValueLayout.OfInt flip$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("flip"));

    public static final ValueLayout.OfInt flip$layout() {
        return flip$LAYOUT;
    }

    private static final long flip$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("flip"));

    public static final long flip$offset() {
        return flip$OFFSET;
    }

    public static int flip(MemorySegment struct) {
        return struct.get(flip$LAYOUT, flip$OFFSET);
    }

    public static void flip(MemorySegment struct, int fieldValue) {
        struct.set(flip$LAYOUT, flip$OFFSET, fieldValue);
    }

    /**
     * alpha_dithering_strength is the last int member, at byte 52 with a 4-byte int, directly
     * before the pad array.
     */
    private static final ValueLayout.OfInt alpha_dithering_strength$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alpha_dithering_strength"));

    public static final ValueLayout.OfInt alpha_dithering_strength$layout() {
        return alpha_dithering_strength$LAYOUT;
    }

    private static final long alpha_dithering_strength$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("alpha_dithering_strength"));

    public static final long alpha_dithering_strength$offset() {
        return alpha_dithering_strength$OFFSET;
    }

    public static int alpha_dithering_strength(MemorySegment struct) {
        return struct.get(alpha_dithering_strength$LAYOUT, alpha_dithering_strength$OFFSET);
    }

    public static void alpha_dithering_strength(MemorySegment struct, int fieldValue) {
        struct.set(alpha_dithering_strength$LAYOUT, alpha_dithering_strength$OFFSET, fieldValue);
    }

    /**
     * pad is a sequence layout, so it is exposed as a SequenceLayout and a segment slice rather
     * than an int; its size is five ints, 20 bytes with a 4-byte int.
     */
    private static final SequenceLayout pad$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pad"));

    public static final SequenceLayout pad$layout() {
        return pad$LAYOUT;
    }

    private static final long pad$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pad"));

    public static final long pad$offset() {
        return pad$OFFSET;
    }

    /**
     * Returns a view of all five elements, so writing to it changes the struct.
     */
    public static MemorySegment pad(MemorySegment struct) {
        return struct.asSlice(pad$OFFSET, pad$LAYOUT.byteSize());
    }

    /**
     * Copies the full array size from the start of fieldValue, so fieldValue needs at least five
     * ints' worth of bytes.
     */
    public static void pad(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, pad$OFFSET, pad$LAYOUT.byteSize());
    }

    /**
     * Element count per dimension of pad, matching the 5 given to sequenceLayout above; the single
     * entry means pad is one-dimensional.
     */
    private static long[] pad$DIMS = { 5 };

    public static long[] pad$dimensions() {
        return pad$DIMS;
    }

    /**
     * The open sequenceElement path leaves the index as a free coordinate, so the handle takes the
     * segment, a base offset and the index; with pad$OFFSET as the base, index 3 reaches the int
     * at pad$OFFSET plus three ints, byte 68 with 4-byte ints.
     */
    private static final VarHandle pad$ELEM_HANDLE = pad$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());
    /**
     * Indices outside 0 to 4 are rejected by the handle's bounds check on the sequence instead of
     * reading past the array.
     */
    public static int pad(MemorySegment struct, long index0) {
        return (int)pad$ELEM_HANDLE.get(struct, pad$OFFSET, index0);
    }

    /**
     * Uses the same coordinates as the indexed getter, with the int value as the last argument.
     */
    public static void pad(MemorySegment struct, long index0, int fieldValue) {
        pad$ELEM_HANDLE.set(struct, pad$OFFSET, index0, fieldValue);
    }

    /**
     * Strides by whole structs: with a 4-byte int, index 2 starts at 2 * 76 = 152, and the slice
     * continues to the end of array.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * This is the stride used by asSlice, allocateArray and reinterpret, 76 bytes if WebP.C_INT is
     * 4 bytes.
     */
    public static long sizeof() {
        return layout().byteSize();
    }

    /**
     * The allocator receives the full layout, so the block has the struct's size and alignment.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * sequenceLayout rejects a negative count or one whose total size overflows, so those calls
     * throw before anything is allocated.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Shortcut for a single struct.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Resizes a raw address, such as a pointer returned by native code, to elementCount structs
     * and binds it to arena, with cleanup run when the arena closes; reinterpret is a restricted
     * method, so native access must be enabled.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
