/*
 * Logs a user in by storing an ExampleUser in the HTTP session under
 * SecurityConsts.HttpSessionName, the key the security layer reads the user from; a request with
 * neither email nor phone gets a plain-text prompt echoing returnUrl.
 */
package com.ralnobex.example;

import com.ralnobex.framework.security.consts.SecurityConsts;

import java.util.Arrays;
import java.util.HashSet;

import javax.servlet.http.HttpSession;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 登录：把用户存入HTTP session，无需@Auth
 */
@Controller
public class LoginController {

	@RequestMapping(value = "/login/index", produces = "text/plain;charset=UTF-8")
	@ResponseBody
	public String index(String email, String phone, @RequestParam(defaultValue = "") String auths,
			String returnUrl, HttpSession session) {
		if (email == null && phone == null) {
			return "login required, returnUrl=" + returnUrl;
		}
		session.setAttribute(SecurityConsts.HttpSessionName,
				new ExampleUser(email, phone, new HashSet<String>(Arrays.asList(auths.split(",")))));
		return "logged in with " + auths;
	}
}
