package com.ralnobex.framework.security.annotation;

/**
 * 权限验证模式<br/>
 */
public enum AuthMethod {
	
	/** 保证同时拥有权限列表中的所有权限，否则跳转到验证登录<br/> model:AND */
	ALL,
	/** 保证拥有权限列表中的任一权限，否则跳转到验证登录<br/> model:OR */
	SINGLE
	
}
