/*
 * A session user for the example app. The login endpoint builds it from an email, a phone and a
 * set of permission names, and the security layer reads it back through ISecurityUser.
 */
package com.ralnobex.example;

import com.ralnobex.framework.security.consts.SecurityConsts;
import com.ralnobex.framework.security.entity.ISecurityUser;

import java.io.Serializable;
import java.util.Set;

/**
 * 示例用户：邮箱或手机，以及权限集合
 */
public class ExampleUser implements ISecurityUser, Serializable {

	private static final long serialVersionUID = 1L;

	private final String email;
	private final String phone;
	private final Set<String> authName;

	public ExampleUser(String email, String phone, Set<String> authName) {
		this.email = email;
		this.phone = phone;
		this.authName = authName;
	}

	public Set<String> getAuthName() { return authName; }
	/**
	 * Email wins whenever it is non-null, so a login with both email and phone reports Email; only
	 * a null email yields Phone.
	 */
	public Integer getEmailOrPhone() { return email != null ? SecurityConsts.Email : SecurityConsts.Phone; }
	public String getEmail() { return email; }
	public String getPhone() { return phone; }
	public Long getUid() { return null; }
	public String getIdentity() { return null; }
	public String getRealName() { return null; }
	public String getPinyinName() { return null; }
}
