package com.ralnobex.framework.security.encrypt;

/**
 * QSD Base64 实现<br>
 */
public class Base64 {

	//默认加盐
	private static final String SALT = "QSD.Framework*2014";
	
	/**
	 * The decoded text is split on this separator, and the part after the first one is returned.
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
		return new String(decrypt(content,salt));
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
		String value = decrypt(content,salt); 
		String [] arr = value.split(SEPARATOR);
		// An empty second part yields null rather than an empty string.
		if(arr[1] != null && !"".equals(arr[1])){
			return arr[1];
		}
		return null;
	}
	
}
