package unnamed;

import com.vallenix.android.im.utils.FileUtils;

/**
 * Where this version of the app keeps the voice messages it records; a voice file outside it was
 * made by an older version.
 */
public class VoiceFiles {

    public static final String DIR = FileUtils.ROOT + "/record/";
}
