/*
 * Describes one native struct as a Java memory layout and gives static, typed access to each of
 * its 29 int and float members inside any MemorySegment that holds it. The layout is built once at
 * class initialization, and each member's value layout and byte offset are then selected from it
 * by name and cached in static fields. As a result, every getter and setter is a single get or set
 * on the caller's segment at a fixed offset. No Java object holds struct data: callers allocate,
 * slice or reinterpret segments through the helpers at the end, then read and write fields in
 * place, so a write lands directly in the memory any native code reading that segment sees.
 */
package de.obrarex.libwebp.bindings;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout.OfFloat;
import java.lang.foreign.ValueLayout.OfInt;
import java.util.function.Consumer;

/**
 * Serves only as a namespace of static helpers. The struct itself always lives in a MemorySegment
 * the caller passes in, so which arena owns that memory, and how long it stays valid, is up to the
 * caller.
 */
public class WebPConfig {

    /**
     * Package-private and empty, so code outside this package cannot create instances; nothing
     * needs one, since every other member is static.
     */
    WebPConfig() {
    }

    /**
     * Members are laid out in declaration order, and structLayout adds no padding by itself, so
     * this order must match the native struct exactly. Adding, dropping or moving one member
     * shifts the offset of every member after it. If a member were misaligned for its type,
     * structLayout would throw and class initialization would fail. Every member is an int or a
     * float, so with 4-byte C_INT and C_FLOAT the offsets run 0, 4, 8 and so on with no gaps.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        WebP.C_INT.withName("lossless"),
        WebP.C_FLOAT.withName("quality"),
        WebP.C_INT.withName("method"),
        WebP.C_INT.withName("image_hint"),
        WebP.C_INT.withName("target_size"),
        WebP.C_FLOAT.withName("target_PSNR"),
        WebP.C_INT.withName("segments"),
        WebP.C_INT.withName("sns_strength"),
        WebP.C_INT.withName("filter_strength"),
        WebP.C_INT.withName("filter_sharpness"),
        WebP.C_INT.withName("filter_type"),
        WebP.C_INT.withName("autofilter"),
        WebP.C_INT.withName("alpha_compression"),
        WebP.C_INT.withName("alpha_filtering"),
        WebP.C_INT.withName("alpha_quality"),
        WebP.C_INT.withName("pass"),
        WebP.C_INT.withName("show_compressed"),
        WebP.C_INT.withName("preprocessing"),
        WebP.C_INT.withName("partitions"),
        WebP.C_INT.withName("partition_limit"),
        WebP.C_INT.withName("emulate_jpeg_size"),
        WebP.C_INT.withName("thread_level"),
        WebP.C_INT.withName("low_memory"),
        WebP.C_INT.withName("near_lossless"),
        WebP.C_INT.withName("exact"),
        WebP.C_INT.withName("use_delta_palette"),
        WebP.C_INT.withName("use_sharp_yuv"),
        WebP.C_INT.withName("qmin"),
        WebP.C_INT.withName("qmax")
    ).withName("WebPConfig");

    /**
     * Returns the shared layout. sizeof, asSlice, allocate, allocateArray and both reinterpret
     * helpers take their sizes from it, so any change to the struct definition reaches all of
     * them.
     */
    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    /**
     * The select path must spell the member name exactly as in the structLayout entry; a mismatch
     * throws during class initialization. The cast only holds because WebP.C_INT is an OfInt
     * layout, and it lets the getter below return a plain int.
     */
    private static final OfInt lossless$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("lossless"));

    /**
     * Returns the cached value layout, which carries the size, alignment and byte order that the
     * accessors for this member use.
     */
    public static final OfInt lossless$layout() {
        return lossless$LAYOUT;
    }

    /**
     * Computed from the layout instead of written as a literal, so it follows any reordering of
     * members; as the first member, lossless sits at offset 0.
     */
    private static final long lossless$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("lossless"));

    /**
     * Returns the cached offset, in bytes from the start of one struct, not from the start of an
     * array of them.
     */
    public static final long lossless$offset() {
        return lossless$OFFSET;
    }

    /**
     * Reads native memory on every call, so it sees any change made to the segment since the last
     * read. The get throws IndexOutOfBoundsException if struct is shorter than offset plus member
     * size, and IllegalStateException if the segment's arena is already closed.
     */
    public static int lossless(MemorySegment struct) {
        return struct.get(lossless$LAYOUT, lossless$OFFSET);
    }

    /**
     * Writes in place with no range check, so any int is stored as given. A read-only segment
     * makes the set throw UnsupportedOperationException. Called on a slice from asSlice, it
     * updates that element inside the larger array.
     */
    public static void lossless(MemorySegment struct, int fieldValue) {
        struct.set(lossless$LAYOUT, lossless$OFFSET, fieldValue);
    }
    /**
     * Second member and the first of the two floats; the cast relies on WebP.C_FLOAT being a float
     * layout, as the int members rely on C_INT.
     */
    private static final OfFloat quality$LAYOUT = (OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("quality"));

    public static final OfFloat quality$layout() {
        return quality$LAYOUT;
    }

    /**
     * Worked example: with a 4-byte lossless before it and 4-byte alignment, byteOffset returns 4,
     * so quality(seg) reads the float at seg's address plus 4.
     */
    private static final long quality$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("quality"));

    public static final long quality$offset() {
        return quality$OFFSET;
    }

    /**
     * Returns the stored float bits as a float, including NaN or infinity if that is what the
     * memory holds.
     */
    public static float quality(MemorySegment struct) {
        return struct.get(quality$LAYOUT, quality$OFFSET);
    }

    /**
     * Stores the float exactly as passed, with no clamping; range rules for this value are not
     * enforced anywhere in this class.
     */
    public static void quality(MemorySegment struct, float fieldValue) {
        struct.set(quality$LAYOUT, quality$OFFSET, fieldValue);
    }
    private static final OfInt method$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("method"));

    public static final OfInt method$layout() {
        return method$LAYOUT;
    }

    /**
     * With 4-byte members this comes out as 8: two members of 4 bytes each precede it.
     */
    private static final long method$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("method"));

    public static final long method$offset() {
        return method$OFFSET;
    }

    /**
     * A static method named after the struct member; it reads the int at offset 8 in the 4-byte
     * case.
     */
    public static int method(MemorySegment struct) {
        return struct.get(method$LAYOUT, method$OFFSET);
    }

    public static void method(MemorySegment struct, int fieldValue) {
        struct.set(method$LAYOUT, method$OFFSET, fieldValue);
    }
    private static final OfInt image_hint$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("image_hint"));

    public static final OfInt image_hint$layout() {
        return image_hint$LAYOUT;
    }

    /**
     * Three 4-byte members come before image_hint, so in that case its offset is 12.
     */
    private static final long image_hint$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("image_hint"));

    public static final long image_hint$offset() {
        return image_hint$OFFSET;
    }

    public static int image_hint(MemorySegment struct) {
        return struct.get(image_hint$LAYOUT, image_hint$OFFSET);
    }

    public static void image_hint(MemorySegment struct, int fieldValue) {
        struct.set(image_hint$LAYOUT, image_hint$OFFSET, fieldValue);
    }
    private static final OfInt target_size$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("target_size"));

    public static final OfInt target_size$layout() {
        return target_size$LAYOUT;
    }

    /**
     * Offset 16 in the 4-byte case: the fifth member, index 4, times 4 bytes.
     */
    private static final long target_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("target_size"));

    public static final long target_size$offset() {
        return target_size$OFFSET;
    }

    public static int target_size(MemorySegment struct) {
        return struct.get(target_size$LAYOUT, target_size$OFFSET);
    }

    public static void target_size(MemorySegment struct, int fieldValue) {
        struct.set(target_size$LAYOUT, target_size$OFFSET, fieldValue);
    }
    /**
     * The second float member. Its offset must only ever be used with this OfFloat layout, because
     * reading it through an int layout would reinterpret the raw bits.
     */
    private static final OfFloat target_PSNR$LAYOUT = (OfFloat)$LAYOUT.select(MemoryLayout.PathElement.groupElement("target_PSNR"));

    public static final OfFloat target_PSNR$layout() {
        return target_PSNR$LAYOUT;
    }

    /**
     * With 4-byte members, target_PSNR begins at byte 20.
     */
    private static final long target_PSNR$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("target_PSNR"));

    public static final long target_PSNR$offset() {
        return target_PSNR$OFFSET;
    }

    /**
     * Returns a float even though its neighbours are ints; mixing up this accessor with an int one
     * would give a bit-for-bit reinterpretation, not a converted number.
     */
    public static float target_PSNR(MemorySegment struct) {
        return struct.get(target_PSNR$LAYOUT, target_PSNR$OFFSET);
    }

    public static void target_PSNR(MemorySegment struct, float fieldValue) {
        struct.set(target_PSNR$LAYOUT, target_PSNR$OFFSET, fieldValue);
    }
    private static final OfInt segments$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("segments"));

    public static final OfInt segments$layout() {
        return segments$LAYOUT;
    }

    /**
     * Offset 24 in the 4-byte case, since six members precede segments.
     */
    private static final long segments$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("segments"));

    public static final long segments$offset() {
        return segments$OFFSET;
    }

    public static int segments(MemorySegment struct) {
        return struct.get(segments$LAYOUT, segments$OFFSET);
    }

    public static void segments(MemorySegment struct, int fieldValue) {
        struct.set(segments$LAYOUT, segments$OFFSET, fieldValue);
    }
    private static final OfInt sns_strength$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("sns_strength"));

    public static final OfInt sns_strength$layout() {
        return sns_strength$LAYOUT;
    }

    /**
     * The eighth member, at offset 28 when every member takes 4 bytes.
     */
    private static final long sns_strength$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("sns_strength"));

    public static final long sns_strength$offset() {
        return sns_strength$OFFSET;
    }

    public static int sns_strength(MemorySegment struct) {
        return struct.get(sns_strength$LAYOUT, sns_strength$OFFSET);
    }

    public static void sns_strength(MemorySegment struct, int fieldValue) {
        struct.set(sns_strength$LAYOUT, sns_strength$OFFSET, fieldValue);
    }
    private static final OfInt filter_strength$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("filter_strength"));

    public static final OfInt filter_strength$layout() {
        return filter_strength$LAYOUT;
    }

    /**
     * Offset 32 in the 4-byte case.
     */
    private static final long filter_strength$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("filter_strength"));

    public static final long filter_strength$offset() {
        return filter_strength$OFFSET;
    }

    public static int filter_strength(MemorySegment struct) {
        return struct.get(filter_strength$LAYOUT, filter_strength$OFFSET);
    }

    public static void filter_strength(MemorySegment struct, int fieldValue) {
        struct.set(filter_strength$LAYOUT, filter_strength$OFFSET, fieldValue);
    }
    private static final OfInt filter_sharpness$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("filter_sharpness"));

    public static final OfInt filter_sharpness$layout() {
        return filter_sharpness$LAYOUT;
    }

    /**
     * Offset 36 in the 4-byte case; filter_sharpness directly follows filter_strength with no gap.
     */
    private static final long filter_sharpness$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("filter_sharpness"));

    public static final long filter_sharpness$offset() {
        return filter_sharpness$OFFSET;
    }

    public static int filter_sharpness(MemorySegment struct) {
        return struct.get(filter_sharpness$LAYOUT, filter_sharpness$OFFSET);
    }

    public static void filter_sharpness(MemorySegment struct, int fieldValue) {
        struct.set(filter_sharpness$LAYOUT, filter_sharpness$OFFSET, fieldValue);
    }
    private static final OfInt filter_type$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("filter_type"));

    public static final OfInt filter_type$layout() {
        return filter_type$LAYOUT;
    }

    /**
     * Offset 40 in the 4-byte case.
     */
    private static final long filter_type$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("filter_type"));

    public static final long filter_type$offset() {
        return filter_type$OFFSET;
    }

    public static int filter_type(MemorySegment struct) {
        return struct.get(filter_type$LAYOUT, filter_type$OFFSET);
    }

    public static void filter_type(MemorySegment struct, int fieldValue) {
        struct.set(filter_type$LAYOUT, filter_type$OFFSET, fieldValue);
    }
    private static final OfInt autofilter$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("autofilter"));

    public static final OfInt autofilter$layout() {
        return autofilter$LAYOUT;
    }

    /**
     * Offset 44 in the 4-byte case; autofilter is the twelfth member.
     */
    private static final long autofilter$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("autofilter"));

    public static final long autofilter$offset() {
        return autofilter$OFFSET;
    }

    public static int autofilter(MemorySegment struct) {
        return struct.get(autofilter$LAYOUT, autofilter$OFFSET);
    }

    public static void autofilter(MemorySegment struct, int fieldValue) {
        struct.set(autofilter$LAYOUT, autofilter$OFFSET, fieldValue);
    }
    private static final OfInt alpha_compression$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alpha_compression"));

    public static final OfInt alpha_compression$layout() {
        return alpha_compression$LAYOUT;
    }

    /**
     * Offset 48 in the 4-byte case, the first of the three alpha members.
     */
    private static final long alpha_compression$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("alpha_compression"));

    public static final long alpha_compression$offset() {
        return alpha_compression$OFFSET;
    }

    public static int alpha_compression(MemorySegment struct) {
        return struct.get(alpha_compression$LAYOUT, alpha_compression$OFFSET);
    }

    public static void alpha_compression(MemorySegment struct, int fieldValue) {
        struct.set(alpha_compression$LAYOUT, alpha_compression$OFFSET, fieldValue);
    }
    private static final OfInt alpha_filtering$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alpha_filtering"));

    public static final OfInt alpha_filtering$layout() {
        return alpha_filtering$LAYOUT;
    }

    /**
     * Offset 52 in the 4-byte case.
     */
    private static final long alpha_filtering$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("alpha_filtering"));

    public static final long alpha_filtering$offset() {
        return alpha_filtering$OFFSET;
    }

    public static int alpha_filtering(MemorySegment struct) {
        return struct.get(alpha_filtering$LAYOUT, alpha_filtering$OFFSET);
    }

    public static void alpha_filtering(MemorySegment struct, int fieldValue) {
        struct.set(alpha_filtering$LAYOUT, alpha_filtering$OFFSET, fieldValue);
    }
    private static final OfInt alpha_quality$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("alpha_quality"));

    public static final OfInt alpha_quality$layout() {
        return alpha_quality$LAYOUT;
    }

    /**
     * Offset 56 in the 4-byte case.
     */
    private static final long alpha_quality$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("alpha_quality"));

    public static final long alpha_quality$offset() {
        return alpha_quality$OFFSET;
    }

    public static int alpha_quality(MemorySegment struct) {
        return struct.get(alpha_quality$LAYOUT, alpha_quality$OFFSET);
    }

    public static void alpha_quality(MemorySegment struct, int fieldValue) {
        struct.set(alpha_quality$LAYOUT, alpha_quality$OFFSET, fieldValue);
    }
    private static final OfInt pass$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("pass"));

    public static final OfInt pass$layout() {
        return pass$LAYOUT;
    }

    /**
     * Offset 60 in the 4-byte case; pass is the sixteenth member.
     */
    private static final long pass$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pass"));

    public static final long pass$offset() {
        return pass$OFFSET;
    }

    /**
     * Like every int getter here, it returns the raw stored value; no default is substituted when
     * the memory holds zero.
     */
    public static int pass(MemorySegment struct) {
        return struct.get(pass$LAYOUT, pass$OFFSET);
    }

    public static void pass(MemorySegment struct, int fieldValue) {
        struct.set(pass$LAYOUT, pass$OFFSET, fieldValue);
    }
    private static final OfInt show_compressed$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("show_compressed"));

    public static final OfInt show_compressed$layout() {
        return show_compressed$LAYOUT;
    }

    /**
     * Offset 64 in the 4-byte case.
     */
    private static final long show_compressed$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("show_compressed"));

    public static final long show_compressed$offset() {
        return show_compressed$OFFSET;
    }

    public static int show_compressed(MemorySegment struct) {
        return struct.get(show_compressed$LAYOUT, show_compressed$OFFSET);
    }

    public static void show_compressed(MemorySegment struct, int fieldValue) {
        struct.set(show_compressed$LAYOUT, show_compressed$OFFSET, fieldValue);
    }
    private static final OfInt preprocessing$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("preprocessing"));

    public static final OfInt preprocessing$layout() {
        return preprocessing$LAYOUT;
    }

    /**
     * Offset 68 in the 4-byte case.
     */
    private static final long preprocessing$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("preprocessing"));

    public static final long preprocessing$offset() {
        return preprocessing$OFFSET;
    }

    public static int preprocessing(MemorySegment struct) {
        return struct.get(preprocessing$LAYOUT, preprocessing$OFFSET);
    }

    public static void preprocessing(MemorySegment struct, int fieldValue) {
        struct.set(preprocessing$LAYOUT, preprocessing$OFFSET, fieldValue);
    }
    private static final OfInt partitions$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("partitions"));

    public static final OfInt partitions$layout() {
        return partitions$LAYOUT;
    }

    /**
     * Offset 72 in the 4-byte case.
     */
    private static final long partitions$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("partitions"));

    public static final long partitions$offset() {
        return partitions$OFFSET;
    }

    public static int partitions(MemorySegment struct) {
        return struct.get(partitions$LAYOUT, partitions$OFFSET);
    }

    public static void partitions(MemorySegment struct, int fieldValue) {
        struct.set(partitions$LAYOUT, partitions$OFFSET, fieldValue);
    }
    private static final OfInt partition_limit$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("partition_limit"));

    public static final OfInt partition_limit$layout() {
        return partition_limit$LAYOUT;
    }

    /**
     * Offset 76 in the 4-byte case, immediately after partitions.
     */
    private static final long partition_limit$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("partition_limit"));

    public static final long partition_limit$offset() {
        return partition_limit$OFFSET;
    }

    public static int partition_limit(MemorySegment struct) {
        return struct.get(partition_limit$LAYOUT, partition_limit$OFFSET);
    }

    public static void partition_limit(MemorySegment struct, int fieldValue) {
        struct.set(partition_limit$LAYOUT, partition_limit$OFFSET, fieldValue);
    }
    private static final OfInt emulate_jpeg_size$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("emulate_jpeg_size"));

    public static final OfInt emulate_jpeg_size$layout() {
        return emulate_jpeg_size$LAYOUT;
    }

    /**
     * Offset 80 in the 4-byte case.
     */
    private static final long emulate_jpeg_size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("emulate_jpeg_size"));

    public static final long emulate_jpeg_size$offset() {
        return emulate_jpeg_size$OFFSET;
    }

    public static int emulate_jpeg_size(MemorySegment struct) {
        return struct.get(emulate_jpeg_size$LAYOUT, emulate_jpeg_size$OFFSET);
    }

    public static void emulate_jpeg_size(MemorySegment struct, int fieldValue) {
        struct.set(emulate_jpeg_size$LAYOUT, emulate_jpeg_size$OFFSET, fieldValue);
    }
    private static final OfInt thread_level$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("thread_level"));

    public static final OfInt thread_level$layout() {
        return thread_level$LAYOUT;
    }

    /**
     * Offset 84 in the 4-byte case.
     */
    private static final long thread_level$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("thread_level"));

    public static final long thread_level$offset() {
        return thread_level$OFFSET;
    }

    public static int thread_level(MemorySegment struct) {
        return struct.get(thread_level$LAYOUT, thread_level$OFFSET);
    }

    public static void thread_level(MemorySegment struct, int fieldValue) {
        struct.set(thread_level$LAYOUT, thread_level$OFFSET, fieldValue);
    }
    private static final OfInt low_memory$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("low_memory"));

    public static final OfInt low_memory$layout() {
        return low_memory$LAYOUT;
    }

    /**
     * Offset 88 in the 4-byte case.
     */
    private static final long low_memory$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("low_memory"));

    public static final long low_memory$offset() {
        return low_memory$OFFSET;
    }

    public static int low_memory(MemorySegment struct) {
        return struct.get(low_memory$LAYOUT, low_memory$OFFSET);
    }

    public static void low_memory(MemorySegment struct, int fieldValue) {
        struct.set(low_memory$LAYOUT, low_memory$OFFSET, fieldValue);
    }
    private static final OfInt near_lossless$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("near_lossless"));

    public static final OfInt near_lossless$layout() {
        return near_lossless$LAYOUT;
    }

    /**
     * Offset 92 in the 4-byte case.
     */
    private static final long near_lossless$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("near_lossless"));

    public static final long near_lossless$offset() {
        return near_lossless$OFFSET;
    }

    public static int near_lossless(MemorySegment struct) {
        return struct.get(near_lossless$LAYOUT, near_lossless$OFFSET);
    }

    public static void near_lossless(MemorySegment struct, int fieldValue) {
        struct.set(near_lossless$LAYOUT, near_lossless$OFFSET, fieldValue);
    }
    private static final OfInt exact$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("exact"));

    public static final OfInt exact$layout() {
        return exact$LAYOUT;
    }

    /**
     * Offset 96 in the 4-byte case; exact is the twenty-fifth member.
     */
    private static final long exact$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("exact"));

    public static final long exact$offset() {
        return exact$OFFSET;
    }

    public static int exact(MemorySegment struct) {
        return struct.get(exact$LAYOUT, exact$OFFSET);
    }

    public static void exact(MemorySegment struct, int fieldValue) {
        struct.set(exact$LAYOUT, exact$OFFSET, fieldValue);
    }
    private static final OfInt use_delta_palette$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("use_delta_palette"));

    public static final OfInt use_delta_palette$layout() {
        return use_delta_palette$LAYOUT;
    }

    /**
     * Offset 100 in the 4-byte case.
     */
    private static final long use_delta_palette$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("use_delta_palette"));

    public static final long use_delta_palette$offset() {
        return use_delta_palette$OFFSET;
    }

    public static int use_delta_palette(MemorySegment struct) {
        return struct.get(use_delta_palette$LAYOUT, use_delta_palette$OFFSET);
    }

    public static void use_delta_palette(MemorySegment struct, int fieldValue) {
        struct.set(use_delta_palette$LAYOUT, use_delta_palette$OFFSET, fieldValue);
    }
    private static final OfInt use_sharp_yuv$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("use_sharp_yuv"));

    public static final OfInt use_sharp_yuv$layout() {
        return use_sharp_yuv$LAYOUT;
    }

    /**
     * Offset 104 in the 4-byte case.
     */
    private static final long use_sharp_yuv$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("use_sharp_yuv"));

    public static final long use_sharp_yuv$offset() {
        return use_sharp_yuv$OFFSET;
    }

    public static int use_sharp_yuv(MemorySegment struct) {
        return struct.get(use_sharp_yuv$LAYOUT, use_sharp_yuv$OFFSET);
    }

    public static void use_sharp_yuv(MemorySegment struct, int fieldValue) {
        struct.set(use_sharp_yuv$LAYOUT, use_sharp_yuv$OFFSET, fieldValue);
    }
    private static final OfInt qmin$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("qmin"));

    public static final OfInt qmin$layout() {
        return qmin$LAYOUT;
    }

    /**
     * Offset 108 in the 4-byte case, second to last.
     */
    private static final long qmin$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("qmin"));

    public static final long qmin$offset() {
        return qmin$OFFSET;
    }

    public static int qmin(MemorySegment struct) {
        return struct.get(qmin$LAYOUT, qmin$OFFSET);
    }

    public static void qmin(MemorySegment struct, int fieldValue) {
        struct.set(qmin$LAYOUT, qmin$OFFSET, fieldValue);
    }
    private static final OfInt qmax$LAYOUT = (OfInt)$LAYOUT.select(MemoryLayout.PathElement.groupElement("qmax"));

    public static final OfInt qmax$layout() {
        return qmax$LAYOUT;
    }

    /**
     * As the last member, qmax sits at offset 112 when members are 4 bytes, and it ends the struct
     * at byte 116.
     */
    private static final long qmax$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("qmax"));

    public static final long qmax$offset() {
        return qmax$OFFSET;
    }

    public static int qmax(MemorySegment struct) {
        return struct.get(qmax$LAYOUT, qmax$OFFSET);
    }

    /**
     * Writing here touches the last bytes of the struct, so a segment that is even one member too
     * short for the full layout makes this set throw IndexOutOfBoundsException.
     */
    public static void qmax(MemorySegment struct, int fieldValue) {
        struct.set(qmax$LAYOUT, qmax$OFFSET, fieldValue);
    }

    /**
     * Computes the start of element index as struct size times index; for example, index 3 with a
     * 116-byte struct starts at byte 348. The single-argument asSlice keeps everything from that
     * offset to the end of array, so the result spans that element and all after it. This works
     * with the accessors, which only touch the first struct's bytes. An index equal to the element
     * count gives an empty slice, and a negative index, or one whose offset is beyond the end,
     * makes asSlice throw IndexOutOfBoundsException.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Size of one struct, including any trailing padding the layout carries; with 29 members of 4
     * bytes each this is 116.
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Takes one struct-sized block, aligned as the layout requires, from allocator. Its lifetime
     * and whether it starts zeroed depend on that allocator.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocates elementCount structs back to back, to be reached one at a time through asSlice. A
     * count of 0 gives an empty segment. A negative count makes sequenceLayout throw
     * IllegalArgumentException, as does a total size too large for a long.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Shorthand for the overload below with a count of one struct.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Gives a segment at addr's address with size struct size times elementCount, for example 232
     * bytes for 2 elements of 116, bound to arena's lifetime. If cleanup is not null, it runs with
     * a segment at the same address when the arena closes. reinterpret is a restricted method, so
     * native access must be enabled for the calling module, or the JVM warns or throws depending
     * on its settings.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
