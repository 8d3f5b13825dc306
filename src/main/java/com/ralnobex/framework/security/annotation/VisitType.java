package com.ralnobex.framework.security.annotation;

/**
 * 访问类型<br/>
 */
public enum VisitType {
	/**Web页面模式:后台将获取浏览器跳转地址并跳转到登陆页面*/
	Web,
	/**Ajax异步模式：后台只返回json错误码，前端验证并跳转*/
	Ajax,
	/**APP模式： 后台只返回json错误码，前端验证并显示内容*/
	App,
	
}
