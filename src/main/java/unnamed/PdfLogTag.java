/*
 * Holds one shared log marker, created with the tag "pdf".
 */
package unnamed;

import com.vallenix.android.log.logback.ExternalMarker;

public class PdfLogTag {

    public static final ExternalMarker PDF_MARKER = ExternalMarker.create("pdf");
}
