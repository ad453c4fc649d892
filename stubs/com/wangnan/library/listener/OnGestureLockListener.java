// Stand-in for GestureLockView (com.wangnan:gesturelockview, interface com.wangnan.library.listener.OnGestureLockListener): told the pattern once the finger lifts.
package com.wangnan.library.listener;

public interface OnGestureLockListener {

    /** The chosen points' grid indices (0-8, row by row) in the order drawn, e.g. "0146". */
    void onComplete(String result);
}
