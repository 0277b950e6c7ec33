package com.jm.core.common.tools.videotopic.frames;

/**
 * Output image format.
 */
public enum OutputImageFormat {

    /** Output the image as I420 */
    I420("I420"),

    /** Output the image as NV21 */
    NV21("NV21"),

    /** Output the image as JPEG */
    JPEG("JPEG"),

    /** Output the image as BITMAP */
    BITMAP("BITMAP");

    private String friendlyName;

    OutputImageFormat(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    /** {@inheritDoc} */
    @Override
    public String toString() {
        // Each constant's label equals its own name, so toString gives the same text as name().
        return friendlyName;
    }

}
