/*
 * Drives SecurityInterceptor.preHandle directly with mock requests and handler methods on a nested
 * controller, reading preHandle's boolean and the mock response's redirect or body. The
 * configuration and the current user are shared static state, so every test is followed by a
 * reset.
 */
package com.ralnobex.framework.security.mvc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralnobex.framework.security.SecuritySessionFactory;
import com.ralnobex.framework.security.TestUser;
import com.ralnobex.framework.security.annotation.Auth;
import com.ralnobex.framework.security.annotation.AuthMethod;
import com.ralnobex.framework.security.annotation.Gen;
import com.ralnobex.framework.security.annotation.VisitType;
import com.ralnobex.framework.security.config.SecurityConfiguration;
import com.ralnobex.framework.security.consts.SecurityConsts;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.method.HandlerMethod;

public class SecurityInterceptorTest {

	/** 类上的@Auth要求a与b，方法上的@Auth优先 */
	@Auth(name = {"a", "b"})
	public static class Controller {
		public void all() {}
		@Auth(name = {"a", "b"}, method = AuthMethod.SINGLE) public void single() {}
		// An @Auth with no name only requires a logged-in user, whatever its method.
		@Auth public void login() {}
		@Auth(method = AuthMethod.SINGLE) public void singleLogin() {}
		@Auth(name = "a", visitType = VisitType.Ajax) public void ajax() {}
		@Auth(name = "a", gen = Gen.Custom) public void custom() {}
	}

	private MockHttpServletRequest request = new MockHttpServletRequest("GET", "/app/user/list");
	private MockHttpServletResponse response = new MockHttpServletResponse();

	private boolean preHandle(String method) throws Exception {
		return new SecurityInterceptor().preHandle(request, response, new HandlerMethod(new Controller(), method));
	}

	@After
	public void reset() {
		SecuritySessionFactory.clearSecuritySession();
		// Restores the login URL and drops any custom key function, since SecurityConfiguration is
		// a singleton and these changes would leak into later tests.
		SecurityConfiguration.getInstance().setLoginUrl("/login/index").setAuthMethod(null);
	}

	/** 未登录的Web访问跳转到配置的登录页，并带上returnUrl */
	@Test
	public void webRedirectsToConfiguredLoginWithReturnUrl() throws Exception {
		SecurityConfiguration.getInstance().setIndexUrl("/index.html").setLoginUrl("/signin");
		request.setContextPath("/app");
		request.setQueryString("x=1&y=2");
		assertFalse(preHandle("all"));
		// No user is set, so access is refused; the expected URL prefixes both the login path and
		// the return path with /app and writes the query's & as :0.
		assertEquals("/app/signin?returnUrl=/app/user/list?x=1:0y=2", response.getRedirectedUrl());
	}

	/** Ajax访问缺少权限时得到json 405 */
	@Test
	public void ajaxGetsJson405() throws Exception {
		SecuritySessionFactory.setSecuritySession(new TestUser(SecurityConsts.Email, "b"));
		// The user holds b but the handler asks for a, so access is refused and, being Ajax,
		// answered with JSON.
		assertFalse(preHandle("ajax"));
		assertTrue(response.getContentAsString().startsWith("{\"code\":405,"));
	}

	/** ALL需要全部权限，SINGLE任一即可，AuthLogin只需登录 */
	@Test
	public void allSingleAndLogin() throws Exception {
		SecuritySessionFactory.setSecuritySession(new TestUser(SecurityConsts.Email, "a"));
		// Holding only a fails the class-level rule needing a and b, while single passes because
		// one name suffices.
		assertFalse(preHandle("all"));
		assertTrue(preHandle("single"));
		assertTrue(preHandle("login"));
		assertTrue(preHandle("singleLogin"));
		SecuritySessionFactory.setSecuritySession(new TestUser(SecurityConsts.Email, "a", "b"));
		assertTrue(preHandle("all"));
	}

	/** Gen.Custom检查IAuthNameMethod生成的key */
	@Test
	public void customKeyIsChecked() throws Exception {
		SecurityConfiguration.getInstance().setAuthMethod((name, req) -> name + ":" + req.getParameter("id"));
		SecuritySessionFactory.setSecuritySession(new TestUser(SecurityConsts.Email, "a:7"));
		request.setParameter("id", "7");
		assertTrue(preHandle("custom"));
		// The key becomes a:8, which the user lacks.
		request.setParameter("id", "8");
		assertFalse(preHandle("custom"));
	}
}
