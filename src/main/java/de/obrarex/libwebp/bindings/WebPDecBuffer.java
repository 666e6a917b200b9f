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
 * Static accessors for a native WebPDecBuffer struct. The four leading ints come before an inline
 * union that holds either an RGBA or a YUVA buffer description.
 */
public class WebPDecBuffer {

	/**
	 * Package-private; the class serves only as a holder for static accessors.
	 */
	WebPDecBuffer() {
		// Should not be called directly
	}

	/**
	 * The ints occupy bytes 0 to 15, so the union begins at offset 16 when its alignment allows.
	 * Building this layout calls u.layout(), which forces the nested class u to initialise first.
	 * The pad and private_memory offsets then depend on the union's size.
	 */
	private static final GroupLayout $LAYOUT = MemoryLayout
			.structLayout(WebP.C_INT.withName("colorspace"), WebP.C_INT.withName("width"), WebP.C_INT.withName("height"),
					WebP.C_INT.withName("is_external_memory"), u.layout().withName("u"),
					MemoryLayout.sequenceLayout(4, WebP.C_INT).withName("pad"), WebP.C_POINTER.withName("private_memory"))
			.withName("WebPDecBuffer");

	/**
	 * The layout of this struct
	 */
	public static final GroupLayout layout() {
		return $LAYOUT;
	}

	/**
	 * colorspace holds an enum value stored as a C int. The getter returns the raw number without
	 * validating it.
	 */
	private static final ValueLayout.OfInt colorspace$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("colorspace"));

	/**
	 * Layout for field:
	 * 
	 *   <code>
	 * WEBP_CSP_MODE colorspace
	 *   </code>
	 */
	public static final ValueLayout.OfInt colorspace$layout() {
		return colorspace$LAYOUT;
	}

	private static final long colorspace$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("colorspace"));

	/**
	 * Offset for field:
	 * 
	 *   <code>
	 * WEBP_CSP_MODE colorspace
	 *   </code>
	 */
	public static final long colorspace$offset() {
		return colorspace$OFFSET;
	}

	/**
	 * Getter for field:
	 * 
	 *   <code>
	 * WEBP_CSP_MODE colorspace
	 *   </code>
	 */
	public static int colorspace(MemorySegment struct) {
		return struct.get(colorspace$LAYOUT, colorspace$OFFSET);
	}

	/**
	 * Setter for field:
	 * 
	 *   <code>
	 * WEBP_CSP_MODE colorspace
	 *   </code>
	 */
	public static void colorspace(MemorySegment struct, int fieldValue) {
		struct.set(colorspace$LAYOUT, colorspace$OFFSET, fieldValue);
	}

	private static final ValueLayout.OfInt width$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("width"));

	/**
	 * Layout for field:
	 * 
	 *   <code>
	 * int width
	 *   </code>
	 */
	public static final ValueLayout.OfInt width$layout() {
		return width$LAYOUT;
	}

	private static final long width$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("width"));

	/**
	 * Offset for field:
	 * 
	 *   <code>
	 * int width
	 *   </code>
	 */
	public static final long width$offset() {
		return width$OFFSET;
	}

	/**
	 * Getter for field:
	 * 
	 *   <code>
	 * int width
	 *   </code>
	 */
	public static int width(MemorySegment struct) {
		return struct.get(width$LAYOUT, width$OFFSET);
	}

	/**
	 * Setter for field:
	 * 
	 *   <code>
	 * int width
	 *   </code>
	 */
	public static void width(MemorySegment struct, int fieldValue) {
		struct.set(width$LAYOUT, width$OFFSET, fieldValue);
	}

	private static final ValueLayout.OfInt height$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("height"));

	/**
	 * Layout for field:
	 * 
	 *   <code>
	 * int height
	 *   </code>
	 */
	public static final ValueLayout.OfInt height$layout() {
		return height$LAYOUT;
	}

	private static final long height$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("height"));

	/**
	 * Offset for field:
	 * 
	 *   <code>
	 * int height
	 *   </code>
	 */
	public static final long height$offset() {
		return height$OFFSET;
	}

	/**
	 * Getter for field:
	 * 
	 *   <code>
	 * int height
	 *   </code>
	 */
	public static int height(MemorySegment struct) {
		return struct.get(height$LAYOUT, height$OFFSET);
	}

	/**
	 * Setter for field:
	 * 
	 *   <code>
	 * int height
	 *   </code>
	 */
	public static void height(MemorySegment struct, int fieldValue) {
		struct.set(height$LAYOUT, height$OFFSET, fieldValue);
	}

	/**
	 * Stored as an int flag in which any nonzero value counts as set. The accessors do not
	 * interpret the value.
	 */
	private static final ValueLayout.OfInt is_external_memory$LAYOUT = (ValueLayout.OfInt) $LAYOUT.select(MemoryLayout.PathElement.groupElement("is_external_memory"));

	/**
	 * Layout for field:
	 * 
	 *   <code>
	 * int is_external_memory
	 *   </code>
	 */
	public static final ValueLayout.OfInt is_external_memory$layout() {
		return is_external_memory$LAYOUT;
	}

	private static final long is_external_memory$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("is_external_memory"));

	/**
	 * Offset for field:
	 * 
	 *   <code>
	 * int is_external_memory
	 *   </code>
	 */
	public static final long is_external_memory$offset() {
		return is_external_memory$OFFSET;
	}

	/**
	 * Getter for field:
	 * 
	 *   <code>
	 * int is_external_memory
	 *   </code>
	 */
	public static int is_external_memory(MemorySegment struct) {
		return struct.get(is_external_memory$LAYOUT, is_external_memory$OFFSET);
	}

	/**
	 * Setter for field:
	 * 
	 *   <code>
	 * int is_external_memory
	 *   </code>
	 */
	public static void is_external_memory(MemorySegment struct, int fieldValue) {
		struct.set(is_external_memory$LAYOUT, is_external_memory$OFFSET, fieldValue);
	}

	/**
	 * Accessors for the anonymous union inside WebPDecBuffer. Its layout name is the placeholder
	 * label given in this file.
	 */
	public static class u {

		u() {
			// Should not be called directly
		}

		/**
		 * In a union every member starts at offset 0, and the size is that of the largest member.
		 * RGBA and YUVA therefore overlap in memory.
		 */
		private static final GroupLayout $LAYOUT = MemoryLayout.unionLayout(WebPRGBABuffer.layout().withName("RGBA"), WebPYUVABuffer.layout().withName("YUVA"))
				.withName("$anon$208:3");

		/**
		 * The layout of this union
		 */
		public static final GroupLayout layout() {
			return $LAYOUT;
		}

		private static final GroupLayout RGBA$LAYOUT = (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("RGBA"));

		/**
		 * Layout for field:
		 * 
		 *   <code>
		 * WebPRGBABuffer RGBA
		 *   </code>
		 */
		public static final GroupLayout RGBA$layout() {
			return RGBA$LAYOUT;
		}

		private static final long RGBA$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("RGBA"));

		/**
		 * Offset for field:
		 * 
		 *   <code>
		 * WebPRGBABuffer RGBA
		 *   </code>
		 */
		public static final long RGBA$offset() {
			return RGBA$OFFSET;
		}

		/**
		 * Slice for field:
		 * 
		 *   <code>
		 * WebPRGBABuffer RGBA
		 *   </code>
		 */
		public static MemorySegment RGBA(MemorySegment union) {
			// The returned view aliases the same bytes as YUVA. Read whichever member matches the
			// buffer's colorspace.
			return union.asSlice(RGBA$OFFSET, RGBA$LAYOUT.byteSize());
		}

		/**
		 * Setter for field:
		 * 
		 *   <code>
		 * WebPRGBABuffer RGBA
		 *   </code>
		 * @param fieldValue The new value for the field. If it does not match the
		 *                   field type, this will result in undefined behavior or a
		 *                   JVM crash.
		 */
		public static void RGBA(MemorySegment union, MemorySegment fieldValue) {
			// Writing RGBA overwrites the first bytes of YUVA, because both start at offset 0.
			MemorySegment.copy(fieldValue, 0L, union, RGBA$OFFSET, RGBA$LAYOUT.byteSize());
		}

		private static final GroupLayout YUVA$LAYOUT = (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("YUVA"));

		/**
		 * Layout for field:
		 * 
		 *   <code>
		 * WebPYUVABuffer YUVA
		 *   </code>
		 */
		public static final GroupLayout YUVA$layout() {
			return YUVA$LAYOUT;
		}

		private static final long YUVA$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("YUVA"));

		/**
		 * Offset for field:
		 * 
		 *   <code>
		 * WebPYUVABuffer YUVA
		 *   </code>
		 */
		public static final long YUVA$offset() {
			return YUVA$OFFSET;
		}

		/**
		 * Slice for field:
		 * 
		 *   <code>
		 * WebPYUVABuffer YUVA
		 *   </code>
		 */
		public static MemorySegment YUVA(MemorySegment union) {
			return union.asSlice(YUVA$OFFSET, YUVA$LAYOUT.byteSize());
		}

		/**
		 * Setter for field:
		 * 
		 *   <code>
		 * WebPYUVABuffer YUVA
		 *   </code>
		 * @param fieldValue The new value for the field. If it does not match the
		 *                   field type, this will result in undefined behavior or a
		 *                   JVM crash.
		 */
		public static void YUVA(MemorySegment union, MemorySegment fieldValue) {
			// Copies the full YUVA member size. This size may differ from that of RGBA, and it
			// overwrites the overlapping bytes of RGBA.
			MemorySegment.copy(fieldValue, 0L, union, YUVA$OFFSET, YUVA$LAYOUT.byteSize());
		}

		/**
		 * Obtains a slice of {@code array} which selects the array element at {@code index}.
		 * The returned segment has address {@code array.address() + index * layout().byteSize()}
		 */
		public static MemorySegment asSlice(MemorySegment array, long index) {
			// Successive unions are spaced by the union's byte size, which includes any trailing
			// alignment padding.
			return array.asSlice(layout().byteSize() * index);
		}

		/**
		 * The size (in bytes) of this union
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
			return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
		}
	}

	/**
	 * Resolved from the outer layout, so it describes the same union as u.layout().
	 */
	private static final GroupLayout u$LAYOUT = (GroupLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("u"));

	/**
	 * Layout for field:
	 * 
	 *   <code>
	 * WebPDecBuffer.u u
	 *   </code>
	 */
	public static final GroupLayout u$layout() {
		return u$LAYOUT;
	}

	private static final long u$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("u"));

	/**
	 * Offset for field:
	 * 
	 *   <code>
	 * WebPDecBuffer.u u
	 *   </code>
	 */
	public static final long u$offset() {
		return u$OFFSET;
	}

	/**
	 * Slice for field:
	 * 
	 *   <code>
	 * WebPDecBuffer.u u
	 *   </code>
	 */
	public static MemorySegment u(MemorySegment struct) {
		// This is a live view into the struct, and the RGBA or YUVA accessors of u can be applied
		// to it.
		return struct.asSlice(u$OFFSET, u$LAYOUT.byteSize());
	}

	/**
	 * Setter for field:
	 * 
	 *   <code>
	 * WebPDecBuffer.u u
	 *   </code>
	 * @param fieldValue The new value for the field. If it does not match the
	 *                   field type, this will result in undefined behavior or a
	 *                   JVM crash.
	 */
	public static void u(MemorySegment struct, MemorySegment fieldValue) {
		// Replaces the entire union, whichever member is active, with exactly u$LAYOUT.byteSize()
		// bytes taken from fieldValue.
		MemorySegment.copy(fieldValue, 0L, struct, u$OFFSET, u$LAYOUT.byteSize());
	}

	/**
	 * Reserved words that keep private_memory at its native offset.
	 */
	private static final SequenceLayout pad$LAYOUT = (SequenceLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("pad"));

	/**
	 * Layout for field:
	 * 
	 *   <code>
	 * int pad[4]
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
	 * int pad[4]
	 *   </code>
	 */
	public static final long pad$offset() {
		return pad$OFFSET;
	}

	/**
	 * Slice for field:
	 * 
	 *   <code>
	 * int pad[4]
	 *   </code>
	 */
	public static MemorySegment pad(MemorySegment struct) {
		return struct.asSlice(pad$OFFSET, pad$LAYOUT.byteSize());
	}

	/**
	 * Setter for field:
	 * 
	 *   <code>
	 * int pad[4]
	 *   </code>
	 * @param fieldValue The new value for the field. If it does not match the
	 *                   field type, this will result in undefined behavior or a
	 *                   JVM crash.
	 */
	public static void pad(MemorySegment struct, MemorySegment fieldValue) {
		MemorySegment.copy(fieldValue, 0L, struct, pad$OFFSET, pad$LAYOUT.byteSize());
	}

	/**
	 * Must stay equal to the sequence count of 4 in the layout.
	 */
	private static long[] pad$DIMS = { 4 };

	/**
	 * Dimensions for array field:
	 * 
	 *   <code>
	 * int pad[4]
	 *   </code>
	 */
	public static long[] pad$dimensions() {
		return pad$DIMS;
	}

	/**
	 * Coordinates are (segment, base offset, index), and index is limited to the range 0 to 3.
	 */
	private static final VarHandle pad$ELEM_HANDLE = pad$LAYOUT.varHandle(MemoryLayout.PathElement.sequenceElement());

	/**
	 * Indexed getter for field:
	 * 
	 *   <code>
	 * int pad[4]
	 *   </code>
	 */
	public static int pad(MemorySegment struct, long index0) {
		return (int) pad$ELEM_HANDLE.get(struct, pad$OFFSET, index0);
	}

	/**
	 * Indexed setter for field:
	 * 
	 *   <code>
	 * int pad[4]
	 *   </code>
	 */
	public static void pad(MemorySegment struct, long index0, int fieldValue) {
		pad$ELEM_HANDLE.set(struct, pad$OFFSET, index0, fieldValue);
	}

	private static final AddressLayout private_memory$LAYOUT = (AddressLayout) $LAYOUT.select(MemoryLayout.PathElement.groupElement("private_memory"));

	/**
	 * Layout for field:
	 * 
	 *   <code>
	 * void *private_memory
	 *   </code>
	 */
	public static final AddressLayout private_memory$layout() {
		return private_memory$LAYOUT;
	}

	private static final long private_memory$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("private_memory"));

	/**
	 * Offset for field:
	 * 
	 *   <code>
	 * void *private_memory
	 *   </code>
	 */
	public static final long private_memory$offset() {
		return private_memory$OFFSET;
	}

	/**
	 * Getter for field:
	 * 
	 *   <code>
	 * void *private_memory
	 *   </code>
	 */
	public static MemorySegment private_memory(MemorySegment struct) {
		// The address is returned as a zero-length segment, so its contents are not readable
		// without reinterpret.
		return struct.get(private_memory$LAYOUT, private_memory$OFFSET);
	}

	/**
	 * Setter for field:
	 * 
	 *   <code>
	 * void *private_memory
	 *   </code>
	 */
	public static void private_memory(MemorySegment struct, MemorySegment fieldValue) {
		struct.set(private_memory$LAYOUT, private_memory$OFFSET, fieldValue);
	}

	/**
	 * Obtains a slice of {@code array} which selects the array element at {@code index}.
	 * The returned segment has address {@code array.address() + index * layout().byteSize()}
	 */
	public static MemorySegment asSlice(MemorySegment array, long index) {
		// The offset is index × sizeof(WebPDecBuffer), and the slice runs to the end of array.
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
		// The elements are contiguous, and each includes any trailing padding of the struct.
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
		// This does not verify that addr points to elementCount valid buffers. Native access must
		// be enabled for this restricted call.
		return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
	}
}
