/*
 * Checks libwebp's encoding side through the bindings. It covers the one-call lossy and lossless
 * encoders in four channel orders and the WebPEncode path with a config, a picture and a memory
 * writer. It also covers the picture tools for copying, viewing, cropping, rescaling, measuring
 * distortion, converting between ARGB and YUVA, and handling transparency. The picture helpers
 * import the shared 13x9 test pixels through the import binding that matches a channel-order name;
 * ContainerTest uses them to build its animation frames. Output is checked by decoding it again
 * with the bindings that DecodeTest maps.
 */
package de.obrarex.libwebp.bindings;

import static de.obrarex.libwebp.bindings.WebP.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.util.Map;

import org.junit.jupiter.api.Test;

class EncodeTest {

	static final int W = DecodeTest.W, H = DecodeTest.H;
	static final byte[] PIXELS = DecodeTest.PIXELS;

	/**
	 * Matches the lossy one-call encoders, which return the encoded size and write a pointer to
	 * their buffer into output.
	 */
	interface Encode {
		long encode(MemorySegment pixels, int width, int height, int stride, float quality, MemorySegment output);
	}

	interface EncodeLossless {
		long encode(MemorySegment pixels, int width, int height, int stride, MemorySegment output);
	}

	/**
	 * Matches the WebPPictureImport calls: picture, source pixels and row stride in bytes.
	 */
	interface Import {
		int read(MemorySegment picture, MemorySegment pixels, int stride);
	}

	static final Map<String, Encode> LOSSY = Map.of("RGB", WebP::WebPEncodeRGB, "BGR", WebP::WebPEncodeBGR,
		"RGBA", WebP::WebPEncodeRGBA, "BGRA", WebP::WebPEncodeBGRA);

	static final Map<String, EncodeLossless> LOSSLESS = Map.of("RGB", WebP::WebPEncodeLosslessRGB, "BGR", WebP::WebPEncodeLosslessBGR,
		"RGBA", WebP::WebPEncodeLosslessRGBA, "BGRA", WebP::WebPEncodeLosslessBGRA);

	// RGBX and BGRX take four bytes a pixel and leave the fourth out.
	static final Map<String, Import> IMPORTS = Map.of("RGB", WebP::WebPPictureImportRGB, "RGBA", WebP::WebPPictureImportRGBA,
		"RGBX", WebP::WebPPictureImportRGBX, "BGR", WebP::WebPPictureImportBGR, "BGRA", WebP::WebPPictureImportBGRA,
		"BGRX", WebP::WebPPictureImportBGRX);

	static MemorySegment pixels(Arena arena, byte[] rgba, String order) {
		// X is reordered as A, so RGBX and BGRX buffers keep four bytes a pixel.
		return arena.allocateFrom(ValueLayout.JAVA_BYTE, Images.reorder(rgba, order.replace('X', 'A')));
	}

	@Test
	void simpleEncode() {
		try (Arena arena = Arena.ofConfined()) {
			MemorySegment output = arena.allocate(C_POINTER);
			MemorySegment width = arena.allocate(C_INT), height = arena.allocate(C_INT);
			LOSSY.forEach((order, encoder) -> {
				// The stride is the packed width: 39 bytes for RGB and 52 for RGBA with W = 13, at
				// quality 80.
				long size = encoder.encode(pixels(arena, PIXELS, order), W, H, W * order.length(), 80, output);
				MemorySegment data = Images.take(arena, output.get(C_POINTER, 0), size);
				// A WebP file starts with the RIFF tag and a 4-byte size, and has WEBP at offset
				// 8.
				assertEquals("RIFF", new String(Images.bytes(data, 4)), order);
				assertEquals("WEBP", new String(Images.bytes(data.asSlice(8), 4)), order);
				assertEquals(1, WebPGetInfo(data, size, width, height), order);
				assertEquals(W, width.get(C_INT, 0), order);
				assertEquals(H, height.get(C_INT, 0), order);
			});
			LOSSLESS.forEach((order, encoder) -> {
				long size = encoder.encode(pixels(arena, PIXELS, order), W, H, W * order.length(), output);
				MemorySegment data = Images.take(arena, output.get(C_POINTER, 0), size);
				// Lossless output decoded in the same order must give back the input bytes
				// exactly.
				MemorySegment decoded = DecodeTest.DECODERS.get(order).decode(data, size, width, height);
				assertArrayEquals(Images.reorder(PIXELS, order), Images.bytes(decoded, W * H * order.length()), order);
				WebPFree(decoded);
			});
		}
	}

	@Test
	void advancedEncode() {
		try (Arena arena = Arena.ofConfined()) {
			MemorySegment config = WebPConfig.allocate(arena);
			// Photo preset at quality 75; a quality of 200 fails validation, and the lossless
			// preset at level 6 makes the config valid again.
			assertEquals(1, WebPConfigInitInternal(config, WEBP_PRESET_PHOTO(), 75, WEBP_ENCODER_ABI_VERSION()));
			assertEquals(75, WebPConfig.quality(config));
			assertEquals(1, WebPValidateConfig(config));
			WebPConfig.quality(config, 200);
			assertEquals(0, WebPValidateConfig(config));
			assertEquals(1, WebPConfigLosslessPreset(config, 6));
			assertEquals(1, WebPConfig.lossless(config));
			assertEquals(1, WebPValidateConfig(config));

			MemorySegment writer = WebPMemoryWriter.allocate(arena), stats = WebPAuxStats.allocate(arena);
			MemorySegment width = arena.allocate(C_INT), height = arena.allocate(C_INT);
			// Each import order is encoded with the lossless config, and the result decoded to RGB
			// must equal the source colours.
			IMPORTS.keySet().forEach(order -> {
				MemorySegment picture = picture(arena, order, PIXELS, W, H);
				WebPMemoryWriterInit(writer);
				// WebPMemoryWrite becomes the picture's output callback, and the writer struct
				// becomes custom_ptr, where that callback gathers the bytes.
				WebPPicture.writer(picture, WebPMemoryWrite$address());
				WebPPicture.custom_ptr(picture, writer);
				WebPPicture.stats(picture, stats);
				assertEquals(1, WebPEncode(config, picture), order);
				long size = WebPMemoryWriter.size(writer);
				// stats receives the coded size, which must equal the byte count the writer
				// collected.
				assertEquals(size, WebPAuxStats.coded_size(stats), order);
				MemorySegment decoded = WebPDecodeRGB(WebPMemoryWriter.mem(writer), size, width, height);
				assertArrayEquals(Images.reorder(PIXELS, "RGB"), Images.bytes(decoded, W * H * 3), order);
				WebPFree(decoded);
				// Clear releases the writer's buffer, so the next order starts empty.
				WebPMemoryWriterClear(writer);
				WebPPictureFree(picture);
			});

			// A picture that WebPPictureAlloc gives its memory, filled here, encoded lossy.
			assertEquals(1, WebPConfigInitInternal(config, WEBP_PRESET_DEFAULT(), 90, WEBP_ENCODER_ABI_VERSION()));
			MemorySegment picture = WebPPicture.allocate(arena);
			assertEquals(1, WebPPictureInitInternal(picture, WEBP_ENCODER_ABI_VERSION()));
			WebPPicture.width(picture, W);
			WebPPicture.height(picture, H);
			// With use_argb left at its default after init, Alloc gives YUV planes for W by H;
			// only Y is filled, with 200, over y_stride * H bytes.
			assertEquals(1, WebPPictureAlloc(picture));
			WebPPicture.y(picture).reinterpret((long) WebPPicture.y_stride(picture) * H).fill((byte) 200);
			WebPMemoryWriterInit(writer);
			WebPPicture.writer(picture, WebPMemoryWrite$address());
			WebPPicture.custom_ptr(picture, writer);
			assertEquals(1, WebPEncode(config, picture));
			assertEquals(1, WebPGetInfo(WebPMemoryWriter.mem(writer), WebPMemoryWriter.size(writer), width, height));
			assertEquals(W, width.get(C_INT, 0));
			WebPMemoryWriterClear(writer);
			WebPPictureFree(picture);

			WebPPicture.width(picture, WEBP_MAX_DIMENSION() + 1);
			// A width one beyond WEBP_MAX_DIMENSION makes WebPEncode fail and record BAD_DIMENSION
			// in error_code.
			assertEquals(0, WebPEncode(config, picture));
			assertEquals(VP8_ENC_ERROR_BAD_DIMENSION(), WebPPicture.error_code(picture));
		}
	}

	/**
	 * An ARGB picture of the given RGBA pixels.
	 */
	static MemorySegment picture(Arena arena, byte[] rgba, int width, int height) {
		return picture(arena, "RGBA", rgba, width, height);
	}

	/**
	 * An ARGB picture of the given RGBA pixels, handed to the import call of the given channel
	 * order.
	 */
	static MemorySegment picture(Arena arena, String order, byte[] rgba, int width, int height) {
		MemorySegment picture = WebPPicture.allocate(arena);
		assertEquals(1, WebPPictureInitInternal(picture, WEBP_ENCODER_ABI_VERSION()));
		WebPPicture.width(picture, width);
		WebPPicture.height(picture, height);
		// use_argb 1 makes the import fill the ARGB buffer; the stride passed is width times the
		// order's bytes per pixel.
		WebPPicture.use_argb(picture, 1);
		assertEquals(1, IMPORTS.get(order).read(picture, pixels(arena, rgba, order), width * order.length()), order);
		return picture;
	}

	/**
	 * The ARGB pixels of a picture, one int each, as 0xAARRGGBB.
	 */
	static int[] argb(MemorySegment picture) {
		// argb_stride counts pixels, hence the 4L factors; only the first width ints of each row
		// are copied, which skips any stride padding.
		int width = WebPPicture.width(picture), height = WebPPicture.height(picture), stride = WebPPicture.argb_stride(picture);
		// The argb pointer comes back with zero length, so it is widened to cover every row before
		// reading.
		MemorySegment argb = WebPPicture.argb(picture).reinterpret(4L * stride * height);
		int[] out = new int[width * height];
		for (int row = 0; row < height; row++) {
			MemorySegment.copy(argb, ValueLayout.JAVA_INT, 4L * row * stride, out, row * width, width);
		}
		return out;
	}

	@Test
	void pictureTools() {
		try (Arena arena = Arena.ofConfined()) {
			MemorySegment source = picture(arena, PIXELS, W, H);
			MemorySegment copy = WebPPicture.allocate(arena), view = WebPPicture.allocate(arena);
			assertEquals(1, WebPPictureInitInternal(copy, WEBP_ENCODER_ABI_VERSION()));
			assertEquals(1, WebPPictureCopy(source, copy));
			assertArrayEquals(argb(source), argb(copy));
			assertEquals(1, WebPPictureInitInternal(view, WEBP_ENCODER_ABI_VERSION()));
			// The view's origin is column 2, row 1, so its first pixel is source index 1 * W + 2 =
			// 15.
			assertEquals(1, WebPPictureView(source, 2, 1, 5, 4, view));
			assertEquals(1, WebPPictureIsView(view));
			assertEquals(0, WebPPictureIsView(source));
			assertEquals(5, WebPPicture.width(view));
			assertEquals(argb(source)[W + 2], argb(view)[0]);
			// The crop keeps 6x5 from column 1, row 2, so its first pixel is source index 2 * 13 +
			// 1 = 27.
			assertEquals(1, WebPPictureCrop(copy, 1, 2, 6, 5));
			assertEquals(6, WebPPicture.width(copy));
			assertEquals(5, WebPPicture.height(copy));
			assertEquals(argb(source)[2 * W + 1], argb(copy)[0]);
			assertEquals(1, WebPPictureRescale(copy, 12, 10));
			assertEquals(12, WebPPicture.width(copy));
			assertEquals(10, WebPPicture.height(copy));
			WebPPictureFree(copy);

			// PSNR of each channel and of all together; identical pictures rate highest.
			MemorySegment result = arena.allocate(C_FLOAT, 5), same = arena.allocate(C_FLOAT, 5);
			byte[] changed = PIXELS.clone();
			// Adding 40 to every third byte of four-byte pixels changes a mix of channels: bytes
			// 0, 3, 6, 9 and so on.
			for (int i = 0; i < changed.length; i += 3) {
				changed[i] += 40;
			}
			MemorySegment other = picture(arena, changed, W, H);
			// Type 0 is PSNR; slot 4 holds the combined value, which must be over 10 higher for
			// identical pictures.
			assertEquals(1, WebPPictureDistortion(source, source, 0, same));
			assertEquals(1, WebPPictureDistortion(source, other, 0, result));
			assertTrue(same.getAtIndex(C_FLOAT, 4) > result.getAtIndex(C_FLOAT, 4) + 10);
			MemorySegment a = arena.allocateFrom(ValueLayout.JAVA_BYTE, PIXELS), b = arena.allocateFrom(ValueLayout.JAVA_BYTE, changed);
			MemorySegment distortion = arena.allocate(C_FLOAT);
			// Samples 4 bytes apart from offset 0 compare only the red bytes; distortion must be
			// above zero once any of them differ.
			assertEquals(1, WebPPlaneDistortion(a, W * 4, a, W * 4, W, H, 4, 0, distortion, same));
			assertEquals(1, WebPPlaneDistortion(a, W * 4, b, W * 4, W, H, 4, 0, distortion, result));
			assertTrue(same.get(C_FLOAT, 0) > result.get(C_FLOAT, 0) + 10);
			assertTrue(distortion.get(C_FLOAT, 0) > 0);
			WebPPictureFree(other);
			WebPPictureFree(source);

			// ARGB to YUVA and back, four ways, on one colour that then comes back close.
			byte[] flat = new byte[W * H * 4];
			for (int i = 0; i < flat.length; i += 4) {
				flat[i] = (byte) 200;
				flat[i + 1] = 100;
				flat[i + 2] = 50;
				flat[i + 3] = (byte) 180;
			}
			// Every pixel has the same colour, so chroma subsampling averages equal values and
			// each converter can be checked against single numbers.
			for (int way = 0; way < 4; way++) {
				MemorySegment picture = picture(arena, flat, W, H);
				int done = switch (way) {
					case 0 -> WebPPictureARGBToYUVA(picture, WEBP_YUV420A());
					case 1 -> WebPPictureARGBToYUVADithered(picture, WEBP_YUV420A(), 0.5f);
					case 2 -> WebPPictureSharpARGBToYUVA(picture);
					default -> WebPPictureSmartARGBToYUVA(picture);
				};
				assertEquals(1, done, "way " + way);
				assertEquals(0, WebPPicture.use_argb(picture));
				// BT.601 luma for r = 200, g = 100, b = 50 is 16 + 51.4 + 50.4 + 4.9 = 122.7,
				// checked within 2.
				assertEquals(16 + 0.257 * 200 + 0.504 * 100 + 0.098 * 50, Images.bytes(WebPPicture.y(picture), 1)[0] & 0xff, 2);
				assertEquals(180, Images.bytes(WebPPicture.a(picture), 1)[0] & 0xff);
				assertEquals(1, WebPPictureYUVAToARGB(picture));
				assertEquals(1, WebPPicture.use_argb(picture));
				for (int pixel : argb(picture)) {
					for (int shift = 0; shift < 32; shift += 8) {
						// 0xb4c86432 packs the flat colour as 0xAARRGGBB: b4 = 180, c8 = 200, 64 =
						// 100 and 32 = 50; each byte may drift by 3 over the round trip.
						assertEquals(0xb4c86432 >>> shift & 0xff, pixel >>> shift & 0xff, 3, "way " + way);
					}
				}
				WebPPictureFree(picture);
			}

			// A 16x16 picture whose left half is fully transparent, in noisy colours.
			byte[] half = Images.rgba(16, 16), opaque = half.clone();
			for (int i = 0; i < half.length; i += 4) {
				// i / 4 % 16 is the column in a 16-wide row, so columns 0 to 7 get alpha 0.
				half[i + 3] = (byte) (i / 4 % 16 < 8 ? 0 : 255);
				opaque[i + 3] = (byte) 255;
			}
			assertEquals(0, WebPPictureHasTransparency(picture(arena, opaque, 16, 16)));
			MemorySegment picture = picture(arena, half, 16, 16);
			assertEquals(1, WebPPictureHasTransparency(picture));
			int[] before = argb(picture);
			WebPCleanupTransparentArea(picture);
			int[] cleaned = argb(picture);
			for (int i = 0; i < cleaned.length; i++) {
				// Each transparent 8x8 block takes the value of its first pixel; the rest stays.
				assertEquals(i % 16 < 8 ? cleaned[i / 16 / 8 * 8 * 16] : before[i], cleaned[i]);
			}
			// Pixel 240, at row 15, column 0, lies in the lower-left block, which now copies its
			// first pixel, 128, so its value must have changed.
			assertNotEquals(before[16 * 15], cleaned[16 * 15]);
			// Blending over background 0x0000ff turns fully transparent pixels into opaque
			// 0xff0000ff and keeps opaque ones as they were, so no transparency is left.
			WebPBlendAlpha(picture, 0x0000ff);
			assertEquals(0, WebPPictureHasTransparency(picture));
			int[] blended = argb(picture);
			for (int i = 0; i < blended.length; i++) {
				assertEquals(i % 16 < 8 ? 0xff0000ff : before[i], blended[i]);
			}
			WebPPictureFree(picture);
		}
	}
}
