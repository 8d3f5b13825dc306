package com.ralnobex.framework.security.encrypt;

import java.nio.charset.StandardCharsets;

/**
 * QSD Base64 实现<br>
 */
public class Base64 {

	//默认加盐
	private static final String SALT = "QSD.Framework*2014";
	
	/**
	 * The decoded text is split at the first separator, and the part after it is returned.
	 */
	private static final String SEPARATOR = "=";
	
	/**
	 * 编码
	 * @param content 编码内容
	 * @return
	 */
	public static String encrypt(String content){
		return encrypt(content,SALT);
	}
	
	/**
	 * 编码
	 * @param content 编码内容
	 * @param salt 盐
	 * @return
	 */
	public static String encrypt(String content,String salt){
		return java.util.Base64.getEncoder().encodeToString((salt + SEPARATOR + content).getBytes(StandardCharsets.UTF_8));
	}
	
	/**
	 * 解码
	 * @param content 编码内容
	 * @return
	 */
	public static String decrypt(String content){
		return decrypt(content,SALT);
	}
	
	/**
	 * 解码
	 * @param content 解码内容
	 * @param salt 盐
	 * @return
	 */
	public static String decrypt(String content,String salt){
		String value = new String(java.util.Base64.getDecoder().decode(content), StandardCharsets.UTF_8);
		String [] arr = value.split(SEPARATOR, 2);
		// An empty second part yields null rather than an empty string.
		if(arr[1] != null && !"".equals(arr[1])){
			return arr[1];
		}
		return null;
	}
	
}
