// Stand-in for the speech SDK's AIEngine (the cloud recogniser): on stop it answers the JSON that the setting sdk.speech.result gives, else "no speech".
package com.quavador;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.quavador.common.AIConstant;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The recogniser's answer stands for what the user said: the system property sdk.speech.result
 * holds the JSON it returns (e.g. {"result":{"input":"...","semantics":{"request":{"action":...}}}}).
 * Without it the answer is the error "no speech" (70904). Answers come on the main thread.
 */
public class AIEngine {
	public interface aiengine_callback {
		int run(byte[] recordId, int type, byte[] data, int size);
	}

	private static final int NO_SPEECH = 70904;
	private static int records;

	private final AIEngineConfig config;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private aiengine_callback callback;
	private String recordId;

	public AIEngine(AIEngineConfig config) {
		this.config = config;
	}

	public AIEngineConfig getConfig() {
		return config;
	}

	/** Ready at once: reports init status 0 to the listener on the main thread. */
	public int init(Context context, final BaseListener listener) {
		if (listener != null) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					listener.onInit(0);
				}
			});
		}
		return 0;
	}

	/** Starts one recognition; returns its record id. */
	public String start(String params, aiengine_callback callback) {
		this.callback = callback;
		recordId = "record" + (++records) + "-" + System.currentTimeMillis();
		return recordId;
	}

	/** Takes the recorded audio; its content is not read here. */
	public int feed(byte[] data) {
		return 0;
	}

	/** The end of the speech: the answer follows. */
	public int stop() {
		final aiengine_callback target = callback;
		final String id = recordId;
		if (target == null || id == null) {
			return -1;
		}
		String answer = System.getProperty("sdk.speech.result");
		if (answer == null || answer.trim().length() == 0) {
			JSONObject error = new JSONObject();
			com.quavador.common.JSONUtil.putQuietly(error, "errId", NO_SPEECH);
			com.quavador.common.JSONUtil.putQuietly(error, "error", "没有检测到语音");
			answer = error.toString();
		}
		final byte[] data = answer.getBytes(StandardCharsets.UTF_8);
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (target == callback && id.equals(recordId)) {
					target.run(id.getBytes(StandardCharsets.UTF_8), AIConstant.AIENGINE_MESSAGE_TYPE_JSON, data,
							data.length);
				}
			}
		});
		return 0;
	}

	/** Drops the running recognition; no answer follows. */
	public int cancel() {
		callback = null;
		recordId = null;
		return 0;
	}

	public void destroy() {
		cancel();
	}

	/** No engine information is kept here. */
	public String getInfo(int key) {
		return null;
	}

	/** Logs go nowhere here. */
	public void uploadLog(JSONObject header) {
	}
}
