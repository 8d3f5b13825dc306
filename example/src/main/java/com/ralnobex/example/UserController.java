/*
 * Example endpoints guarded by @Auth: the class-level user:list covers list, while a method's own
 * @Auth takes over, adding Ajax replies, any-one-of matching and a request-built key.
 */
package com.ralnobex.example;

import com.ralnobex.framework.security.annotation.Auth;
import com.ralnobex.framework.security.annotation.AuthMethod;
import com.ralnobex.framework.security.annotation.Gen;
import com.ralnobex.framework.security.annotation.VisitType;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 受保护的操作：类上需要user:list，方法上的@Auth优先
 */
@Controller
@RequestMapping("/user")
@Auth(name = "user:list")
public class UserController {

	@RequestMapping("/list")
	public String list() {
		// Without @ResponseBody this is a view name, resolved by WebConfig to
		// /WEB-INF/views/list.jsp.
		return "list";
	}

	@RequestMapping(value = "/edit", produces = "application/json")
	@ResponseBody
	@Auth(name = "user:edit", visitType = VisitType.Ajax)
	public String edit() {
		return "{\"code\":200}";
	}

	@RequestMapping(value = "/single", produces = "text/plain")
	@ResponseBody
	@Auth(name = {"user:add", "user:del"}, method = AuthMethod.SINGLE)
	public String single() {
		return "single ok";
	}

	@RequestMapping(value = "/view", produces = "text/plain")
	@ResponseBody
	@Auth(name = "user:view", gen = Gen.Custom)
	public String view(String id) {
		return "view ok " + id;
	}
}
