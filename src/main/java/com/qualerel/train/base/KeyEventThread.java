/*
 * Injects one key press and release from a background thread, since Instrumentation's synchronous
 * send may not be called from the main thread; failures are only logged.
 */
package com.qualerel.train.base;

import android.app.Instrumentation;
import android.util.Log;

final class KeyEventThread extends Thread {
    final int keyCode;

    KeyEventThread(int keyCode) {
        this.keyCode = keyCode;
    }

    @Override
    public void run() {
        try {
            Instrumentation inst = new Instrumentation();
            inst.sendKeyDownUpSync(this.keyCode);
        } catch (Exception e) {
            Log.e("Exception when sendKeyDownUpSync", e.toString());
        }
    }
}
