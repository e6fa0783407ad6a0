package com.qualerel.entity.ResBody;

/**
 * 
 * 更新用户信息
 *
 */
public class UpdateUserInfoResBody {
}
