/*
 * A fixed test user whose account kind and permission names come from the constructor, while
 * email, phone and uid are constants that tests compare output against.
 */
package com.ralnobex.framework.security;

import com.ralnobex.framework.security.entity.ISecurityUser;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * 测试用户：邮箱或手机，以及权限集合
 */
public class TestUser implements ISecurityUser {

	private final Integer emailOrPhone;
	private final Set<String> authName;

	public TestUser(Integer emailOrPhone, String... authName) {
		this.emailOrPhone = emailOrPhone;
		// Varargs are copied into a HashSet, so no names gives an empty set and repeated names
		// collapse into one.
		this.authName = new HashSet<String>(Arrays.asList(authName));
	}

	public Set<String> getAuthName() { return authName; }
	public Integer getEmailOrPhone() { return emailOrPhone; }
	public String getEmail() { return "user@example.com"; }
	public String getPhone() { return "13800000000"; }
	public Long getUid() { return 1L; }
	public String getIdentity() { return null; }
	public String getRealName() { return null; }
	public String getPinyinName() { return null; }
}
