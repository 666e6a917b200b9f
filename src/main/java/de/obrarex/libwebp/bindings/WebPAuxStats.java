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

public class WebPAuxStats
{
    /**
     * Instances are never created; every accessor is static and works on a MemorySegment that
     * holds the struct.
     */
    WebPAuxStats() {
        // Should not be called directly
    }

    /**
     * Field order and sizes must match the native struct exactly, since every offset below is
     * derived from this layout; inserting, removing or reordering an entry shifts the offset of
     * every later field. Assuming WebP.C_INT and WebP.C_FLOAT are 4 bytes each, the 108 four-byte
     * elements make the struct 432 bytes, so allocate, sizeof and array strides all depend on this
     * count.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        WebP.C_INT.withName("coded_size"),
        MemoryLayout.sequenceLayout(5, WebP.C_FLOAT).withName("PSNR"),
        MemoryLayout.sequenceLayout(3, WebP.C_INT).withName("block_count"),
        MemoryLayout.sequenceLayout(2, WebP.C_INT).withName("header_bytes"),
        MemoryLayout.sequenceLayout(3, MemoryLayout.sequenceLayout(4, WebP.C_INT)).withName("residual_bytes"),
        MemoryLayout.sequenceLayout(4, WebP.C_INT).withName("segment_size"),
        MemoryLayout.sequenceLayout(4, WebP.C_INT).withName("segment_quant"),
        MemoryLayout.sequenceLayout(4, WebP.C_INT).withName("segment_level"),
        WebP.C_INT.withName("alpha_data_size"),
        WebP.C_INT.withName("layer_data_size"),
        WebP.C_INT.withName("lossless_features"),
        WebP.C_INT.withName("histogram_bits"),
        WebP.C_INT.withName("transform_bits"),
        WebP.C_INT.withName("cache_bits"),
        WebP.C_INT.withName("palette_size"),
        WebP.C_INT.withName("lossless_size"),
        WebP.C_INT.withName("lossless_hdr_size"),
        WebP.C_INT.withName("lossless_data_size"),
        WebP.C_INT.withName("cross_color_transform_bits"),
        MemoryLayout.sequenceLayout(1, WebP.C_INT).withName("pad") /* align */
    ).withName("WebPAuxStats");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The cast holds because this path names a plain int element; if the layout entry became an
     * array, this would fail during class initialisation.
     */
    private static final ValueLayout.OfInt coded_size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("coded_size"));

    /**
     * Layout for field:
     * {@snippet :
     * int coded_size;
     * }
     */
    public static final ValueLayout.OfInt coded_size$layout() {
        return coded_size$LAYOUT;
    }

    private static final long coded_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("coded_size"));

    /**
     * Offset for field:
     * {@snippet :
     * int coded_size;
     * }
     */
    public static final long coded_size$offset() {
        return coded_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int coded_size;
     * }
     */
    public static int coded_size(MemorySegment struct) {
        // The read is bounds- and alignment-checked against the segment, so struct must span at
        // least up to this field, and its address must meet the int alignment.
        return struct.get(coded_size$LAYOUT, coded_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int coded_size;
     * }
     */
    public static void coded_size(MemorySegment struct, int fieldValue) {
        struct.set(coded_size$LAYOUT, coded_size$OFFSET, fieldValue);
    }

    private static final SequenceLayout PSNR$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("PSNR"));

    /**
     * Layout for field:
     * {@snippet :
     * float PSNR[5];
     * }
     */
    public static final SequenceLayout PSNR$layout() {
        return PSNR$LAYOUT;
    }

    private static final long PSNR$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("PSNR"));

    /**
     * Offset for field:
     * {@snippet :
     * float PSNR[5];
     * }
     */
    public static final long PSNR$offset() {
        return PSNR$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * float PSNR[5];
     * }
     */
    public static MemorySegment PSNR(MemorySegment struct) {
        // The returned slice shares memory with the struct, so writes through it change the
        // struct, and it stays valid only as long as the struct's segment does.
        return struct.asSlice(PSNR$OFFSET, PSNR$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * float PSNR[5];
     * }
     */
    public static void PSNR(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly the field's byte size is copied from offset 0 of fieldValue, so fieldValue must
        // be at least that large; a shorter source makes the copy throw, and extra bytes past that
        // size are ignored.
        MemorySegment.copy(fieldValue, 0L, struct, PSNR$OFFSET, PSNR$LAYOUT.byteSize());
    }

    /**
     * The array is returned directly from PSNR$dimensions, and the field is not final, so anything
     * that changes its contents or reassigns it changes what every later caller sees.
     */
    private static long[] PSNR$DIMS = { 5 };

    /**
     * Dimensions for array field:
     * {@snippet :
     * float PSNR[5];
     * }
     */
    public static long[] PSNR$dimensions() {
        return PSNR$DIMS;
    }

    /**
     * The handle is built from the array layout, so at run time it takes the struct segment, the
     * field's base offset and an element index; the index is checked against the 5-element bound.
     */
    private static final VarHandle PSNR$ELEM_HANDLE = PSNR$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet :
     * float PSNR[5];
     * }
     */
    public static float PSNR(MemorySegment struct, long index0) {
        // An index outside 0..4 makes the var handle throw rather than read a neighbouring field.
        return (float)PSNR$ELEM_HANDLE.get(struct, PSNR$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet :
     * float PSNR[5];
     * }
     */
    public static void PSNR(MemorySegment struct, long index0, float fieldValue) {
        PSNR$ELEM_HANDLE.set(struct, PSNR$OFFSET, index0, fieldValue);
    }
    private static final SequenceLayout block_count$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("block_count"));

    /**
     * Layout for field:
     * {@snippet :
     * int block_count[3];
     * }
     */
    public static final SequenceLayout block_count$layout() {
        return block_count$LAYOUT;
    }

    private static final long block_count$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("block_count"));

    /**
     * Offset for field:
     * {@snippet :
     * int block_count[3];
     * }
     */
    public static final long block_count$offset() {
        return block_count$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int block_count[3];
     * }
     */
    public static MemorySegment block_count(MemorySegment struct) {
        // The slice shares memory with the struct, so writing to it changes block_count in place.
        return struct.asSlice(block_count$OFFSET, block_count$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * int block_count[3];
     * }
     */
    public static void block_count(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must hold at least the 3 ints of the field; only that many bytes are copied,
        // starting at its offset 0.
        MemorySegment.copy(fieldValue, 0L, struct, block_count$OFFSET, block_count$LAYOUT.byteSize());
    }

    private static long[] block_count$DIMS = { 3 };

    /**
     * Dimensions for array field:
     * {@snippet :
     * int block_count[3];
     * }
     */
    public static long[] block_count$dimensions() {
        return block_count$DIMS;
    }

    private static final VarHandle block_count$ELEM_HANDLE = block_count$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet :
     * int block_count[3];
     * }
     */
    public static int block_count(MemorySegment struct, long index0) {
        // The index must be in 0..2, or the var handle throws.
        return (int)block_count$ELEM_HANDLE.get(struct, block_count$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet :
     * int block_count[3];
     * }
     */
    public static void block_count(MemorySegment struct, long index0, int fieldValue) {
        block_count$ELEM_HANDLE.set(struct, block_count$OFFSET, index0, fieldValue);
    }
    private static final SequenceLayout header_bytes$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("header_bytes"));

    /**
     * Layout for field:
     * {@snippet :
     * int header_bytes[2];
     * }
     */
    public static final SequenceLayout header_bytes$layout() {
        return header_bytes$LAYOUT;
    }

    private static final long header_bytes$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("header_bytes"));

    /**
     * Offset for field:
     * {@snippet :
     * int header_bytes[2];
     * }
     */
    public static final long header_bytes$offset() {
        return header_bytes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int header_bytes[2];
     * }
     */
    public static MemorySegment header_bytes(MemorySegment struct) {
        // The slice shares memory with the struct, so writing to it changes header_bytes in place.
        return struct.asSlice(header_bytes$OFFSET, header_bytes$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * int header_bytes[2];
     * }
     */
    public static void header_bytes(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must hold at least the 2 ints of the field; only that many bytes are copied.
        MemorySegment.copy(fieldValue, 0L, struct, header_bytes$OFFSET, header_bytes$LAYOUT.byteSize());
    }

    private static long[] header_bytes$DIMS = { 2 };

    /**
     * Dimensions for array field:
     * {@snippet :
     * int header_bytes[2];
     * }
     */
    public static long[] header_bytes$dimensions() {
        return header_bytes$DIMS;
    }

    private static final VarHandle header_bytes$ELEM_HANDLE = header_bytes$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet :
     * int header_bytes[2];
     * }
     */
    public static int header_bytes(MemorySegment struct, long index0) {
        return (int)header_bytes$ELEM_HANDLE.get(struct, header_bytes$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet :
     * int header_bytes[2];
     * }
     */
    public static void header_bytes(MemorySegment struct, long index0, int fieldValue) {
        header_bytes$ELEM_HANDLE.set(struct, header_bytes$OFFSET, index0, fieldValue);
    }
    private static final SequenceLayout residual_bytes$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("residual_bytes"));

    /**
     * Layout for field:
     * {@snippet :
     * int residual_bytes[3][4];
     * }
     */
    public static final SequenceLayout residual_bytes$layout() {
        return residual_bytes$LAYOUT;
    }

    /**
     * residual_bytes is stored row-major as 3 rows of 4 ints, so element [i][j] sits at
     * residual_bytes$OFFSET + (i * 4 + j) * 4 bytes, assuming 4-byte ints; for example [2][1] is
     * 36 bytes into the field.
     */
    private static final long residual_bytes$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("residual_bytes"));

    /**
     * Offset for field:
     * {@snippet :
     * int residual_bytes[3][4];
     * }
     */
    public static final long residual_bytes$offset() {
        return residual_bytes$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int residual_bytes[3][4];
     * }
     */
    public static MemorySegment residual_bytes(MemorySegment struct) {
        // The slice covers all 12 ints of residual_bytes row by row and shares memory with the
        // struct.
        return struct.asSlice(residual_bytes$OFFSET, residual_bytes$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * int residual_bytes[3][4];
     * }
     */
    public static void residual_bytes(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must provide at least 12 ints, laid out row by row in the same order as the
        // native array.
        MemorySegment.copy(fieldValue, 0L, struct, residual_bytes$OFFSET, residual_bytes$LAYOUT.byteSize());
    }

    /**
     * The dimensions are listed outer-first, matching the order of the indices the accessors take.
     */
    private static long[] residual_bytes$DIMS = { 3, 4 };

    /**
     * Dimensions for array field:
     * {@snippet :
     * int residual_bytes[3][4];
     * }
     */
    public static long[] residual_bytes$dimensions() {
        return residual_bytes$DIMS;
    }

    /**
     * The handle takes two sequence indices, so callers pass the row index first and the column
     * second; each index is checked against its own bound (3 and 4), not against the flat count of
     * 12.
     */
    private static final VarHandle residual_bytes$ELEM_HANDLE = residual_bytes$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement(), MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet :
     * int residual_bytes[3][4];
     * }
     */
    public static int residual_bytes(MemorySegment struct, long index0, long index1) {
        // Both indices are bounds-checked by the var handle, so an index of 3 for the first
        // dimension fails even though the flat position would still fall inside the struct.
        return (int)residual_bytes$ELEM_HANDLE.get(struct, residual_bytes$OFFSET, index0, index1);
    }

    /**
     * Indexed setter for field:
     * {@snippet :
     * int residual_bytes[3][4];
     * }
     */
    public static void residual_bytes(MemorySegment struct, long index0, long index1, int fieldValue) {
        residual_bytes$ELEM_HANDLE.set(struct, residual_bytes$OFFSET, index0, index1, fieldValue);
    }
    private static final SequenceLayout segment_size$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("segment_size"));

    /**
     * Layout for field:
     * {@snippet :
     * int segment_size[4];
     * }
     */
    public static final SequenceLayout segment_size$layout() {
        return segment_size$LAYOUT;
    }

    private static final long segment_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("segment_size"));

    /**
     * Offset for field:
     * {@snippet :
     * int segment_size[4];
     * }
     */
    public static final long segment_size$offset() {
        return segment_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int segment_size[4];
     * }
     */
    public static MemorySegment segment_size(MemorySegment struct) {
        // The slice shares memory with the struct, so writing to it changes segment_size in place.
        return struct.asSlice(segment_size$OFFSET, segment_size$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * int segment_size[4];
     * }
     */
    public static void segment_size(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must hold at least the 4 ints of the field; only that many bytes are copied.
        MemorySegment.copy(fieldValue, 0L, struct, segment_size$OFFSET, segment_size$LAYOUT.byteSize());
    }

    private static long[] segment_size$DIMS = { 4 };

    /**
     * Dimensions for array field:
     * {@snippet :
     * int segment_size[4];
     * }
     */
    public static long[] segment_size$dimensions() {
        return segment_size$DIMS;
    }

    private static final VarHandle segment_size$ELEM_HANDLE = segment_size$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet :
     * int segment_size[4];
     * }
     */
    public static int segment_size(MemorySegment struct, long index0) {
        return (int)segment_size$ELEM_HANDLE.get(struct, segment_size$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet :
     * int segment_size[4];
     * }
     */
    public static void segment_size(MemorySegment struct, long index0, int fieldValue) {
        segment_size$ELEM_HANDLE.set(struct, segment_size$OFFSET, index0, fieldValue);
    }
    private static final SequenceLayout segment_quant$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("segment_quant"));

    /**
     * Layout for field:
     * {@snippet :
     * int segment_quant[4];
     * }
     */
    public static final SequenceLayout segment_quant$layout() {
        return segment_quant$LAYOUT;
    }

    private static final long segment_quant$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("segment_quant"));

    /**
     * Offset for field:
     * {@snippet :
     * int segment_quant[4];
     * }
     */
    public static final long segment_quant$offset() {
        return segment_quant$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int segment_quant[4];
     * }
     */
    public static MemorySegment segment_quant(MemorySegment struct) {
        // The slice shares memory with the struct, so writing to it changes segment_quant in
        // place.
        return struct.asSlice(segment_quant$OFFSET, segment_quant$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * int segment_quant[4];
     * }
     */
    public static void segment_quant(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must hold at least the 4 ints of the field; only that many bytes are copied.
        MemorySegment.copy(fieldValue, 0L, struct, segment_quant$OFFSET, segment_quant$LAYOUT.byteSize());
    }

    private static long[] segment_quant$DIMS = { 4 };

    /**
     * Dimensions for array field:
     * {@snippet :
     * int segment_quant[4];
     * }
     */
    public static long[] segment_quant$dimensions() {
        return segment_quant$DIMS;
    }

    private static final VarHandle segment_quant$ELEM_HANDLE = segment_quant$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet :
     * int segment_quant[4];
     * }
     */
    public static int segment_quant(MemorySegment struct, long index0) {
        return (int)segment_quant$ELEM_HANDLE.get(struct, segment_quant$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet :
     * int segment_quant[4];
     * }
     */
    public static void segment_quant(MemorySegment struct, long index0, int fieldValue) {
        segment_quant$ELEM_HANDLE.set(struct, segment_quant$OFFSET, index0, fieldValue);
    }
    private static final SequenceLayout segment_level$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("segment_level"));

    /**
     * Layout for field:
     * {@snippet :
     * int segment_level[4];
     * }
     */
    public static final SequenceLayout segment_level$layout() {
        return segment_level$LAYOUT;
    }

    private static final long segment_level$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("segment_level"));

    /**
     * Offset for field:
     * {@snippet :
     * int segment_level[4];
     * }
     */
    public static final long segment_level$offset() {
        return segment_level$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int segment_level[4];
     * }
     */
    public static MemorySegment segment_level(MemorySegment struct) {
        // The slice shares memory with the struct, so writing to it changes segment_level in
        // place.
        return struct.asSlice(segment_level$OFFSET, segment_level$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * int segment_level[4];
     * }
     */
    public static void segment_level(MemorySegment struct, MemorySegment fieldValue) {
        // fieldValue must hold at least the 4 ints of the field; only that many bytes are copied.
        MemorySegment.copy(fieldValue, 0L, struct, segment_level$OFFSET, segment_level$LAYOUT.byteSize());
    }

    private static long[] segment_level$DIMS = { 4 };

    /**
     * Dimensions for array field:
     * {@snippet :
     * int segment_level[4];
     * }
     */
    public static long[] segment_level$dimensions() {
        return segment_level$DIMS;
    }

    private static final VarHandle segment_level$ELEM_HANDLE = segment_level$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet :
     * int segment_level[4];
     * }
     */
    public static int segment_level(MemorySegment struct, long index0) {
        return (int)segment_level$ELEM_HANDLE.get(struct, segment_level$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet :
     * int segment_level[4];
     * }
     */
    public static void segment_level(MemorySegment struct, long index0, int fieldValue) {
        segment_level$ELEM_HANDLE.set(struct, segment_level$OFFSET, index0, fieldValue);
    }

    private static final ValueLayout.OfInt alpha_data_size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alpha_data_size"));

    /**
     * Layout for field:
     * {@snippet :
     * int alpha_data_size;
     * }
     */
    public static final ValueLayout.OfInt alpha_data_size$layout() {
        return alpha_data_size$LAYOUT;
    }

    private static final long alpha_data_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("alpha_data_size"));

    /**
     * Offset for field:
     * {@snippet :
     * int alpha_data_size;
     * }
     */
    public static final long alpha_data_size$offset() {
        return alpha_data_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int alpha_data_size;
     * }
     */
    public static int alpha_data_size(MemorySegment struct) {
        return struct.get(alpha_data_size$LAYOUT, alpha_data_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int alpha_data_size;
     * }
     */
    public static void alpha_data_size(MemorySegment struct, int fieldValue) {
        struct.set(alpha_data_size$LAYOUT, alpha_data_size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt layer_data_size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("layer_data_size"));

    /**
     * Layout for field:
     * {@snippet :
     * int layer_data_size;
     * }
     */
    public static final ValueLayout.OfInt layer_data_size$layout() {
        return layer_data_size$LAYOUT;
    }

    private static final long layer_data_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("layer_data_size"));

    /**
     * Offset for field:
     * {@snippet :
     * int layer_data_size;
     * }
     */
    public static final long layer_data_size$offset() {
        return layer_data_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int layer_data_size;
     * }
     */
    public static int layer_data_size(MemorySegment struct) {
        return struct.get(layer_data_size$LAYOUT, layer_data_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int layer_data_size;
     * }
     */
    public static void layer_data_size(MemorySegment struct, int fieldValue) {
        struct.set(layer_data_size$LAYOUT, layer_data_size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt lossless_features$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lossless_features"));

    /**
     * Layout for field:
     * {@snippet :
     * int lossless_features;
     * }
     */
    public static final ValueLayout.OfInt lossless_features$layout() {
        return lossless_features$LAYOUT;
    }

    private static final long lossless_features$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lossless_features"));

    /**
     * Offset for field:
     * {@snippet :
     * int lossless_features;
     * }
     */
    public static final long lossless_features$offset() {
        return lossless_features$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int lossless_features;
     * }
     */
    public static int lossless_features(MemorySegment struct) {
        return struct.get(lossless_features$LAYOUT, lossless_features$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int lossless_features;
     * }
     */
    public static void lossless_features(MemorySegment struct, int fieldValue) {
        struct.set(lossless_features$LAYOUT, lossless_features$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt histogram_bits$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("histogram_bits"));

    /**
     * Layout for field:
     * {@snippet :
     * int histogram_bits;
     * }
     */
    public static final ValueLayout.OfInt histogram_bits$layout() {
        return histogram_bits$LAYOUT;
    }

    private static final long histogram_bits$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("histogram_bits"));

    /**
     * Offset for field:
     * {@snippet :
     * int histogram_bits;
     * }
     */
    public static final long histogram_bits$offset() {
        return histogram_bits$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int histogram_bits;
     * }
     */
    public static int histogram_bits(MemorySegment struct) {
        return struct.get(histogram_bits$LAYOUT, histogram_bits$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int histogram_bits;
     * }
     */
    public static void histogram_bits(MemorySegment struct, int fieldValue) {
        struct.set(histogram_bits$LAYOUT, histogram_bits$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt transform_bits$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("transform_bits"));

    /**
     * Layout for field:
     * {@snippet :
     * int transform_bits;
     * }
     */
    public static final ValueLayout.OfInt transform_bits$layout() {
        return transform_bits$LAYOUT;
    }

    private static final long transform_bits$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("transform_bits"));

    /**
     * Offset for field:
     * {@snippet :
     * int transform_bits;
     * }
     */
    public static final long transform_bits$offset() {
        return transform_bits$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int transform_bits;
     * }
     */
    public static int transform_bits(MemorySegment struct) {
        return struct.get(transform_bits$LAYOUT, transform_bits$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int transform_bits;
     * }
     */
    public static void transform_bits(MemorySegment struct, int fieldValue) {
        struct.set(transform_bits$LAYOUT, transform_bits$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt cache_bits$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cache_bits"));

    /**
     * Layout for field:
     * {@snippet :
     * int cache_bits;
     * }
     */
    public static final ValueLayout.OfInt cache_bits$layout() {
        return cache_bits$LAYOUT;
    }

    private static final long cache_bits$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cache_bits"));

    /**
     * Offset for field:
     * {@snippet :
     * int cache_bits;
     * }
     */
    public static final long cache_bits$offset() {
        return cache_bits$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int cache_bits;
     * }
     */
    public static int cache_bits(MemorySegment struct) {
        return struct.get(cache_bits$LAYOUT, cache_bits$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int cache_bits;
     * }
     */
    public static void cache_bits(MemorySegment struct, int fieldValue) {
        struct.set(cache_bits$LAYOUT, cache_bits$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt palette_size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("palette_size"));

    /**
     * Layout for field:
     * {@snippet :
     * int palette_size;
     * }
     */
    public static final ValueLayout.OfInt palette_size$layout() {
        return palette_size$LAYOUT;
    }

    private static final long palette_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("palette_size"));

    /**
     * Offset for field:
     * {@snippet :
     * int palette_size;
     * }
     */
    public static final long palette_size$offset() {
        return palette_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int palette_size;
     * }
     */
    public static int palette_size(MemorySegment struct) {
        return struct.get(palette_size$LAYOUT, palette_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int palette_size;
     * }
     */
    public static void palette_size(MemorySegment struct, int fieldValue) {
        struct.set(palette_size$LAYOUT, palette_size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt lossless_size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lossless_size"));

    /**
     * Layout for field:
     * {@snippet :
     * int lossless_size;
     * }
     */
    public static final ValueLayout.OfInt lossless_size$layout() {
        return lossless_size$LAYOUT;
    }

    private static final long lossless_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lossless_size"));

    /**
     * Offset for field:
     * {@snippet :
     * int lossless_size;
     * }
     */
    public static final long lossless_size$offset() {
        return lossless_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int lossless_size;
     * }
     */
    public static int lossless_size(MemorySegment struct) {
        return struct.get(lossless_size$LAYOUT, lossless_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int lossless_size;
     * }
     */
    public static void lossless_size(MemorySegment struct, int fieldValue) {
        struct.set(lossless_size$LAYOUT, lossless_size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt lossless_hdr_size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lossless_hdr_size"));

    /**
     * Layout for field:
     * {@snippet :
     * int lossless_hdr_size;
     * }
     */
    public static final ValueLayout.OfInt lossless_hdr_size$layout() {
        return lossless_hdr_size$LAYOUT;
    }

    private static final long lossless_hdr_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lossless_hdr_size"));

    /**
     * Offset for field:
     * {@snippet :
     * int lossless_hdr_size;
     * }
     */
    public static final long lossless_hdr_size$offset() {
        return lossless_hdr_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int lossless_hdr_size;
     * }
     */
    public static int lossless_hdr_size(MemorySegment struct) {
        return struct.get(lossless_hdr_size$LAYOUT, lossless_hdr_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int lossless_hdr_size;
     * }
     */
    public static void lossless_hdr_size(MemorySegment struct, int fieldValue) {
        struct.set(lossless_hdr_size$LAYOUT, lossless_hdr_size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt lossless_data_size$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lossless_data_size"));

    /**
     * Layout for field:
     * {@snippet :
     * int lossless_data_size;
     * }
     */
    public static final ValueLayout.OfInt lossless_data_size$layout() {
        return lossless_data_size$LAYOUT;
    }

    private static final long lossless_data_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lossless_data_size"));

    /**
     * Offset for field:
     * {@snippet :
     * int lossless_data_size;
     * }
     */
    public static final long lossless_data_size$offset() {
        return lossless_data_size$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int lossless_data_size;
     * }
     */
    public static int lossless_data_size(MemorySegment struct) {
        return struct.get(lossless_data_size$LAYOUT, lossless_data_size$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int lossless_data_size;
     * }
     */
    public static void lossless_data_size(MemorySegment struct, int fieldValue) {
        struct.set(lossless_data_size$LAYOUT, lossless_data_size$OFFSET, fieldValue);
    }

    private static final ValueLayout.OfInt cross_color_transform_bits$LAYOUT = (ValueLayout.OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("cross_color_transform_bits"));

    /**
     * Layout for field:
     * {@snippet :
     * int cross_color_transform_bits;
     * }
     */
    public static final ValueLayout.OfInt cross_color_transform_bits$layout() {
        return cross_color_transform_bits$LAYOUT;
    }

    private static final long cross_color_transform_bits$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("cross_color_transform_bits"));

    /**
     * Offset for field:
     * {@snippet :
     * int cross_color_transform_bits;
     * }
     */
    public static final long cross_color_transform_bits$offset() {
        return cross_color_transform_bits$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int cross_color_transform_bits;
     * }
     */
    public static int cross_color_transform_bits(MemorySegment struct) {
        return struct.get(cross_color_transform_bits$LAYOUT, cross_color_transform_bits$OFFSET);
    }

    /**
     * Setter for field:
     * {@snippet :
     * int cross_color_transform_bits;
     * }
     */
    public static void cross_color_transform_bits(MemorySegment struct, int fieldValue) {
        struct.set(cross_color_transform_bits$LAYOUT, cross_color_transform_bits$OFFSET, fieldValue);
    }

    /**
     * The one-int pad is part of the layout so that byteSize, and therefore the array stride used
     * by asSlice, allocateArray and reinterpret, matches the native struct size; dropping it
     * shrinks every element by 4 bytes and misaligns every element after the first.
     */
    private static final SequenceLayout pad$LAYOUT = (SequenceLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pad"));

    /**
     * Layout for field:
     * {@snippet :
     * int pad[1];
     * }
     */
    public static final SequenceLayout pad$layout() {
        return pad$LAYOUT;
    }

    private static final long pad$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pad"));

    /**
     * Offset for field:
     * {@snippet :
     * int pad[1];
     * }
     */
    public static final long pad$offset() {
        return pad$OFFSET;
    }

    /**
     * Getter for field:
     * {@snippet :
     * int pad[1];
     * }
     */
    public static MemorySegment pad(MemorySegment struct) {
        return struct.asSlice(pad$OFFSET, pad$LAYOUT.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet :
     * int pad[1];
     * }
     */
    public static void pad(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, pad$OFFSET, pad$LAYOUT.byteSize());
    }

    private static long[] pad$DIMS = { 1 };

    /**
     * Dimensions for array field:
     * {@snippet :
     * int pad[1];
     * }
     */
    public static long[] pad$dimensions() {
        return pad$DIMS;
    }

    private static final VarHandle pad$ELEM_HANDLE = pad$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

    /**
     * Indexed getter for field:
     * {@snippet :
     * int pad[1];
     * }
     */
    public static int pad(MemorySegment struct, long index0) {
        return (int)pad$ELEM_HANDLE.get(struct, pad$OFFSET, index0);
    }

    /**
     * Indexed setter for field:
     * {@snippet :
     * int pad[1];
     * }
     */
    public static void pad(MemorySegment struct, long index0, int fieldValue) {
        pad$ELEM_HANDLE.set(struct, pad$OFFSET, index0, fieldValue);
    }

    /**
     * {@return a slice of the provided array segment, starting at the element with the given index}
     * The provided address is assumed to denote an array of instances of the target type.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // The offset is the element size times index, so index 2 starts two whole structs in; the
        // slice runs to the end of array, and an index past the end throws.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * {@return the size of the target type in bytes}
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate an instance of the target type using the provided allocator, and return the resulting segment
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array with the provided number of elements of this type using the provided allocator,
     * and return the resulting segment
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // The sequence layout's size is elementCount times the struct size; a count large enough
        // to overflow that product makes building the layout throw.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * {@return a new array of instances of the target type backed by the provided segment}.
     * This method is equivalent to {@link #reinterpret(MemorySegment, long, Arena, Consumer)}, with an element count of
     * {@code 1}.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        // This views the address as exactly one struct.
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * {@return a new array of instances of the target type backed by the provided segment}.
     * The new segment is associated with the provided arena, and registers the provided cleanup action.
     * Calling this method is equivalent to the following code:
     * {@snippet :
     * MemorySegment reinterpretSegment = addr.reinterpret(arena, cleanup).reinterpret(elementCount * layout.byteSize());
     * }
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The size is computed as element size times count with no overflow check, and reinterpret
        // trusts that the native memory really extends that far; cleanup runs when arena is
        // closed.
        return addr.reinterpret(layout().byteSize() * elementCount , arena, cleanup);
    }

}
