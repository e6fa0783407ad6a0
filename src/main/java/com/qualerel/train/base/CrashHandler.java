/*
 * Process-wide uncaught-exception hook that saves the full stack trace and then passes the crash
 * on to the handler that was installed before it. init must be called once with a Context to
 * install it.
 */
package com.qualerel.train.base;

import android.content.Context;

import com.qualerel.util.AppUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class CrashHandler implements  Thread.UncaughtExceptionHandler{

	private static CrashHandler instance;
	private Thread.UncaughtExceptionHandler defaultHandler;
	private Context context;

	public static CrashHandler getInstance(){
		if(instance==null){
			instance=new CrashHandler();
		}
		return instance;
	}

	private CrashHandler(){

	}

	public void init(Context context){
		this.context=context;
		// The previous handler is kept so the normal crash behaviour still runs after the log is
		// saved.
		this.defaultHandler=Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public void uncaughtException(Thread thread, Throwable ex) {

		// With no previous handler, nothing is written and the exception is not passed on.
		if(defaultHandler!=null)
		{
			StringBuffer stringBuffer=new StringBuffer();
			StringWriter stringWriter= new StringWriter();
			PrintWriter printWriter=new PrintWriter(stringWriter);
			ex.printStackTrace(printWriter);

			Throwable cause=ex.getCause();
			while (cause!=null){
				cause.printStackTrace(printWriter);
				cause=cause.getCause();
			}

			printWriter.close();

			//获取异常信息
			stringBuffer.append(stringWriter.toString());
			//保存异常日志
			AppUtils.saveObject(stringBuffer,"exception","stacktrace");
			defaultHandler.uncaughtException(thread, ex);
		}

	}

}
