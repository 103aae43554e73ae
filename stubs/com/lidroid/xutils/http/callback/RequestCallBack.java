// Stand-in for xUtils.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/**
 * xUtils also offers optional onStart and onLoading hooks, which are absent here.
 */
public abstract class RequestCallBack<T> {
	public abstract void onSuccess(ResponseInfo<T> info);

	public abstract void onFailure(HttpException error, String msg);
}
