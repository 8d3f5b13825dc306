package com.ralnobex.framework.security.annotation;

import com.ralnobex.framework.security.consts.SecurityConsts;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 权限验证注解<br/>
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Auth {
	
	/**
	 * 权限属性，可多选<br/>
	 *  SINGLE 模式为或者关系，即只要有其中一个就予以放行<br/>
	 *  ALL 模式为必须全部满足才予以放行
	 */
	String[] name() default{SecurityConsts.AuthLogin};
	
	/**
	 * 访问类型，不同的类型会因失败的跳转方式区分<br/>
	 * Web模式：自动跳转到登录页面，并带上returnUrl<br/>
	 * Ajax模式：将返回json错误相应码，由前台类控制跳转<br/>
	 * App模式：同Ajax一样
	 */
	VisitType visitType() default VisitType.Web;
	
	/**
	 * 权限验证模式<br/>
	 * 匹配任一权限将放行<br/>
	 * 匹配所有权限才放行<br/>
	 */
	AuthMethod method() default AuthMethod.ALL;
	
	/**
	 * 基本类型：Default 
	 * 手动条件:Custom
	 */
	Gen gen() default Gen.Default;
	
}
