/*
 * Reads a file into memory in 1 KB chunks, stopping once more than max bytes are buffered, and
 * decodes the kept bytes with the default charset.
 */
package z.hol.utils.io;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * Reads a file as text (platform default charset).
     *
     * @param max      the most bytes to read, or 0 (or less) to read the whole file
     * @param ellipsis appended when the file is longer than max; may be null
     */
    public static String readFile(File file, int max, String ellipsis) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            int len;
            while ((len = in.read(buffer)) > 0) {
                out.write(buffer, 0, len);
                // Stops as soon as the buffer exceeds max; with max 1500 and a 3000-byte file it
                // stops after two reads, holding 2048 bytes.
                if (max > 0 && out.size() > max) {
                    break;
                }
            }
            byte[] data = out.toByteArray();
            // Only a file longer than max is cut and gets the ellipsis; a file of exactly 1500
            // bytes with max 1500 comes back whole.
            if (max > 0 && data.length > max) {
                String text = new String(data, 0, max);
                return ellipsis != null ? text + ellipsis : text;
            }
            return new String(data);
        } finally {
            in.close();
        }
    }
}
