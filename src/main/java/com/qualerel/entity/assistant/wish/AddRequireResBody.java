/*
 * Response type with no fields; its constructor only calls super().
 */
package com.qualerel.entity.assistant.wish;

/**
 * 心愿城市-AddRequire 创建心愿单
 *
 */
public class AddRequireResBody {

	public AddRequireResBody() {
		super();
	}
}
