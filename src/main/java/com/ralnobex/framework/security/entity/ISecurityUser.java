package com.ralnobex.framework.security.entity;

import java.util.Set;

/**
 * 安全管理用户模型接口，用于标准安全接口实现<br>
 */
public interface ISecurityUser extends IUser {

	/**
	 * 当前用户权限列表<br/>
	 * 权限注解：用于锁定每一个Action。
	 * get permission name list
	 */
	Set<String> getAuthName();
}
