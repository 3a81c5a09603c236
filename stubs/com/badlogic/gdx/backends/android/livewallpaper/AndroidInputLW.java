package com.badlogic.gdx.backends.android.livewallpaper;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;

/**
 * Stand-in for the backend's input (see AndroidApplicationLW): a tap or a drop on the wallpaper
 * reaches the input processor as a touch down and up at that point.
 */
public class AndroidInputLW extends MockInput {

	private InputProcessor processor;

	@Override
	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public void onTap(int x, int y) {
		touch(x, y);
	}

	public void onDrop(int x, int y) {
		touch(x, y);
	}

	private void touch(int x, int y) {
		if (processor == null) return;
		processor.touchDown(x, y, 0, Input.Buttons.LEFT);
		processor.touchUp(x, y, 0, Input.Buttons.LEFT);
	}
}
