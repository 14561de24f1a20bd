/*
 * Generic callback interfaces nested in one class. Action types return nothing and Func types
 * return a value. The digit gives the number of parameters, and an E suffix lets invoke throw a
 * checked Exception. Each interface has exactly one method, invoke, so any of them can take an
 * anonymous class or a lambda.
 */
package com.jalsavan.zxweather.util;

public class Method {
	//无参无返回值
	public interface Action
	{
	    void invoke();
	}
	//无参无返回值且带Exception
	public interface ActionE
	{
	    /**
	     * Lets callers hand over code that throws checked exceptions without wrapping it, leaving
	     * the caller of invoke to handle them.
	     */
	    void invoke() throws Exception;
	}
	//单参无返回值
	public interface Action1<T1>
	{
	    void invoke(T1 p1);
	}
	//单参无返回值且带Exception
	public interface Action1E<T1>
	{
	    void invoke(T1 p1) throws Exception;
	}
	//双参无返回值
	public interface Action2<T1,T2>
	{
	    void invoke(T1 p1,T2 p2);
	}
	//三参无返回值
	public interface Action3<T1,T2,T3>
	{
	    void invoke(T1 p1,T2 p2,T3 p3);
	}
	//无参有返回值
	public interface Func<Tresult>
	{
	     Tresult invoke();
	}
	//无参有返回值且带Exception
	public interface FuncE<Tresult>
	{
		Tresult invoke() throws Exception;
	}
	//单参有返回值
	public interface Func1<T1, Tresult>
	{
	     Tresult invoke(T1 p1);
	}
	//单参有返回值且带Exception
	public interface Func1E<T1, Tresult>
	{
		 Tresult invoke(T1 p1) throws Exception;
	}
	//双参有返回值
	public interface Func2<T1, T2, Tresult>
	{
	     Tresult invoke(T1 p1, T2 p2);
	}
}
