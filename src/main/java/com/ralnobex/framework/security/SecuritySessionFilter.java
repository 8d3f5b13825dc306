/*
 * Servlet filter that loads the user stored in the HttpSession into SecuritySessionFactory before
 * the rest of the chain runs, and removes it afterwards. Later code on the same thread, such as
 * the MVC interceptor and the JSP tags, relies on this filter having run first.
 */
package com.ralnobex.framework.security;

import com.ralnobex.framework.security.consts.SecurityConsts;
import com.ralnobex.framework.security.entity.ISecurityUser;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;

/**
 * 再次过滤用户,确保security session不被保存<br>
 * security过滤器
 */
public class SecuritySessionFilter implements Filter {

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		
	}

	@Override
	public void doFilter(ServletRequest req, ServletResponse res, FilterChain chain)
			throws IOException, ServletException {
		HttpServletRequest request=(HttpServletRequest) req;
		//先清空xxxSession,然后在新set进去
		SecuritySessionFactory.clearSecuritySession();
		
		// getSession() creates a session if the request has none, so a first visit gets an empty
		// session and no user.
		ISecurityUser user=(ISecurityUser) request.getSession().getAttribute(SecurityConsts.HttpSessionName);
		
		if(user!=null){
			SecuritySessionFactory.setSecuritySession(user);
			request.getSession().setAttribute(SecurityConsts.HttpSessionName, user);
		}
		
		// The thread-local user is removed once the chain returns, so a pooled thread keeps no user.
		try {
			chain.doFilter(req, res);
		} finally {
			SecuritySessionFactory.removeSecuritySession();
		}
	}

	@Override
	public void destroy() {
		
	}

}
