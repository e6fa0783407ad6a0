// Stand-in for the device camera that the QR scanner reads (the camera driver is outside the tree): its preview frames come from an image file.
package com.qualerel.Zxing.camera;

import android.os.Handler;
import android.os.Message;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/**
 * The camera as the scanner sees it. Setting (system property) sdk.camera.image: the path of an
 * image file (PNG, JPEG...) in front of the lens. Without it, or when it can't be read, there is no
 * camera to open. Each requested preview frame is that image in the camera's YUV (NV21) form:
 * message obj the bytes, arg1 the width, arg2 the height.
 */
public final class CameraManager {
	private static CameraManager instance;
	private BufferedImage image;

	private CameraManager() {
	}

	public static CameraManager get() {
		if (instance == null) {
			instance = new CameraManager();
		}
		return instance;
	}

	/** Whether a camera could be opened. */
	public boolean open() {
		String path = System.getProperty("sdk.camera.image");
		image = null;
		if (path != null && path.length() > 0) {
			try {
				image = ImageIO.read(new File(path));
			} catch (Exception e) {
				image = null;
			}
		}
		return image != null;
	}

	public void close() {
		image = null;
	}

	/** Delivers the next preview frame to handler as message what, if the camera is open. */
	public void requestPreviewFrame(Handler handler, int what) {
		if (image == null || handler == null) {
			return;
		}
		int width = image.getWidth();
		int height = image.getHeight();
		byte[] yuv = new byte[width * height * 3 / 2 + 1];
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				int rgb = image.getRGB(x, y);
				int r = (rgb >> 16) & 0xff;
				int g = (rgb >> 8) & 0xff;
				int b = rgb & 0xff;
				yuv[y * width + x] = (byte) ((r * 299 + g * 587 + b * 114) / 1000);
			}
		}
		for (int i = width * height; i < yuv.length; i++) {
			yuv[i] = (byte) 128;
		}
		Message message = handler.obtainMessage(what, width, height, yuv);
		message.sendToTarget();
	}
}
