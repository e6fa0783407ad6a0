/*
 * Background thread that injects one key press and release into the app through Instrumentation.
 */
package com.qualerel.train.base.flip;

import android.app.Instrumentation;
import android.util.Log;

final class KeyInjectThread extends Thread {

    final int keyCode;

    KeyInjectThread(int keycode) {
        keyCode = keycode;
    }

    @Override
    public void run() {
        // Exceptions are caught and logged, so a failed injection ends the thread without crashing
        // the app.
        try {
            Instrumentation instrumentation = new Instrumentation();
            instrumentation.sendKeyDownUpSync(keyCode);
        } catch (Exception e) {
            Log.e("Exception when sendKeyDownUpSync", e.toString());
        }
    }
}
