/*
 * Renders SecAttrTaglib's account property into a mock page and returns the written text. The test
 * checks that it picks email or phone from the user's account kind and writes nothing when there
 * is no user.
 */
package com.ralnobex.framework.security.taglibs;

import static org.junit.Assert.assertEquals;

import com.ralnobex.framework.security.SecuritySessionFactory;
import com.ralnobex.framework.security.TestUser;
import com.ralnobex.framework.security.consts.SecurityConsts;

import org.junit.After;
import org.junit.Test;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;

public class SecAttrTaglibTest {

	private String account(Integer emailOrPhone) throws Exception {
		if (emailOrPhone != null) {
			SecuritySessionFactory.setSecuritySession(new TestUser(emailOrPhone));
		}
		MockPageContext page = new MockPageContext();
		SecAttrTaglib tag = new SecAttrTaglib();
		tag.setPageContext(page);
		tag.setProperty("account");
		tag.doEndTag();
		// Flush so the tag's output reaches the mock response before it is read.
		page.getOut().flush();
		return ((MockHttpServletResponse) page.getResponse()).getContentAsString();
	}

	@After
	public void reset() {
		SecuritySessionFactory.clearSecuritySession();
	}

	/** 0写邮箱，否则写手机，无用户不写 */
	@Test
	public void accountIsEmailOrPhone() throws Exception {
		// The null case must run first: it sets no user and relies on none being left over, which
		// the @After reset ensures.
		assertEquals("", account(null));
		assertEquals("user@example.com", account(SecurityConsts.Email));
		assertEquals("13800000000", account(SecurityConsts.Phone));
	}
}
