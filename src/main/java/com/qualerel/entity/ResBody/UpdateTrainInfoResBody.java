package com.qualerel.entity.ResBody;

/**
 * 上传火车车次信息的响应，应答内容不使用
 */

public class UpdateTrainInfoResBody {
}
