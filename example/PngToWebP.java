/*
 * Reads an image with ImageIO, flattens it into a packed RGBA byte array and passes it to libwebp
 * through the generated bindings, which encode it lossy or lossless. libwebp allocates the encoded
 * buffer and returns it through an out-pointer. That buffer is copied into the output file and
 * released with WebPFree. The file is then read back, checked with WebPGetInfo and fully decoded
 * before its size is printed. All argument memory comes from one confined arena that closes at the
 * end of main.
 */
import de.obrarex.libwebp.bindings.WebP;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.foreign.Arena;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.ValueLayout;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

/**
 * Encodes an image (a PNG, say) into a WebP file, lossy with a quality from 0 to 100 or lossless,
 * then reads that file back and prints its width, height and size in bytes.
 */
public class PngToWebP {

	public static void main(String[] args) throws IOException {
		if (args.length != 3) {
			System.err.println("usage: PngToWebP INPUT.png OUTPUT.webp QUALITY|lossless");
			System.exit(2);
		}
		// ImageIO.read returns null when no reader accepts the file, so that case and an
		// IOException both end at the same message below.
		BufferedImage image = null;
		try {
			image = ImageIO.read(new File(args[0]));
		} catch (IOException e) {
			// Reported below, as for a file that is not an image.
		}
		if (image == null) {
			System.err.println(args[0] + ": cannot be read as an image");
			System.exit(1);
		}
		int width = image.getWidth(), height = image.getHeight();
		// Four bytes a pixel with no row padding, which is why the stride handed to the encoders
		// is width * 4; a 3x2 image needs 24 bytes.
		byte[] rgba = new byte[width * height * 4];
		for (int y = 0, i = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				// getRGB gives 0xAARRGGBB; shifts of 16, 8 and 0 pick red, green and blue, and the
				// unsigned shift by 24 picks alpha, so 0xFFFF0000 becomes bytes FF 00 00 FF.
				int argb = image.getRGB(x, y);
				rgba[i++] = (byte) (argb >> 16);
				rgba[i++] = (byte) (argb >> 8);
				rgba[i++] = (byte) argb;
				rgba[i++] = (byte) (argb >>> 24);
			}
		}

		try (Arena arena = Arena.ofConfined()) {
			MemorySegment pixels = arena.allocateFrom(ValueLayout.JAVA_BYTE, rgba);
			// A pointer-sized slot into which the encoder writes the address of the buffer it
			// allocates.
			MemorySegment output = arena.allocate(WebP.C_POINTER);
			// Any third argument other than "lossless" must parse as a float quality, or
			// parseFloat throws; a returned size of 0 means the encoder failed.
			long size = args[2].equals("lossless")
				? WebP.WebPEncodeLosslessRGBA(pixels, width, height, width * 4, output)
				: WebP.WebPEncodeRGBA(pixels, width, height, width * 4, Float.parseFloat(args[2]), output);
			if (size == 0) {
				System.err.println(args[0] + ": libwebp could not encode it");
				System.exit(1);
			}
			// The stored pointer comes back with zero length, so reinterpret widens it to the
			// encoded size before toArray can copy from it.
			MemorySegment encoded = output.get(WebP.C_POINTER, 0).reinterpret(size);
			Files.write(Path.of(args[1]), encoded.toArray(ValueLayout.JAVA_BYTE));
			// This buffer belongs to libwebp, not to the arena, so it is freed here once its bytes
			// are on disk.
			WebP.WebPFree(encoded);

			byte[] file = Files.readAllBytes(Path.of(args[1]));
			MemorySegment data = arena.allocateFrom(ValueLayout.JAVA_BYTE, file);
			MemorySegment fileWidth = arena.allocate(WebP.C_INT), fileHeight = arena.allocate(WebP.C_INT);
			// WebPGetInfo only reads the header; when it returns 0 the decode is skipped and NULL
			// is used, so one address check below covers both failures.
			MemorySegment decoded = WebP.WebPGetInfo(data, file.length, fileWidth, fileHeight) == 0
				? MemorySegment.NULL
				: WebP.WebPDecodeRGBA(data, file.length, fileWidth, fileHeight);
			if (decoded.address() == 0) {
				System.err.println(args[1] + ": cannot be decoded");
				System.exit(1);
			}
			// The decoded pixels only prove that the file decodes, so they are freed at once; the
			// printed dimensions come from the int slots the decoder filled.
			WebP.WebPFree(decoded);
			System.out.println(args[1] + ": " + fileWidth.get(WebP.C_INT, 0) + " x " + fileHeight.get(WebP.C_INT, 0) + ", " + file.length + " bytes");
		}
	}
}
