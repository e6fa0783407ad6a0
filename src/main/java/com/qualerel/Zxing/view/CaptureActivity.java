/*
 * Runs a scan loop: onResume opens the camera and asks for one preview frame, the handler hands
 * each frame to decode, and decode either posts nextFrame to retry or ends the screen through
 * handleDecode. All of them share the scanning flag, which halts the loop after a result or a
 * pause.
 */
package com.qualerel.Zxing.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.qualerel.Zxing.camera.CameraManager;
import com.qualerel.train.R;
import com.qualerel.train.base.MyBaseActivity;
import com.qualerel.util.ToastUtil;
import com.qualerel.util.UrlRouter;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * 扫一扫: reads the camera's preview frames until a QR code (or another 2D/1D code) decodes. A
 * link goes where the app sends links (UrlRouter: its own pages, else a web page); other text is
 * shown. A frame without a code is followed by the next one half a second later.
 */
public class CaptureActivity extends MyBaseActivity<Object, Object> {
	private static final int MSG_DECODE = 1;
	private static final long RETRY_MILLIS = 500L;

	private final MultiFormatReader reader = new MultiFormatReader();
	/**
	 * False outside the span from resume to result, so a frame or retry that arrives late is
	 * dropped.
	 */
	private boolean scanning = false;

	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Expects msg.obj to be the frame bytes, with arg1 and arg2 its width and height.
			if (msg.what == MSG_DECODE && scanning) {
				decode((byte[]) msg.obj, msg.arg1, msg.arg2);
			}
		}
	};

	private final Runnable nextFrame = new Runnable() {
		@Override
		public void run() {
			if (scanning) {
				CameraManager.get().requestPreviewFrame(handler, MSG_DECODE);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.capture);
		setActionBarTitle("扫一扫");
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		// Only these four formats are tried on each frame, and the hints must be set before the
		// first decode.
		hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
				BarcodeFormat.EAN_13, BarcodeFormat.CODE_128));
		hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
		reader.setHints(hints);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (!CameraManager.get().open()) {
			ToastUtil.showToast("无法打开相机，请检查相机权限", this);
			finish();
			return;
		}
		// Set before the request so that the frame it delivers is accepted.
		scanning = true;
		CameraManager.get().requestPreviewFrame(handler, MSG_DECODE);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Clearing the flag and removing queued retries and frames means nothing asks the closed
		// camera for another frame.
		scanning = false;
		handler.removeCallbacks(nextFrame);
		handler.removeMessages(MSG_DECODE);
		CameraManager.get().close();
	}

	private void decode(byte[] data, int width, int height) {
		Result result = null;
		try {
			// The crop is the whole frame: offset 0,0, full size, not mirrored.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width,
					height, false);
			result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
		} catch (ReaderException e) {
			// no code in this frame
		} finally {
			// Runs on success and failure alike, so nothing from this frame carries into the next
			// decodeWithState.
			reader.reset();
		}
		if (result == null) {
			handler.postDelayed(nextFrame, RETRY_MILLIS);
		} else {
			handleDecode(result.getText());
		}
	}

	private void handleDecode(String text) {
		scanning = false;
		if (TextUtils.isEmpty(text)) {
			ToastUtil.showToast("未识别到内容", this);
		} else if (text.startsWith("http://") || text.startsWith("https://") || text.startsWith("tctravel://")) {
			UrlRouter.openUrl(this, text, "");
		} else {
			ToastUtil.showToast("扫描结果：" + text, this);
		}
		finish();
	}
}
