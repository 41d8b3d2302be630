/*
 * Animates a card flip on an ImageView. Each run of the animation rotates the view by interpolated
 * X, Y and Z angles about its centre through a Camera. The shown image swaps half way through each
 * run. The view scales up, then back down, across all the repeats. initialize must run before
 * applyTransformation, because it creates the camera and sets the pivot. setRepeatCount supplies
 * the repeatTotal that the scaling divides by.
 */
package com.norvirex.android.view;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;

public class Rotate3dAnimation extends Animation {

	public final float fromDegreesY;
	public final float toDegreesY;
	public final float fromDegreesX;
	public final float toDegreesX;
	public final float fromDegreesZ;
	public final float toDegreesZ;

	public int pivotX = 0;
	public int pivotY = 0;
	public Camera camera;
	public ImageView imageView;
	/**
	 * Counts completed runs, and increases only when interpolatedTime reaches exactly 1.
	 */
	public int flipCount = 0;
    /**
     * Holds the total number of runs (repeat count plus one). It stays 0 unless setRepeatCount is
     * called.
     */
    public float repeatTotal;
	public int frontImageResId;
	public int backImageResId;

	public Rotate3dAnimation(ImageView imageView, int frontImageResId, int backImageResId, float fromDegreesX, float toDegreesX, float fromDegreesY, float toDegreesY, float fromDegreesZ, float toDegreesZ) {
		this.fromDegreesX = fromDegreesX;
		this.toDegreesX = toDegreesX;
		this.fromDegreesY = fromDegreesY;
		this.toDegreesY = toDegreesY;
		this.fromDegreesZ = fromDegreesZ;
		this.toDegreesZ = toDegreesZ;
		this.imageView = imageView;
		this.frontImageResId = frontImageResId;
		this.backImageResId = backImageResId;
	}

	@Override
	public void applyTransformation(float interpolatedTime, Transformation t) {
		float degreesX = fromDegreesX + (toDegreesX - fromDegreesX) * interpolatedTime;
        final float degreesY = fromDegreesY + (toDegreesY - fromDegreesY) * interpolatedTime;
        final float degreesZ = fromDegreesZ + (toDegreesZ - fromDegreesZ) * interpolatedTime;

		final Matrix matrix = t.getMatrix();

		// n is progress across all runs, measured in runs. Example with repeatTotal 4: at
		// flipCount 1 and time 0.5, n is 1.5 and n / 2 is 0.75, giving scale 1.75. At flipCount 3
		// and time 0.5, n / 2 is 1.75, giving scale 3 - 1.75 = 1.25.
		float n = flipCount + interpolatedTime;
		if (n / (repeatTotal / 2) <= 1) {
            float size = (n / (repeatTotal / 2)) + 1;
            imageView.setScaleX(size); // increase the width of the card
            imageView.setScaleY(size); // increase the height of the card
        } else {
            if (flipCount < repeatTotal) {
                float size = 3 - (n / (repeatTotal / 2));
                imageView.setScaleX(size); //decrease the width of the card
                imageView.setScaleY(size); //decrease the height of the card
            }
        }

		System.err.println(interpolatedTime);
		// From the midpoint on, X is offset by 180 degrees. Example with X from 0 to 180: at time
		// 0.75, 135 becomes -45, so the back image turns toward flat and reaches 0 at the end.
		if (interpolatedTime >= 0.5f) {
			// From Back To front
			if (interpolatedTime == 1.0f) {
				int temp = this.frontImageResId;
				this.frontImageResId = this.backImageResId;
				this.backImageResId = temp;
				this.flipCount++;
			} else {
				imageView.setImageResource(this.backImageResId);
			}
			// Finalize back image
			degreesX -= 180.0f;
		} else if (interpolatedTime == 0.0f) {
			// Restore front image
			imageView.setImageResource(this.frontImageResId);
		}

		// Saving and restoring around the rotations keeps the angles from adding up across frames.
		camera.save();

		camera.rotateX(-degreesX);
		camera.rotateY(degreesY);
		camera.rotateZ(degreesZ);

		camera.getMatrix(matrix);
		camera.restore();

		// preTranslate moves the centre to the origin before the rotation, and postTranslate moves
		// it back, so the view turns about its centre.
		matrix.preTranslate(-pivotX, -pivotY);
		matrix.postTranslate(pivotX, pivotY);

	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The pivot is the centre of the animated view, using the size passed to initialize.
		this.pivotX = width / 2;
		this.pivotY = height / 2;
		camera = new Camera();
	}

    @Override
    public void setRepeatCount(int repeatCount) {
        super.setRepeatCount(repeatCount);
        repeatTotal = repeatCount + 1;
    }

}
