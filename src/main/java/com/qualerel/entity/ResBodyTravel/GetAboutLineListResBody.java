package com.qualerel.entity.ResBodyTravel;

/**
 * 相关产品列表页
 * 
 */
public class GetAboutLineListResBody {

}
