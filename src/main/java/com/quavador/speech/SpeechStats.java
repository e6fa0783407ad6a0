/*
 * Produces a JSON snapshot of speech timing fields, all set to zero. toString builds a new object
 * on every call and no instance state is kept.
 */
package com.quavador.speech;

import org.json.JSONObject;

final class SpeechStats {

    SpeechStats() {
    }

    private static JSONObject buildStatsJson() {
        JSONObject root = new JSONObject();

        try {
            root.put("start_listening", 0L);
            root.put("ready_for_speech", 0L);
            root.put("beginning_of_speech", 0L);
            // org.json removes the key when put is given null, so "performs" never appears in the
            // output.
            root.put("performs", null);
            root.put("vad_idle", 0L);
            root.put("vad_start", 0L);
            root.put("vad_end", 0L);
            root.put("end_of_speech", 0L);
            root.put("payload_size", 0);
        } catch (Exception e) {
        }

        return root;
    }

    public String toString() {
        return buildStatsJson().toString();
    }
}
