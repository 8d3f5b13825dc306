package com.ralnobex.framework.security.entity;

/**
 * 用户Principal接口<br/>
 */
public interface IUser {

	/**get login uid*/
	Long getUid();
	
	/**get login email*/
	String getEmail();
	
	/**get login phone*/
	String getPhone();
	
	/**get login email or Phone: 0 email 1 phone*/
	Integer getEmailOrPhone();
	
	/**get id card*/
	String getIdentity();
	
	/**get real name*/
	String getRealName();
	
	/**get pinyin name*/
	String getPinyinName();
	
}
