package com.ralbetra.specialbitmaputil;

public interface Anchor {


    /**
     * Position the reference point at the horizontal center of the
     * bounding rectangle.
     */
    int HCENTER = 1;

    /**
     * Position the reference point at the vertical center of the
     * bounding rectangle.
     */
    int VCENTER = 2;

    /**
     * Position the reference point at the left of the bounding
     * rectangle.
     */
    int LEFT = 4;

    /**
     * Position the reference point at the right of the bounding
     * rectangle.
     */
    int RIGHT = 8;

    /**
     * Position the reference point at the top of the bounding
     * rectangle.
     */
    int TOP = 16;

    /**
     * Position the reference point at the bottom of the bounding
     * rectangle.
     */
    int BOTTOM = 32;

    int LB = LEFT | BOTTOM;
    int LT = LEFT | TOP;

    int HT = HCENTER | TOP;
    int HB = HCENTER | BOTTOM;
    int VR = VCENTER | RIGHT;
    int VL = VCENTER | LEFT;
    int RB = RIGHT | BOTTOM;
    int RT = RIGHT | TOP;
    int HV = HCENTER | VCENTER;

    int TRANS_NONE = 0;
    /**
     * Reflect the source image over its center
     * vertical axis.
     */
    int TRANS_MIRROR = 2;

    /**
     * Rotate the source image clockwise by 180
     * degrees around its center.
     */
    int TRANS_ROT180 = 3;

    /**
     * Rotate the source image clockwise by
     * 270 degrees around its center.
     */
    int TRANS_ROT270 = 6;

    /**
     * Rotate the source image clockwise by
     * 90 degrees around its center.
     */
    int TRANS_ROT90 = 5;

    /**
     * Reflect the source image over its center
     * horizontal axis, then rotate the result
     * clockwise by 270 degrees around its center.
     */
    int TRANS_MIRROR_ROT270 = 4;

    /**
     * Reflect the source image over its center
     * horizontal axis, then rotate the result
     * clockwise by 90 degrees around its center.
     */
    int TRANS_MIRROR_ROT90 = 7;
    /**
     * Reflect the source image over its center
     * horizontal axis.
     */
    int TRANS_MIRROR_ROT180 = 1;
    /**
     * Direction constants.
     */
    int P_UP = 0;
    int P_DOWN = 1;
    int P_LEFT = 2;
    int P_RIGHT = 3;

}
