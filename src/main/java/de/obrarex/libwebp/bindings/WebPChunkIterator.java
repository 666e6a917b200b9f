package de.obrarex.libwebp.bindings;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.SequenceLayout;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.VarHandle;
import java.util.function.Consumer;

/**
 * Static accessors for a native WebPChunkIterator struct that lives in a MemorySegment. The class
 * holds no state; every method takes the struct segment as an argument.
 */
public class WebPChunkIterator {

	/**
	 * Package-private so that only code in this package can create an instance, and none is
	 * needed.
	 */
	WebPChunkIterator() {
		// Should not be called directly
	}

	/**
	 * Field order and types must match the native struct exactly, because every offset below is
	 * derived from this layout. structLayout inserts no padding of its own and rejects a
	 * misaligned member. On a 64-bit platform the layout is chunk_num at 0, num_chunks at 4, chunk
	 * at 8 (16 bytes), pad at 24 (6 × 4 = 24 bytes) and private_ at 48, for 56 bytes in total.
	 */
	private static final GroupLayout $LAYOUT = MemoryLayout
			.structLayout(
					WebP.C_INT.withName("chunk_num"),
					WebP.C_INT.withName("num_chunks"),
					WebPData.layout().withName("chunk"),
					MemoryLayout.sequenceLayout(6, WebP.C_INT).withName("pad"), WebP.C_POINTER.withName("private_"))
			.withName("WebPChunkIterator");

	/**
	 * The layout of this struct
	 */
	public static final GroupLayout layout() {
		return $LAYOUT;
	}

	/**
	 * Static initialisers run in textual order, so $LAYOUT has to be declared above every field
	 * that selects from it. Otherwise select would run on a null layout.
	 */
	private static final ValueLayout.OfInt chunk_num$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("chunk_num"));

	/**
	 * Layout for field:
	 * 
	 *   <code>
	 * int chunk_num
	 *   </code>
	 */
	public static final ValueLayout.OfInt chunk_num$layout() {
		return chunk_num$LAYOUT;
	}

	private static final long chunk_num$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("chunk_num"));

	/**
	 * Offset for field:
	 * 
	 *   <code>
	 * int chunk_num
	 *   </code>
	 */
	public static final long chunk_num$offset() {
		return chunk_num$OFFSET;
	}

	/**
	 * Getter for field:
	 * 
	 *   <code>
	 * int chunk_num
	 *   </code>
	 */
	public static int chunk_num(MemorySegment struct) {
		// Reads at a fixed offset with no bounds beyond the segment's own. A segment smaller than
		// the struct throws IndexOutOfBoundsException.
		return struct.get(chunk_num$LAYOUT, chunk_num$OFFSET);
	}

	/**
	 * Setter for field:
	 * 
	 *   <code>
	 * int chunk_num
	 *   </code>
	 */
	public static void chunk_num(MemorySegment struct, int fieldValue) {
		struct.set(chunk_num$LAYOUT, chunk_num$OFFSET, fieldValue);
	}

	private static final ValueLayout.OfInt num_chunks$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("num_chunks"));

	/**
	 * Layout for field:
	 * 
	 *   <code>
	 * int num_chunks
	 *   </code>
	 */
	public static final ValueLayout.OfInt num_chunks$layout() {
		return num_chunks$LAYOUT;
	}

	private static final long num_chunks$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("num_chunks"));

	/**
	 * Offset for field:
	 * 
	 *   <code>
	 * int num_chunks
	 *   </code>
	 */
	public static final long num_chunks$offset() {
		return num_chunks$OFFSET;
	}

	/**
	 * Getter for field:
	 * 
	 *   <code>
	 * int num_chunks
	 *   </code>
	 */
	public static int num_chunks(MemorySegment struct) {
		return struct.get(num_chunks$LAYOUT, num_chunks$OFFSET);
	}

	/**
	 * Setter for field:
	 * 
	 *   <code>
	 * int num_chunks
	 *   </code>
	 */
	public static void num_chunks(MemorySegment struct, int fieldValue) {
		struct.set(num_chunks$LAYOUT, num_chunks$OFFSET, fieldValue);
	}

	/**
	 * This is a nested struct rather than a pointer, so its bytes sit inline inside the iterator.
	 */
	private static final GroupLayout chunk$LAYOUT = (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("chunk"));

	/**
	 * Layout for field:
	 * 
	 *   <code>
	 * WebPData chunk
	 *   </code>
	 */
	public static final GroupLayout chunk$layout() {
		return chunk$LAYOUT;
	}

	private static final long chunk$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("chunk"));

	/**
	 * Offset for field:
	 * 
	 *   <code>
	 * WebPData chunk
	 *   </code>
	 */
	public static final long chunk$offset() {
		return chunk$OFFSET;
	}

	/**
	 * Slice for field:
	 * 
	 *   <code>
	 * WebPData chunk
	 *   </code>
	 */
	public static MemorySegment chunk(MemorySegment struct) {
		// Returns a view that shares memory with the struct, not a copy. Writes through the
		// returned segment change the iterator in place.
		return struct.asSlice(chunk$OFFSET, chunk$LAYOUT.byteSize());
	}

	/**
	 * Setter for field:
	 * 
	 *   <code>
	 * WebPData chunk
	 *   </code>
	 * @param fieldValue The new value for the field. If it does not match the
	 *                   field type, this will result in undefined behavior or a
	 *                   JVM crash.
	 */
	public static void chunk(MemorySegment struct, MemorySegment fieldValue) {
		// Copies exactly sizeof(WebPData) bytes from the start of fieldValue. A shorter source
		// segment throws, and a longer one is only read up to that size.
		MemorySegment.copy(fieldValue, 0L, struct, chunk$OFFSET, chunk$LAYOUT.byteSize());
	}

	/**
	 * Reserved words that keep the struct the same size as its native definition. Removing them
	 * would shift private_ and break layout() compatibility.
	 */
	private static final SequenceLayout pad$LAYOUT = (SequenceLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("pad"));

	/**
	 * Layout for field:
	 * 
	 *   <code>
	 * int pad[6]
	 *   </code>
	 */
	public static final SequenceLayout pad$layout() {
		return pad$LAYOUT;
	}

	private static final long pad$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("pad"));

	/**
	 * Offset for field:
	 * 
	 *   <code>
	 * int pad[6]
	 *   </code>
	 */
	public static final long pad$offset() {
		return pad$OFFSET;
	}

	/**
	 * Slice for field:
	 * 
	 *   <code>
	 * int pad[6]
	 *   </code>
	 */
	public static MemorySegment pad(MemorySegment struct) {
		return struct.asSlice(pad$OFFSET, pad$LAYOUT.byteSize());
	}

	/**
	 * Setter for field:
	 * 
	 *   <code>
	 * int pad[6]
	 *   </code>
	 * @param fieldValue The new value for the field. If it does not match the
	 *                   field type, this will result in undefined behavior or a
	 *                   JVM crash.
	 */
	public static void pad(MemorySegment struct, MemorySegment fieldValue) {
		MemorySegment.copy(fieldValue, 0L, struct, pad$OFFSET, pad$LAYOUT.byteSize());
	}

	/**
	 * The single dimension mirrors the sequence count of 6 in the layout; the two must stay equal.
	 */
	private static long[] pad$DIMS = { 6 };

	/**
	 * Dimensions for array field:
	 * 
	 *   <code>
	 * int pad[6]
	 *   </code>
	 */
	public static long[] pad$dimensions() {
		return pad$DIMS;
	}

	/**
	 * The element handle takes coordinates in the order (segment, base offset, index). The
	 * sequence bound of 6 limits the index to the range 0 to 5.
	 */
	private static final VarHandle pad$ELEM_HANDLE = pad$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

	/**
	 * Indexed getter for field:
	 * 
	 *   <code>
	 * int pad[6]
	 *   </code>
	 */
	public static int pad(MemorySegment struct, long index0) {
		// The base offset pad$OFFSET is passed explicitly, so the handle addresses pad inside the
		// enclosing struct rather than at offset 0.
		return (int) pad$ELEM_HANDLE.get(struct, pad$OFFSET, index0);
	}

	/**
	 * Indexed setter for field:
	 * 
	 *   <code>
	 * int pad[6]
	 *   </code>
	 */
	public static void pad(MemorySegment struct, long index0, int fieldValue) {
		pad$ELEM_HANDLE.set(struct, pad$OFFSET, index0, fieldValue);
	}

	private static final AddressLayout private_$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("private_"));

	/**
	 * Layout for field:
	 * 
	 *   <code>
	 * void *private_
	 *   </code>
	 */
	public static final AddressLayout private_$layout() {
		return private_$LAYOUT;
	}

	private static final long private_$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("private_"));

	/**
	 * Offset for field:
	 * 
	 *   <code>
	 * void *private_
	 *   </code>
	 */
	public static final long private_$offset() {
		return private_$OFFSET;
	}

	/**
	 * Getter for field:
	 * 
	 *   <code>
	 * void *private_
	 *   </code>
	 */
	public static MemorySegment private_(MemorySegment struct) {
		// Returns a zero-length segment wrapping the stored address. It must be reinterpreted
		// before its contents can be read.
		return struct.get(private_$LAYOUT, private_$OFFSET);
	}

	/**
	 * Setter for field:
	 * 
	 *   <code>
	 * void *private_
	 *   </code>
	 */
	public static void private_(MemorySegment struct, MemorySegment fieldValue) {
		struct.set(private_$LAYOUT, private_$OFFSET, fieldValue);
	}

	/**
	 * Obtains a slice of {@code array} which selects the array element at {@code index}.
	 * The returned segment has address {@code array.address() + index * layout().byteSize()}
	 */
	public static MemorySegment asSlice(MemorySegment array, long index) {
		// Computes the offset as index × sizeof, for example index 2 × 56 = 112 on a 64-bit
		// platform. The slice runs to the end of the array, so it is not limited to one element.
		return array.asSlice(layout().byteSize() * index);
	}

	/**
	 * The size (in bytes) of this struct
	 */
	public static long sizeof() {
		return layout().byteSize();
	}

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
		// The resulting size is elementCount × sizeof. A negative count, or a product that
		// overflows, is rejected when the sequence layout is built.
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
		// Reinterpret only resizes and rescopes the segment; it cannot check that addr really
		// points to that many structs. Native access must be enabled for this restricted method.
		return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
	}
}
