/*
 * Request type with no fields; the constructor only calls super().
 */
package com.qualerel.entity.assistant.wish;

/**
 * 心愿城市-CompleteRequire 更新订单状态，是否已经被孵化
 * 
 */
public class CompleteRequireReq {

	public CompleteRequireReq() {
		super();
	}
}
