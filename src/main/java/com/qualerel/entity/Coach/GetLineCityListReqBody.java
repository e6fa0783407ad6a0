package com.qualerel.entity.Coach;

import java.io.Serializable;

/**
 * 汽车票API 获取支持区域的城市列表，无参数
 */

public class GetLineCityListReqBody implements Serializable {
}
