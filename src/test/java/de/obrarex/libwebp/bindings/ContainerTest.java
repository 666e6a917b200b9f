/*
 * Exercises the libwebp container APIs through the bindings: mux for building and editing files
 * chunk by chunk, the animation encoder, demux for reading frames and chunks, and the animation
 * decoder. animation() builds one lossless animated file of FRAMES distinct frames with a loop
 * count and an XMP chunk. demux and animationDecode both parse that file, so their expected
 * timings, loop count and metadata come from it. Each test allocates in a confined arena and
 * releases the native objects libwebp owns with the matching Delete or WebPFree call.
 */
package de.obrarex.libwebp.bindings;

import static de.obrarex.libwebp.bindings.WebP.*;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;

import org.junit.jupiter.api.Test;

class ContainerTest {

	/**
	 * Reuses the decode tests' 13x9 size, so the shared pixel helpers and these frames agree.
	 */
	static final int W = DecodeTest.W, H = DecodeTest.H, FRAMES = 3;

	/**
	 * Opaque frames that differ from each other.
	 */
	static byte[] frame(int index) {
		byte[] frame = Images.rgba(W, H);
		for (int i = 0; i < frame.length; i += 4) {
			// Adds index * 80 to every red byte, wrapping modulo 256, so frames 0, 1 and 2 shift
			// red by 0, 80 and 160 and no two are equal.
			frame[i] += (byte) (index * 80);
			// Fully opaque frames let animationDecode compare each decoded canvas byte for byte
			// with frame(index).
			frame[i + 3] = (byte) 255;
		}
		return frame;
	}

	static MemorySegment data(Arena arena, MemorySegment bytes) {
		// The struct only points at bytes, so bytes must outlive every use of it; the size is the
		// segment's byteSize, which for a string from allocateFrom includes its trailing NUL.
		MemorySegment data = WebPData.allocate(arena);
		WebPData.bytes(data, bytes);
		WebPData.size(data, bytes.byteSize());
		return data;
	}

	static byte[] bytes(MemorySegment data) {
		return Images.bytes(WebPData.bytes(data), WebPData.size(data));
	}

	/**
	 * A lossless animation of FRAMES frames, 100 ms each, that loops twice and carries an XMP
	 * chunk, made with the animation encoder.
	 */
	static MemorySegment animation(Arena arena) {
		MemorySegment options = WebPAnimEncoderOptions.allocate(arena);
		// Options are initialised first so every field holds libwebp's default before loop_count
		// is set inside the nested anim_params struct; the Internal init calls take the ABI
		// version and return 1 on success.
		assertEquals(1, WebPAnimEncoderOptionsInitInternal(options, WEBP_MUX_ABI_VERSION()));
		WebPMuxAnimParams.loop_count(WebPAnimEncoderOptions.anim_params(options), 2);
		MemorySegment encoder = WebPAnimEncoderNewInternal(W, H, options, WEBP_MUX_ABI_VERSION());
		MemorySegment config = WebPConfig.allocate(arena);
		assertEquals(1, WebPConfigInitInternal(config, WEBP_PRESET_DEFAULT(), 75, WEBP_ENCODER_ABI_VERSION()));
		// Switching the config to lossless at level 6 is what makes each frame decode back to
		// exactly its source pixels.
		assertEquals(1, WebPConfigLosslessPreset(config, 6));
		for (int index = 0; index < FRAMES; index++) {
			MemorySegment picture = EncodeTest.picture(arena, frame(index), W, H);
			// Timestamps are in milliseconds: frames start at 0, 100 and 200, so each lasts 100
			// ms.
			assertEquals(1, WebPAnimEncoderAdd(encoder, picture, index * 100, config));
			// The picture is freed right after it is added, which relies on the encoder keeping
			// its own copy of the frame.
			WebPPictureFree(picture);
		}
		// A NULL frame at 300 ms ends the stream and fixes the last frame's duration at 100 ms.
		assertEquals(1, WebPAnimEncoderAdd(encoder, MemorySegment.NULL, FRAMES * 100, MemorySegment.NULL));
		// Chunk tags are exactly four characters, hence the trailing space in "XMP "; the payload
		// keeps the string's NUL, which demux later strips.
		assertEquals(WEBP_MUX_OK(), WebPAnimEncoderSetChunk(encoder, arena.allocateFrom("XMP "), data(arena, arena.allocateFrom("<xmp/>")), 1));
		MemorySegment assembled = WebPData.allocate(arena);
		assertEquals(1, WebPAnimEncoderAssemble(encoder, assembled));
		WebPAnimEncoderDelete(encoder);
		return Images.take(arena, WebPData.bytes(assembled), WebPData.size(assembled));
	}

	@Test
	void mux() {
		try (Arena arena = Arena.ofConfined()) {
			// A still lossless image wrapped in WebPData; SetImage makes it the mux's single
			// frame.
			MemorySegment image = data(arena, Images.lossless(arena, DecodeTest.PIXELS, W, H));
			MemorySegment exif = data(arena, arena.allocateFrom("exif data"));
			MemorySegment fourcc = arena.allocateFrom("EXIF"), chunk = WebPData.allocate(arena);
			MemorySegment number = arena.allocate(C_INT);
			// A new empty mux; copy_data of 1 in the Set calls makes the mux keep its own copies
			// of the arena-backed inputs.
			MemorySegment mux = WebPNewInternal(WEBP_MUX_ABI_VERSION());
			assertEquals(WEBP_MUX_OK(), WebPMuxSetImage(mux, image, 1));
			assertEquals(WEBP_MUX_OK(), WebPMuxSetChunk(mux, fourcc, exif, 1));
			// GetChunk fills chunk with the stored EXIF data, which is compared byte for byte with
			// what was set.
			assertEquals(WEBP_MUX_OK(), WebPMuxGetChunk(mux, fourcc, chunk));
			assertArrayEquals(bytes(exif), bytes(chunk));
			// NumChunks counts by chunk id, not by fourcc; exactly one EXIF chunk was set.
			assertEquals(WEBP_MUX_OK(), WebPMuxNumChunks(mux, WEBP_CHUNK_EXIF(), number));
			assertEquals(1, number.get(C_INT, 0));

			// Assembled and read back.
			MemorySegment assembled = WebPData.allocate(arena);
			assertEquals(WEBP_MUX_OK(), WebPMuxAssemble(mux, assembled));
			// Parses the assembled file into a second mux with copy_data 1, which is why the
			// assembled bytes can be freed on the next line.
			MemorySegment again = WebPMuxCreateInternal(assembled, 1, WEBP_MUX_ABI_VERSION());
			WebPFree(WebPData.bytes(assembled));
			assertEquals(WEBP_MUX_OK(), WebPMuxGetFeatures(again, number));
			// Only the defined flag bits are compared; EXIF comes from the chunk, and ALPHA
			// because these pixels carry alpha, as advancedDecode also finds via has_alpha.
			assertEquals(EXIF_FLAG() | ALPHA_FLAG(), number.get(C_INT, 0) & ALL_VALID_FLAGS());
			assertEquals(WEBP_MUX_OK(), WebPMuxGetChunk(again, fourcc, chunk));
			assertArrayEquals(bytes(exif), bytes(chunk));
			MemorySegment frame = WebPMuxFrameInfo.allocate(arena);
			// Frame numbers start at 1; for a still image frame 1 is the image itself, whose
			// bitstream must equal the one set.
			assertEquals(WEBP_MUX_OK(), WebPMuxGetFrame(again, 1, frame));
			assertArrayEquals(bytes(image), bytes(WebPMuxFrameInfo.bitstream(frame)));
			WebPFree(WebPData.bytes(WebPMuxFrameInfo.bitstream(frame)));
			WebPMuxDelete(again);

			// Once the chunk is deleted GetChunk reports NOT_FOUND, and a NULL output slot is
			// rejected as INVALID_ARGUMENT.
			assertEquals(WEBP_MUX_OK(), WebPMuxDeleteChunk(mux, fourcc));
			assertEquals(WEBP_MUX_NOT_FOUND(), WebPMuxGetChunk(mux, fourcc, chunk));
			assertEquals(WEBP_MUX_INVALID_ARGUMENT(), WebPMuxGetChunk(mux, fourcc, MemorySegment.NULL));
			WebPMuxDelete(mux);

			// Frames and their settings.
			mux = WebPNewInternal(WEBP_MUX_ABI_VERSION());
			// Two ANMF frames lasting 100 and 200 ms, each cleared to the background after display
			// and drawn without blending.
			for (int index = 0; index < 2; index++) {
				frame = WebPMuxFrameInfo.allocate(arena);
				WebPMuxFrameInfo.bitstream(frame, data(arena, Images.lossless(arena, frame(index), W, H)));
				WebPMuxFrameInfo.duration(frame, 100 * (index + 1));
				WebPMuxFrameInfo.id(frame, WEBP_CHUNK_ANMF());
				WebPMuxFrameInfo.dispose_method(frame, WEBP_MUX_DISPOSE_BACKGROUND());
				WebPMuxFrameInfo.blend_method(frame, WEBP_MUX_NO_BLEND());
				assertEquals(WEBP_MUX_OK(), WebPMuxPushFrame(mux, frame, 1));
			}
			MemorySegment params = WebPMuxAnimParams.allocate(arena);
			WebPMuxAnimParams.bgcolor(params, 0xff102030);
			WebPMuxAnimParams.loop_count(params, 5);
			// Background colour and loop count are set, then read into a fresh struct, so the
			// asserted values must come from the mux.
			assertEquals(WEBP_MUX_OK(), WebPMuxSetAnimationParams(mux, params));
			params = WebPMuxAnimParams.allocate(arena);
			assertEquals(WEBP_MUX_OK(), WebPMuxGetAnimationParams(mux, params));
			assertEquals(0xff102030, WebPMuxAnimParams.bgcolor(params));
			assertEquals(5, WebPMuxAnimParams.loop_count(params));
			// The canvas is set to 15x10, two columns and one row larger than the frames, and must
			// read back unchanged.
			assertEquals(WEBP_MUX_OK(), WebPMuxSetCanvasSize(mux, W + 2, H + 1));
			MemorySegment width = arena.allocate(C_INT), height = arena.allocate(C_INT);
			assertEquals(WEBP_MUX_OK(), WebPMuxGetCanvasSize(mux, width, height));
			assertEquals(W + 2, width.get(C_INT, 0));
			assertEquals(H + 1, height.get(C_INT, 0));
			assertEquals(WEBP_MUX_OK(), WebPMuxNumChunks(mux, WEBP_CHUNK_ANMF(), number));
			assertEquals(2, number.get(C_INT, 0));
			frame = WebPMuxFrameInfo.allocate(arena);
			// Frame 2 is the second pushed frame, so its duration is 200 ms and its dispose and
			// blend settings match what was pushed.
			assertEquals(WEBP_MUX_OK(), WebPMuxGetFrame(mux, 2, frame));
			assertEquals(200, WebPMuxFrameInfo.duration(frame));
			assertEquals(WEBP_MUX_DISPOSE_BACKGROUND(), WebPMuxFrameInfo.dispose_method(frame));
			assertEquals(WEBP_MUX_NO_BLEND(), WebPMuxFrameInfo.blend_method(frame));
			WebPFree(WebPData.bytes(WebPMuxFrameInfo.bitstream(frame)));
			// After frame 1 is deleted only one ANMF chunk remains, so there is no frame 2 any
			// more.
			assertEquals(WEBP_MUX_OK(), WebPMuxDeleteFrame(mux, 1));
			assertEquals(WEBP_MUX_OK(), WebPMuxNumChunks(mux, WEBP_CHUNK_ANMF(), number));
			assertEquals(1, number.get(C_INT, 0));
			assertEquals(WEBP_MUX_NOT_FOUND(), WebPMuxGetFrame(mux, 2, frame));
			WebPMuxDelete(mux);
		}
	}

	@Test
	void animationEncode() {
		try (Arena arena = Arena.ofConfined()) {
			MemorySegment animation = animation(arena);
			MemorySegment features = WebPBitstreamFeatures.allocate(arena);
			// The assembled animation's header must report animation and the 13-pixel canvas
			// width.
			assertEquals(VP8_STATUS_OK(), WebPGetFeaturesInternal(animation, animation.byteSize(), features, WEBP_DECODER_ABI_VERSION()));
			assertEquals(1, WebPBitstreamFeatures.has_animation(features));
			assertEquals(W, WebPBitstreamFeatures.width(features));

			// NULL options makes this encoder use the library defaults; it only serves the chunk
			// calls and the failing add below.
			MemorySegment encoder = WebPAnimEncoderNewInternal(W, H, MemorySegment.NULL, WEBP_MUX_ABI_VERSION());
			MemorySegment fourcc = arena.allocateFrom("EXIF"), exif = data(arena, arena.allocateFrom("exif data"));
			MemorySegment chunk = WebPData.allocate(arena);
			// Set, get and delete on the encoder's chunks follow the same rules as on a mux: after
			// deletion GetChunk gives NOT_FOUND.
			assertEquals(WEBP_MUX_OK(), WebPAnimEncoderSetChunk(encoder, fourcc, exif, 1));
			assertEquals(WEBP_MUX_OK(), WebPAnimEncoderGetChunk(encoder, fourcc, chunk));
			assertArrayEquals(bytes(exif), bytes(chunk));
			assertEquals(WEBP_MUX_OK(), WebPAnimEncoderDeleteChunk(encoder, fourcc));
			assertEquals(WEBP_MUX_NOT_FOUND(), WebPAnimEncoderGetChunk(encoder, fourcc, chunk));

			// A frame of another size than the canvas.
			MemorySegment small = EncodeTest.picture(arena, Images.rgba(2, 2), 2, 2);
			// A 2x2 frame does not match the 13x9 canvas, so Add returns 0 and the encoder records
			// an error message.
			assertEquals(0, WebPAnimEncoderAdd(encoder, small, 0, MemorySegment.NULL));
			// The message pointer comes back with zero length, so it is widened before getString
			// can scan to the NUL; the check only asks for the word frame, in any case.
			String error = WebPAnimEncoderGetError(encoder).reinterpret(Integer.MAX_VALUE).getString(0);
			assertTrue(error.toLowerCase().contains("frame"), error);
			WebPPictureFree(small);
			WebPAnimEncoderDelete(encoder);
		}
	}

	@Test
	void demux() {
		try (Arena arena = Arena.ofConfined()) {
			MemorySegment animation = animation(arena);
			MemorySegment state = arena.allocate(C_INT);
			// allow_partial 0 asks for a complete file; state receives how far parsing got, which
			// is DONE here.
			MemorySegment demuxer = WebPDemuxInternal(data(arena, animation), 0, state, WEBP_DEMUX_ABI_VERSION());
			assertEquals(WEBP_DEMUX_DONE(), state.get(C_INT, 0));
			assertEquals(W, WebPDemuxGetI(demuxer, WEBP_FF_CANVAS_WIDTH()));
			assertEquals(H, WebPDemuxGetI(demuxer, WEBP_FF_CANVAS_HEIGHT()));
			assertEquals(FRAMES, WebPDemuxGetI(demuxer, WEBP_FF_FRAME_COUNT()));
			assertEquals(2, WebPDemuxGetI(demuxer, WEBP_FF_LOOP_COUNT()));
			// Only the animation and XMP bits are compared, so other format flags such as alpha do
			// not matter.
			assertEquals(ANIMATION_FLAG() | XMP_FLAG(), WebPDemuxGetI(demuxer, WEBP_FF_FORMAT_FLAGS()) & (ANIMATION_FLAG() | XMP_FLAG()));

			MemorySegment iterator = WebPIterator.allocate(arena);
			MemorySegment width = arena.allocate(C_INT), height = arena.allocate(C_INT);
			// Frame 1 loads the iterator; each NextFrame moves one on and returns 0 after the
			// last, so the loop sees frame_num 1, 2, 3 and NextFrame gives 1, 1, 0.
			assertEquals(1, WebPDemuxGetFrame(demuxer, 1, iterator));
			assertEquals(FRAMES, WebPIterator.num_frames(iterator));
			for (int number = 1; number <= FRAMES; number++) {
				assertEquals(number, WebPIterator.frame_num(iterator));
				assertEquals(100, WebPIterator.duration(iterator));
				MemorySegment fragment = WebPIterator.fragment(iterator);
				// Each frame's fragment is a bitstream that WebPGetInfo accepts on its own.
				assertEquals(1, WebPGetInfo(WebPData.bytes(fragment), WebPData.size(fragment), width, height));
				assertEquals(number < FRAMES ? 1 : 0, WebPDemuxNextFrame(iterator));
			}
			// The failed NextFrame left the iterator on frame 3, so PrevFrame goes back to frame
			// 2.
			assertEquals(1, WebPDemuxPrevFrame(iterator));
			assertEquals(FRAMES - 1, WebPIterator.frame_num(iterator));
			WebPDemuxReleaseIterator(iterator);

			MemorySegment chunks = WebPChunkIterator.allocate(arena);
			// Chunk numbers also start at 1; the payload was stored with its NUL, which is removed
			// before comparing.
			assertEquals(1, WebPDemuxGetChunk(demuxer, arena.allocateFrom("XMP "), 1, chunks));
			assertEquals(1, WebPChunkIterator.chunk_num(chunks));
			assertEquals(1, WebPChunkIterator.num_chunks(chunks));
			assertEquals("<xmp/>", new String(bytes(WebPChunkIterator.chunk(chunks))).strip().replace("\0", ""));
			// With a single XMP chunk there is nothing after or before it, so both moves return 0.
			assertEquals(0, WebPDemuxNextChunk(chunks));
			assertEquals(0, WebPDemuxPrevChunk(chunks));
			WebPDemuxReleaseChunkIterator(chunks);
			WebPDemuxDelete(demuxer);

			// The first half of the file, read as far as it goes.
			MemorySegment half = data(arena, animation.asSlice(0, animation.byteSize() / 2));
			// With half the bytes and allow_partial 1 the demuxer is still created, but its state
			// is not DONE and it counts fewer than FRAMES frames.
			demuxer = WebPDemuxInternal(half, 1, state, WEBP_DEMUX_ABI_VERSION());
			assertNotEquals(0, demuxer.address());
			assertNotEquals(WEBP_DEMUX_DONE(), state.get(C_INT, 0));
			assertTrue(WebPDemuxGetI(demuxer, WEBP_FF_FRAME_COUNT()) < FRAMES);
			WebPDemuxDelete(demuxer);
		}
	}

	@Test
	void animationDecode() {
		try (Arena arena = Arena.ofConfined()) {
			MemorySegment animation = data(arena, animation(arena));
			// WebPAnimDecoderOptions: color_mode, use_threads and seven ints of padding.
			MemorySegment options = arena.allocate(C_INT, 9);
			assertEquals(1, WebPAnimDecoderOptionsInitInternal(options, WEBP_DEMUX_ABI_VERSION()));
			// Init writes MODE_RGBA into color_mode, the first int of the options.
			assertEquals(MODE_RGBA(), options.get(C_INT, 0));
			MemorySegment decoder = WebPAnimDecoderNewInternal(animation, options, WEBP_DEMUX_ABI_VERSION());
			MemorySegment info = WebPAnimInfo.allocate(arena);
			assertEquals(1, WebPAnimDecoderGetInfo(decoder, info));
			assertEquals(W, WebPAnimInfo.canvas_width(info));
			assertEquals(H, WebPAnimInfo.canvas_height(info));
			assertEquals(FRAMES, WebPAnimInfo.frame_count(info));
			assertEquals(2, WebPAnimInfo.loop_count(info));

			MemorySegment buffer = arena.allocate(C_POINTER), timestamp = arena.allocate(C_INT);
			int index = 0;
			// GetNext points buffer at a decoder-owned canvas of W * H * 4 RGBA bytes and gives
			// the frame's end time: 100, 200 and 300 ms for frames 0, 1 and 2.
			while (WebPAnimDecoderHasMoreFrames(decoder) == 1) {
				assertEquals(1, WebPAnimDecoderGetNext(decoder, buffer, timestamp));
				assertEquals(100 * (index + 1), timestamp.get(C_INT, 0));
				assertArrayEquals(frame(index), Images.bytes(buffer.get(C_POINTER, 0), W * H * 4), "frame " + index);
				index++;
			}
			assertEquals(FRAMES, index);
			// Reset rewinds to the first frame, which decodes again with timestamp 100 and the
			// pixels of frame(0).
			WebPAnimDecoderReset(decoder);
			assertEquals(1, WebPAnimDecoderHasMoreFrames(decoder));
			assertEquals(1, WebPAnimDecoderGetNext(decoder, buffer, timestamp));
			assertEquals(100, timestamp.get(C_INT, 0));
			assertArrayEquals(frame(0), Images.bytes(buffer.get(C_POINTER, 0), W * H * 4));

			// The demuxer comes from the decoder and is not deleted on its own; it is queried here
			// before the decoder is deleted.
			assertEquals(FRAMES, WebPDemuxGetI(WebPAnimDecoderGetDemuxer(decoder), WEBP_FF_FRAME_COUNT()));
			WebPAnimDecoderDelete(decoder);
		}
	}
}
