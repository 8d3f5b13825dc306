/*
 * Unchecked exception type; it adds nothing beyond a serial version.
 */
package com.ralnobex.framework.security.exception;

/**
 * 通用安全异常<br/>
 */
public class SecurityException extends RuntimeException {
	
	private static final long serialVersionUID = 6113704924415217343L;

	
}
