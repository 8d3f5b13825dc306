/*
 * Checks that clearing or removing the current security user leaves none behind, and that setting
 * a null user is refused with SecurityException.
 */
package com.ralnobex.framework.security;

import static org.junit.Assert.assertNull;

import com.ralnobex.framework.security.consts.SecurityConsts;

import org.junit.Test;

public class SecuritySessionFactoryTest {

	/** clear与remove之后无用户；set(null)抛出异常 */
	@Test(expected = SecurityException.class)
	public void clearRemoveAndNullUser() {
		SecuritySessionFactory.setSecuritySession(new TestUser(SecurityConsts.Email));
		SecuritySessionFactory.clearSecuritySession();
		assertNull(SecuritySessionFactory.getSecuritySession());
		SecuritySessionFactory.setSecuritySession(new TestUser(SecurityConsts.Email));
		SecuritySessionFactory.removeSecuritySession();
		assertNull(SecuritySessionFactory.getSecuritySession());
		// This must stay the last step: the expected exception ends the test here, so anything
		// after it would never run.
		SecuritySessionFactory.setSecuritySession(null);
	}
}
