/*
 * Round-trip tests for Base64, where decrypt is given the same salt that encrypt used and an
 * encrypted empty string comes back as null rather than empty.
 */
package com.ralnobex.framework.security.encrypt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class Base64Test {

	/** 默认盐与指定盐的往返，内容可含=与中文；空内容解为null */
	@Test
	public void roundTrip() {
		assertEquals("a=b 权限", Base64.decrypt(Base64.encrypt("a=b 权限")));
		assertEquals("a=b 权限", Base64.decrypt(Base64.encrypt("a=b 权限", "salt"), "salt"));
		assertNull(Base64.decrypt(Base64.encrypt("")));
	}
}
