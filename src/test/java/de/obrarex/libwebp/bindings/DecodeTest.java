/*
 * Checks libwebp's decoding entry points against a 13x9 RGBA image that Images.lossless encodes.
 * It covers the one-call decoders in five channel orders and the Into variants that write into
 * caller memory. It also covers YUV decoding, the config-driven decode with cropping, flipping and
 * scaling, and the incremental decoder fed in parts. DECODERS and INTO map a channel-order name to
 * its binding, so one loop covers every order, and Images.reorder builds the expected bytes for
 * that name. EncodeTest and ContainerTest reuse W, H, PIXELS and DECODERS.
 */
package de.obrarex.libwebp.bindings;

import static de.obrarex.libwebp.bindings.WebP.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.Test;

class DecodeTest {

	/**
	 * Both sizes are odd, so the half-size chroma planes round up to 7 by 5.
	 */
	static final int W = 13, H = 9;
	static final byte[] PIXELS = Images.rgba(W, H);

	/**
	 * Matches the WebPDecodeRGBA family, so their method references fit DECODERS.
	 */
	interface Decode {
		MemorySegment decode(MemorySegment data, long size, MemorySegment width, MemorySegment height);
	}

	/**
	 * Matches the Into bindings: output buffer, its byte size and its row stride.
	 */
	interface DecodeInto {
		MemorySegment decode(MemorySegment data, long size, MemorySegment output, long outputSize, int stride);
	}

	/**
	 * Each key's length is the bytes per pixel of its order, 4 or 3, which the loops use for
	 * strides and sizes.
	 */
	static final Map<String, Decode> DECODERS = Map.of("RGBA", WebP::WebPDecodeRGBA, "ARGB", WebP::WebPDecodeARGB,
		"BGRA", WebP::WebPDecodeBGRA, "RGB", WebP::WebPDecodeRGB, "BGR", WebP::WebPDecodeBGR);

	static final Map<String, DecodeInto> INTO = Map.of("RGBA", WebP::WebPDecodeRGBAInto, "ARGB", WebP::WebPDecodeARGBInto,
		"BGRA", WebP::WebPDecodeBGRAInto, "RGB", WebP::WebPDecodeRGBInto, "BGR", WebP::WebPDecodeBGRInto);

	@Test
	void simpleDecode() {
		try (Arena arena = Arena.ofConfined()) {
			MemorySegment data = Images.lossless(arena, PIXELS, W, H);
			MemorySegment width = arena.allocate(C_INT), height = arena.allocate(C_INT);
			assertEquals(1, WebPGetInfo(data, data.byteSize(), width, height));
			assertEquals(W, width.get(C_INT, 0));
			assertEquals(H, height.get(C_INT, 0));

			DECODERS.forEach((order, decoder) -> {
				// Width is zeroed before each call, so the assertion shows that this decoder wrote
				// it and not an earlier call.
				width.set(C_INT, 0, 0);
				MemorySegment pixels = decoder.decode(data, data.byteSize(), width, height);
				assertEquals(W, width.get(C_INT, 0), order);
				assertArrayEquals(Images.reorder(PIXELS, order), Images.bytes(pixels, W * H * order.length()), order);
				WebPFree(pixels);
			});

			MemorySegment u = arena.allocate(C_POINTER), v = arena.allocate(C_POINTER);
			MemorySegment stride = arena.allocate(C_INT), uvStride = arena.allocate(C_INT);
			// Returns the Y plane and writes the U and V pointers and both strides into the given
			// slots.
			MemorySegment y = WebPDecodeYUV(data, data.byteSize(), width, height, u, v, stride, uvStride);
			// Strides may exceed the visible width; the chroma planes are half the width rounded
			// up, 7 for W = 13.
			assertTrue(stride.get(C_INT, 0) >= W && uvStride.get(C_INT, 0) >= (W + 1) / 2);
			byte[] luma = Images.rows(y, stride.get(C_INT, 0), W, H);
			for (int p = 0; p < W * H; p++) {
				double r = PIXELS[p * 4] & 0xff, g = PIXELS[p * 4 + 1] & 0xff, b = PIXELS[p * 4 + 2] & 0xff;
				// Each luma sample must match the limited-range BT.601 formula within 1.5; for r =
				// g = b = 255 that gives 16 + 0.859 * 255, which is about 235.
				assertEquals(16 + 0.257 * r + 0.504 * g + 0.098 * b, luma[p] & 0xff, 1.5);
			}
			// The first 2x2 block gives the first U and V samples.
			double r = 0, g = 0, b = 0;
			// Byte offsets of pixels (0,0), (1,0), (0,1) and (1,1) in rows of W four-byte pixels.
			for (int p : new int[] {0, 4, W * 4, W * 4 + 4}) {
				r += (PIXELS[p] & 0xff) / 4.0;
				g += (PIXELS[p + 1] & 0xff) / 4.0;
				b += (PIXELS[p + 2] & 0xff) / 4.0;
			}
			// The chroma checks use the same formula on the 2x2 average, with a tolerance of 3.
			assertEquals(128 - 0.148 * r - 0.291 * g + 0.439 * b, Images.bytes(u.get(C_POINTER, 0), 1)[0] & 0xff, 3);
			assertEquals(128 + 0.439 * r - 0.368 * g - 0.071 * b, Images.bytes(v.get(C_POINTER, 0), 1)[0] & 0xff, 3);
			// U and V share the allocation of Y.
			WebPFree(y);

			// A RIFF/WEBP-looking header with garbage after it; WebPGetInfo returns 0 and the
			// decoder returns a NULL address.
			MemorySegment junk = arena.allocateFrom("RIFF....WEBPVP8 this is not a WebP file");
			assertEquals(0, WebPGetInfo(junk, junk.byteSize(), width, height));
			assertEquals(0, WebPDecodeRGBA(junk, junk.byteSize(), width, height).address());
		}
	}

	@Test
	void decodeIntoCallersBuffer() {
		try (Arena arena = Arena.ofConfined()) {
			MemorySegment data = Images.lossless(arena, PIXELS, W, H);
			INTO.forEach((order, decoder) -> {
				// Three spare bytes a row make the stride differ from the packed width, e.g. 13 *
				// 4 + 3 = 55 for RGBA, so the decoder must honour it.
				int stride = W * order.length() + 3;
				MemorySegment output = arena.allocate((long) stride * H);
				// On success each Into call returns the output pointer it was given.
				assertEquals(output.address(), decoder.decode(data, data.byteSize(), output, output.byteSize(), stride).address());
				assertArrayEquals(Images.reorder(PIXELS, order), Images.rows(output, stride, W * order.length(), H), order);
				// Four bytes short of the last row.
				assertEquals(0, decoder.decode(data, data.byteSize(), output, output.byteSize() - 4, stride).address(), order);
			});

			MemorySegment width = arena.allocate(C_INT), height = arena.allocate(C_INT);
			MemorySegment u = arena.allocate(C_POINTER), v = arena.allocate(C_POINTER);
			MemorySegment stride = arena.allocate(C_INT), uvStride = arena.allocate(C_INT);
			MemorySegment y = WebPDecodeYUV(data, data.byteSize(), width, height, u, v, stride, uvStride);
			// Chroma planes round up: 7 by 5 for a 13x9 image.
			int cw = (W + 1) / 2, ch = (H + 1) / 2;
			MemorySegment luma = arena.allocate(W * H), blue = arena.allocate(cw * ch), red = arena.allocate(cw * ch);
			// The planes are written packed, with stride W for luma and cw for chroma; they must
			// equal the planes WebPDecodeYUV allocated, read row by row with that call's strides.
			assertEquals(luma.address(), WebPDecodeYUVInto(data, data.byteSize(), luma, W * H, W, blue, cw * ch, cw, red, cw * ch, cw).address());
			assertArrayEquals(Images.rows(y, stride.get(C_INT, 0), W, H), Images.bytes(luma, W * H));
			assertArrayEquals(Images.rows(u.get(C_POINTER, 0), uvStride.get(C_INT, 0), cw, ch), Images.bytes(blue, cw * ch));
			assertArrayEquals(Images.rows(v.get(C_POINTER, 0), uvStride.get(C_INT, 0), cw, ch), Images.bytes(red, cw * ch));
			WebPFree(y);
			// A luma buffer one byte short makes the call fail with NULL.
			assertEquals(0, WebPDecodeYUVInto(data, data.byteSize(), luma, W * H - 1, W, blue, cw * ch, cw, red, cw * ch, cw).address());
		}
	}

	@Test
	void advancedDecode() {
		try (Arena arena = Arena.ofConfined()) {
			MemorySegment data = Images.lossless(arena, PIXELS, W, H);
			MemorySegment features = WebPBitstreamFeatures.allocate(arena);
			// GetFeatures reads only the header and fills the struct with size, alpha and format.
			assertEquals(VP8_STATUS_OK(), WebPGetFeaturesInternal(data, data.byteSize(), features, WEBP_DECODER_ABI_VERSION()));
			assertEquals(W, WebPBitstreamFeatures.width(features));
			assertEquals(H, WebPBitstreamFeatures.height(features));
			assertEquals(1, WebPBitstreamFeatures.has_alpha(features));
			assertEquals(2, WebPBitstreamFeatures.format(features), "lossless");

			MemorySegment config = WebPDecoderConfig.allocate(arena);
			assertEquals(1, WebPInitDecoderConfigInternal(config, WEBP_DECODER_ABI_VERSION()));
			// options and output are parts of config itself, so setting them changes what
			// WebPDecode does.
			MemorySegment options = WebPDecoderConfig.options(config), output = WebPDecoderConfig.output(config);
			// Crops a 5x4 window whose top-left is column 2, row 1, and flips it vertically.
			WebPDecoderOptions.use_cropping(options, 1);
			WebPDecoderOptions.crop_left(options, 2);
			WebPDecoderOptions.crop_top(options, 1);
			WebPDecoderOptions.crop_width(options, 5);
			WebPDecoderOptions.crop_height(options, 4);
			WebPDecoderOptions.flip(options, 1);
			WebPDecBuffer.colorspace(output, MODE_BGRA());
			assertEquals(1, WebPValidateDecoderConfig(config));
			assertEquals(VP8_STATUS_OK(), WebPDecode(data, data.byteSize(), config));
			assertEquals(5, WebPDecBuffer.width(output));
			assertEquals(4, WebPDecBuffer.height(output));
			// The output buffer holds a union; its RGBA member is read because BGRA is a packed
			// RGB-family mode.
			MemorySegment rgba = WebPDecBuffer.u.RGBA(WebPDecBuffer.u(output));
			byte[] pixels = Images.rows(WebPRGBABuffer.rgba(rgba), WebPRGBABuffer.stride(rgba), 5 * 4, 4);
			byte[] expected = Images.reorder(PIXELS, "BGRA");
			for (int row = 0; row < 4; row++) {
				// Flipped: the first row out is the crop's last row.
				int from = ((1 + 3 - row) * W + 2) * 4;
				// Row r of the output holds source row 1 + 3 - r from column 2; for r = 0 that is
				// row 4, starting at byte (4 * 13 + 2) * 4 = 216.
				assertArrayEquals(Arrays.copyOfRange(expected, from, from + 5 * 4), Arrays.copyOfRange(pixels, row * 5 * 4, (row + 1) * 5 * 4));
			}
			// Only the decoded pixel memory is released, so the same config and output struct
			// serve the next decode.
			WebPFreeDecBuffer(output);

			// Cropping is still on, so the 5x4 crop is scaled to 10x3; RGB output takes 3 bytes a
			// pixel.
			WebPDecoderOptions.use_scaling(options, 1);
			WebPDecoderOptions.scaled_width(options, 10);
			WebPDecoderOptions.scaled_height(options, 3);
			WebPDecBuffer.colorspace(output, MODE_RGB());
			assertEquals(VP8_STATUS_OK(), WebPDecode(data, data.byteSize(), config));
			assertEquals(10, WebPDecBuffer.width(output));
			assertEquals(3, WebPDecBuffer.height(output));
			// rgba still points into output, so it shows the new decode: a stride of at least 30
			// bytes and at least 90 bytes in all.
			assertTrue(WebPRGBABuffer.stride(rgba) >= 10 * 3 && WebPRGBABuffer.size(rgba) >= 10 * 3 * 3);
			WebPFreeDecBuffer(output);

			// crop_left 9 with crop width 5 reaches column 14, past W = 13, so validation fails.
			WebPDecoderOptions.crop_left(options, W - 4);
			assertEquals(0, WebPValidateDecoderConfig(config));
		}
	}

	@Test
	void incrementalDecode() {
		// 96 pixels span six 16-pixel macroblock rows, so rows can be decoded a group at a time.
		int w = 96, h = 96;
		try (Arena arena = Arena.ofConfined()) {
			MemorySegment data = Images.lossy(arena, Images.rgba(w, h), w, h, 90);
			long size = data.byteSize();
			MemorySegment width = arena.allocate(C_INT), height = arena.allocate(C_INT);
			// Reference pixels from a one-shot decode; every incremental path below must reproduce
			// them exactly.
			MemorySegment reference = WebPDecodeRGBA(data, size, width, height);
			byte[] expected = Images.bytes(reference, w * h * 4);
			WebPFree(reference);

			MemorySegment buffer = WebPDecBuffer.allocate(arena);
			// An initialised buffer with no pixel memory; the incremental decoder fills it in as
			// rows arrive.
			assertEquals(1, WebPInitDecBufferInternal(buffer, WEBP_DECODER_ABI_VERSION()));
			WebPDecBuffer.colorspace(buffer, MODE_RGBA());
			MemorySegment idec = WebPINewDecoder(buffer);
			MemorySegment lastY = arena.allocate(C_INT), stride = arena.allocate(C_INT);
			MemorySegment left = arena.allocate(C_INT), top = arena.allocate(C_INT);
			int parts = 4, rowsBefore = 0;
			for (int part = 1; part <= parts; part++) {
				// Quarters by integer division: a size of 1000 gives 0-250, 250-500, 500-750 and
				// 750-1000, so every byte is appended exactly once.
				long from = size * (part - 1) / parts, to = size * part / parts;
				// SUSPENDED means more data is needed; OK only comes with the last part.
				assertEquals(part < parts ? VP8_STATUS_SUSPENDED() : VP8_STATUS_OK(), WebPIAppend(idec, data.asSlice(from), to - from));
				WebPIDecGetRGB(idec, lastY, width, height, stride);
				int rows = lastY.get(C_INT, 0);
				// lastY, the number of rows ready, must grow with each part and reach h only at
				// the end.
				assertTrue(rows > rowsBefore && (rows < h) == (part < parts), "rows " + rows);
				rowsBefore = rows;
				// DecodedArea returns the buffer passed to WebPINewDecoder, and its height is the
				// number of rows done so far.
				assertEquals(buffer.address(), WebPIDecodedArea(idec, left, top, width, height).address());
				assertEquals(rows, height.get(C_INT, 0));
			}
			assertArrayEquals(expected, Images.bytes(WebPRGBABuffer.rgba(WebPDecBuffer.u(buffer)), w * h * 4));
			WebPIDelete(idec);
			WebPFreeDecBuffer(buffer);

			// A growing buffer, decoded into the caller's memory.
			MemorySegment grown = arena.allocate(size), pixels = arena.allocate(w * h * 4);
			// WebPINewRGB decodes straight into pixels with stride w * 4.
			idec = WebPINewRGB(MODE_RGBA(), pixels, pixels.byteSize(), w * 4);
			for (int part = 1; part <= 3; part++) {
				long have = size * part / 3;
				// Update, unlike Append, is given the whole buffer from byte 0 each time: a third,
				// then two thirds, then all of it.
				grown.asSlice(0, have).copyFrom(data.asSlice(0, have));
				assertEquals(part < 3 ? VP8_STATUS_SUSPENDED() : VP8_STATUS_OK(), WebPIUpdate(idec, grown, have));
			}
			WebPIDelete(idec);
			assertArrayEquals(expected, Images.bytes(pixels, w * h * 4));

			// Caller planes.
			MemorySegment u = arena.allocate(C_POINTER), v = arena.allocate(C_POINTER), uvStride = arena.allocate(C_INT);
			MemorySegment y = WebPDecodeYUV(data, size, width, height, u, v, stride, uvStride);
			byte[] luma = Images.rows(y, stride.get(C_INT, 0), w, h);
			WebPFree(y);
			// 96 is even, so each chroma plane is exactly 48 * 48 = 2304 bytes, w * h / 4.
			int planeSize = w * h, chromaSize = w * h / 4;
			MemorySegment lumaPlane = arena.allocate(planeSize), uPlane = arena.allocate(chromaSize), vPlane = arena.allocate(chromaSize), aPlane = arena.allocate(planeSize);
			idec = WebPINewYUVA(lumaPlane, planeSize, w, uPlane, chromaSize, w / 2, vPlane, chromaSize, w / 2, aPlane, planeSize, w);
			assertEquals(VP8_STATUS_OK(), WebPIAppend(idec, data, size));
			MemorySegment aStride = arena.allocate(C_INT), a = arena.allocate(C_POINTER);
			// GetYUVA returns the luma pointer and writes the u, v and a pointers; a must be the
			// caller's aPlane.
			assertEquals(lumaPlane.address(), WebPIDecGetYUVA(idec, lastY, u, v, a, width, height, stride, uvStride, aStride).address());
			assertEquals(h, lastY.get(C_INT, 0));
			assertEquals(aPlane.address(), a.get(C_POINTER, 0).address());
			WebPIDelete(idec);
			assertArrayEquals(luma, Images.bytes(lumaPlane, planeSize));

			// With a config: WebPIDecode reads the features from the data that it is given, and
			// config.output takes the picture.
			MemorySegment config = WebPDecoderConfig.allocate(arena);
			assertEquals(1, WebPInitDecoderConfigInternal(config, WEBP_DECODER_ABI_VERSION()));
			MemorySegment output = WebPDecoderConfig.output(config);
			WebPDecBuffer.colorspace(output, MODE_RGBA());
			// Only the first half is passed here, which is enough for the features to be filled in
			// from the header.
			idec = WebPIDecode(data, size / 2, config);
			assertEquals(w, WebPBitstreamFeatures.width(WebPDecoderConfig.input(config)));
			// Appending starts again at byte 0 with that same first half, and the decode stays
			// suspended until the rest arrives.
			assertEquals(VP8_STATUS_SUSPENDED(), WebPIAppend(idec, data, size / 2));
			assertEquals(VP8_STATUS_OK(), WebPIAppend(idec, data.asSlice(size / 2), size - size / 2));
			WebPIDelete(idec);
			assertArrayEquals(expected, Images.bytes(WebPRGBABuffer.rgba(WebPDecBuffer.u(output)), w * h * 4));
			WebPFreeDecBuffer(output);
		}
	}
}
