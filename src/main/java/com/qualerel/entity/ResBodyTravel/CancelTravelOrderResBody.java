package com.qualerel.entity.ResBodyTravel;

import java.io.Serializable;

/**
 * 取消自由行订单
 * 
 */
public class CancelTravelOrderResBody implements Serializable {

}
