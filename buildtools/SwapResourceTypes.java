/*
 * Rewrites an APK so that two resource type ids of package 0x7f trade places. main reads each zip
 * entry into a byte array and lets table patch resources.arsc and xml patch binary XML. Both edit
 * the array through a little-endian ByteBuffer, stepping from chunk to chunk by each chunk's size
 * and passing ids to swap, which reads the typeA and typeB fields that main sets first. main then
 * writes every entry to a new file, and that file replaces the APK.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

/**
 * Swaps two resource types of the app package in a linked resource APK: their type ids in
 * resources.arsc, and every reference to their resources in the table and in the compiled XML
 * files. R.java gives "anim" the type id 0x01, and Debian's aapt wants "attr" first: the build links
 * anim as type 0x02 and swaps it with attr afterwards.
 * Usage: java SwapResourceTypes.java APK TYPE_A TYPE_B (type ids in hex, such as 1 2)
 */
public class SwapResourceTypes {
    static int typeA;
    static int typeB;

    public static void main(String[] args) throws IOException {
        Path apk = Path.of(args[0]);
        typeA = Integer.parseInt(args[1], 16);
        typeB = Integer.parseInt(args[2], 16);
        // The result goes to a side file and is moved over the APK only after both zip streams
        // close, so a failure leaves the original in place.
        Path out = Path.of(args[0] + ".swapped");
        try (ZipFile in = new ZipFile(apk.toFile()); ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(out))) {
            for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                byte[] data;
                try (InputStream stream = in.getInputStream(entry)) {
                    data = stream.readAllBytes();
                }
                // wrap does not copy, so the edits made by table and xml land in data, which is
                // what gets written out.
                ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
                // Other .xml entries are patched only when their first u16 is the binary XML type
                // 0x0003, so text XML passes through unchanged.
                if (entry.getName().equals("resources.arsc")) {
                    table(buffer);
                } else if (entry.getName().endsWith(".xml") && data.length > 8 && buffer.getShort(0) == 0x0003) {
                    xml(buffer);
                }
                // A fresh entry keeps only the name and method. ZipOutputStream computes the sizes
                // and CRC for deflated data, but a stored entry needs them set beforehand.
                ZipEntry copy = new ZipEntry(entry.getName());
                copy.setMethod(entry.getMethod());
                if (entry.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(data);
                    copy.setSize(data.length);
                    copy.setCompressedSize(data.length);
                    copy.setCrc(crc.getValue());
                }
                zip.putNextEntry(copy);
                zip.write(data);
                zip.closeEntry();
            }
        }
        Files.move(out, apk, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }

    /** The id with the two types swapped, for an id of the app package (0x7f). */
    static int swap(int id) {
        if ((id >>> 24) != 0x7f) {
            return id;
        }
        // Only bits 16 to 23 change, and the mask keeps the package and the entry index. With
        // types 1 and 2, 0x7f010003 becomes 0x7f020003, and an id whose top byte is 0x01 is
        // returned as is.
        int type = (id >>> 16) & 0xff;
        if (type == typeA) {
            return (id & 0xff00ffff) | (typeB << 16);
        }
        if (type == typeB) {
            return (id & 0xff00ffff) | (typeA << 16);
        }
        return id;
    }

    static void swapAt(ByteBuffer b, int pos) {
        b.putInt(pos, swap(b.getInt(pos)));
    }

    /** A Res_value at pos: its data is swapped when it is a reference or an attribute. */
    static void value(ByteBuffer b, int pos) {
        // A Res_value is a u16 size, a zero byte, the dataType byte and a 32-bit data word.
        int dataType = b.get(pos + 3) & 0xff;
        if (dataType == 0x01 || dataType == 0x02 || dataType == 0x07 || dataType == 0x08) {
            swapAt(b, pos + 4);
        }
    }

    static void table(ByteBuffer b) {
        // Top-level chunks start after the table header, whose size is the u16 at offset 2; only
        // the package chunk with id 0x7f is rewritten.
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff;
            int size = b.getInt(pos + 4);
            if (type == 0x0200 && b.getInt(pos + 8) == 0x7f) {
                tablePackage(b, pos);
            }
            pos += size;
        }
    }

    static void tablePackage(ByteBuffer b, int start) {
        // The type names: type id N is named by the string at N - 1.
        int typeStrings = start + b.getInt(start + 8 + 4 + 256);
        int offsets = typeStrings + (b.getShort(typeStrings + 2) & 0xffff);
        int nameA = b.getInt(offsets + 4 * (typeA - 1));
        b.putInt(offsets + 4 * (typeA - 1), b.getInt(offsets + 4 * (typeB - 1)));
        b.putInt(offsets + 4 * (typeB - 1), nameA);

        int end = start + b.getInt(start + 4);
        int pos = start + (b.getShort(start + 2) & 0xffff);
        while (pos < end) {
            int type = b.getShort(pos) & 0xffff;
            int headerSize = b.getShort(pos + 2) & 0xffff;
            int size = b.getInt(pos + 4);
            // Type spec (0x0202) and type (0x0201) chunks both hold the id at byte 8, so both are
            // relabelled and stay paired with the swapped names.
            if (type == 0x0202 || type == 0x0201) {
                int id = b.get(pos + 8) & 0xff;
                b.put(pos + 8, (byte) (id == typeA ? typeB : id == typeB ? typeA : id));
            }
            if (type == 0x0201) {
                tableType(b, pos, headerSize);
            }
            pos += size;
        }
    }

    static void tableType(ByteBuffer b, int pos, int headerSize) {
        boolean sparse = (b.get(pos + 9) & 0x01) != 0;
        int entryCount = b.getInt(pos + 12);
        int entriesStart = pos + b.getInt(pos + 16);
        List<Integer> entries = new ArrayList<>();
        for (int i = 0; i < entryCount; i++) {
            int offset = b.getInt(pos + headerSize + 4 * i);
            // Sparse offsets keep the entry offset divided by four in their high 16 bits; a dense
            // offset of -1 means the entry is absent and is skipped.
            if (sparse) {
                entries.add(entriesStart + ((offset >>> 16) & 0xffff) * 4);
            } else if (offset != -1) {
                entries.add(entriesStart + offset);
            }
        }
        for (int entry : entries) {
            int entrySize = b.getShort(entry) & 0xffff;
            int flags = b.getShort(entry + 2) & 0xffff;
            // A map entry has a parent id at +8 and a count at +12, then 12-byte items made of an
            // attribute id plus a Res_value; a simple entry's value follows its header.
            if ((flags & 0x0001) != 0) {
                swapAt(b, entry + 8);
                int count = b.getInt(entry + 12);
                int map = entry + entrySize;
                for (int i = 0; i < count; i++, map += 12) {
                    swapAt(b, map);
                    value(b, map + 4);
                }
            } else {
                value(b, entry + entrySize);
            }
        }
    }

    static void xml(ByteBuffer b) {
        int pos = b.getShort(2) & 0xffff;
        while (pos < b.limit()) {
            int type = b.getShort(pos) & 0xffff;
            int headerSize = b.getShort(pos + 2) & 0xffff;
            int size = b.getInt(pos + 4);
            // Resource map: the attribute ids after the header, each one swapped.
            if (type == 0x0180) {
                for (int i = pos + headerSize; i < pos + size; i += 4) {
                    swapAt(b, i);
                }
            } else if (type == 0x0102) {
                int ext = pos + headerSize;
                int attributeStart = b.getShort(ext + 8) & 0xffff;
                int attributeSize = b.getShort(ext + 10) & 0xffff;
                int attributeCount = b.getShort(ext + 12) & 0xffff;
                for (int i = 0; i < attributeCount; i++) {
                    value(b, ext + attributeStart + i * attributeSize + 12);
                }
            } else if (type == 0x0104) {
                value(b, pos + headerSize + 4);
            }
            pos += size;
        }
    }
}
