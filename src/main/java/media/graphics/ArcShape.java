/*
 * Builds a shape path by resetting it with radius length times center and angles 180 and 90, then
 * drawing a line to (radius, 0).
 */
package media.graphics;

public final class ArcShape extends com.bumptech.glide.c_2 {

	@Override
	public void o(float length, float center, PathBuilder shapePath) {
		float radius = length * center;
		float startAngle = 180.0F, sweepAngle = 90.0F;
		
		shapePath.reset(radius, startAngle, sweepAngle);
		
		// Since sin of 90 degrees is 1, arcWidth equals radius; sin of 0 makes arcHeight 0.
		float arcWidth = (float) (Math.sin(Math.toRadians(90.0F)) * center * length);
		float arcHeight = (float) (Math.sin(Math.toRadians(0.0F)) * center * length);
		shapePath.lineTo(arcWidth, arcHeight);
	}
}
