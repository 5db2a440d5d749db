// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureConfig: request codes and selection modes.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    public static final int REQUEST_CAMERA = 909;
    /** Extra of a gallery request: the paths already chosen, which the answer is expected to hold again if kept. */
    public static final String EXTRA_SELECT_LIST = "selectList";
}
