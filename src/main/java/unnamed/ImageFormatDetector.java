/*
 * Classifies an image file by sniffing its first bytes and returns one of four int codes, with
 * getFormatName turning a code back into a label. detectFormat reads up to 21 bytes and hands the
 * buffer to isGif, isWebp and isExtendedWebp. A read error, a short or empty file, or an unknown
 * signature leaves STILL_IMAGE.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public final class ImageFormatDetector {

    public static int detectFormat(File imagePath) {
        int format = STILL_IMAGE;

        try {
            FileInputStream stream = new FileInputStream(imagePath);
            // Twenty-one bytes reach offset 20, the VP8X flags byte that the animation check
            // reads.
            byte[] head = new byte[21];
            int byteRead = stream.read(head);
            if (byteRead >= 3 && isGif(head)) {
                format = GIF;
            } else if (byteRead >= 12 && isWebp(head)) {
                // Bit 0x02 of the VP8X flags byte is the WebP animation flag, so an extended WebP
                // without it still counts as STILL_WEBP.
                if (byteRead >= 17 && isExtendedWebp(head) && (((int) head[20] & 0x02) != 0)) {
                    format = ANIMATED_WEBP;
                } else {
                    format = STILL_WEBP;
                }
            }

            stream.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return format;
    }

    public static boolean isExtendedWebp(byte[] head) {
        return head[12] == 'V' && head[13] == 'P' && head[14] == '8' && head[15] == 'X'; //extended webp
    }

    public static boolean isGif(byte[] head) {
        return head[0] == 'G' && head[1] == 'I' && head[2] == 'F';
    }

    public static boolean isWebp(byte[] head) {
        return head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F' &&
                head[8] == 'W' && head[9] == 'E' && head[10] == 'B' && head[11] == 'P';

    }

    public static final int STILL_IMAGE = 0;

    public static final int GIF = 1;

    public static final int ANIMATED_WEBP = 2;

    public static final int STILL_WEBP = 3;

    /**
     * Any unknown code, as well as STILL_IMAGE itself, maps to the default label.
     */
    public static String getFormatName(int format) {
        switch (format) {
            case GIF:
                return "GIF";
            case ANIMATED_WEBP:
                return "ANIMATED_WEBP";
            case STILL_WEBP:
                return "STILL_WEBP";
            default:
                return "STILL_IMAGE";
        }
    }
}
