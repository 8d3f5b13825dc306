package com.ralnobex.framework.security.entity;

/**
 * 权限集合，里面只需要存储权限属性<br/>
 * 自己实现具体的授权策略<br/>
 */
public interface ISecurityAuth{
	
	/***
	 * 返回权限集和中具体访问标识<br/>
	 * 此标识需要确保Auth注解中有对应的name值<br/>
	 * 权限注解：用于锁定每一个Action。
	 * @return 权限内容
	 */
	public String getAuthName();
	
}
