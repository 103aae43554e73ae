// Stand-in for xUtils.
package com.lidroid.xutils.http;

public class ResponseInfo<T> {
	public T result;
}
