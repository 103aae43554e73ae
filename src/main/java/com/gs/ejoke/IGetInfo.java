/*
 * Lets fragments read the current joke text from their host.
 */
package com.gs.ejoke;

/**
 * 接口，供fragment获取笑话
 * 
 */
public interface IGetInfo {
	public String getname();
}
