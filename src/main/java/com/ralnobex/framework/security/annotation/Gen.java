package com.ralnobex.framework.security.annotation;

/**
 * 权限码自动生成<br/>
 */
public enum Gen {
	/** 默认采用 Auth.name的值*/
	Default,
	/** 采用IAuthNameMethod实现类，手动定义的拼接的逻辑*/
	Custom
}
