/*
 * Holds the current request's user in a ThreadLocal, so code running on the same thread can read
 * it without touching the HttpSession. Setting rejects null with a SecurityException; clearing
 * stores null, while removing drops the thread's entry.
 */
package com.ralnobex.framework.security;

import com.ralnobex.framework.security.entity.ISecurityUser;

/**
 * 用于存储当前线程的用户Session<br/>
 */
public class SecuritySessionFactory {
	
	private static final ThreadLocal<ISecurityUser> threadlocal = new ThreadLocal<ISecurityUser>();

	public static void setSecuritySession(ISecurityUser secUser) {
		if(secUser == null){
			throw new SecurityException("Security Session is null");
		}
		threadlocal.set(secUser);
	}
	
	public static ISecurityUser getSecuritySession() {
		if(threadlocal.get() == null){
			return null;
		}
		return threadlocal.get();
	}
	/**
	 * 清空当前用户Session 为null<br>
	 * 但未摧毁threadlocal,下次登录或者其他操作可直接set
	 */
	public static void clearSecuritySession() {
		threadlocal.set(null);
	}
	/**
	 * 精确移除当前用户的Session<br/>
	 * 但需要它下次登录再set
	 */
	public static void removeSecuritySession() {
		threadlocal.remove();
	}
	
	
}
