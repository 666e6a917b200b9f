/*
 * Describes the native WebPDecoderConfig struct for the Java foreign memory API as three nested
 * structs, input, output and options, followed by 4 bytes of padding, and offers static accessors
 * that work on any MemorySegment holding that struct. Each nested member's layout and byte offset
 * are resolved once from the group layout at class load. The getters return views into the struct
 * and the setters copy bytes into it. The allocation, array and reinterpret helpers all size
 * memory from the same layout, so they stay consistent with the offsets.
 */
package de.obrarex.libwebp.bindings;

import java.lang.foreign.Arena;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.util.function.Consumer;

public class WebPDecoderConfig {

    /**
     * Kept package-private and empty because every member is static and takes the struct segment
     * as an argument.
     */
    WebPDecoderConfig() {
        // Should not be called directly
    }

    /**
     * The trailing 4-byte padding counts toward byteSize, so sizeof(), allocate() and the array
     * stride in asSlice() all include it; dropping it would shift every element after the first in
     * an array.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        WebPBitstreamFeatures.layout().withName("input"),
        WebPDecBuffer.layout().withName("output"),
        WebPDecoderOptions.layout().withName("options"),
        MemoryLayout.paddingLayout(4)
    ).withName("WebPDecoderConfig");

    public static final GroupLayout layout() {
        return $LAYOUT;
    }

    private static final GroupLayout input$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("input"));

    public static final GroupLayout input$layout() {
        return input$LAYOUT;
    }

    private static final long input$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("input"));

    public static final long input$offset() {
        return input$OFFSET;
    }

    /**
     * Returns a view, not a copy: writes to the returned segment change the struct itself, and the
     * call fails if struct is shorter than input$OFFSET plus the nested size.
     */
    public static MemorySegment input(MemorySegment struct) {
        return struct.asSlice(input$OFFSET, input$LAYOUT.byteSize());
    }

    /**
     * Copies exactly the nested struct's byte size from the start of fieldValue, so fieldValue
     * must be at least that long or the copy throws.
     */
    public static void input(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, input$OFFSET, input$LAYOUT.byteSize());
    }

    private static final GroupLayout output$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("output"));

    public static final GroupLayout output$layout() {
        return output$LAYOUT;
    }

    private static final long output$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("output"));

    public static final long output$offset() {
        return output$OFFSET;
    }

    public static MemorySegment output(MemorySegment struct) {
        return struct.asSlice(output$OFFSET, output$LAYOUT.byteSize());
    }

    public static void output(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, output$OFFSET, output$LAYOUT.byteSize());
    }

    private static final GroupLayout options$LAYOUT = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("options"));

    public static final GroupLayout options$layout() {
        return options$LAYOUT;
    }

    private static final long options$OFFSET = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("options"));

    public static final long options$offset() {
        return options$OFFSET;
    }

    public static MemorySegment options(MemorySegment struct) {
        return struct.asSlice(options$OFFSET, options$LAYOUT.byteSize());
    }

    public static void options(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, options$OFFSET, options$LAYOUT.byteSize());
    }

    /**
     * Offsets by whole structs, so index 2 starts at 2 * sizeof(); the slice runs to the end of
     * array rather than stopping after one element.
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        return array.asSlice(layout().byteSize() * index);
    }

    public static long sizeof() {
        return layout().byteSize();
    }

    public static MemorySegment allocate(SegmentAllocator allocator) {
        return allocator.allocate(layout());
    }

    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Gives a raw address segment the size of one struct and ties its lifetime to arena, running
     * cleanup when the arena closes; reinterpret is a restricted method that needs native access
     * enabled.
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
