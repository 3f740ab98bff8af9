/*
 * Names the two modes, portrait and landscape; there are no other values.
 */
package cn.vallario.app.common.widget.qrcodereaderview;

// Orientation mode
public enum Orientation {
    PORTRAIT,
    LANDSCAPE
}
