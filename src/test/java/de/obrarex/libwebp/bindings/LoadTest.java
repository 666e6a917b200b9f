/*
 * Checks that all four version getters report libwebp 1.6, that a decoder config can be
 * initialised and then validated, and that memory from WebPMalloc can be written and freed.
 */
package de.obrarex.libwebp.bindings;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;

import org.junit.jupiter.api.Test;

class LoadTest {

	@Test
	void loadsLibwebp16() {
		// Versions come packed as 0xMMmmrr.
		assertEquals(0x0106, WebP.WebPGetDecoderVersion() >> 8);
		assertEquals(0x0106, WebP.WebPGetEncoderVersion() >> 8);
		assertEquals(0x0106, WebP.WebPGetDemuxVersion() >> 8);
		assertEquals(0x0106, WebP.WebPGetMuxVersion() >> 8);
		try (Arena arena = Arena.ofConfined()) {
			MemorySegment config = WebPDecoderConfig.allocate(arena);
			// The internal initialiser takes the ABI version the bindings declare, and returns 1
			// when it accepts the config.
			assertEquals(1, WebP.WebPInitDecoderConfigInternal(config, WebP.WEBP_DECODER_ABI_VERSION()));
			assertEquals(1, WebP.WebPValidateDecoderConfig(config));
		}
	}

	@Test
	void nativeMemory() {
		// Reinterpret gives the returned pointer a 64-byte size, so fill and get may touch those
		// bytes.
		MemorySegment memory = WebP.WebPMalloc(64).reinterpret(64);
		memory.fill((byte) 7);
		assertEquals(7, memory.get(ValueLayout.JAVA_BYTE, 63));
		WebP.WebPFree(memory);
	}
}
