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
 * Static accessors for a native WebPData struct, which is a byte pointer paired with a length.
 */
public class WebPData {

	WebPData() {
		// Should not be called directly
	}

	/**
	 * On a 64-bit platform this is a pointer at offset 0 and size at offset 8, for 16 bytes in
	 * total. The order must match the native struct, because WebPChunkIterator embeds this layout
	 * inline.
	 */
	private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(WebP.C_POINTER.withName("bytes"), WebP.C_LONG_LONG.withName("size")).withName("WebPData");

	/**
	 * The layout of this struct
	 */
	public static final GroupLayout layout() {
		return $LAYOUT;
	}

	/**
	 * Must follow $LAYOUT, because static fields initialise in declaration order.
	 */
	private static final AddressLayout bytes$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("bytes"));

	/**
	 * Layout for field:
	 * 
	 *   <code>
	 * uint8_t *bytes
	 *   </code>
	 */
	public static final AddressLayout bytes$layout() {
		return bytes$LAYOUT;
	}

	private static final long bytes$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("bytes"));

	/**
	 * Offset for field:
	 * 
	 *   <code>
	 * uint8_t *bytes
	 *   </code>
	 */
	public static final long bytes$offset() {
		return bytes$OFFSET;
	}

	/**
	 * Getter for field:
	 * 
	 *   <code>
	 * uint8_t *bytes
	 *   </code>
	 */
	public static MemorySegment bytes(MemorySegment struct) {
		// The segment returned for bytes has zero length. Use reinterpret with size(struct) as the
		// length before reading the data.
		return struct.get(bytes$LAYOUT, bytes$OFFSET);
	}

	/**
	 * Setter for field:
	 * 
	 *   <code>
	 * uint8_t *bytes
	 *   </code>
	 */
	public static void bytes(MemorySegment struct, MemorySegment fieldValue) {
		// Only the address is stored; the memory it points to is not copied. That memory must
		// outlive every native use of this struct.
		struct.set(bytes$LAYOUT, bytes$OFFSET, fieldValue);
	}

	/**
	 * The length is read as a 64-bit long. Values taken from native code should be treated as
	 * unsigned if they can exceed Long.MAX_VALUE.
	 */
	private static final ValueLayout.OfLong size$LAYOUT = (ValueLayout.OfLong) $LAYOUT.select(MemoryLayout.PathElement.groupElement("size"));

	/**
	 * Layout for field:
	 * 
	 *   <code>
	 * long size
	 *   </code>
	 */
	public static final ValueLayout.OfLong size$layout() {
		return size$LAYOUT;
	}

	private static final long size$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("size"));

	/**
	 * Offset for field:
	 * 
	 *   <code>
	 * long size
	 *   </code>
	 */
	public static final long size$offset() {
		return size$OFFSET;
	}

	/**
	 * Getter for field:
	 * 
	 *   <code>
	 * long size
	 *   </code>
	 */
	public static long size(MemorySegment struct) {
		return struct.get(size$LAYOUT, size$OFFSET);
	}

	/**
	 * Setter for field:
	 * 
	 *   <code>
	 * long size
	 *   </code>
	 */
	public static void size(MemorySegment struct, long fieldValue) {
		struct.set(size$LAYOUT, size$OFFSET, fieldValue);
	}

	/**
	 * Obtains a slice of {@code array} which selects the array element at {@code index}.
	 * The returned segment has address {@code array.address() + index * layout().byteSize()}
	 */
	public static MemorySegment asSlice(MemorySegment array, long index) {
		// The offset is index × 16 on a 64-bit platform. The slice extends to the end of array.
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
		// Each element is sizeof bytes and is laid out contiguously, as in a C array.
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
		// This is a restricted operation, and the requested size is trusted as given. The cleanup
		// action runs when the arena closes.
		return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
	}
}
