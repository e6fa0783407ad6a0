/*
 * Empty response type, no fields, only an explicit no-argument constructor.
 */
package com.qualerel.entity.assistant.wish;

/**
 * 心愿城市-CancelRequire 取消心愿单
 *
 */
public class CancelRequireResponseBody {

	public CancelRequireResponseBody() {
		super();
	}
}
