package com.qualerel.entity.Train;

import java.io.Serializable;

/**
 * 车站时刻表中的车站信息，列表只保存不读取
 */

public class TrainCZSiteObject implements Serializable {
}
