/*
 * Process-wide settings object reached through getInstance. It holds the login path that the
 * interceptor appends to the context path, the index and error paths, and the optional
 * IAuthNameMethod used for Gen.Custom names. Each setter returns this, so calls can be chained on
 * the single instance.
 */
package com.ralnobex.framework.security.config;

import com.ralnobex.framework.security.mvc.IAuthNameMethod;

/**
 * 系统默认配置类，用于设置默认登陆url<br/>
 * 设置失败跳转至登陆，登陆成功跳转至默认主页Index<br/>
 */
public class SecurityConfiguration {

	/***
	 * 单例实体
	 */
	private static SecurityConfiguration mConfig = null;
	
	/**登陆成功后，跳转的主页*/
	private String indexUrl= "/index.html";
	
	/**失败后跳转到的登陆页面*/
	private String loginUrl="/login/index";
	
	/**错误页面*/
	private String errorUrl="/error.html";
	
	/**
	 * Stays null until setAuthMethod is called; while it is null, Custom names in the interceptor
	 * and the tag are checked unchanged.
	 */
	private IAuthNameMethod mAuthNameMethod;
	
	public String getIndexUrl() {
		return indexUrl;
	}

	public SecurityConfiguration setIndexUrl(String indexUrl) {
		this.indexUrl = indexUrl;
		return this;
	}
	
	public String getLoginUrl() {
		return loginUrl;
	}

	public SecurityConfiguration setLoginUrl(String loginUrl) {
		this.loginUrl = loginUrl;
		return this;
	}

	public String getErrorUrl() {
		return errorUrl;
	}

	public SecurityConfiguration setErrorUrl(String errorUrl) {
		this.errorUrl = errorUrl;
		return this;
	}

	public IAuthNameMethod getAuthNameMethod() {
		return mAuthNameMethod;
	}
	
	public SecurityConfiguration setAuthMethod(IAuthNameMethod authNameMethod) {
		this.mAuthNameMethod = authNameMethod;
		return this;
	}

	/***
	 * 禁止外部new
	 */
	private SecurityConfiguration() {}
	
	/**
	 * 默认采用单例模式，请调用这里设置
	 */
	public static SecurityConfiguration getInstance(){
		// The lock on the class makes concurrent first calls build only one instance; every call
		// takes the lock.
		synchronized (SecurityConfiguration.class) {
			if(mConfig==null){
				mConfig=new SecurityConfiguration();
			}
		}
		return mConfig;
	}
		
}
