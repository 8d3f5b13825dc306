/*
 * Spring MVC interceptor that gates controller methods on the Auth annotation, using the method's
 * annotation first and the bean class's annotation second. checkAuth reads the user that
 * SecuritySessionFilter placed in SecuritySessionFactory, so that filter must run earlier on the
 * same thread. A denied request is stopped by returning false after redirect has written either a
 * JSON error body or a redirect to the login page with a returnUrl.
 */
package com.ralnobex.framework.security.mvc;

import com.ralnobex.framework.security.SecuritySessionFactory;
import com.ralnobex.framework.security.annotation.Auth;
import com.ralnobex.framework.security.annotation.AuthMethod;
import com.ralnobex.framework.security.annotation.Gen;
import com.ralnobex.framework.security.annotation.VisitType;
import com.ralnobex.framework.security.config.SecurityConfiguration;
import com.ralnobex.framework.security.consts.SecurityConsts;
import com.ralnobex.framework.security.entity.ISecurityUser;

import java.io.IOException;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

/**
 * 采用springmvc拦截器进行权限控制和页面的跳转<br/>
 */
public class SecurityInterceptor implements HandlerInterceptor{

	private final Logger Log=LoggerFactory.getLogger(SecurityInterceptor.class);
	
	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)	throws Exception {
		boolean flag=true;
		HandlerMethod handlerMethod=(HandlerMethod) handler;
		Auth authMethod=handlerMethod.getMethodAnnotation(Auth.class);
		
		if(authMethod!=null){
			flag=checkAuth(request, response, authMethod);
		}else{
			// This is only consulted when the method carries no Auth; a handler with neither
			// annotation passes.
			Auth authClass=handlerMethod.getBean().getClass().getAnnotation(Auth.class);
			if(authClass!=null){
				flag=checkAuth(request, response, authClass);
			}
		}
		return flag;
	}
	
	/**
	 * 验证权限
	 * @param request
	 * @param response
	 * @param auth
	 * @return
	 */
	private boolean checkAuth(HttpServletRequest request,HttpServletResponse response,Auth auth){
		ISecurityUser securityUser = SecuritySessionFactory.getSecuritySession();
        // No user on this thread means no login, whatever names the annotation requires.
        if(securityUser==null){
        	redirect(request,response,auth);
        	return false;
        }else{
        	Set<String> roles = securityUser.getAuthName();
			String[] authNames=auth.name();
			
			// An Auth with an empty name list admits any logged-in user.
			if(authNames==null||authNames.length==0){
				return true;
			}
			// ALL starts true and fails at the first missing name; SINGLE starts false and passes
			// at the first match. For example, ALL listing only AuthLogin never enters the
			// permission check and returns true.
			boolean isTrue=auth.method() == AuthMethod.ALL;
			
			IAuthNameMethod authMethod=SecurityConfiguration.getInstance().getAuthNameMethod();
			
			for (String authName : authNames) {
				// AuthLogin is never checked against the permission set, since reaching here
				// already proves a login; in SINGLE it passes at once.
				if(!authName.equals(SecurityConsts.AuthLogin)){
					String mAuthName=authName;
					// Custom changes the key only when an IAuthNameMethod is configured; otherwise
					// the declared name is looked up as it is.
					if(auth.gen() == Gen.Custom && authMethod != null){
						mAuthName = authMethod.getAuthName(authName, request);
					}
					if (AuthMethod.ALL == auth.method()) {
						if(!roles.contains(mAuthName)){
							isTrue=false;	
							break;
						}
					}else{
						
						if(roles.contains(mAuthName)){
							isTrue=true;
							break;
						}
					} 
				}else if(auth.method() == AuthMethod.SINGLE){
					isTrue=true;
					break;
				}
			}
			
			// Returning false tells Spring to skip the handler, and redirect has already written
			// the response.
			if(!isTrue){
				redirect(request, response, auth);
			}
			return isTrue;	
        }
	}
	
	/**
	 * 失败跳转<br/>
	 * Web模式：跳转登陆页面，并携带returnUrl<br/>
	 * Ajax模式：限返回json的错误码<br/>
	 * App模式：同Ajax模式
	 * @param request
	 * @param response
	 * @param auth 权限注解
	 */
	private void redirect(HttpServletRequest request,HttpServletResponse response,Auth auth){
		//是否跳转到登陆，或者返回json错误码
		if( auth.visitType() == VisitType.App ||  auth.visitType() == VisitType.Ajax){
			try {
				// The code 405 travels only in the JSON body; no HTTP status is set here.
				String msg="{\"code\":405,\"codeMsg\":\"权限错误\"}";
				response.getOutputStream().write(msg.getBytes());
			} catch (IOException e) {
				Log.error("SecurityInterceptor write error.",e);
			}
		}else{
			try {
				// Each & becomes :0, so the whole original query stays inside the single returnUrl
				// value. For example, /a?x=1&y=2 becomes /a?x=1:0y=2.
				String returnUrl= new StringBuilder(String.valueOf(request.getRequestURI()))
						.append(request.getQueryString()!=null?"?"+request.getQueryString().replaceAll("&", ":0"):"")
						.toString();
				// The target is the context path, then the configured login path, then
				// ?returnUrl=. With default settings and context /app, that gives
				// /app/login/index?returnUrl=/a?x=1:0y=2.
				response.sendRedirect
				(new StringBuilder(String.valueOf(request.getContextPath()))
				.append(SecurityConfiguration.getInstance().getLoginUrl())
				.append("?").append(SecurityConsts.ReturnUrl).append("=")
				.append(returnUrl).toString());
			} catch (IOException e) {
				Log.error("SecurityInterceptor Redirect Error",e);
			}
		}		
	}

	@Override
	public void postHandle(HttpServletRequest request,
			HttpServletResponse response, Object handler,
			ModelAndView modelAndView) throws Exception {
		
	}

	@Override
	public void afterCompletion(HttpServletRequest request,
			HttpServletResponse response, Object handler, Exception ex)
			throws Exception {
		
	}

}
