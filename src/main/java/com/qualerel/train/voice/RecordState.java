package com.qualerel.train.voice;

/**
 * The controller's states; all terminal ones reset to INIT.
 */
public enum RecordState
{
    INIT, // 初始
    START, // 开始录音
    RECORDING, // 正在录音
    DECODEING, // 录音完毕，开始解码识别过程
    CANCELABLE, // 可取消
    ERROR, // 识别出现错误
    FINISHED;// 识别结束,fall back to INIT
}
