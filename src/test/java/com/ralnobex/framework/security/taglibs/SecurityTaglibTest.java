/*
 * Calls SecurityTaglib.doStartTag with the given auth, gen and method attributes and reads whether
 * the body would be shown: SKIP_BODY hides it, and anything else shows it. Permission names arrive
 * as a comma-separated string. The current user and the singleton SecurityConfiguration are reset
 * after each test.
 */
package com.ralnobex.framework.security.taglibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static javax.servlet.jsp.tagext.Tag.SKIP_BODY;

import com.ralnobex.framework.security.SecuritySessionFactory;
import com.ralnobex.framework.security.TestUser;
import com.ralnobex.framework.security.config.SecurityConfiguration;
import com.ralnobex.framework.security.consts.SecurityConsts;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockPageContext;

public class SecurityTaglibTest {

	private MockHttpServletRequest request = new MockHttpServletRequest();

	private int start(String auth, String gen, String method) throws Exception {
		SecurityTaglib tag = new SecurityTaglib();
		// The request is a shared field, so parameters set in a test reach the tag through its
		// page context.
		tag.setPageContext(new MockPageContext(null, request));
		tag.setAuth(auth);
		tag.setGen(gen);
		tag.setMethod(method);
		return tag.doStartTag();
	}

	@After
	public void reset() {
		SecuritySessionFactory.clearSecuritySession();
		SecurityConfiguration.getInstance().setAuthMethod(null);
	}

	/** ALL需要全部名称，SINGLE任一即可，其他method与无用户隐藏 */
	@Test
	public void allSingleAndNoUser() throws Exception {
		// No user is set yet, so the body stays hidden.
		assertEquals(SKIP_BODY, start("a,b", null, null));
		SecuritySessionFactory.setSecuritySession(new TestUser(SecurityConsts.Email, "a"));
		assertEquals(SKIP_BODY, start("a,b", null, null));
		assertNotEquals(SKIP_BODY, start("a,b", null, "SINGLE"));
		// Method matching is case-sensitive: lowercase single is not treated as SINGLE, and the
		// body stays hidden.
		assertEquals(SKIP_BODY, start("a,b", null, "single"));
		SecuritySessionFactory.setSecuritySession(new TestUser(SecurityConsts.Email, "a", "b"));
		assertNotEquals(SKIP_BODY, start("a,b", null, null));
	}

	/** gen="Custom"时检查IAuthNameMethod生成的key */
	@Test
	public void customKeyIsChecked() throws Exception {
		SecurityConfiguration.getInstance().setAuthMethod((name, req) -> name + ":" + req.getParameter("id"));
		SecuritySessionFactory.setSecuritySession(new TestUser(SecurityConsts.Email, "a:7"));
		request.setParameter("id", "7");
		assertNotEquals(SKIP_BODY, start("a", "Custom", null));
		// Without gen the plain name a is checked, and this user, holding only a:7, lacks it.
		assertEquals(SKIP_BODY, start("a", null, null));
	}
}
