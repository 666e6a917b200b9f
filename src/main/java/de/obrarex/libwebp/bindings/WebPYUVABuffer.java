/*
 * Describes a native struct of four pointers, four ints and four long longs as a Foreign Function
 * and Memory layout, and gives static helpers to read, write, size, allocate and reinterpret such
 * structs in MemorySegments. Each field's layout and byte offset are resolved once from LAYOUT in
 * static initializers, so every accessor is a single get or set at a fixed offset. The class keeps
 * no per-instance state: callers pass in the segment holding the struct, obtained from allocate,
 * allocateArray, asSlice or reinterpret.
 */
package de.obrarex.libwebp.bindings;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.util.function.Consumer;

/**
 * All members are static, so the class serves only as a namespace for the layout and its
 * accessors.
 */
public class WebPYUVABuffer {

    /**
     * Package-private and empty, so code outside the package cannot create instances, and an
     * instance would carry no data anyway.
     */
    WebPYUVABuffer() {
    }
    /**
     * structLayout inserts no padding and rejects misaligned members, so field order matters. The
     * four ints between the pointers and the long longs add up to 16 bytes, which keeps y_size
     * aligned when pointers take eight bytes. Reordering fields or adding a single int would shift
     * every later offset and could make construction fail. Member sizes come from the WebP
     * constants.
     */
    private static final GroupLayout LAYOUT = MemoryLayout.structLayout(
            WebP.C_POINTER.withName("y"),
            WebP.C_POINTER.withName("u"),
            WebP.C_POINTER.withName("v"),
            WebP.C_POINTER.withName("a"),
            WebP.C_INT.withName("y_stride"),
            WebP.C_INT.withName("u_stride"),
            WebP.C_INT.withName("v_stride"),
            WebP.C_INT.withName("a_stride"),
            WebP.C_LONG_LONG.withName("y_size"),
            WebP.C_LONG_LONG.withName("u_size"),
            WebP.C_LONG_LONG.withName("v_size"),
            WebP.C_LONG_LONG.withName("a_size")
    ).withName("WebPYUVABuffer");

    /**
     * Returns the shared immutable layout; sizeof, asSlice, allocate and reinterpret all size
     * memory from its byteSize.
     */
    public static final GroupLayout layout() {
        return LAYOUT;
    }
    /**
     * select returns a MemoryLayout, so this cast relies on the "y" member being built from
     * C_POINTER; a mismatch would throw while the class initializes and make every accessor
     * unusable.
     */
    private static final AddressLayout Y_LAYOUT = (AddressLayout) LAYOUT.select(MemoryLayout.PathElement.groupElement("y"));

    public static final AddressLayout y$layout() {
        return Y_LAYOUT;
    }
    /**
     * Computed once here; with eight-byte pointers y sits at offset 0, u at 8, v at 16 and a at
     * 24.
     */
    private static final long Y_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("y"));

    public static final long y$offset() {
        return Y_OFFSET;
    }

    /**
     * Reads the pointer stored in the struct. The segment must cover this offset plus the pointer
     * size and meet its alignment, otherwise get throws rather than reading past the struct.
     */
    public static MemorySegment y(MemorySegment struct) {
        return struct.get(Y_LAYOUT, Y_OFFSET);
    }

    /**
     * Writes only the address of fieldValue; the memory it points to is neither copied nor tied to
     * the struct's lifetime.
     */
    public static void y(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(Y_LAYOUT, Y_OFFSET, fieldValue);
    }
    /**
     * u, v and a repeat the y pattern: a cached layout, a cached offset and a get/set pair at that
     * offset.
     */
    private static final AddressLayout U_LAYOUT = (AddressLayout) LAYOUT.select(MemoryLayout.PathElement.groupElement("u"));

    public static final AddressLayout u$layout() {
        return U_LAYOUT;
    }
    private static final long U_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("u"));

    public static final long u$offset() {
        return U_OFFSET;
    }

    public static MemorySegment u(MemorySegment struct) {
        return struct.get(U_LAYOUT, U_OFFSET);
    }

    public static void u(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(U_LAYOUT, U_OFFSET, fieldValue);
    }
    private static final AddressLayout V_LAYOUT = (AddressLayout) LAYOUT.select(MemoryLayout.PathElement.groupElement("v"));

    public static final AddressLayout v$layout() {
        return V_LAYOUT;
    }
    private static final long V_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("v"));

    public static final long v$offset() {
        return V_OFFSET;
    }

    public static MemorySegment v(MemorySegment struct) {
        return struct.get(V_LAYOUT, V_OFFSET);
    }

    public static void v(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(V_LAYOUT, V_OFFSET, fieldValue);
    }
    private static final AddressLayout A_LAYOUT = (AddressLayout) LAYOUT.select(MemoryLayout.PathElement.groupElement("a"));

    public static final AddressLayout a$layout() {
        return A_LAYOUT;
    }
    private static final long A_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("a"));

    public static final long a$offset() {
        return A_OFFSET;
    }

    public static MemorySegment a(MemorySegment struct) {
        return struct.get(A_LAYOUT, A_OFFSET);
    }

    public static void a(MemorySegment struct, MemorySegment fieldValue) {
        struct.set(A_LAYOUT, A_OFFSET, fieldValue);
    }
    /**
     * Stride fields are C ints read and written as Java int; with eight-byte pointers y_stride
     * starts at byte 32 and a_stride at byte 44.
     */
    private static final ValueLayout.OfInt Y_STRIDE_LAYOUT = (ValueLayout.OfInt) LAYOUT.select(MemoryLayout.PathElement.groupElement("y_stride"));

    public static final ValueLayout.OfInt y_stride$layout() {
        return Y_STRIDE_LAYOUT;
    }
    private static final long Y_STRIDE_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("y_stride"));

    public static final long y_stride$offset() {
        return Y_STRIDE_OFFSET;
    }

    /**
     * Returns the raw int with no range check, so a negative value written by native code comes
     * back unchanged.
     */
    public static int y_stride(MemorySegment struct) {
        return struct.get(Y_STRIDE_LAYOUT, Y_STRIDE_OFFSET);
    }

    public static void y_stride(MemorySegment struct, int fieldValue) {
        struct.set(Y_STRIDE_LAYOUT, Y_STRIDE_OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt U_STRIDE_LAYOUT = (ValueLayout.OfInt) LAYOUT.select(MemoryLayout.PathElement.groupElement("u_stride"));

    public static final ValueLayout.OfInt u_stride$layout() {
        return U_STRIDE_LAYOUT;
    }
    private static final long U_STRIDE_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("u_stride"));

    public static final long u_stride$offset() {
        return U_STRIDE_OFFSET;
    }

    public static int u_stride(MemorySegment struct) {
        return struct.get(U_STRIDE_LAYOUT, U_STRIDE_OFFSET);
    }

    public static void u_stride(MemorySegment struct, int fieldValue) {
        struct.set(U_STRIDE_LAYOUT, U_STRIDE_OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt V_STRIDE_LAYOUT = (ValueLayout.OfInt) LAYOUT.select(MemoryLayout.PathElement.groupElement("v_stride"));

    public static final ValueLayout.OfInt v_stride$layout() {
        return V_STRIDE_LAYOUT;
    }
    private static final long V_STRIDE_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("v_stride"));

    public static final long v_stride$offset() {
        return V_STRIDE_OFFSET;
    }

    public static int v_stride(MemorySegment struct) {
        return struct.get(V_STRIDE_LAYOUT, V_STRIDE_OFFSET);
    }

    public static void v_stride(MemorySegment struct, int fieldValue) {
        struct.set(V_STRIDE_LAYOUT, V_STRIDE_OFFSET, fieldValue);
    }
    private static final ValueLayout.OfInt A_STRIDE_LAYOUT = (ValueLayout.OfInt) LAYOUT.select(MemoryLayout.PathElement.groupElement("a_stride"));

    public static final ValueLayout.OfInt a_stride$layout() {
        return A_STRIDE_LAYOUT;
    }
    private static final long A_STRIDE_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("a_stride"));

    public static final long a_stride$offset() {
        return A_STRIDE_OFFSET;
    }

    public static int a_stride(MemorySegment struct) {
        return struct.get(A_STRIDE_LAYOUT, A_STRIDE_OFFSET);
    }

    public static void a_stride(MemorySegment struct, int fieldValue) {
        struct.set(A_STRIDE_LAYOUT, A_STRIDE_OFFSET, fieldValue);
    }
    /**
     * Size fields are C long longs mapped to Java long. After 32 bytes of pointers and 16 of ints,
     * y_size begins at 48 and a_size at 72 when pointers take eight bytes, giving an 80-byte
     * struct.
     */
    private static final ValueLayout.OfLong Y_SIZE_LAYOUT = (ValueLayout.OfLong) LAYOUT.select(MemoryLayout.PathElement.groupElement("y_size"));

    public static final ValueLayout.OfLong y_size$layout() {
        return Y_SIZE_LAYOUT;
    }
    private static final long Y_SIZE_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("y_size"));

    public static final long y_size$offset() {
        return Y_SIZE_OFFSET;
    }

    public static long y_size(MemorySegment struct) {
        return struct.get(Y_SIZE_LAYOUT, Y_SIZE_OFFSET);
    }

    public static void y_size(MemorySegment struct, long fieldValue) {
        struct.set(Y_SIZE_LAYOUT, Y_SIZE_OFFSET, fieldValue);
    }
    private static final ValueLayout.OfLong U_SIZE_LAYOUT = (ValueLayout.OfLong) LAYOUT.select(MemoryLayout.PathElement.groupElement("u_size"));

    public static final ValueLayout.OfLong u_size$layout() {
        return U_SIZE_LAYOUT;
    }
    private static final long U_SIZE_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("u_size"));

    public static final long u_size$offset() {
        return U_SIZE_OFFSET;
    }

    public static long u_size(MemorySegment struct) {
        return struct.get(U_SIZE_LAYOUT, U_SIZE_OFFSET);
    }

    public static void u_size(MemorySegment struct, long fieldValue) {
        struct.set(U_SIZE_LAYOUT, U_SIZE_OFFSET, fieldValue);
    }
    private static final ValueLayout.OfLong V_SIZE_LAYOUT = (ValueLayout.OfLong) LAYOUT.select(MemoryLayout.PathElement.groupElement("v_size"));

    public static final ValueLayout.OfLong v_size$layout() {
        return V_SIZE_LAYOUT;
    }
    private static final long V_SIZE_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("v_size"));

    public static final long v_size$offset() {
        return V_SIZE_OFFSET;
    }

    public static long v_size(MemorySegment struct) {
        return struct.get(V_SIZE_LAYOUT, V_SIZE_OFFSET);
    }

    public static void v_size(MemorySegment struct, long fieldValue) {
        struct.set(V_SIZE_LAYOUT, V_SIZE_OFFSET, fieldValue);
    }
    private static final ValueLayout.OfLong A_SIZE_LAYOUT = (ValueLayout.OfLong) LAYOUT.select(MemoryLayout.PathElement.groupElement("a_size"));

    public static final ValueLayout.OfLong a_size$layout() {
        return A_SIZE_LAYOUT;
    }
    private static final long A_SIZE_OFFSET = LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("a_size"));

    public static final long a_size$offset() {
        return A_SIZE_OFFSET;
    }

    public static long a_size(MemorySegment struct) {
        return struct.get(A_SIZE_LAYOUT, A_SIZE_OFFSET);
    }

    public static void a_size(MemorySegment struct, long fieldValue) {
        struct.set(A_SIZE_LAYOUT, A_SIZE_OFFSET, fieldValue);
    }

    /**
     * Finds the struct at position index in a contiguous array by offsetting index * sizeof()
     * bytes, so index 3 starts at 3 * sizeof(). The slice runs to the end of array rather than
     * covering one element, and asSlice throws if the offset passes the array's size.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * Byte size of one struct, which is also the distance between consecutive elements in
     * allocateArray and asSlice.
     */
    public static long sizeof() {
        return layout().byteSize();
    }

    /**
     * The returned segment has the struct's size and alignment; its lifetime, and whether it
     * starts zeroed, depend on the allocator passed in.
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    /**
     * Allocates elementCount structs back to back through a sequence layout; sequenceLayout throws
     * for a negative count or when the total byte size would overflow a long.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Single-struct form of the overload below, with elementCount fixed at 1.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Resizes an address received from native code to elementCount structs and binds it to arena,
     * so cleanup runs when the arena closes. This is a restricted method. elementCount must not
     * exceed the structs actually present at addr, because later bounds checks trust the size
     * given here.
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
