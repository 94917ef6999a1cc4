/*
 * Reads the whole file into a little-endian buffer and walks its blocks. Extension blocks set the
 * transparent index and disposal for the next image. Each image is LZW-decoded and drawn onto a
 * shared screen buffer, using its own colour table or the global one. That screen is then stored
 * as a bitmap, and afterwards cleared or restored as the image's disposal asks.
 */
package anywheresoftware.b4a.agraham.gifdecoder;

import android.graphics.Bitmap;

import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

/** Stand-in for agraham's GifDecoder library: decodes every frame of a GIF file, each as it shows. */
public class GifDecoder {
    private final ArrayList<Bitmap> frames = new ArrayList<>();

    public void Load(String dir, String fileName) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
            in.transferTo(bytes);
        }
        ByteBuffer b = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        b.position(6);
        int width = b.getShort() & 0xffff, height = b.getShort() & 0xffff, packed = b.get() & 0xff;
        b.position(13);
        int[] global = (packed & 0x80) != 0 ? colors(b, packed) : null;
        int[] screen = new int[width * height];
        int transparent = -1, disposal = 0;
        frames.clear();
        for (int block; (block = b.get() & 0xff) != 0x3b; ) {
            if (block == 0x21) {
                if ((b.get() & 0xff) == 0xf9) {
                    b.get();
                    int p = b.get() & 0xff;
                    disposal = (p >> 2) & 7;
                    b.getShort();
                    int index = b.get() & 0xff;
                    transparent = (p & 1) != 0 ? index : -1;
                }
                subBlocks(b);
                continue;
            }
            int left = b.getShort() & 0xffff, top = b.getShort() & 0xffff, w = b.getShort() & 0xffff, h = b.getShort() & 0xffff;
            int p = b.get() & 0xff;
            int[] table = (p & 0x80) != 0 ? colors(b, p) : global;
            int minCode = b.get() & 0xff;
            byte[] indices = lzw(subBlocks(b), minCode, w * h);
            int[] before = screen.clone();
            for (int i = 0; i < w * h; i++) {
                int row = (p & 0x40) != 0 ? interlacedRow(i / w, h) : i / w;
                int x = left + i % w, y = top + row, index = indices[i] & 0xff;
                if (index != transparent && x < width && y < height)
                    screen[y * width + x] = table[index];
            }
            frames.add(Bitmap.createBitmap(screen, width, height, Bitmap.Config.ARGB_8888));
            if (disposal == 2)
                for (int y = top; y < Math.min(height, top + h); y++)
                    for (int x = left; x < Math.min(width, left + w); x++)
                        screen[y * width + x] = 0;
            else if (disposal == 3)
                screen = before;
            transparent = -1;
            disposal = 0;
        }
    }

    /** Frame i, as it shows over the frames before it. */
    public Bitmap Frame(int index) {
        return frames.get(index);
    }

    private static int[] colors(ByteBuffer b, int packed) {
        int[] c = new int[2 << (packed & 7)];
        for (int i = 0; i < c.length; i++)
            c[i] = 0xff000000 | (b.get() & 0xff) << 16 | (b.get() & 0xff) << 8 | (b.get() & 0xff);
        return c;
    }

    private static byte[] subBlocks(ByteBuffer b) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        for (int size; (size = b.get() & 0xff) != 0; b.position(b.position() + size))
            data.write(b.array(), b.position(), size);
        return data.toByteArray();
    }

    private static int interlacedRow(int pass, int h) {
        int[][] passes = {{0, 8}, {4, 8}, {2, 4}, {1, 2}};
        for (int[] s : passes) {
            int rows = (h - s[0] + s[1] - 1) / s[1];
            if (pass < rows)
                return s[0] + pass * s[1];
            pass -= rows;
        }
        return pass;
    }

    private static byte[] lzw(byte[] data, int minCode, int count) {
        byte[] out = new byte[count];
        int clear = 1 << minCode, size = minCode + 1, next = clear + 2, prev = -1, n = 0, bits = 0, acc = 0;
        int[] prefix = new int[4096];
        byte[] suffix = new byte[4096], stack = new byte[4097];
        for (int i = 0; i < clear; i++)
            suffix[i] = (byte) i;
        for (int pos = 0; n < count; ) {
            while (bits < size && pos < data.length) {
                acc |= (data[pos++] & 0xff) << bits;
                bits += 8;
            }
            if (bits < size)
                break;
            int code = acc & ((1 << size) - 1);
            acc >>>= size;
            bits -= size;
            if (code == clear) {
                size = minCode + 1;
                next = clear + 2;
                prev = -1;
                continue;
            }
            if (code == clear + 1)
                break;
            int c = code, sp = 0;
            if (code >= next) {
                stack[sp++] = first(prev, prefix, suffix, clear);
                c = prev;
            }
            for (; c >= clear; c = prefix[c])
                stack[sp++] = suffix[c];
            stack[sp++] = suffix[c];
            if (prev != -1 && next < 4096) {
                prefix[next] = prev;
                suffix[next++] = stack[sp - 1];
                if (next == 1 << size && size < 12)
                    size++;
            }
            while (sp > 0 && n < count)
                out[n++] = stack[--sp];
            prev = code;
        }
        return out;
    }

    private static byte first(int code, int[] prefix, byte[] suffix, int clear) {
        while (code >= clear)
            code = prefix[code];
        return suffix[code];
    }
}
