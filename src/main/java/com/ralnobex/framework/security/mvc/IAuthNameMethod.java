/*
 * Maps a declared permission name and the current request to the key checked against user
 * permissions.
 */
package com.ralnobex.framework.security.mvc;

import javax.servlet.http.HttpServletRequest;

/**
 * 当前用户权限列表<br/>
 * 在表现层的Action中，通过@Auth(name="XXX",gen=Gen.Custom)的方式配置；
 * Custom 可依自行配置生成的权限key<br/>
 *
 * 默认的采用@Auth的name<br>
 */
public interface IAuthNameMethod {
	
	String getAuthName(String authName, HttpServletRequest request) ;
	
}
