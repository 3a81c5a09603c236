package com.badlogic.gdx.backends.android.livewallpaper;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import android.content.Context;

import com.badlogic.gdx.backends.android.livewallpaper.surfaceview.GLBaseSurfaceView;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.graphics.GL20;

/**
 * Stand-in for the backend's graphics (see AndroidApplicationLW): gdx-backend-headless's
 * MockGraphics, the GL view, and the GL device.
 */
public class AndroidGraphicsLW extends MockGraphics {

	private static int names;

	/**
	 * Stand-in GL device: it accepts every call and draws nothing, gives out non-zero names and
	 * reports shaders and programs as compiled and linked.
	 */
	static final GL20 gl = (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(),
			new Class<?>[] { GL20.class }, (proxy, method, args) -> {
				String name = method.getName();
				Class<?> type = method.getReturnType();
				if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
					boolean done = args[1].equals(GL20.GL_COMPILE_STATUS) || args[1].equals(GL20.GL_LINK_STATUS);
					((IntBuffer) args[2]).put(0, done ? 1 : 0);
				}
				if (type == int.class)
					return name.startsWith("glGen") || name.startsWith("glCreate") || name.endsWith("Location") ? ++names : 0;
				if (type == boolean.class) return false;
				if (type == float.class) return 0f;
				return type == String.class ? "" : null;
			});

	private final GLBaseSurfaceView view;

	AndroidGraphicsLW(Context context, AndroidApplicationLW app) {
		view = new GLBaseSurfaceView(context, app);
	}

	public GLBaseSurfaceView getView() {
		return view;
	}
}
