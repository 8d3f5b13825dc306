/*
 * Runs SecuritySessionFilter twice on one thread, with a chain lambda that records
 * SecuritySessionFactory's user mid-request. It shows that the session's user is visible inside
 * the chain and is not carried into the next request.
 */
package com.ralnobex.framework.security;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.ralnobex.framework.security.consts.SecurityConsts;
import com.ralnobex.framework.security.entity.ISecurityUser;

import javax.servlet.FilterChain;

import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

public class SecuritySessionFilterTest {

	/**
	 * A one-slot array, so the lambda, which may only capture effectively final variables, can
	 * still hand back what it saw.
	 */
	private final ISecurityUser[] seen = new ISecurityUser[1];
	private final FilterChain chain = (req, res) -> seen[0] = SecuritySessionFactory.getSecuritySession();

	/** 会话中的用户在链内可见；同一线程的下一个无用户请求看到null */
	@Test
	public void eachRequestSeesItsOwnSessionUser() throws Exception {
		ISecurityUser user = new TestUser(SecurityConsts.Email, "a");
		MockHttpServletRequest logged = new MockHttpServletRequest();
		logged.getSession().setAttribute(SecurityConsts.HttpSessionName, user);
		new SecuritySessionFilter().doFilter(logged, new MockHttpServletResponse(), chain);
		assertSame(user, seen[0]);

		// The fresh request has no session attribute, so null here means the first request's user
		// did not linger on the thread.
		new SecuritySessionFilter().doFilter(new MockHttpServletRequest(), new MockHttpServletResponse(), chain);
		assertNull(seen[0]);
	}
}
