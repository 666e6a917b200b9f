package de.obrarex.libwebp;

import java.lang.foreign.Arena;
import java.lang.foreign.SymbolLookup;
import java.nio.file.Path;

/**
 * Loads the native libwebp libraries once and finds every bound symbol in them.
 */
public final class NativeLoader {

	/**
	 * libsharpyuv comes first and libwebp before demux and mux, so that each library finds the
	 * ones it depends on already loaded from the same folder.
	 */
	private static final String[] LIBRARIES = {"libsharpyuv.so.0", "libwebp.so.7", "libwebpdemux.so.2", "libwebpmux.so.3"};

	/**
	 * Written and read only inside the synchronized method below.
	 */
	private static SymbolLookup lookup;

	private NativeLoader() {
	}

	/**
	 * Loads the libraries from the folder named by the system property libwebp.path, or from the
	 * system's library path when it is not set.
	 */
	public static synchronized SymbolLookup symbolLookup() {
		// Libraries load on the first call only. Later calls return the same lookup, even if
		// libwebp.path has changed since.
		if (lookup == null) {
			String dir = System.getProperty("libwebp.path");
			SymbolLookup all = null;
			for (String library : LIBRARIES) {
				// If a library fails to load, libraryLookup throws before lookup is assigned, so
				// the next call tries again.
				SymbolLookup one = dir == null
					? SymbolLookup.libraryLookup(library, Arena.global())
					: SymbolLookup.libraryLookup(Path.of(dir, library), Arena.global());
				// or() asks the earlier lookup first, so a symbol found in several libraries comes
				// from the first one in LIBRARIES.
				all = all == null ? one : all.or(one);
			}
			lookup = all;
		}
		return lookup;
	}
}
