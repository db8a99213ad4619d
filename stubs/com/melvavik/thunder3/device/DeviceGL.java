// Stand-in for the device's GPU behind GL10: takes every call and draws nothing. It hands out
// texture names from glGenTextures and notes which texture each glDrawArrays drew.
package com.melvavik.thunder3.device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class DeviceGL implements InvocationHandler {
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
			new Class<?>[] { GL10.class }, this);
	/** The texture bound at each glDrawArrays, in order. */
	public final List<Integer> drawnTextures = new ArrayList<Integer>();
	private int nextTextureName = 1;
	private int boundTexture;

	@Override
	public Object invoke(Object proxy, Method method, Object[] args) {
		String name = method.getName();
		if (name.equals("glGenTextures")) {
			int[] names = (int[]) args[1];
			for (int i = 0; i < (Integer) args[0]; i++)
				names[(Integer) args[2] + i] = nextTextureName++;
		} else if (name.equals("glBindTexture")) {
			boundTexture = (Integer) args[1];
		} else if (name.equals("glDrawArrays")) {
			drawnTextures.add(boundTexture);
		} else if (method.getDeclaringClass() == Object.class) {
			return name.equals("equals") ? proxy == args[0]
					: name.equals("hashCode") ? System.identityHashCode(proxy) : "DeviceGL";
		}
		// Every query gets 0, false or null, where a real GL returns values such as glGetString's
		// text.
		Class<?> type = method.getReturnType();
		if (type == int.class)
			return 0;
		if (type == boolean.class)
			return false;
		return null;
	}
}
