/*
 * Request body with no fields; only a no-argument constructor is declared.
 */
package com.qualerel.entity.assistant.wish;

/**
 *获取心愿城市是否开启活动
 *
 */
public class RequireActivityControlReqBody {

	public RequireActivityControlReqBody() {
		super();
	}
}
