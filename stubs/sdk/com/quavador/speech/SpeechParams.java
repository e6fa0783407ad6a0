// Stand-in for the speech SDK's SpeechParams: the parameters of one recognition (cloud by default).
package com.quavador.speech;

import com.quavador.AISampleRate;
import com.quavador.common.JSONUtil;
import com.quavador.param.BaseRequestParams;

import org.json.JSONObject;

public class SpeechParams extends BaseRequestParams {
	private String type = "cloud";
	private int callbackType = 6;
	private String userId = "unknown_user_id";
	private int networkQuality;
	private boolean vadEnable;
	private boolean volEnable;
	private String res;

	/** "cloud", or "native" for an on-device engine. */
	public String getType() {
		return type;
	}

	protected void setType(String type) {
		this.type = type;
	}

	/** How the engine's answers are handed on (see com.quavador.speech.SpeechEngine.run). */
	public int getCallbackType() {
		return callbackType;
	}

	protected void setCallbackType(int callbackType) {
		this.callbackType = callbackType;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setNetworkQuality(int networkQuality) {
		this.networkQuality = networkQuality;
	}

	public AISampleRate getSampleRate() {
		return AISampleRate.SAMPLE_RATE_16K;
	}

	public boolean isUseMock() {
		return false;
	}

	public int getMaxSpeechTimeS() {
		return 60;
	}

	/** Milliseconds without speech before "no speech"; 0: no limit. */
	public int getNoSpeechTimeout() {
		return 0;
	}

	/** Where a WAV copy of the recording goes; null: none. */
	public String getAudioFilePath() {
		return null;
	}

	public boolean isUseRecordIdFilename() {
		return false;
	}

	public boolean getVadEnable() {
		return vadEnable;
	}

	public void setVadEnable(boolean vadEnable) {
		this.vadEnable = vadEnable;
	}

	/** Volume messages while recording. */
	public void setVolEnable(boolean volEnable) {
		this.volEnable = volEnable;
	}

	/** The recogniser's resource (model) name. */
	public void setRes(String res) {
		this.res = res;
	}

	/** The parameters as JSON, as handed to the engine. */
	@Override
	public String toString() {
		JSONObject root = new JSONObject();
		JSONUtil.putQuietly(root, "type", type);
		JSONUtil.putQuietly(root, "userId", userId);
		JSONUtil.putQuietly(root, "networkQuality", networkQuality);
		JSONUtil.putQuietly(root, "sampleRate", getSampleRate().getValue());
		JSONUtil.putQuietly(root, "vadEnable", vadEnable);
		JSONUtil.putQuietly(root, "volumeEnable", volEnable);
		JSONUtil.putQuietly(root, "res", res);
		return root.toString();
	}
}
