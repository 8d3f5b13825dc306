/*
 * Spring MVC setup for the example: it scans the example package for controllers, installs a
 * permission-key function on the shared SecurityConfiguration singleton, puts SecurityInterceptor
 * in front of handlers and maps view names to JSPs.
 */
package com.ralnobex.example;

import com.ralnobex.framework.security.config.SecurityConfiguration;
import com.ralnobex.framework.security.mvc.SecurityInterceptor;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.web.servlet.config.annotation.EnableWebMvc;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.ViewResolverRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * Spring MVC配置：扫描控制器，注册SecurityInterceptor，JSP视图
 */
@Configuration
@EnableWebMvc
@ComponentScan("com.ralnobex.example")
public class WebConfig implements WebMvcConfigurer {

	/**
	 * The function is set on a process-wide singleton when Spring builds this bean, so every later
	 * Gen.Custom check sees it.
	 */
	public WebConfig() {
		// Gen.Custom的权限key：名称加上请求参数id，如 user:view:7
		SecurityConfiguration.getInstance().setAuthMethod((name, request) -> name + ":" + request.getParameter("id"));
	}

	@Override
	public void addInterceptors(InterceptorRegistry registry) {
		// No path patterns are given, so the interceptor runs for every mapped handler.
		registry.addInterceptor(new SecurityInterceptor());
	}

	@Override
	public void configureViewResolvers(ViewResolverRegistry registry) {
		registry.jsp("/WEB-INF/views/", ".jsp");
	}
}
