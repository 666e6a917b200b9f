package de.obrarex.libwebp.bindings;

import static de.obrarex.libwebp.bindings.WebP.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

/**
 * Test input made with libwebp's own encoder: known pixels, and the WebP files that hold them.
 */
final class Images {

	private Images() {
	}

	/**
	 * RGBA pixels of a pattern that differs in every channel; alpha never reaches 0, so lossless
	 * coding keeps every colour exactly.
	 */
	static byte[] rgba(int width, int height) {
		byte[] pixels = new byte[width * height * 4];
		for (int y = 0, i = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int noise = (x * 73856093 ^ y * 19349663) >>> 8;
				pixels[i++] = (byte) noise;
				pixels[i++] = (byte) (x * 5 + y * 53);
				pixels[i++] = (byte) (noise >> 8);
				// Alpha stays between 128 and 255.
				pixels[i++] = (byte) (255 - ((x + y) & 0x7f));
			}
		}
		return pixels;
	}

	/**
	 * The same pixels with the channels in the order that order names, for example "BGR".
	 */
	static byte[] reorder(byte[] rgba, String order) {
		// One output byte per letter of order for each pixel: 2 pixels with "BGR" give 6 bytes.
		byte[] out = new byte[rgba.length / 4 * order.length()];
		for (int p = 0, o = 0; p < rgba.length; p += 4) {
			for (char channel : order.toCharArray()) {
				out[o++] = rgba[p + "RGBA".indexOf(channel)];
			}
		}
		return out;
	}

	static MemorySegment lossless(Arena arena, byte[] rgba, int width, int height) {
		MemorySegment output = arena.allocate(C_POINTER);
		long size = WebPEncodeLosslessRGBA(arena.allocateFrom(ValueLayout.JAVA_BYTE, rgba), width, height, width * 4, output);
		return take(arena, output.get(C_POINTER, 0), size);
	}

	static MemorySegment lossy(Arena arena, byte[] rgba, int width, int height, float quality) {
		MemorySegment output = arena.allocate(C_POINTER);
		long size = WebPEncodeRGBA(arena.allocateFrom(ValueLayout.JAVA_BYTE, rgba), width, height, width * 4, quality, output);
		return take(arena, output.get(C_POINTER, 0), size);
	}

	/**
	 * Copies size bytes that libwebp allocated into the arena, and frees them with WebPFree.
	 */
	static MemorySegment take(Arena arena, MemorySegment pointer, long size) {
		// A size of 0 means the encoder failed, so this is checked before the memory is touched or
		// freed.
		assertTrue(size > 0 && pointer.address() != 0);
		MemorySegment copy = arena.allocate(size);
		// A native pointer carries no size, so it is widened to size bytes; the copy must happen
		// before WebPFree releases that memory.
		copy.copyFrom(pointer.reinterpret(size));
		WebPFree(pointer);
		return copy;
	}

	static byte[] bytes(MemorySegment pointer, long size) {
		return pointer.reinterpret(size).toArray(ValueLayout.JAVA_BYTE);
	}

	/**
	 * The rows of a plane, without the padding that its stride adds.
	 */
	static byte[] rows(MemorySegment plane, int stride, int rowBytes, int rows) {
		// Widened to stride * rows in long arithmetic, because a native pointer has no length and
		// the product may not fit in an int.
		MemorySegment all = plane.reinterpret((long) stride * rows);
		byte[] out = new byte[rowBytes * rows];
		for (int row = 0; row < rows; row++) {
			MemorySegment.copy(all, ValueLayout.JAVA_BYTE, (long) row * stride, out, row * rowBytes, rowBytes);
		}
		return out;
	}
}
